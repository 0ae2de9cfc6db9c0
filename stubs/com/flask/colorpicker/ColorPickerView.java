// Stand-in for the flask colour picker's wheel view: touch picks hue/saturation, sliders set lightness/alpha.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;
import java.util.ArrayList;
import java.util.List;

/**
 * Colour wheel. Centre (w/2, h/2), radius 0.9 * min(w, h) / 2. A touch sets hue = angle of the
 * touch from the +x axis, clockwise on screen (0 red, 90 below centre, 180 left, 270 above), and
 * saturation = distance from centre / radius (clamped to 1); lightness and alpha are kept.
 */
public class ColorPickerView extends View {
    /** Colour-change listeners; each hears every change. */
    public List<OnColorChangedListener> colorChangedListeners = new ArrayList<>();
    /** Colour slots; slot {@link #colorSelection} follows the selected colour. */
    public Integer[] initialColors;
    /** Index of the selected slot in {@link #initialColors}. */
    public int colorSelection;

    private ColorWheelRenderer renderer = new ColorWheelRenderer();
    private int density = 10;
    private boolean showBorder;
    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;
    private float hue, sat, value = 1f, alpha = 1f;
    private final Paint marker = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        marker.setStyle(Paint.Style.STROKE);
        marker.setStrokeWidth(3f);
    }

    /** Sets the renderer that paints the wheel. */
    public void setRenderer(ColorWheelRenderer renderer) {
        if (renderer != null) this.renderer = renderer;
        invalidate();
    }

    /** Sets the wheel density (kept for the renderer; the plain wheel is continuous). */
    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    /** Whether a border circle is drawn around the wheel. */
    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    /** Links a lightness slider: its changes set this view's lightness, this view's changes update it. */
    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = slider;
        if (slider != null) {
            slider.setColorPicker(this);
            slider.setColor(getSelectedColor());
        }
    }

    /** Links an alpha slider: its changes set this view's alpha, this view's changes update it. */
    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = slider;
        if (slider != null) {
            slider.setColorPicker(this);
            slider.setColor(getSelectedColor());
        }
    }

    /** Sets the colour and moves the marker; when notify is true the listeners hear it. */
    public void setInitialColor(int color, boolean notify) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        sat = hsv[1];
        value = hsv[2];
        alpha = Color.alpha(color) / 255f;
        changed(notify, true, true);
    }

    /** The selected ARGB colour. */
    public int getSelectedColor() {
        return Color.HSVToColor(Math.round(alpha * 255), new float[]{hue, sat, value});
    }

    /** Sets the lightness (HSV value, 0..1), as the lightness slider does, and notifies listeners. */
    public void setLightness(float lightness) {
        value = clamp(lightness);
        changed(true, false, true);
    }

    /** Sets the alpha (0..1), as the alpha slider does, and notifies listeners. */
    public void setAlphaValue(float alpha) {
        this.alpha = clamp(alpha);
        changed(true, false, false);
    }

    private void changed(boolean notify, boolean updateLightness, boolean updateAlpha) {
        int color = getSelectedColor();
        // When initialColors is null, nothing is recorded here, whereas the library's view starts
        // with five empty slots and records the colour into the selected one.
        if (initialColors != null && colorSelection >= 0 && colorSelection < initialColors.length) initialColors[colorSelection] = color;
        if (updateLightness && lightnessSlider != null) lightnessSlider.setColor(color);
        if (updateAlpha && alphaSlider != null) alphaSlider.setColor(color);
        invalidate();
        if (notify) {
            for (OnColorChangedListener listener : new ArrayList<>(colorChangedListeners)) listener.onColorChanged(color);
        }
    }

    private static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }

    private float radius() {
        return 0.9f * Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int def = (int) (240 * getResources().getDisplayMetrics().density);
        int w = resolveSize(def, widthSpec);
        int h = resolveSize(w, heightSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        if (r <= 0) return;
        renderer.draw(canvas, cx, cy, r, value, showBorder);
        double rad = Math.toRadians(hue);
        float mx = cx + (float) (Math.cos(rad) * sat * r), my = cy + (float) (Math.sin(rad) * sat * r);
        float mr = Math.max(6f, r / density / 2f);
        marker.setColor(value > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(mx, my, mr, marker);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = radius();
        if (r <= 0 || !isEnabled()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_DOWN) {
                ViewParent parent = getParent();
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
            }
            float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
            float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
            hue = angle < 0 ? angle + 360f : angle;
            if (hue >= 360f) hue = 0f;
            // Hue and saturation follow the touch continuously here, whereas the library snaps the
            // pick to the nearest colour circle its renderer drew.
            sat = clamp((float) Math.hypot(dx, dy) / r);
            changed(true, true, true);
            if (action == MotionEvent.ACTION_UP) performClick();
            return true;
        }
        return action == MotionEvent.ACTION_CANCEL;
    }
}
