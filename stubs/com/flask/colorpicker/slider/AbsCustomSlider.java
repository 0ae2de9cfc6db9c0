// Stand-in for the flask colour picker's slider base: a horizontal gradient bar with a draggable marker.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import com.flask.colorpicker.ColorPickerView;

/** Slider whose value (0..1) is the touch x divided by the view width (0 at left, 1 at right). */
public abstract class AbsCustomSlider extends View {
    /** The wheel view this slider drives, or null. */
    protected ColorPickerView colorPicker;
    /** Current value, 0..1. */
    protected float value = 1f;
    /** Colour last given by {@link #setColor(int)}. */
    protected int color = -1;
    private boolean showBorder;
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint back = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AbsCustomSlider(Context context) {
        this(context, null);
    }

    public AbsCustomSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bar has a flat grey background here, whereas the library's alpha slider draws a
        // checkerboard behind its bar.
        back.setColor(0xFFCCCCCC);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(2f);
    }

    /** Links the wheel view that hears this slider's changes. */
    public void setColorPicker(ColorPickerView picker) {
        colorPicker = picker;
    }

    /** Whether a border is drawn around the bar. */
    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    /** Sets the colour shown; moves the marker to that colour's value without notifying. */
    public void setColor(int color) {
        this.color = color;
        value = valueOf(color);
        invalidate();
    }

    /** The slider value a colour corresponds to. */
    protected abstract float valueOf(int color);

    /** Colours at the left (value 0) and right (value 1) ends of the bar. */
    protected abstract int[] ends();

    /** Hands a user-set value to the wheel view. */
    protected abstract void onValueChanged(float value);

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float d = getResources().getDisplayMetrics().density;
        int w = resolveSize((int) (240 * d), widthSpec);
        int h = resolveSize((int) (32 * d), heightSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (w <= 0 || h <= 0) return;
        float top = h * 0.25f, bottom = h * 0.75f;
        int[] ends = ends();
        bar.setShader(new LinearGradient(0, 0, w, 0, ends[0], ends[1], Shader.TileMode.CLAMP));
        canvas.drawRect(0, top, w, bottom, back);
        canvas.drawRect(0, top, w, bottom, bar);
        if (showBorder) {
            line.setColor(0xFF808080);
            canvas.drawRect(0, top, w, bottom, line);
        }
        float r = h * 0.3f, x = Math.max(r, Math.min(w - r, value * w));
        line.setColor(value > 0.5f && Color.alpha(ends[1]) > 127 ? Color.WHITE : Color.BLACK);
        canvas.drawCircle(x, h / 2f, r, line);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int w = getWidth();
        if (w <= 0 || !isEnabled()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_DOWN) {
                ViewParent parent = getParent();
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
            }
            value = Math.max(0f, Math.min(1f, event.getX() / w));
            invalidate();
            onValueChanged(value);
            if (action == MotionEvent.ACTION_UP) performClick();
            return true;
        }
        return action == MotionEvent.ACTION_CANCEL;
    }
}
