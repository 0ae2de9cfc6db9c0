// Stand-in for the top.defaults colour picker's observable colour holder.
package top.defaults.colorpicker;

import java.util.ArrayList;
import java.util.List;

import h.a.a.e_2;

/** Holds a colour and tells its subscribed observers whenever it is set. */
public class ObservableColor {
    private final List<e_2> observers = new ArrayList<>();
    private int color;

    public ObservableColor(int color) {
        this.color = color;
    }

    /** Subscribes an observer (once). */
    public void c(e_2 observer) {
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    /** The current colour. */
    public int get() {
        return color;
    }

    /** Stores the colour and notifies every subscriber. */
    public void set(int color, boolean fromUser, boolean shouldPropagate) {
        this.color = color;
        for (e_2 observer : new ArrayList<>(observers)) observer.a(color, fromUser, shouldPropagate);
    }
}
