/*
 * Builds a collage from picked pictures. start() turns the MediaModels into file paths and passes
 * them, with the line type, area count and theme, as intent extras. initView decodes each path
 * into a bounded bitmap and hands them to a SquarePuzzleView laid out by PuzzleUtils. The confirm
 * button calls showAd(), which leads to onAdClosed. onAdClosed draws the view into a new bitmap,
 * stores it in ThisUtils.editedBitmap and opens PsSaveActivity for a result.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.ImageUtils;
import com.misecai.tk.ioc.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.entity.MediaModel;
import com.xiaopo.flying.puzzle.PuzzleUtils;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

import java.util.ArrayList;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.util.ThisUtils;

/**
 * Puts the picked pictures into the chosen template; confirm hands the composed picture to the save
 * screen.
 */
public class JigsawActivity extends AdActivity {
    private static final String KEY_LINE_TYPE = "lineType";
    private static final String KEY_AREA_COUNT = "areaCount";
    private static final String KEY_THEME = "theme";
    private static final String KEY_PICTURES = "pictures";
    // Longest side a picture is decoded at.
    private static final int MAX_SIDE = 1024;

    private SquarePuzzleView puzzleView;
    private ActivityResultLauncher<Intent> resultLauncher;

    /**
     * @param lineType 0 for slant layouts, 1 for straight ones
     */
    public static void start(Context context, int lineType, int areaCount, int theme, ArrayList<MediaModel> pictures) {
        // Only paths travel in the intent; the bitmaps are decoded on the receiving side.
        ArrayList<String> paths = new ArrayList<>();
        for (MediaModel picture : pictures) {
            paths.add(picture.getPath());
        }
        Intent intent = new Intent(context, JigsawActivity.class);
        intent.putExtra(KEY_LINE_TYPE, lineType);
        intent.putExtra(KEY_AREA_COUNT, areaCount);
        intent.putExtra(KEY_THEME, theme);
        intent.putStringArrayListExtra(KEY_PICTURES, paths);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jigsaw;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("拼图");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The button does not compose the picture itself: showAd() ends in onAdClosed(), where the
        // picture is made.
        topBar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.topbar_right_btn).setOnClickListener(v -> showAd());
        // A successful save closes this screen too; back from the save screen returns here.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                finish();
            }
        });

        Intent intent = getIntent();
        puzzleView = findViewById(R.id.puzzle_view);
        // Defaults when an extra is missing: straight lines (1), one area and theme 0.
        puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(intent.getIntExtra(KEY_LINE_TYPE, 1),
                intent.getIntExtra(KEY_AREA_COUNT, 1), intent.getIntExtra(KEY_THEME, 0)));
        puzzleView.setNeedDrawLine(true);
        puzzleView.setNeedDrawOuterLine(true);
        puzzleView.setLineColor(Color.WHITE);
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        ArrayList<String> paths = intent.getStringArrayListExtra(KEY_PICTURES);
        if (paths != null) {
            for (String path : paths) {
                // Decoded with utilcode's size limit, so neither side of the bitmap goes much past
                // MAX_SIDE and large photos are not loaded at full size.
                bitmaps.add(ImageUtils.getBitmap(path, MAX_SIDE, MAX_SIDE));
            }
        }
        // A missing picture list still gives an empty list here, so the layout shows with no
        // pieces.
        puzzleView.addPieces(bitmaps);
        showBannerAd((FrameLayout) findViewById(R.id.bannerView), (FrameLayout) findViewById(R.id.bannerView2));
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // The collage is captured at the view's current on-screen size, and draw() includes the
        // white inner and outer lines enabled above.
        Bitmap composed = Bitmap.createBitmap(puzzleView.getWidth(), puzzleView.getHeight(), Bitmap.Config.ARGB_8888);
        puzzleView.draw(new Canvas(composed));
        // Passed through the shared static field; the intent below carries no extras.
        ThisUtils.editedBitmap = composed;
        resultLauncher.launch(new Intent(this, PsSaveActivity.class));
    }
}
