/*
 * Working replacement of the Layer SDK's LayerAuthenticationListener, written for this project,
 * with only the members the app calls. Called on the main thread.
 */
package com.layer.sdk.listeners;

import com.layer.sdk.LayerClient;
import com.layer.sdk.exceptions.LayerException;

public interface LayerAuthenticationListener {

    void onAuthenticated(LayerClient layerClient, String userId);

    void onDeauthenticated(LayerClient layerClient);

    void onAuthenticationChallenge(LayerClient layerClient, String nonce);

    void onAuthenticationError(LayerClient layerClient, LayerException e);
}
