/*
 * Envelope for API replies: Gson fills error and data from the JSON keys of the same names and
 * leaves either one null when it is absent.
 */
package net.zenvevik.howtoweb.api;

import com.google.gson.annotations.SerializedName;

public class ResponseWrapper<T> {

    @SerializedName("error")
    private ErrorWrapper error;

    @SerializedName("data")
    private T data;

    public ErrorWrapper getError() {
        return error;
    }

    public T getData() {
        return data;
    }

}
