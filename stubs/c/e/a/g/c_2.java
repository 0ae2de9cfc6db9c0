// Stand-in for the flask colour picker's dialog builder: an AlertDialog holding the wheel and sliders.
package c.e.a.g;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

/** Builds the picker dialog: {@link #a} shows the vertical layout {@link #b} holding the wheel {@link #c}. */
public class c_2 {
    /** The dialog builder; its view is {@link #b}. */
    public AlertDialog.Builder a;
    /** Vertical container: the wheel first, then any sliders the caller adds. */
    public LinearLayout b;
    /** The colour wheel view. */
    public c.e.a.c_2 c;
    /** Lightness slider, assigned by the caller. */
    public c.e.a.i.c_2 d;
    /** Alpha slider, assigned by the caller. */
    public c.e.a.i.b_2 e;
    /** Initial colours; unset entries stay null. */
    public Integer[] h = new Integer[5];

    public c_2(Context context) {
        a = new AlertDialog.Builder(context);
        Context ctx = a.getContext();
        int pad = (int) (16 * ctx.getResources().getDisplayMetrics().density);
        b = new LinearLayout(ctx);
        b.setOrientation(LinearLayout.VERTICAL);
        b.setPadding(pad, pad, pad, pad);
        c = new c.e.a.c_2(ctx);
        b.addView(c, new LinearLayout.LayoutParams(-1, -2));
        a.setView(b);
    }

    /** Index of the last non-null colour, 0 if there is none. */
    public int c(Integer[] colors) {
        if (colors == null) return 0;
        for (int i = colors.length - 1; i >= 0; i--) {
            if (colors[i] != null) return i;
        }
        return 0;
    }

    /** Colour at index {@link #c(Integer[])}, or -1 (opaque white) if that entry is null. */
    public int b(Integer[] colors) {
        if (colors == null || colors.length == 0) return -1;
        Integer color = colors[c(colors)];
        return color == null ? -1 : color;
    }

    /** The dimension resource in pixels. */
    public static int a(Context context, int dimenResId) {
        return (int) context.getResources().getDimension(dimenResId);
    }
}
