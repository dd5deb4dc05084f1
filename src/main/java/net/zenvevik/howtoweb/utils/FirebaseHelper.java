package net.zenvevik.howtoweb.utils;

import com.google.firebase.messaging.FirebaseMessaging;

import javax.inject.Inject;

/**
 * Subscribes the device to Firebase Cloud Messaging topics, such as "announcements_and_changes".
 */
public class FirebaseHelper {

    @Inject
    public FirebaseHelper() {
    }

    public void subscribeToTopic(String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    public void unsubscribeFromTopic(String topic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }
}
