/*
 * Holds the single ticket string Gson reads from the layerTicket key of a JSON reply.
 */
package net.zenvevik.howtoweb.models;

import com.google.gson.annotations.SerializedName;

public class LayerToken {

    @SerializedName("layerTicket")
    private String layerTicket;

    public String getLayerTicket() {
        return layerTicket;
    }
}
