// Stand-in for the top.defaults colour picker view: a hue/saturation wheel with brightness and alpha bars.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * Colour picker drawn in one view (w x h). Wheel: y in [0, 0.7h), centre (w/2, 0.35h), radius
 * 0.9 * min(w/2, 0.35h); hue = touch angle from +x, clockwise on screen, saturation = distance /
 * radius (clamped). Brightness bar: y in [0.7h, 0.85h), value = x / w. Alpha bar: y in
 * [0.85h, h], alpha = x / w. The region is chosen by the ACTION_DOWN y; later moves stay in it.
 */
public class ColorPickerView extends View {
    private static final float WHEEL = 0.7f, BRIGHT = 0.85f;
    private static final int[] HUES = {0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF,
            0xFF0000FF, 0xFFFF00FF, 0xFFFF0000};

    /** Observable colour; {@code observableOnDuty.subscribe(observer)} subscribes. */
    public final ColorObservable observableOnDuty = new ColorObservable(Color.WHITE);
    /** Further observers, each told of every change too. */
    public List<ColorObserver> observers = new ArrayList<>();

    private float hue, sat, value = 1f, alpha = 1f;
    private int target = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The attribute set is only passed on to View here, so this stub always draws both the
     * brightness and the alpha bar. The library's ColorPickerView also reads its own XML
     * attributes, such as whether the brightness and alpha sliders are enabled.
     */
    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(3f);
    }

    /** The current ARGB colour (opaque white until changed). */
    public int getColor() {
        return Color.HSVToColor(Math.round(alpha * 255), new float[]{hue, sat, value});
    }

    private float radius() {
        return 0.9f * Math.min(getWidth() / 2f, getHeight() * WHEEL / 2f);
    }

    private static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = resolveSize((int) (280 * getResources().getDisplayMetrics().density), widthSpec);
        int h = resolveSize(Math.round(w / WHEEL), heightSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float cx = w / 2f, cy = h * WHEEL / 2f, r = radius();
        if (r <= 0) return;
        paint.setShader(new SweepGradient(cx, cy, HUES, null));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setShader(new RadialGradient(cx, cy, r, 0xFFFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setShader(null);
        paint.setColor(Color.argb(Math.round((1f - value) * 255), 0, 0, 0));
        canvas.drawCircle(cx, cy, r, paint);
        double rad = Math.toRadians(hue);
        line.setColor(value > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(cx + (float) (Math.cos(rad) * sat * r), cy + (float) (Math.sin(rad) * sat * r),
                Math.max(6f, r / 20f), line);

        int full = Color.HSVToColor(new float[]{hue, sat, 1f}), rgb = getColor() & 0x00FFFFFF;
        drawBar(canvas, w, h * WHEEL, h * BRIGHT, Color.BLACK, full, value);
        paint.setColor(0xFFCCCCCC);
        float gap = (h - h * BRIGHT) * 0.2f;
        canvas.drawRect(0, h * BRIGHT + gap, w, h - gap, paint);
        drawBar(canvas, w, h * BRIGHT, h, rgb, 0xFF000000 | rgb, alpha);
    }

    private void drawBar(Canvas canvas, int w, float top, float bottom, int from, int to, float v) {
        float gap = (bottom - top) * 0.2f;
        paint.setColor(Color.BLACK);
        paint.setShader(new LinearGradient(0, 0, w, 0, from, to, Shader.TileMode.CLAMP));
        canvas.drawRect(0, top + gap, w, bottom - gap, paint);
        paint.setShader(null);
        float mr = (bottom - top) / 2f - gap / 2f, x = Math.max(mr, Math.min(w - mr, v * w));
        line.setColor(Color.DKGRAY);
        canvas.drawCircle(x, (top + bottom) / 2f, mr, line);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int w = getWidth(), h = getHeight();
        if (w <= 0 || h <= 0 || !isEnabled()) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                target = y < h * WHEEL ? 0 : y < h * BRIGHT ? 1 : 2;
                ViewParent parent = getParent();
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                apply(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                apply(x, y);
                return true;
            case MotionEvent.ACTION_UP:
                apply(x, y);
                target = -1;
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                target = -1;
                return true;
            default:
                return false;
        }
    }

    /** Applies a touch at (x, y) to the region chosen on ACTION_DOWN and notifies the observers. */
    private void apply(float x, float y) {
        if (target < 0) return;
        if (target == 0) {
            float r = radius();
            if (r <= 0) return;
            float dx = x - getWidth() / 2f, dy = y - getHeight() * WHEEL / 2f;
            float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
            hue = angle < 0 ? angle + 360f : angle;
            if (hue >= 360f) hue = 0f;
            sat = clamp((float) Math.hypot(dx, dy) / r);
        } else if (target == 1) {
            value = clamp(x / getWidth());
        } else {
            alpha = clamp(x / getWidth());
        }
        invalidate();
        int color = getColor();
        observableOnDuty.onColor(color, true, true);
        for (ColorObserver observer : new ArrayList<>(observers)) observer.onColor(color, true, true);
    }
}
