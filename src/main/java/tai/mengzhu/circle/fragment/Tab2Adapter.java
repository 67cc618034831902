/*
 * Renders a row of text tabs and highlights the one at selectedPosition in bold blue, with the hx
 * indicator shown. Callers move the highlight through setSelectedPosition, which rebinds every
 * row.
 */
package tai.mengzhu.circle.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.misecai.tk.ioc.R;

public class Tab2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first tab is highlighted until a caller picks another.
     */
    private int selectedPosition = 0;

    public Tab2Adapter() {
        super(R.layout.tab2_item);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, String s) {
        helper.setText(R.id.title, s);
        TextView title = helper.findView(R.id.title);
        ImageView hx = helper.findView(R.id.hx);
        // The row's position is looked up from its string. Both branches set every style because
        // recycled rows keep whatever the last bind left.
        if (getItemPosition(s) == selectedPosition) {
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextColor(Color.parseColor("#2E60FF"));
            hx.setVisibility(View.VISIBLE);
        } else {
            title.setTypeface(Typeface.DEFAULT);
            title.setTextColor(Color.parseColor("#888888"));
            // INVISIBLE rather than GONE keeps the indicator's space, so titles do not shift as
            // the selection moves.
            hx.setVisibility(View.INVISIBLE);
        }
    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed because both the old and the new selected rows must restyle.
        notifyDataSetChanged();
    }
}
