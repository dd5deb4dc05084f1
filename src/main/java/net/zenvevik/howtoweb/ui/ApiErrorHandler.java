/*
 * Declares a single no-argument callback, onApiError, which implementing classes supply.
 */
package net.zenvevik.howtoweb.ui;

public interface ApiErrorHandler {

    void onApiError();
}
