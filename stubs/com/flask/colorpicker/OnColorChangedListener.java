// Stand-in for the flask colour picker's colour-change listener interface.
package com.flask.colorpicker;

/** Hears every colour change of the wheel view {@link ColorPickerView}. */
public interface OnColorChangedListener {
    /** Called with the newly selected ARGB colour. */
    void onColorChanged(int color);
}
