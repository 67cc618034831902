package com.skydoves.multicolorpicker.d;

import com.skydoves.multicolorpicker.ColorEnvelope;

public interface ColorListener {
    /**
     * Called with the envelope describing the chosen color.
     */
    void onColorSelected(ColorEnvelope colorEnvelope);
}
