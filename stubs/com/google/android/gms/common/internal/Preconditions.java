// Stand-in for Google Play services' precondition helper Preconditions (checkNotNull), which the
// Google Mobile Ads SDK calls.
package com.google.android.gms.common.internal;

/** Argument checks. */
public final class Preconditions {

    private Preconditions() {
    }

    /** Returns o, or throws a NullPointerException with the message when o is null. */
    public static <T> T checkNotNull(T o, Object message) {
        if (o == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return o;
    }
}
