package net.zenvevik.howtoweb;

import org.junit.Test;

public class LoginTest extends JobTestCase {

    @Test
    public void logsInWithEmailAndPassword() {
        launch("Forgot password?");
        type(R.id.et_email, "ana@example.com");
        type(R.id.et_pass, "ana-pass-1");
        click("Login");
        waitForText("Complete your profile");
    }
}
