// Stand-in for the flask colour picker's colour-change listener interface.
package c.e.a;

/** Hears every colour change of the wheel view {@link c_2}. */
public interface e_2 {
    /** Called with the newly selected ARGB colour. */
    void a(int color);
}
