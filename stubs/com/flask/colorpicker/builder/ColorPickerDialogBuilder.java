// Stand-in for the flask colour picker's dialog builder: an AlertDialog holding the wheel and sliders.
package com.flask.colorpicker.builder;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

/**
 * Builds the picker dialog: {@link #builder} shows the vertical layout {@link #pickerContainer}
 * holding the wheel {@link #colorPickerView}.
 */
public class ColorPickerDialogBuilder {
    /** The dialog builder; its view is {@link #pickerContainer}. */
    public AlertDialog.Builder builder;
    /** Vertical container: the wheel first, then any sliders the caller adds. */
    public LinearLayout pickerContainer;
    /** The colour wheel view. */
    public ColorPickerView colorPickerView;
    /** Lightness slider, assigned by the caller. */
    public LightnessSlider lightnessSlider;
    /** Alpha slider, assigned by the caller. */
    public AlphaSlider alphaSlider;
    /** Initial colours; unset entries stay null. */
    public Integer[] initialColor = new Integer[5];

    /**
     * This constructor is public and takes no theme here, whereas the library creates the builder
     * through ColorPickerDialogBuilder.with(context).
     */
    public ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        Context ctx = builder.getContext();
        int pad = (int) (16 * ctx.getResources().getDisplayMetrics().density);
        pickerContainer = new LinearLayout(ctx);
        pickerContainer.setOrientation(LinearLayout.VERTICAL);
        pickerContainer.setPadding(pad, pad, pad, pad);
        colorPickerView = new ColorPickerView(ctx);
        pickerContainer.addView(colorPickerView, new LinearLayout.LayoutParams(-1, -2));
        builder.setView(pickerContainer);
    }

    /** Index of the last non-null colour, 0 if there is none. */
    public int getStartOffset(Integer[] colors) {
        if (colors == null) return 0;
        for (int i = colors.length - 1; i >= 0; i--) {
            if (colors[i] != null) return i;
        }
        return 0;
    }

    /** Colour at index {@link #getStartOffset(Integer[])}, or -1 (opaque white) if that entry is null. */
    public int getStartColor(Integer[] colors) {
        if (colors == null || colors.length == 0) return -1;
        Integer color = colors[getStartOffset(colors)];
        return color == null ? -1 : color;
    }

    /** The dimension resource in pixels. */
    public static int getDimensionAsPx(Context context, int dimenResId) {
        return (int) context.getResources().getDimension(dimenResId);
    }
}
