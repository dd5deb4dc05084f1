/*
 * Carries a contact action type and an intro message for serialization to JSON; the three
 * constants give the action type strings.
 */
package net.zenvevik.howtoweb.models;

import com.google.gson.annotations.SerializedName;

public class ContactAction {

    public static final String ACCEPT = "Accept";
    public static final String SEND_INTRO = "SendIntro";
    public static final String IGNORE = "Ignore";

    @SerializedName("introMessage")
    private String introMessage;

    @SerializedName("actionType")
    private String actionType;

    public ContactAction() {
    }

    /**
     * Either argument may be null, and Gson by default leaves null fields out of the JSON it
     * writes.
     */
    public ContactAction(String introMessage, String actionType){
        this.introMessage = introMessage;
        this.actionType = actionType;
    }

    public String getActionType() {
        return actionType;
    }

    public String getIntroMessage(){
        return introMessage;
    }
}
