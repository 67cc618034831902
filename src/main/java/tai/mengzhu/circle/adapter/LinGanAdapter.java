/*
 * Each item is a colour string, for example "#FF0000", painted as the background of the row's img
 * view.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.misecai.tk.ioc.R;

public class LinGanAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LinGanAdapter() {
        super(R.layout.lingan_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String  s) {
        
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        holder.setBackgroundColor(R.id.img,Color.parseColor(s));
    }
}
