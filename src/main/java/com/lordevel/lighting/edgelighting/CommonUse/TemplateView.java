/*
 * A frame layout built in code rather than inflated: one vertical column of three white text
 * views. A native ad's headline, body and call to action fill those views, and a style holder is
 * kept alongside.
 */
package com.lordevel.lighting.edgelighting.CommonUse;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.holder.BaseHolder;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Shows a native ad: its headline, body and call to action.
 */
public class TemplateView extends FrameLayout {

    public final TextView headline;
    public final TextView body;
    public final TextView callToAction;
    public BaseHolder styles;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // Sizes 18, 14 and 16 are scaled pixels, because single-argument setTextSize uses SP. The
        // order of these calls sets the order from top to bottom.
        headline = addText(column, 18);
        body = addText(column, 14);
        callToAction = addText(column, 16);
        addView(column);
    }

    private TextView addText(LinearLayout column, int size) {
        TextView text = new TextView(getContext());
        text.setTextColor(Color.WHITE);
        text.setTextSize(size);
        column.addView(text);
        return text;
    }

    public void setStyles(BaseHolder styles) {
        this.styles = styles;
    }

    /**
     * When the ad lacks a field, the getter gives null and setText shows empty text. The view
     * stays in the layout.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
    }
}
