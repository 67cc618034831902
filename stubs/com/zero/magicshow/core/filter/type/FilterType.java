// Stand-in for MagicShow's FilterType: the filters the filter screen offers (computed on the CPU, see
// core.filter.CpuFilter).
package com.zero.magicshow.core.filter.type;

public enum FilterType {
    NONE, GRAY, SEPIA, INVERT, WARM, COOL, BRIGHT, CONTRAST, VIVID
}
