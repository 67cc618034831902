// Stand-in for the pickmedialib MediaUtils: tells the media store about a saved file.
package com.quexin.pickmedialib.util;

import android.content.Context;
import android.media.MediaScannerConnection;

public class MediaUtils {
    public static void notifySaved(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
