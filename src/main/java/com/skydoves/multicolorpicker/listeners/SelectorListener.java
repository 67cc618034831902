/*
 * Callback told when a color selector changes, given that selector.
 */
package com.skydoves.multicolorpicker.listeners;

import com.skydoves.multicolorpicker.ColorSelector;

public interface SelectorListener {
    void onSelectorChanged(ColorSelector colorSelector);
}
