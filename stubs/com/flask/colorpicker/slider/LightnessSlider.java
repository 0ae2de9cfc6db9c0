// Stand-in for the flask colour picker's lightness slider: black at left to full brightness at right.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Color;

/** Lightness (HSV value) slider: value = touch x / width; changes set the wheel view's lightness. */
public class LightnessSlider extends AbsCustomSlider {
    private final float[] hsv = {0f, 0f, 1f};

    public LightnessSlider(Context context) {
        super(context);
    }

    @Override
    protected float valueOf(int color) {
        float[] c = new float[3];
        Color.colorToHSV(color, c);
        if (c[2] > 0f) {
            hsv[0] = c[0];
            hsv[1] = c[1];
        }
        return c[2];
    }

    @Override
    protected int[] ends() {
        return new int[]{Color.BLACK, Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f})};
    }

    @Override
    protected void onValueChanged(float value) {
        if (colorPicker != null) colorPicker.setLightness(value);
    }
}
