// Stand-in for MagicShow's CropImageView: shows a picture with a crop window that a drag moves (inside)
// or resizes (at a corner), optionally held to a fixed aspect ratio; getCroppedImage() cuts the window
// out of the picture. The window is kept in picture pixels.
package com.zero.magicshow.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private static final int NONE = 0, MOVE = 1, CORNER = 2;
    private Bitmap bitmap;
    private final RectF window = new RectF();
    private boolean fixedAspectRatio;
    private int aspectX = 1, aspectY = 1;
    private int mode = NONE;
    private boolean cornerRight, cornerBottom;
    private float lastX, lastY;
    private final Paint shade = new Paint();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x99000000);
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        resetWindow();
        invalidate();
    }

    /** On: the window becomes the largest centred one of the ratio given by setAspectRatio(); off: it stays as set. */
    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        if (fixed) {
            resetWindow();
        }
        invalidate();
    }

    /** The aspect ratio (width x : height y) of the fixed window. */
    public void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        if (fixedAspectRatio) {
            resetWindow();
        }
        invalidate();
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect r = new Rect();
        window.round(r);
        r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, r.left, r.top, Math.max(1, r.width()), Math.max(1, r.height()));
    }

    private void resetWindow() {
        if (bitmap == null) {
            return;
        }
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        if (!fixedAspectRatio) {
            window.set(0, 0, bw, bh);
            return;
        }
        float w = bw, h = bh;
        if (bw * aspectY > bh * aspectX) {
            w = Math.round(bh * aspectX / aspectY);
        } else {
            h = Math.round(bw * aspectY / aspectX);
        }
        float left = Math.round((bw - w) / 2), top = Math.round((bh - h) / 2);
        window.set(left, top, left + w, top + h);
    }

    private float scale() {
        return getWidth() / (float) bitmap.getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        float sx = scale(), sy = getHeight() / (float) bitmap.getHeight();
        RectF w = new RectF(window.left * sx, window.top * sy, window.right * sx, window.bottom * sy);
        canvas.drawRect(0, 0, getWidth(), w.top, shade);
        canvas.drawRect(0, w.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, w.top, w.left, w.bottom, shade);
        canvas.drawRect(w.right, w.top, getWidth(), w.bottom, shade);
        canvas.drawRect(w, border);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float sx = scale(), sy = getHeight() / (float) bitmap.getHeight();
        float x = event.getX() / sx, y = event.getY() / sy;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float slop = 24 * getResources().getDisplayMetrics().density / sx;
                boolean nearX = Math.min(Math.abs(x - window.left), Math.abs(x - window.right)) < slop;
                boolean nearY = Math.min(Math.abs(y - window.top), Math.abs(y - window.bottom)) < slop;
                if (nearX && nearY) {
                    mode = CORNER;
                    cornerRight = Math.abs(x - window.right) < Math.abs(x - window.left);
                    cornerBottom = Math.abs(y - window.bottom) < Math.abs(y - window.top);
                } else {
                    mode = window.contains(x, y) ? MOVE : NONE;
                }
                lastX = x;
                lastY = y;
                return mode != NONE;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (mode == MOVE) {
                    float dx = clamp(x - lastX, -window.left, bitmap.getWidth() - window.right);
                    float dy = clamp(y - lastY, -window.top, bitmap.getHeight() - window.bottom);
                    window.offset(dx, dy);
                } else if (mode == CORNER) {
                    dragCorner(x, y);
                }
                lastX = x;
                lastY = y;
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    mode = NONE;
                }
                invalidate();
                return true;
            default:
                mode = NONE;
                return true;
        }
    }

    private void dragCorner(float x, float y) {
        float min = 16;
        // The corner opposite the dragged one stays where it is.
        float ax = cornerRight ? window.left : window.right;
        float ay = cornerBottom ? window.top : window.bottom;
        float maxW = cornerRight ? bitmap.getWidth() - ax : ax;
        float maxH = cornerBottom ? bitmap.getHeight() - ay : ay;
        float w = clamp(Math.abs(x - ax), min, maxW);
        float h = clamp(Math.abs(y - ay), min, maxH);
        if (fixedAspectRatio) {
            h = w * aspectY / aspectX;
            if (h > maxH) {
                h = maxH;
                w = h * aspectX / aspectY;
            }
        }
        window.set(cornerRight ? ax : ax - w, cornerBottom ? ay : ay - h,
                cornerRight ? ax + w : ax, cornerBottom ? ay + h : ay);
    }

    private static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }
}
