// Stand-in for Facebook Audience Network's AdError: the error handed to an ad listener.
package com.facebook.ads;

/** An ad error; the stand-in loads report code 1001, "No fill". */
public class AdError {

    /**
     * Both arguments are discarded, whereas the SDK's AdError keeps and returns them.
     */
    public AdError(int errorCode, String errorMessage) {
    }
}
