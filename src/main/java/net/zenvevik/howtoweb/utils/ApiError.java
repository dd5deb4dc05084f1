/*
 * Unchecked exception for API failures that holds either a plain message and cause or, through the
 * ErrorWrapper constructor, structured error data; getApiErrorData returns null unless that
 * constructor was used.
 */
package net.zenvevik.howtoweb.utils;

import net.zenvevik.howtoweb.api.ErrorWrapper;

public class ApiError extends RuntimeException {

    public static final int ERROR_CODE_INVALID_EMAIL_OR_PASS = 1;
    public static final int ERROR_CODE_INVALID_TOKEN = 3;

    private ErrorWrapper mApiErrorData;

    public ApiError() {
    }

    public ApiError(String message) {
        super(message);
    }

    public ApiError(String message, Throwable cause) {
        super(message, cause);
    }

    public ApiError(Throwable cause) {
        super(cause);
    }

    public ApiError(ErrorWrapper error) {
        mApiErrorData = error;
    }

    public ErrorWrapper getApiErrorData() {
        return mApiErrorData;
    }
}
