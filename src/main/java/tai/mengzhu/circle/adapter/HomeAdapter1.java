/*
 * Shows strings as selectable titles: the item at selectedPosition is white text on tv_bgsel, the
 * others grey on tv_bgnor. setSelectedPosition moves the highlight and rebinds the rows.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.misecai.tk.ioc.R;

public class HomeAdapter1 extends BaseQuickAdapter<String, BaseViewHolder> {
    public HomeAdapter1() {
        super(R.layout.home_item1);
    }


    /**
     * Starts at 0, so the first title is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String s) {
        holder.setText(R.id.title, s);
        TextView textView = (TextView) holder.findView(R.id.title);
        // The position comes from the item's index in the data rather than from the holder.
        int pos = getItemPosition(s);
        if (pos == selectedPosition) {
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundResource(R.drawable.tv_bgsel);
        } else {
            textView.setTextColor(Color.parseColor("#888888"));
            textView.setBackgroundResource(R.drawable.tv_bgnor);
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full rebind is needed so the previously highlighted row is redrawn as unselected.
        notifyDataSetChanged();
    }
}
