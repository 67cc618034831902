/*
 * Lists every filter in FilterTypes.TYPES as a thumbnail with its name, giving the item at
 * checkPosition a highlighted background.
 */
package tai.mengzhu.circle.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.misecai.tk.ioc.R;
import com.zero.magicshow.common.filter.FilterTypes;
import com.zero.magicshow.core.filter.type.FilterType;

import java.util.Arrays;

public class FilterAdapter extends BaseCheckPositionAdapter<FilterType, BaseViewHolder> {
    public FilterAdapter() {
        super(R.layout.item_filter, Arrays.asList(FilterTypes.TYPES));
        // Position 0 starts as checked, so the first filter appears selected before any choice is
        // made.
        checkPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterType filter) {
        // Each item's position is compared with checkPosition to choose between the two background
        // images.
        helper.setImageResource(R.id.iv_item, com.zero.magicshow.common.filter.FilterTypeHelper.getImageRes(filter))
                .setText(R.id.tv_item, com.zero.magicshow.common.filter.FilterTypeHelper.getName(filter))
                .setBackgroundResource(R.id.fl_item, getItemPosition(filter) == checkPosition ? R.mipmap.ic_filter_item_bg1 : R.mipmap.ic_filter_item_bg);
    }
}
