// Stand-in for MagicShow's FilterTypeHelper: the name and the list picture of each filter.
package com.zero.magicshow.common.filter;

import com.misecai.tk.ioc.R;
import com.zero.magicshow.core.filter.type.FilterType;

public class FilterTypeHelper {
    public static String getName(FilterType type) {
        switch (type) {
            case GRAY:
                return "黑白";
            case SEPIA:
                return "怀旧";
            case INVERT:
                return "反色";
            case WARM:
                return "暖色";
            case COOL:
                return "冷色";
            case BRIGHT:
                return "明亮";
            case CONTRAST:
                return "对比";
            case VIVID:
                return "鲜艳";
            default:
                return "原图";
        }
    }

    public static int getImageRes(FilterType type) {
        switch (type) {
            case GRAY:
                return R.mipmap.ic_filter_gray;
            case SEPIA:
                return R.mipmap.ic_filter_sepia;
            case INVERT:
                return R.mipmap.ic_filter_invert;
            case WARM:
                return R.mipmap.ic_filter_warm;
            case COOL:
                return R.mipmap.ic_filter_cool;
            case BRIGHT:
                return R.mipmap.ic_filter_bright;
            case CONTRAST:
                return R.mipmap.ic_filter_contrast;
            case VIVID:
                return R.mipmap.ic_filter_vivid;
            default:
                return R.mipmap.ic_filter_none;
        }
    }
}
