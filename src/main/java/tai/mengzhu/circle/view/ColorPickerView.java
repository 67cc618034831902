/*
 * Paints a LinearGradient through the colours array across the full width, plus a stroked marker
 * at position, a fraction from 0 to 1 of the width. colorAt mixes the two neighbouring stops
 * channel by channel, with the stops spread evenly as the gradient places them when no positions
 * are given. A touch moves position, works out the colour again, redraws and reports to the
 * listener, with start and stop calls around the gesture.
 */
package tai.mengzhu.circle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour bar for the graffiti screen: a horizontal gradient through the given colours; a touch picks
 * the colour under the finger. It starts with the rainbow and the marker in the middle.
 */
public class ColorPickerView extends View {

    public interface OnColorPickerChangeListener {
        void onColorChanged(ColorPickerView pickerView, int color);

        void onStartTracking(ColorPickerView pickerView);

        void onStopTracking(ColorPickerView pickerView);
    }

    private int[] colors = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};
    private float position = 0.5f;
    private int color;
    private OnColorPickerChangeListener listener;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        markerPaint.setColor(Color.DKGRAY);
        // Worked out in the constructor so getColor() has a value before any touch.
        color = colorAt(position);
    }

    /** New colours for the bar; the colour under the marker changes with them. */
    public void setColors(int... colors) {
        this.colors = colors;
        color = colorAt(position);
        updateShader();
        invalidate();
    }

    public int getColor() {
        return color;
    }

    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        this.listener = listener;
    }

    private int colorAt(float p) {
        // A single colour has no pair to mix, and the index below would run past the array.
        if (colors.length == 1) {
            return colors[0];
        }
        float f = p * (colors.length - 1);
        // Example with seven stops: p = 0.5 gives f = 3.0, i = 3 and t = 0, which is exactly
        // colors[3]. p = 1 gives f = 6; i is capped at 5 and t = 1, which gives the last stop and
        // does not read past the array.
        int i = Math.min((int) f, colors.length - 2);
        float t = f - i;
        int a = colors[i], b = colors[i + 1];
        return Color.argb(mix(Color.alpha(a), Color.alpha(b), t), mix(Color.red(a), Color.red(b), t),
                mix(Color.green(a), Color.green(b), t), mix(Color.blue(a), Color.blue(b), t));
    }

    private static int mix(int a, int b, float t) {
        // Rounds to the nearest channel value; halfway (t = 0.5) between 0 and 255 gives 128.
        return Math.round(a + (b - a) * t);
    }

    private void updateShader() {
        // With no width yet, or with only one colour, the bar is painted flat in the first stop;
        // onSizeChanged builds the gradient once a width is known.
        if (getWidth() > 0 && colors.length > 1) {
            barPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, colors, null, Shader.TileMode.CLAMP));
        } else {
            barPaint.setShader(null);
            barPaint.setColor(colors[0]);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), barPaint);
        float x = position * getWidth();
        // The marker is one third of the height wide and centred on position; on a bar 60 px tall
        // it spans 10 px to either side.
        canvas.drawRect(x - getHeight() / 6f, 0, x + getHeight() / 6f, getHeight(), markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are refused until there is a width to map them onto.
        if (getWidth() == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onStartTracking(this);
        }
        // Clamped, so dragging past either end pins the marker at 0 or 1; on a 300 px bar, x = 75
        // gives 0.25.
        position = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        color = colorAt(position);
        invalidate();
        if (listener != null) {
            listener.onColorChanged(this, color);
            // onStopTracking comes after the last onColorChanged, so the listener gets the final
            // colour first.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                listener.onStopTracking(this);
            }
        }
        return true;
    }
}
