// Stand-in for the flask colour picker's ColorPickerClickListener interface.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** Receives the colour chosen when the dialog's positive button is pressed. */
public interface ColorPickerClickListener {
    /** Called with the dialog, the selected ARGB colour and the picker's colour slots. */
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
