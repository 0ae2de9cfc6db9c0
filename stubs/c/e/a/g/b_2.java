// Stand-in for the flask colour picker's positive-button handler: forwards the chosen colour.
package c.e.a.g;

import android.content.DialogInterface;

/** Dialog button listener handing the wheel's selected colour to a {@link a_2}. */
public class b_2 implements DialogInterface.OnClickListener {
    private final c_2 picker;
    private final a_2 listener;

    public b_2(c_2 picker, a_2 listener) {
        this.picker = picker;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Integer[] all = picker.c.k != null ? picker.c.k : picker.h;
        listener.a(dialog, picker.c.getSelectedColor(), all);
    }
}
