/*
 * Image helpers that name PNG files, rotate bitmaps by quarter turns, and write bitmaps to a
 * folder before telling the media system about the new file. The save methods all narrow down to
 * saveBitmap, filling in PNG at quality 100, a generated name and, in the default case, the app's
 * save path.
 */
package tai.mengzhu.circle.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.quexin.pickmedialib.NameUtils;
import com.quexin.pickmedialib.util.MediaUtils;

import java.io.File;
import java.io.FileOutputStream;

import tai.mengzhu.circle.App;

public class BitmapSaver {
    public static String generateImageName() {
        return "IMG_" + NameUtils.fileNameSuffix() + ".png";
    }

    /**
     * Only 90, 180 and 270 degrees build a new bitmap, and every other value returns origin itself.
     */
    public static Bitmap rotateBitmap(Bitmap origin, int degrees) {
        // One full turn is added, so -90 becomes 270; a value like -450 only reaches -90 and falls
        // to the default.
        if (degrees < 0) {
            degrees += 360;
        }
        int originWidth = origin.getWidth();
        int originHeight = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, originWidth / 2.0f, originHeight / 2.0f);
        int width = originWidth;
        int height = originHeight;
        float translateX = 0.0f;
        float translateY = 0.0f;
        // Quarter turns swap width and height for the new canvas, and the translate values mark
        // where the source's top-left corner must end up.
        switch (degrees) {
            case 180:
                translateX = ((float) originWidth);
                translateY = ((float) originHeight);
                width = originWidth;
                height = originHeight;
                break;
            case 270:
                width = originHeight;
                height = originWidth;
                translateY = (float) originWidth;
                break;
            case 90:
                width = originHeight;
                height = originWidth;
                translateX = (float) originHeight;
                break;
            default:
                return origin;
        }
        float[] matrixV = new float[9];
        matrix.getValues(matrixV);
        // Indexes 2 and 5 hold the x and y translation left by the center rotation, so this moves
        // the source origin exactly onto the target: for a 100x50 bitmap at 90 degrees the origin
        // lands at (75, -25) and is shifted to (50, 0), the top-right of the 50x100 canvas.
        matrix.postTranslate(translateX - matrixV[2], translateY - matrixV[5]);
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(newBitmap).drawBitmap(origin, matrix, new Paint());
        return newBitmap;
    }

    public static String saveBitmap(Context context, Bitmap bmp, Bitmap.CompressFormat format, String dir, String fileName, int quality) {
        File appDir = new File(dir, fileName);
        // Write errors are only printed; the path is still returned and reported to the media
        // system even if nothing was written.
        try (FileOutputStream fos = new FileOutputStream(appDir)) {
            bmp.compress(format, quality, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String fileAbsolutePathStr = appDir.getAbsolutePath();
        MediaUtils.notifySaved(context, fileAbsolutePathStr);
        System.out.println("saveBitmap(context, bitmap, format, fileName, quality): " + fileAbsolutePathStr);
        return fileAbsolutePathStr;
    }

    public static String saveBitmapToDefaultDir(Context context, Bitmap bmp) {
        return saveBitmapToDir(context, bmp, App.getContext().getSavePath());
    }

    public static String saveBitmapToDir(Context context, Bitmap bmp, String dir) {
        return saveBitmap(context, bmp, Bitmap.CompressFormat.PNG, dir, generateImageName(), 100);
    }
}
