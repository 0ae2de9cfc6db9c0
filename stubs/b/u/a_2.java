// Stand-in for the flask colour picker's wheel-renderer factory.
package b.u;

/** Hands out wheel renderers. */
public class a_2 {
    /** A renderer for the given wheel type (1 = flower/plain); every type gets the same plain wheel. */
    public static c.e.a.h.c_2 t(int type) {
        return new c.e.a.h.c_2();
    }
}
