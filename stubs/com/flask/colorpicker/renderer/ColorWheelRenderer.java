// Stand-in for the flask colour picker's wheel renderer: paints a hue/saturation wheel on a Canvas.
package com.flask.colorpicker.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

/** Draws the wheel: hue by angle (clockwise on screen from +x), saturation by distance from centre. */
public class ColorWheelRenderer {
    private static final int[] HUES = {0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF,
            0xFF0000FF, 0xFFFF00FF, 0xFFFF0000};
    private final Paint hue = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint white = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shade = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX = Float.NaN, lastY, lastR;

    public ColorWheelRenderer() {
        border.setStyle(Paint.Style.STROKE);
        border.setColor(0xFF808080);
        border.setStrokeWidth(2f);
    }

    /** Paints the wheel centred at (cx, cy) with radius r, darkened to lightness (HSV value, 0..1). */
    public void draw(Canvas canvas, float cx, float cy, float r, float lightness, boolean showBorder) {
        if (r <= 0) return;
        if (cx != lastX || cy != lastY || r != lastR) {
            // These are smooth gradients here, whereas the library's renderers paint rings of
            // separate colour circles.
            hue.setShader(new SweepGradient(cx, cy, HUES, null));
            white.setShader(new RadialGradient(cx, cy, r, 0xFFFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
            lastX = cx;
            lastY = cy;
            lastR = r;
        }
        canvas.drawCircle(cx, cy, r, hue);
        canvas.drawCircle(cx, cy, r, white);
        int dark = Math.round((1f - Math.max(0f, Math.min(1f, lightness))) * 255);
        if (dark > 0) {
            shade.setColor(Color.argb(dark, 0, 0, 0));
            canvas.drawCircle(cx, cy, r, shade);
        }
        if (showBorder) canvas.drawCircle(cx, cy, r, border);
    }
}
