// Stand-in for the pickmedialib picker request (MediaPickerParameter): what kind of media and how many.
package com.quexin.pickmedialib.entity;

public class MediaPickerParameter {
    public boolean picture;
    public int max = 1;
    public int min = 1;

    public MediaPickerParameter requirePicture() {
        picture = true;
        return this;
    }

    public MediaPickerParameter max(int max) {
        this.max = max;
        return this;
    }

    public MediaPickerParameter min(int min) {
        this.min = min;
        return this;
    }
}
