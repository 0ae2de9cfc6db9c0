// Stand-in for the flask colour picker's ColorPickerClickListener interface.
package c.e.a.g;

import android.content.DialogInterface;

/** Receives the colour chosen when the dialog's positive button is pressed. */
public interface a_2 {
    /** Called with the dialog, the selected ARGB colour and the picker's colour slots. */
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
