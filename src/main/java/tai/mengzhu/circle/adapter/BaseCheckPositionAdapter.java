/*
 * Tracks a single checked row by its position and redraws only the rows whose state changes.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Adapter with one checked item at checkPosition; -1 means none.
 */
public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    protected int checkPosition = -1;

    public BaseCheckPositionAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public int getCheckPosition() {
        return checkPosition;
    }

    /**
     * Example: with row 2 checked, updateCheckPosition(5) redraws rows 2 and 5.
     */
    public void updateCheckPosition(int position) {
        int old = checkPosition;
        checkPosition = position;
        // Redraws the row that was checked before so it can show as unchecked; skipped when no row
        // was checked.
        if (old != -1) {
            notifyItemChanged(old);
        }
        notifyItemChanged(position);
    }
}
