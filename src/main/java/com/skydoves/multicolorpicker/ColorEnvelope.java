/*
 * Immutable value holding a picked color as an int, its HTML code string and an RGB array, with
 * value-style equality, hashing and text form.
 */
package com.skydoves.multicolorpicker;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ColorEnvelope {
    private final int color;
    private final String htmlCode;
    private final int[] rgb;

    public ColorEnvelope(int color, String htmlCode, int[] rgb) {
        Intrinsics.checkNotNullParameter(htmlCode, "htmlCode");
        Intrinsics.checkNotNullParameter(rgb, "rgb");
        this.color = color;
        this.htmlCode = htmlCode;
        this.rgb = rgb;
    }

    public final int getColor() {
        return this.color;
    }

    public final String getHtmlCode() {
        return this.htmlCode;
    }

    public final int[] getRgb() {
        return this.rgb;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ColorEnvelope) {
                ColorEnvelope envelope = (ColorEnvelope)other;
                // The rgb arrays are compared with equals, which for arrays holds only when both
                // refer to the same array object.
                if (this.color == envelope.color && Intrinsics.areEqual(this.htmlCode, envelope.htmlCode) && Intrinsics.areEqual(this.rgb, envelope.rgb)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int result = this.color;
        String html = this.htmlCode;
        // Combines the fields with the usual 31 multiplier: color * 31 plus the string hash, then
        // that result times 31 plus the content hash of the array.
        int partial = (html != null ? html.hashCode() : 0) + result * 31;
        int[] rgbValues = this.rgb;
        return partial * 31 + (rgbValues != null ? Arrays.hashCode(rgbValues) : 0);
    }

    public String toString() {
        return "ColorEnvelope(color=" + this.color + ", htmlCode=" + this.htmlCode + ", rgb=" + Arrays.toString(this.rgb) + ")";
    }
}
