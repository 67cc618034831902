// Stand-in for the puzzle library's StraightPuzzleLayout: templates cut by straight (upright) lines only.
package com.xiaopo.flying.puzzle.straight;

import com.xiaopo.flying.puzzle.PuzzleLayout;

public abstract class StraightPuzzleLayout extends PuzzleLayout {
    /** Adds the rectangle (left, top, right, bottom) of the unit square as an area. */
    protected void addRect(float left, float top, float right, float bottom) {
        addArea(left, top, right, top, right, bottom, left, bottom);
    }
}
