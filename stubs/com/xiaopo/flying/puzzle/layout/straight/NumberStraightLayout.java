// Stand-in for the puzzle library's NumberStraightLayout: the straight template for a number of pictures
// in one of that number's themes.
package com.xiaopo.flying.puzzle.layout.straight;

import com.xiaopo.flying.puzzle.PuzzleLayout;

public class NumberStraightLayout extends PuzzleLayout {
    /** Themes per number of pictures: each theme lists its rectangles (left, top, right, bottom). */
    static final float[][][][] THEMES = {
            {{{0, 0, 1, 1}}},
            {{{0, 0, .5f, 1}, {.5f, 0, 1, 1}},
                    {{0, 0, 1, .5f}, {0, .5f, 1, 1}}},
            {{{0, 0, 1 / 3f, 1}, {1 / 3f, 0, 2 / 3f, 1}, {2 / 3f, 0, 1, 1}},
                    {{0, 0, 1, 1 / 3f}, {0, 1 / 3f, 1, 2 / 3f}, {0, 2 / 3f, 1, 1}},
                    {{0, 0, .5f, 1}, {.5f, 0, 1, .5f}, {.5f, .5f, 1, 1}}},
            {{{0, 0, .5f, .5f}, {.5f, 0, 1, .5f}, {0, .5f, .5f, 1}, {.5f, .5f, 1, 1}},
                    {{0, 0, 1, .6f}, {0, .6f, 1 / 3f, 1}, {1 / 3f, .6f, 2 / 3f, 1}, {2 / 3f, .6f, 1, 1}}},
            {{{0, 0, .5f, .5f}, {.5f, 0, 1, .5f}, {0, .5f, 1 / 3f, 1}, {1 / 3f, .5f, 2 / 3f, 1}, {2 / 3f, .5f, 1, 1}}},
            {{{0, 0, .5f, 1 / 3f}, {.5f, 0, 1, 1 / 3f}, {0, 1 / 3f, .5f, 2 / 3f}, {.5f, 1 / 3f, 1, 2 / 3f},
                    {0, 2 / 3f, .5f, 1}, {.5f, 2 / 3f, 1, 1}}},
    };

    private final int theme;

    public NumberStraightLayout(int areaCount, int theme) {
        this.theme = theme;
        for (float[] r : THEMES[areaCount - 1][theme]) {
            addRect(r[0], r[1], r[2], r[3]);
        }
    }

    /** Adds the rectangle (left, top, right, bottom) of the unit square as an area. */
    private void addRect(float left, float top, float right, float bottom) {
        addArea(left, top, right, top, right, bottom, left, bottom);
    }

    public static int getThemeCount(int areaCount) {
        return areaCount >= 1 && areaCount <= THEMES.length ? THEMES[areaCount - 1].length : 0;
    }

    public int getTheme() {
        return theme;
    }
}
