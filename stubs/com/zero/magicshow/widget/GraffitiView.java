// Stand-in for MagicShow's GraffitiView: a transparent layer over the picture where a drag draws a
// stroke with the pen (colour, width) or rubs strokes out with the eraser (width); the last stroke can
// be undone; getPaintBit() gives the layer at the view's size.
package com.zero.magicshow.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GraffitiView extends View {
    private static final class Stroke {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private int color = Color.RED;
    private float graffitiWidth = 10;
    private float eraserWidth = 20;
    private boolean eraser;

    public GraffitiView(Context context) {
        this(context, null);
    }

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setGraffitiWidth(float width) {
        graffitiWidth = width;
    }

    public float getGraffitiWidth() {
        return graffitiWidth;
    }

    public void setEraserWidth(float width) {
        eraserWidth = width;
    }

    public float getEraserWidth() {
        return eraserWidth;
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }

    /** Whether the eraser is on. */
    public boolean isEraser() {
        return eraser;
    }

    /** Whether any stroke has been drawn. */
    public boolean hasDrawing() {
        return !strokes.isEmpty();
    }

    /** Undoes the last stroke. */
    public void undo() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            invalidate();
        }
    }

    /** The strokes on a transparent layer of the view's size. */
    public Bitmap getPaintBit() {
        Bitmap layer = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        drawStrokes(new Canvas(layer));
        return layer;
    }

    private void drawStrokes(Canvas canvas) {
        for (Stroke s : strokes) {
            canvas.drawPath(s.path, s.paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The eraser clears pixels, so the strokes are drawn on their own layer, not on the picture.
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        drawStrokes(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Stroke s = new Stroke();
                s.paint.setStyle(Paint.Style.STROKE);
                s.paint.setStrokeCap(Paint.Cap.ROUND);
                s.paint.setStrokeJoin(Paint.Join.ROUND);
                s.paint.setStrokeWidth(eraser ? eraserWidth : graffitiWidth);
                if (eraser) {
                    s.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                } else {
                    s.paint.setColor(color);
                }
                s.path.moveTo(x, y);
                strokes.add(s);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (strokes.isEmpty()) {
                    return false;
                }
                strokes.get(strokes.size() - 1).path.lineTo(x, y);
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }
}
