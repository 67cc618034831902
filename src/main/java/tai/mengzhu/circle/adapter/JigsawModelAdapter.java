/*
 * Shows every layout from PuzzleUtils.getAllPuzzleLayouts as a preview that does not respond to
 * touch, inside a rounded frame. The item at checkPosition gets a darker frame and black lines;
 * the others get a lighter frame and white lines.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.misecai.tk.ioc.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzleUtils;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

public class JigsawModelAdapter extends BaseCheckPositionAdapter<PuzzleLayout, BaseViewHolder> {
    public JigsawModelAdapter() {
        super(R.layout.item_jigsaw_model, PuzzleUtils.getAllPuzzleLayouts());
        // -1 matches no item index, so nothing is highlighted until checkPosition is changed.
        checkPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, PuzzleLayout puzzleLayout) {
        QMUIFrameLayout qflItem = helper.findView(R.id.qfl_item);
        // A 5 dp corner radius is converted to pixels for the screen density.
        qflItem.setRadius(QMUIDisplayHelper.dp2px(getContext(), 5));
        SquarePuzzleView itemPuzzle = helper.getView(R.id.item_puzzle);
        itemPuzzle.setNeedDrawLine(true);
        itemPuzzle.setNeedDrawOuterLine(true);
        // Touch is turned off so the preview only displays the layout.
        itemPuzzle.setTouchEnable(false);
        itemPuzzle.setPuzzleLayout(puzzleLayout);
        int colorLine;
        // Frame colour and line colour are chosen together so the lines stay visible against
        // either background.
        if (getItemPosition(puzzleLayout) == checkPosition) {
            qflItem.setBackgroundColor(Color.parseColor("#B97E3F"));
            colorLine = Color.BLACK;
        } else {
            qflItem.setBackgroundColor(Color.parseColor("#C4B07E"));
            colorLine = Color.WHITE;
        }
        itemPuzzle.setLineColor(colorLine);
    }
}
