// Stand-in for MagicShow's GL filter image view (`magic_image` of activity_ps_filter): shows the picture
// with the chosen filter, computed on the CPU by CpuFilter instead of the GL renderer.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zero.magicshow.core.filter.CpuFilter;
import com.zero.magicshow.core.filter.type.FilterType;

public class MagicImageView extends AppCompatImageView {
    private Bitmap source;
    private volatile Bitmap bitmap;
    private volatile FilterType filterType = FilterType.NONE;

    public MagicImageView(Context context) {
        this(context, null);
    }

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }

    public FilterType getFilterType() {
        return filterType;
    }

    /** The last rendered picture (the picture itself until renderBitmap runs). */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setFilter(FilterType type) {
        filterType = type;
        refresh();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        source = bm;
        bitmap = bm;
        refresh();
    }

    /** Shows the current picture through the current filter. */
    public void refresh() {
        super.setImageBitmap(CpuFilter.apply(source, filterType));
    }

    /** Renders the current picture through the current filter into getBitmap(); safe off the main thread. */
    public void renderBitmap() {
        bitmap = CpuFilter.apply(source, filterType);
    }

    /** The GL view drew on its own surface; this view draws in view order, so there is no surface to order. */
    public void setZOrderOnTop(boolean onTop) {
    }
}
