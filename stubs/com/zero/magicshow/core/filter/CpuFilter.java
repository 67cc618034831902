// Stand-in for MagicShow's GL filter renderer: each FilterType as a ColorMatrix applied on the CPU.
package com.zero.magicshow.core.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.zero.magicshow.core.filter.type.FilterType;

public class CpuFilter {
    /** The picture with the filter applied, as a new bitmap; NONE gives the picture itself. */
    public static Bitmap apply(Bitmap source, FilterType type) {
        if (source == null || type == null || type == FilterType.NONE) {
            return source;
        }
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix(type)));
        new Canvas(out).drawBitmap(source, 0, 0, paint);
        return out;
    }

    static ColorMatrix matrix(FilterType type) {
        ColorMatrix m = new ColorMatrix();
        switch (type) {
            case GRAY:
                m.setSaturation(0);
                break;
            case SEPIA:
                m.setSaturation(0);
                ColorMatrix tone = new ColorMatrix();
                tone.setScale(1f, 0.9f, 0.7f, 1f);
                m.postConcat(tone);
                break;
            case INVERT:
                m.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
            case WARM:
                m.setScale(1.15f, 1f, 0.8f, 1f);
                break;
            case COOL:
                m.setScale(0.8f, 1f, 1.15f, 1f);
                break;
            case BRIGHT:
                m.set(new float[]{1, 0, 0, 0, 40, 0, 1, 0, 0, 40, 0, 0, 1, 0, 40, 0, 0, 0, 1, 0});
                break;
            case CONTRAST:
                float c = 1.4f, t = (1 - c) * 128;
                m.set(new float[]{c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0});
                break;
            case VIVID:
                m.setSaturation(1.8f);
                break;
            default:
                break;
        }
        return m;
    }
}
