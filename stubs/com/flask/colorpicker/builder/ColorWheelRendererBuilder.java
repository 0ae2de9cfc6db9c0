// Stand-in for the flask colour picker's wheel-renderer factory.
package com.flask.colorpicker.builder;

import com.flask.colorpicker.renderer.ColorWheelRenderer;

/** Hands out wheel renderers. */
public class ColorWheelRendererBuilder {
    /**
     * A renderer for the given wheel type (1 = flower/plain; the library takes a
     * ColorPickerView.WHEEL_TYPE here); every type gets the same plain wheel.
     */
    public static ColorWheelRenderer getRenderer(int type) {
        return new ColorWheelRenderer();
    }
}
