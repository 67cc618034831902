// Stand-in for the puzzle library's PuzzleView: draws a PuzzleLayout with one picture per area (centre
// cropped into the area), the lines between areas and the outer frame.
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's PuzzleView, where a touch can drag and zoom the pieces, this stub does not
 * handle touch at all: it only draws the pictures, lines and frame.
 */
public class PuzzleView extends View {
    private PuzzleLayout puzzleLayout;
    private final List<Bitmap> pieces = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF bounds = new RectF();
    private boolean needDrawLine;
    private boolean needDrawOuterLine;

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        this.puzzleLayout = puzzleLayout;
        invalidate();
    }

    /** Puts the pictures into the areas in order. */
    public void addPieces(List<Bitmap> bitmaps) {
        pieces.addAll(bitmaps);
        invalidate();
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    /** Pictures are not moved by touch in this stand-in, so there is nothing to switch. */
    public void setTouchEnable(boolean touchEnable) {
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (puzzleLayout == null) {
            return;
        }
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        for (int i = 0; i < puzzleLayout.getAreaCount() && i < pieces.size(); i++) {
            Bitmap piece = pieces.get(i);
            if (piece == null) {
                continue;
            }
            canvas.save();
            canvas.clipPath(puzzleLayout.getAreaPath(i, bounds));
            canvas.drawBitmap(piece, centerCrop(piece, puzzleLayout.getAreaBounds(i, bounds)), puzzleLayout.getAreaBounds(i, bounds), piecePaint);
            canvas.restore();
        }
        if (needDrawLine) {
            puzzleLayout.drawLines(canvas, bounds, linePaint);
        }
        if (needDrawOuterLine) {
            float half = linePaint.getStrokeWidth() / 2;
            canvas.drawRect(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half, linePaint);
        }
    }

    // The part of the picture with the area's aspect ratio, taken from its middle.
    private static Rect centerCrop(Bitmap piece, RectF area) {
        float scale = Math.max(area.width() / piece.getWidth(), area.height() / piece.getHeight());
        int w = Math.round(area.width() / scale);
        int h = Math.round(area.height() / scale);
        int left = (piece.getWidth() - w) / 2;
        int top = (piece.getHeight() - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }
}
