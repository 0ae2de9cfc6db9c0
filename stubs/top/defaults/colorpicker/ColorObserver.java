// Stand-in for the top.defaults colour picker's ColorObserver interface.
package top.defaults.colorpicker;

/** Hears colour changes of a {@link ColorPickerView}. */
public interface ColorObserver {
    /** Called with the new ARGB colour, whether the user made the change, and whether to propagate it. */
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
