/*
 * Callback interface fired after a message has been sent.
 */
package net.zenvevik.howtoweb.ui.attendees;

public interface OnMessageSentListener {
    void messageSent();
}
