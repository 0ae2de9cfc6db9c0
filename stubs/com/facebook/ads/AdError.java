// Stand-in for Facebook Audience Network's AdError: an error code and message.
package com.facebook.ads;

/** An ad error; the stand-in loads report code 1001, "No fill". */
public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
