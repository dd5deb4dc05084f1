package net.zenvevik.howtoweb.api;

import com.google.gson.annotations.SerializedName;

/**
 * The "error" object of a ResponseWrapper. errorCode is one of the ApiError codes.
 */
public class ErrorWrapper {

    @SerializedName("errorCode")
    private int errorCode;

    @SerializedName("message")
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
