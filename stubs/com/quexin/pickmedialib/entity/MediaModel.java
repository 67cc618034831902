// Stand-in for the pickmedialib picked item (MediaModel): one picked file.
package com.quexin.pickmedialib.entity;

public class MediaModel {
    private final String path;

    public MediaModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
