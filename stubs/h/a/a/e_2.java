// Stand-in for the top.defaults colour picker's ColorObserver interface.
package h.a.a;

/** Hears colour changes of a {@code top.defaults.colorpicker.ColorPickerView}. */
public interface e_2 {
    /** Called with the new ARGB colour, whether the user made the change, and whether to propagate it. */
    void a(int color, boolean fromUser, boolean shouldPropagate);
}
