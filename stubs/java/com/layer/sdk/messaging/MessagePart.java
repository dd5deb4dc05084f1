/*
 * Working replacement of the Layer SDK's MessagePart, written for this project, with only the
 * members the app calls.
 */
package com.layer.sdk.messaging;

public class MessagePart {

    private final String mimeType;
    private final byte[] data;

    MessagePart(String mimeType, byte[] data) {
        this.mimeType = mimeType;
        this.data = data;
    }

    public String getMimeType() {
        return mimeType;
    }

    public byte[] getData() {
        return data;
    }
}
