/*
 * Copies every color the picker reports into the fragment's selectedColor, whether the user or
 * code changed it.
 */
package app.borderlight;

import top.defaults.colorpicker.ColorObserver;

public class ColorChangeListener implements ColorObserver {
    public final ColorBackgroundFragment fragment;

    @Override
    public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
        fragment.selectedColor = color;
    }

    public ColorChangeListener(ColorBackgroundFragment fragment) {
        this.fragment = fragment;
    }

}
