/*
 * Shows a color picker, an apply button and a switch that turns the color image off. onCreateView
 * stores the inflated views in static fields and registers one ColorChangeListener both as a
 * subscriber and as an observer of the picker, so selectedColor follows the picker. The apply
 * button gets an ApplyClickListener that reads selectedColor, while the switch writes enableimage
 * to the shared prefs and shows or hides an overlay layout.
 */
package app.borderlight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import app.lighting.edge.main.state.AppNavState;

import top.defaults.colorpicker.ColorPickerView;

public class ColorBackgroundFragment extends Fragment {
    /**
     * Holds the last color the picker reported; it is 0, a fully transparent ARGB value, until
     * onColor is first called.
     */
    public int selectedColor;

    /**
     * These are static, so each onCreateView overwrites them and SwitchListener acts on the views
     * inflated last.
     */
    public static ImageView applyButton;
    public static ColorPickerView colorPicker;
    public static LinearLayout disableLayout;
    public static Switch disableSwitch;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(com.lordevel.lighting.R.layout.color_background_fragment, viewGroup, false);
        disableSwitch = view.findViewById(com.lordevel.lighting.R.id.sw_set_disable_color);
        colorPicker = view.findViewById(com.lordevel.lighting.R.id.cp_view);
        applyButton = view.findViewById(com.lordevel.lighting.R.id.iv_apply_color);
        disableLayout = view.findViewById(com.lordevel.lighting.R.id.ly_disable);
        disableSwitch.setOnCheckedChangeListener(new SwitchListener());
        ColorChangeListener colorChangeListener = new ColorChangeListener(this);

        colorPicker.observableOnDuty.subscribe(colorChangeListener);
        colorPicker.observers.add(colorChangeListener);

        applyButton.setOnClickListener(new ApplyClickListener(this));

        return view;
    }

    public class SwitchListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Checked shows the overlay and stores enableimage false; unchecked hides it and
            // stores true, the same key ApplyClickListener sets after a save.
            if (isChecked) {
                disableLayout.setVisibility(View.VISIBLE);
                disableLayout.setFocusable(true);
                disableLayout.setClickable(true);
                AppNavState.prefs.edit().putBoolean("aspi.borderlight.enableimage", false).apply();
            } else {
                disableLayout.setVisibility(View.GONE);
                AppNavState.prefs.edit().putBoolean("aspi.borderlight.enableimage", true).apply();
            }
        }
    }

    @Override
    public void onPause() {
        // The window ignores touches while paused and is made touchable again in onResume.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        super.onPause();
    }

    @Override
    public void onResume() {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        super.onResume();
    }
}
