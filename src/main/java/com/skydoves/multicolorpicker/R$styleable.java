package com.skydoves.multicolorpicker;

public final class R$styleable {
    /**
     * Holds one entry, so MultiColorPickerView_palette, which is 0, indexes it.
     */
    public static final int[] MultiColorPickerView = {2130903571};
    public static final int MultiColorPickerView_palette = 0;

    private R$styleable() {
    }
}
