/*
 * Working replacement of the Layer SDK's LayerChangeEventListener, written for this project, with
 * only the members the app calls. Called on the main thread.
 */
package com.layer.sdk.listeners;

import com.layer.sdk.changes.LayerChangeEvent;

public interface LayerChangeEventListener {

    void onChangeEvent(LayerChangeEvent event);
}
