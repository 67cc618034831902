// Stand-in for the pickmedialib picker result: success flag and the picked items.
package com.quexin.pickmedialib.entity;

import java.util.ArrayList;

public class MediaPickerResult {
    private final boolean success;
    private final ArrayList<MediaModel> resultData;

    public MediaPickerResult(boolean success, ArrayList<MediaModel> resultData) {
        this.success = success;
        this.resultData = resultData;
    }

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<MediaModel> getResultData() {
        return resultData;
    }
}
