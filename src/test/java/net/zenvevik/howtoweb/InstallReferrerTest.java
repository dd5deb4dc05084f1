/*
 * Checks that a Play Store install-referrer broadcast addressed to the app is handled: the click
 * id in its referrer extra must reach Branch's InstallListener, and the intent must show up in the
 * Crashlytics log.
 */
package net.zenvevik.howtoweb;

import android.content.Intent;

import io.branch.referral.InstallListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InstallReferrerTest extends JobTestCase {

    @Test
    public void thePlayStoreReferrerReachesBranch() {
        // System.nanoTime makes the id new on each run, so an id kept from an earlier test cannot
        // pass the assertion.
        String clickId = "click-" + System.nanoTime();
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(host.app().getPackageName())
                .putExtra("referrer", "link_click_id=" + clickId + "&utm_source=conference");
        host.app().sendBroadcast(referrer);
        host.settle();

        // Branch's InstallListener, named in the receiver's meta-data, keeps the link's click id.
        assertEquals(clickId, InstallListener.getInstallationID());
        assertTrue(ShadowLog.getLogsForTag("Crashlytics").stream()
                .anyMatch(log -> log.msg.startsWith("log: Got intent Intent { act=com.android.vending.INSTALL_REFERRER")));
    }
}
