// Stand-in for the puzzle library's PuzzleLayout (com.xiaopo.flying.puzzle): a template made of areas,
// each area a polygon in the unit square, placed into any rectangle when drawn.
package com.xiaopo.flying.puzzle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public abstract class PuzzleLayout {
    /** Each area: x0, y0, x1, y1, ... corners in order, in the unit square. */
    protected final List<float[]> areas = new ArrayList<>();

    public int getAreaCount() {
        return areas.size();
    }

    protected void addArea(float... corners) {
        areas.add(corners);
    }

    /** The outline of area {@code index} placed in {@code bounds}. */
    public Path getAreaPath(int index, RectF bounds) {
        float[] p = areas.get(index);
        Path path = new Path();
        path.moveTo(x(p[0], bounds), y(p[1], bounds));
        for (int i = 2; i < p.length; i += 2) {
            path.lineTo(x(p[i], bounds), y(p[i + 1], bounds));
        }
        path.close();
        return path;
    }

    /** The smallest rectangle holding area {@code index} placed in {@code bounds}. */
    public RectF getAreaBounds(int index, RectF bounds) {
        RectF r = new RectF();
        getAreaPath(index, bounds).computeBounds(r, true);
        return r;
    }

    /** Draws the edges between areas (edges lying on the outer border are left out). */
    public void drawLines(Canvas canvas, RectF bounds, Paint paint) {
        for (float[] p : areas) {
            for (int i = 0; i < p.length; i += 2) {
                int j = (i + 2) % p.length;
                if (onSameBorder(p[i], p[i + 1], p[j], p[j + 1])) {
                    continue;
                }
                canvas.drawLine(x(p[i], bounds), y(p[i + 1], bounds), x(p[j], bounds), y(p[j + 1], bounds), paint);
            }
        }
    }

    private static boolean onSameBorder(float x0, float y0, float x1, float y1) {
        return (x0 == 0 && x1 == 0) || (x0 == 1 && x1 == 1) || (y0 == 0 && y1 == 0) || (y0 == 1 && y1 == 1);
    }

    private static float x(float u, RectF b) {
        return b.left + u * b.width();
    }

    private static float y(float v, RectF b) {
        return b.top + v * b.height();
    }
}
