// Stand-in for the puzzle library's PuzzleUtils: every template, and one template rebuilt from its kind,
// number of pictures and theme.
package com.xiaopo.flying.puzzle;

import com.xiaopo.flying.puzzle.layout.slant.NumberSlantLayout;
import com.xiaopo.flying.puzzle.layout.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

public class PuzzleUtils {
    private static final int MAX_AREA_COUNT = 6;

    /** Every template, ordered by number of pictures; slanted before straight. */
    public static List<PuzzleLayout> getAllPuzzleLayouts() {
        List<PuzzleLayout> list = new ArrayList<>();
        for (int count = 1; count <= MAX_AREA_COUNT; count++) {
            for (int theme = 0; theme < NumberSlantLayout.getThemeCount(count); theme++) {
                list.add(new NumberSlantLayout(count, theme));
            }
            for (int theme = 0; theme < NumberStraightLayout.getThemeCount(count); theme++) {
                list.add(new NumberStraightLayout(count, theme));
            }
        }
        return list;
    }

    /**
     * The template of {@code type} (0 slanted, 1 straight) for {@code areaCount} pictures in {@code theme}.
     */
    public static PuzzleLayout getPuzzleLayout(int type, int areaCount, int theme) {
        if (type == 0) {
            return new NumberSlantLayout(areaCount, theme);
        }
        return new NumberStraightLayout(areaCount, theme);
    }
}
