/*
 * Working replacement of the Layer SDK's Identity, written for this project, with only the members
 * the app calls. The store keeps one Identity per user id.
 */
package com.layer.sdk.messaging;

public class Identity {

    private final String userId;

    Identity(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
