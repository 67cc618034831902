/*
 * Holds no attribute constants, and its private constructor blocks instances.
 */
package com.skydoves.multicolorpicker;

public final class R$attr {
    private R$attr() {
    }
}
