package com.skydoves.multicolorpicker;

public final class R$styleable {
    /**
     * Holds one entry, so b, which is 0, indexes it.
     */
    public static final int[] a = {2130903571};
    public static final int b = 0;

    private R$styleable() {
    }
}
