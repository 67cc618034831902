// Stand-in for the puzzle library's SlantPuzzleLayout: templates cut by slanted lines.
package com.xiaopo.flying.puzzle.slant;

import com.xiaopo.flying.puzzle.PuzzleLayout;

public abstract class SlantPuzzleLayout extends PuzzleLayout {
}
