package app.borderlight;

import h.a.a.e_2;

/**
 * Stores each picked colour in the fragment so the apply button reads the latest value.
 */
public class ColorChangeListener implements e_2 {
    public final ColorBackgroundFragment fragment;

    @Override
    public void a(int i, boolean b, boolean b2) {
        fragment.selectedColor = i;
    }

    public ColorChangeListener(ColorBackgroundFragment fragment) {
        this.fragment = fragment;
    }

}
