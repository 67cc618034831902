package com.skydoves.multicolorpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.skydoves.multicolorpicker.listeners.ColorListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Colour picker over a palette picture (the palette attribute or setPaletteDrawable). Selectors
 * added with addSelector() start at the centre; a touch moves the nearest one to the finger and
 * reports the palette pixel under it to that selector's listener and to the flag.
 */
public class MultiColorPickerView extends FrameLayout {
    /**
     * The palette is added as the first child, so selectors and the flag, added later, are drawn
     * above it.
     */
    private final ImageView palette;
    private final List<ColorSelector> selectors = new ArrayList<>();
    /**
     * Selectors not yet centred because they had no size when added; onLayout places them once
     * they have a width.
     */
    private final List<ColorSelector> unplaced = new ArrayList<>();
    private ColorSelector selected;
    private FlagView flagView;
    /**
     * Applied to the selected selector only; select() sets every other one back to 1.
     */
    private float selectedAlpha = 1f;
    /**
     * The palette as drawn at the view's size; made again after the palette or the size changes.
     */
    private Bitmap paletteBitmap;

    public MultiColorPickerView(Context context) {
        this(context, null);
    }

    public MultiColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        palette = new ImageView(context);
        palette.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(palette, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.MultiColorPickerView);
            if (a.hasValue(R$styleable.MultiColorPickerView_palette)) {
                setPaletteDrawable(a.getDrawable(R$styleable.MultiColorPickerView_palette));
            }
            a.recycle();
        }
    }

    public void setPaletteDrawable(Drawable drawable) {
        palette.setImageDrawable(drawable);
        // Drops the cached pixels so that the next pick draws the new palette again.
        paletteBitmap = null;
    }

    /**
     * Adds a selector showing the given picture; its colours go to listener.
     */
    public void addSelector(Drawable selectorDrawable, ColorListener listener) {
        ImageView image = new ImageView(getContext());
        image.setImageDrawable(selectorDrawable);
        addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ColorSelector selector = new ColorSelector(image, listener);
        selector.setSelectorListener(new CenterSelectorListener(this));
        selectors.add(selector);
        // A new selector has no width yet, so centring waits for a layout pass.
        unplaced.add(selector);
        // The newest selector becomes the selected one, so the next touch nearest it moves it.
        select(selector);
        // The new selector was added after the flag, so the flag is raised to stay drawn on top.
        if (flagView != null) flagView.bringToFront();
    }

    public void setFlagView(FlagView flagView) {
        if (this.flagView != null) removeView(this.flagView);
        this.flagView = flagView;
        // Invisible, not gone, so that it is measured before the first touch places it.
        flagView.setVisibility(INVISIBLE);
        addView(flagView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Alpha of the selected selector; the others stay opaque.
     */
    public void setSelectedAlpha(float alpha) {
        selectedAlpha = alpha;
        if (selected != null) select(selected);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A new size rescales the FIT_CENTER palette, so cached pixels would no longer line up
        // with the screen.
        if (changed) paletteBitmap = null;
        // Iterates over a copy because entries are removed inside the loop.
        for (ColorSelector selector : new ArrayList<>(unplaced)) {
            // A selector without a drawable never gains a width, so it is placed at once instead
            // of waiting forever.
            if (selector.getSelector().getWidth() > 0 || selector.getSelector().getDrawable() == null) {
                // CenterSelectorListener puts it in the middle.
                selector.notifySelectorListener();
                unplaced.remove(selector);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no selectors, selected is null; returning false leaves the touch to other views.
        if (selectors.isEmpty()) return false;
        // Clamped so the selector and the picked pixel stay inside the view. For example, on a
        // 500-wide view x = -20 becomes 0 and x = 600 becomes 499.
        float x = Math.max(0, Math.min(event.getX(), getWidth() - 1));
        float y = Math.max(0, Math.min(event.getY(), getHeight() - 1));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                select(nearest(x, y));
                // fall through: the selector jumps to the finger at once
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                ImageView image = selected.getSelector();
                image.setX(x - image.getWidth() / 2f);
                image.setY(y - image.getHeight() / 2f);
                // The casts drop the fraction, so 12.7 becomes pixel 12.
                selected.onPositionChanged((int) x, (int) y);
                pick(selected, (int) x, (int) y);
                return true;
            default:
                return false;
        }
    }

    private void pick(ColorSelector selector, int x, int y) {
        int color = colorAt(x, y);
        selector.setColor(color);
        // The mask drops alpha, so 0xFF336699 gives "336699"; the array holds red, green and blue
        // from 0 to 255.
        ColorEnvelope envelope = new ColorEnvelope(color, String.format("%06X", color & 0xFFFFFF),
                new int[]{Color.red(color), Color.green(color), Color.blue(color)});
        selector.getColorListener().onColorSelected(envelope);
        if (flagView != null) {
            flagView.onRefresh(envelope);
            ImageView image = selector.getSelector();
            float flagY = image.getY() - flagView.getHeight();
            // Below the selector when there is no room above it.
            if (flagY < 0) flagY = image.getY() + image.getHeight();
            // The flag is centred on x and kept inside the view. With a 100-wide flag in a
            // 500-wide view, x = 20 gives 0 and x = 480 gives 400.
            flagView.setX(Math.max(0, Math.min(x - flagView.getWidth() / 2f, getWidth() - flagView.getWidth())));
            flagView.setY(flagY);
            flagView.setVisibility(VISIBLE);
        }
    }

    /**
     * The palette pixel at (x, y) of this view, 0 where the palette shows nothing.
     */
    private int colorAt(int x, int y) {
        if (palette.getDrawable() == null || getWidth() <= 0 || getHeight() <= 0) return 0;
        // The cache is remade whenever the palette's size differs from the cached bitmap's size.
        if (paletteBitmap == null || paletteBitmap.getWidth() != palette.getWidth() || paletteBitmap.getHeight() != palette.getHeight()) {
            // Before the palette is laid out its size is 0, and Bitmap.createBitmap rejects a zero
            // width or height.
            if (palette.getWidth() <= 0 || palette.getHeight() <= 0) return 0;
            paletteBitmap = Bitmap.createBitmap(palette.getWidth(), palette.getHeight(), Bitmap.Config.ARGB_8888);
            palette.draw(new Canvas(paletteBitmap));
        }
        // Converts view coordinates to the palette child's own coordinates.
        int px = x - palette.getLeft();
        int py = y - palette.getTop();
        // A touch outside the palette child gives 0, the same value as a transparent pixel.
        if (px < 0 || py < 0 || px >= paletteBitmap.getWidth() || py >= paletteBitmap.getHeight()) return 0;
        return paletteBitmap.getPixel(px, py);
    }

    private ColorSelector nearest(float x, float y) {
        // Any finite distance beats Float.MAX_VALUE, so best keeps selected only when the list is
        // empty.
        ColorSelector best = selected;
        float bestDistance = Float.MAX_VALUE;
        for (ColorSelector selector : selectors) {
            ImageView image = selector.getSelector();
            float dx = image.getX() + image.getWidth() / 2f - x;
            float dy = image.getY() + image.getHeight() / 2f - y;
            // Squared distance is enough to compare, so no square root is taken.
            float distance = dx * dx + dy * dy;
            // Strict less-than means that on a tie the selector added first wins.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = selector;
            }
        }
        return best;
    }

    private void select(ColorSelector selector) {
        selected = selector;
        for (ColorSelector other : selectors) {
            other.getSelector().setAlpha(other == selector ? selectedAlpha : 1f);
        }
    }
}
