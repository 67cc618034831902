/*
 * Each item is a colour string, painted as the background of the row's view via Color.parseColor.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.misecai.tk.ioc.R;

public class Tab2Adapter3
        extends BaseQuickAdapter<String, BaseViewHolder> {
    public Tab2Adapter3() {
        super(R.layout.item_tab3);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, String s) {
        // A string that parseColor cannot read throws IllegalArgumentException during binding.
        holder.setBackgroundColor(R.id.view, Color.parseColor(s));

    }
}
