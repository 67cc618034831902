package tai.mengzhu.circle.util;

import android.graphics.Bitmap;

/**
 * Bitmaps handed between the photo screens.
 */
public class ThisUtils {
    /**
     * Static fields outlive the screens, so a held bitmap stays in memory until it is replaced or
     * cleared.
     */
    public static Bitmap pictureBitmap;
    public static Bitmap editedBitmap;
}
