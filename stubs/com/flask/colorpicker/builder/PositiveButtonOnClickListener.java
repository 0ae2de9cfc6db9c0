// Stand-in for the flask colour picker's positive-button handler: forwards the chosen colour.
// In the library this is an anonymous DialogInterface.OnClickListener inside
// ColorPickerDialogBuilder.setPositiveButton that calls its private positiveButtonOnClick.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** Dialog button listener handing the wheel's selected colour to a {@link ColorPickerClickListener}. */
public class PositiveButtonOnClickListener implements DialogInterface.OnClickListener {
    private final ColorPickerDialogBuilder picker;
    private final ColorPickerClickListener listener;

    public PositiveButtonOnClickListener(ColorPickerDialogBuilder picker, ColorPickerClickListener listener) {
        this.picker = picker;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This falls back to the builder's array when the view has no slots, whereas the library
        // always passes the view's own colour slots.
        Integer[] all = picker.colorPickerView.initialColors != null ? picker.colorPickerView.initialColors : picker.initialColor;
        listener.onClick(dialog, picker.colorPickerView.getSelectedColor(), all);
    }
}
