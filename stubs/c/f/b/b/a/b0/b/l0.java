// Stand-in for the Google Mobile Ads SDK's precondition helper (k: check not null).
package c.f.b.b.a.b0.b;

/** Argument checks. */
public final class l0 {

    private l0() {
    }

    /** Returns o, or throws a NullPointerException with the message when o is null. */
    public static <T> T k(T o, Object message) {
        if (o == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return o;
    }
}
