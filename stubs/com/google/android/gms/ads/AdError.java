// Stand-in for the Google Mobile Ads SDK's AdError: an error code and its message. The fields stand
// for the SDK's private fields (read there through getCode() and getMessage()), which ship under
// obfuscated names, so code and message are descriptive names.
package com.google.android.gms.ads;

/** An ad error; failure callbacks receive one. */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
