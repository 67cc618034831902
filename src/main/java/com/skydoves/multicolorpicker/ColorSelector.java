/*
 * Pairs a selector image with the listener that receives picked colors, a current color that
 * starts at 0, and a selector listener that is told when the selector changes.
 */
package com.skydoves.multicolorpicker;

import android.widget.ImageView;

import com.skydoves.multicolorpicker.listeners.ColorListener;
import com.skydoves.multicolorpicker.listeners.SelectorListener;

import kotlin.jvm.internal.Intrinsics;

public final class ColorSelector {
    private int color;
    private SelectorListener selectorListener;
    private final ImageView selector;
    private final ColorListener colorListener;

    public final int getColor() {
        return this.color;
    }

    public final ColorListener getColorListener() {
        return this.colorListener;
    }

    public final ImageView getSelector() {
        return this.selector;
    }

    public final void notifySelectorListener() {
        SelectorListener listener = this.selectorListener;
        // Throws if setSelectorListener has not been called yet, so a listener must be registered
        // before any notification.
        Intrinsics.checkNotNull(listener);
        listener.onSelectorChanged(this);
    }

    // Position changes are not handled.
    public final void onPositionChanged(int x, int y) {
    }

    /**
     * Only stores the value; no listener is told of the new color here.
     */
    public final void setColor(int color) {
        this.color = color;
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    public final void setSelectorListener(SelectorListener selectorListener) {
        Intrinsics.checkNotNullParameter(selectorListener, "selectorListener");
        this.selectorListener = selectorListener;
    }

    public ColorSelector(ImageView selector, ColorListener colorListener) {
        Intrinsics.checkNotNullParameter(selector, "selector");
        Intrinsics.checkNotNullParameter(colorListener, "colorListener");
        this.selector = selector;
        this.colorListener = colorListener;
    }
}
