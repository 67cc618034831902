/*
 * Shows each Typeface as a sample text in that face, giving the item at checkPosition the selected
 * background image.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.misecai.tk.ioc.R;

public class TypefaceAdapter extends BaseCheckPositionAdapter<Typeface, BaseViewHolder> {
    public TypefaceAdapter() {
        // No list is passed here, so typefaces must be supplied later for any row to appear.
        super(R.layout.item_typeface);
        // The first typeface starts as selected.
        checkPosition = 0;
    }
    @Override
    protected void convert(BaseViewHolder helper, Typeface typeface) {
        TextView tvItem = helper.getView(R.id.tv_item);
        tvItem.setTypeface(typeface);
        // Each item's position is compared with checkPosition to choose between the selected and
        // normal images.
        tvItem.setBackgroundResource(getItemPosition(typeface) == checkPosition ? R.mipmap.ic_txt_typeface_sel : R.mipmap.ic_txt_typeface_nor);
    }
}
