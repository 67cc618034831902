// Stand-in for the puzzle library's NumberSlantLayout: the slanted template for a number of pictures
// in one of that number's themes.
package com.xiaopo.flying.puzzle.layout.slant;

import com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout;

public class NumberSlantLayout extends SlantPuzzleLayout {
    /** Themes per number of pictures (from two): each theme lists its polygons in the unit square. */
    static final float[][][][] THEMES = {
            {{{0, 0, .6f, 0, .4f, 1, 0, 1}, {.6f, 0, 1, 0, 1, 1, .4f, 1}},
                    {{0, 0, 1, 0, 1, .4f, 0, .6f}, {0, .6f, 1, .4f, 1, 1, 0, 1}}},
            {{{0, 0, .6f, 0, .4f, 1, 0, 1}, {.6f, 0, 1, 0, 1, .55f, .51f, .45f}, {.51f, .45f, 1, .55f, 1, 1, .4f, 1}},
                    {{0, 0, .38f, 0, .28f, 1, 0, 1}, {.38f, 0, .72f, 0, .62f, 1, .28f, 1}, {.72f, 0, 1, 0, 1, 1, .62f, 1}}},
            {{{0, 0, .55f, 0, .5f, .5f, 0, .45f}, {.55f, 0, 1, 0, 1, .55f, .5f, .5f},
                    {0, .45f, .5f, .5f, .45f, 1, 0, 1}, {.5f, .5f, 1, .55f, 1, 1, .45f, 1}}},
    };

    private final int theme;

    public NumberSlantLayout(int areaCount, int theme) {
        this.theme = theme;
        for (float[] polygon : THEMES[areaCount - 2][theme]) {
            addArea(polygon);
        }
    }

    public static int getThemeCount(int areaCount) {
        return areaCount >= 2 && areaCount <= THEMES.length + 1 ? THEMES[areaCount - 2].length : 0;
    }

    public int getTheme() {
        return theme;
    }
}
