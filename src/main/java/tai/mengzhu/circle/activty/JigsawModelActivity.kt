/*
 * Lets the user pick a puzzle template from a three-column grid, then opens a picture picker and
 * passes the template's line type, area count and theme, plus the chosen pictures, to
 * JigsawActivity before closing. The "下一步" handler writes these values into locals that the
 * picker's result callback captures, so the callback uses the values from the latest tap.
 */
package tai.mengzhu.circle.activty

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.quexin.pickmedialib.entity.MediaPickerParameter
import com.quexin.pickmedialib.result.contract.MediaPickerContract
import com.xiaopo.flying.puzzle.layout.slant.NumberSlantLayout
import com.xiaopo.flying.puzzle.layout.straight.NumberStraightLayout
import com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout
import com.misecai.tk.ioc.R
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.adapter.JigsawModelAdapter

class JigsawModelActivity : AdActivity() {
    private lateinit var mAdapter: JigsawModelAdapter

    override fun getLayoutId() = R.layout.activity_jigsaw_model

    override fun initView() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("拼图")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener { finish() }
        // A value of -1 means not yet chosen; theme stays -1 when the chosen layout is neither
        // NumberSlantLayout nor NumberStraightLayout.
        var lineType = -1
        var areaCount = -1
        var theme = -1
        // The launcher is registered in initView because androidx requires result launchers to be
        // registered before the activity reaches STARTED.
        val launcher = registerForActivityResult(MediaPickerContract()) {
            if (it.isSuccess()) {
                JigsawActivity.start(
                    this@JigsawModelActivity,
                    lineType,
                    areaCount,
                    theme,
                    it.getResultData()
                )
                finish()
            }
        }
        findViewById<QMUITopBarLayout>(R.id.topBar).addRightTextButton("下一步", R.id.top).setOnClickListener {
            // getItemOrNull returns null for a position outside the list, which the tip branch
            // treats as no template chosen.
            val layout = mAdapter.getItemOrNull(mAdapter.getCheckPosition())
            if (layout == null) {
                showTip(findViewById<QMUITopBarLayout>(R.id.topBar), "请先选择模板")
                return@setOnClickListener
            }
            when (layout) {
                is NumberSlantLayout -> theme = layout.theme
                is NumberStraightLayout -> theme = layout.theme
            }
            // 0 for slant layouts, 1 for straight ones
            lineType = if (layout is SlantPuzzleLayout) 0 else 1
            areaCount = layout.areaCount
            // Setting max and min to areaCount makes the picker require exactly one picture per
            // area, so a four-area template needs four pictures.
            MediaPickerParameter().run {
                requirePicture()
                max(areaCount)
                min(areaCount)
                launcher.launch(this)
            }
        }
        findViewById<RecyclerView>(R.id.recycler_jigsaw).post {
            mAdapter = JigsawModelAdapter().apply {
                setOnItemClickListener { _, _, i -> updateCheckPosition(i) }
            }
            findViewById<RecyclerView>(R.id.recycler_jigsaw).also {
                it.layoutManager = GridLayoutManager(this, 3)
                (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                it.adapter = mAdapter
            }
        }
        showBannerAd(findViewById(R.id.bannerView), findViewById(R.id.bannerView2))
    }

}
