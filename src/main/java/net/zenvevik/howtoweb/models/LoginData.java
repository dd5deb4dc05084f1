package net.zenvevik.howtoweb.models;

import com.google.gson.annotations.SerializedName;

/**
 * Data of a login reply. The session token is not here: it comes in the X-MRAuth header.
 */
public class LoginData {

    @SerializedName("account")
    private Account account;

    public Account getAccount() {
        return account;
    }
}
