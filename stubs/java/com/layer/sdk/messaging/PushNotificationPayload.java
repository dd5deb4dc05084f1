/*
 * Working replacement of the Layer SDK's PushNotificationPayload, written for this project, with
 * only the members the app calls. Its text goes out as the "text" extra of the push broadcast.
 */
package com.layer.sdk.messaging;

public class PushNotificationPayload {

    final String text;

    private PushNotificationPayload(String text) {
        this.text = text;
    }

    public static class Builder {

        private String text;

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public PushNotificationPayload build() {
            return new PushNotificationPayload(text);
        }
    }
}
