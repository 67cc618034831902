// Stand-in for MagicShow's FilterTypes: the filters in the order the filter list shows them.
package com.zero.magicshow.common.filter;

import com.zero.magicshow.core.filter.type.FilterType;

public class FilterTypes {
    public static final FilterType[] TYPES = FilterType.values();
}
