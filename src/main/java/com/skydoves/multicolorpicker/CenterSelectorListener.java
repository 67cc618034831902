/*
 * Centers a color selector's image inside the picker view whenever the selector reports a change,
 * then passes the new top-left offset back to the selector.
 */
package com.skydoves.multicolorpicker;

import com.skydoves.multicolorpicker.listeners.SelectorListener;

import kotlin.jvm.internal.Intrinsics;

public final class CenterSelectorListener implements SelectorListener {
    final MultiColorPickerView view;

    CenterSelectorListener(MultiColorPickerView view) {
        this.view = view;
    }

    // Moves the selector to the center of the picker view.
    public void onSelectorChanged(ColorSelector selector) {
        Intrinsics.checkNotNullParameter(selector, "selector");
        // Half the view's measured size minus half the selector's size gives the centered top-left
        // corner; for a 400-wide view and a 40-wide selector, 200 - 20 = 180.
        int px = this.view.getMeasuredWidth() / 2 - selector.getSelector().getWidth() / 2;
        int py = this.view.getMeasuredHeight() / 2 - selector.getSelector().getHeight() / 2;
        selector.getSelector().setX((float)px);
        selector.getSelector().setY((float)py);
        selector.onPositionChanged(px, py);
    }
}
