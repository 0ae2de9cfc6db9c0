// Stand-in for the top.defaults colour picker's ColorObservable (here a class that holds the colour,
// as the library's ColorObservableEmitter does).
package top.defaults.colorpicker;

import java.util.ArrayList;
import java.util.List;

/** Holds a colour and tells its subscribed observers whenever it is set. */
public class ColorObservable {
    private final List<ColorObserver> observers = new ArrayList<>();
    private int color;

    public ColorObservable(int color) {
        this.color = color;
    }

    /** Subscribes an observer (once). */
    public void subscribe(ColorObserver observer) {
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    /** The current colour. */
    public int getColor() {
        return color;
    }

    /** Stores the colour and notifies every subscriber. */
    public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
        this.color = color;
        for (ColorObserver observer : new ArrayList<>(observers)) observer.onColor(color, fromUser, shouldPropagate);
    }
}
