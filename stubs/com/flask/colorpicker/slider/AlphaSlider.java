// Stand-in for the flask colour picker's alpha slider: transparent at left to opaque at right.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Color;

/** Alpha slider: value = touch x / width; changes set the wheel view's alpha. */
public class AlphaSlider extends AbsCustomSlider {

    /**
     * This is the only constructor; the library also has constructors taking an AttributeSet,
     * which XML inflation needs.
     */
    public AlphaSlider(Context context) {
        super(context);
    }

    @Override
    protected float valueOf(int color) {
        return Color.alpha(color) / 255f;
    }

    @Override
    protected int[] ends() {
        int rgb = color & 0x00FFFFFF;
        return new int[]{rgb, 0xFF000000 | rgb};
    }

    @Override
    protected void onValueChanged(float value) {
        if (colorPicker != null) colorPicker.setAlphaValue(value);
    }
}
