package com.skydoves.multicolorpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

/**
 * Flag that MultiColorPickerView shows over the selected selector; the layout is inflated into it
 * and onRefresh(envelope) is called with every colour picked.
 */
public abstract class FlagView extends RelativeLayout {

    public FlagView(Context context, int layout) {
        super(context);
        // attachToRoot is true, so the inflated layout becomes a child of this view and subclasses
        // can look its views up on this.
        LayoutInflater.from(context).inflate(layout, this, true);
    }

    /**
     * Shows the picked colour.
     */
    public abstract void onRefresh(ColorEnvelope envelope);
}
