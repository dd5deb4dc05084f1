/*
 * Working replacement of the Layer SDK's MessageOptions, written for this project, with only the
 * members the app calls.
 */
package com.layer.sdk.messaging;

public class MessageOptions {

    PushNotificationPayload pushNotificationPayload;

    public MessageOptions defaultPushNotificationPayload(PushNotificationPayload payload) {
        this.pushNotificationPayload = payload;
        return this;
    }
}
