// Stand-in for the pickmedialib bitmap helper: mergeBitmap(picture, layer) draws a layer (e.g.
// graffiti) scaled over a copy of the picture.
package com.quexin.pickmedialib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class BitmapUtils {
    public static Bitmap mergeBitmap(Bitmap picture, Bitmap layer) {
        Bitmap out = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(picture, 0, 0, null);
        Rect dst = new Rect(0, 0, picture.getWidth(), picture.getHeight());
        canvas.drawBitmap(layer, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
