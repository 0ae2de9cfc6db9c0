// Stand-in for the flask colour picker's wheel-renderer factory.
package com.flask.colorpicker.builder;

/** Hands out wheel renderers. */
public class ColorWheelRendererBuilder {
    /**
     * A renderer for the given wheel type (1 = flower/plain; the library takes a
     * ColorPickerView.WHEEL_TYPE here); every type gets the same plain wheel.
     */
    public static com.flask.colorpicker.renderer.ColorWheelRenderer getRenderer(int type) {
        return new com.flask.colorpicker.renderer.ColorWheelRenderer();
    }
}
