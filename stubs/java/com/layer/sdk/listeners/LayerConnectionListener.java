/*
 * Working replacement of the Layer SDK's LayerConnectionListener, written for this project, with
 * only the members the app calls. Called on the main thread.
 */
package com.layer.sdk.listeners;

import com.layer.sdk.LayerClient;
import com.layer.sdk.exceptions.LayerException;

public interface LayerConnectionListener {

    void onConnectionConnected(LayerClient layerClient);

    void onConnectionDisconnected(LayerClient layerClient);

    void onConnectionError(LayerClient layerClient, LayerException e);
}
