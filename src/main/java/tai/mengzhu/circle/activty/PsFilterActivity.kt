/*
 * Lets the user pick a filter for a bitmap shown in magic_image, in one of two modes chosen by the
 * "Picture" extra. With a picture, Glide loads it into ThisUtils.pictureBitmap and recordBitmaps.
 * The step buttons then move through recordBitmaps, and saving renders the filter, pushes the
 * result and hands it to PsSaveActivity through ThisUtils.editedBitmap. Without a picture, it
 * filters the bitmap already held in ThisUtils.pictureBitmap, writes the render back there and
 * finishes with RESULT_OK. Filters at list positions 0 to 2 apply at once; later ones wait in
 * pendingFilter until onAdClosed.
 */
package tai.mengzhu.circle.activty

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.misecai.tk.ioc.R
import com.zero.magicshow.core.filter.type.FilterType
import kotlinx.android.synthetic.main.activity_ps_filter.*
import org.jetbrains.anko.startActivity
import tai.mengzhu.circle.ad.AdActivity
import tai.mengzhu.circle.adapter.FilterAdapter
import tai.mengzhu.circle.util.ThisUtils
import kotlin.concurrent.thread

class PsFilterActivity : AdActivity() {

    /**
     * True when a non-empty "Picture" extra was passed; it decides which of the two branches
     * saveImage takes.
     */
    private var hasPicture:Boolean = false
    /**
     * Position in recordBitmaps of the bitmap currently shown; once a picture has loaded it stays
     * between 0 and recordBitmaps.size - 1.
     */
    private var historyIndex = 0
    private lateinit var filterAdapter: FilterAdapter
    private val recordBitmaps = ArrayList<Bitmap>()
    /**
     * List position of a filter waiting for an ad to close; -1 means none is pending.
     */
    private var pendingFilter = -1
    /**
     * Registered only in picture mode, so in the other mode it stays null and the launch calls are
     * skipped.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Appends a rendered bitmap as the newest step after first clearing the entries past
     * historyIndex, so with 3 entries and historyIndex 0 the list becomes the first entry plus the
     * new one and historyIndex becomes 1. Stepping back with qib_redo becomes possible, and
     * qib_undo, which steps forward, is disabled.
     */
    private fun pushHistory(bitmap: Bitmap) {
        if(historyIndex < recordBitmaps.size - 1){
            //移除指定范围内的数据
            val childSet: MutableList<Bitmap> = recordBitmaps.subList(historyIndex + 1, recordBitmaps.size)
            recordBitmaps.removeAll(childSet)
        }
        recordBitmaps.add(bitmap)
        historyIndex = recordBitmaps.size - 1
        qib_redo.isEnabled = true
        qib_undo.isEnabled = false
    }


    /**
     * Registers the save-result callback and starts the load; history controls and sizing are set
     * up only in onResourceReady, once a bitmap exists.
     */
    private fun loadPicture(){
        val picture: String? = intent.getStringExtra("Picture")
        hasPicture = !(picture.isNullOrEmpty())
        if(hasPicture){
            resultLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if(result.resultCode == Activity.RESULT_OK){
                    finish()
                }
            }
            showLoading("")
            Glide.with(this).asBitmap().load(picture).into(object: CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    hideLoading()
                    // The loaded bitmap becomes history entry 0 and the source that
                    // fitImageToFrame sizes against.
                    ThisUtils.pictureBitmap = resource
                    recordBitmaps.add(ThisUtils.pictureBitmap)
                    setupHistoryControls()
                    //开始适应图片
                    fitImageToFrame()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                // On failure recordBitmaps stays empty, which makes saveImage return early.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    hideLoading()
                    showErrorTip(topbar,"图片错误")
                }
            })

        }
    }

    /**
     * In picture mode an unfiltered save hands over the current history entry directly; otherwise
     * the filter is rendered, pushed onto history and passed on. Without a picture the render
     * replaces ThisUtils.pictureBitmap for the caller to read after RESULT_OK.
     */
    private fun saveImage(){
        if(hasPicture){
            // Nothing to hand on until the picture has loaded (or when it failed to load).
            if(recordBitmaps.isEmpty()) return
            if(magic_image.filterType == FilterType.NONE){
                ThisUtils.editedBitmap = recordBitmaps[historyIndex]
                resultLauncher?.launch(Intent(this, PsSaveActivity::class.java))
                return
            }
            showLoading("")
            thread {
                // Rendering runs on a worker thread; view updates and the launch go back to the
                // main thread through runOnUiThread.
                magic_image.renderBitmap()
                Thread.sleep(1_000)
                runOnUiThread {
                    hideLoading()
                    pushHistory(magic_image.bitmap)
                    ThisUtils.editedBitmap = recordBitmaps[historyIndex]
                    resultLauncher?.launch(Intent(this, PsSaveActivity::class.java))
                }
            }
        }else{
            // No filter chosen means nothing changed, so it closes without setting a result.
            if(magic_image.filterType == FilterType.NONE){
                finish()
                return
            }
            showLoading("")
            thread {
                magic_image.renderBitmap()
                Thread.sleep(1_000)
                ThisUtils.pictureBitmap = magic_image.bitmap
                runOnUiThread { hideLoading(); setResult(Activity.RESULT_OK); finish() }
            }
        }

    }


    /**
     * Shows the step and compare buttons and anchors fl_picture's bottom to qib_contrast so the
     * image frame sits above them. Both step buttons start disabled because history holds a single
     * entry.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupHistoryControls(){
        qib_redo.visibility = View.VISIBLE
        qib_undo.visibility = View.VISIBLE
        qib_contrast.visibility = View.VISIBLE
        val layoutParams: ConstraintLayout.LayoutParams = fl_picture.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomToTop = R.id.qib_contrast
        fl_picture.layoutParams = layoutParams
        qib_redo.isEnabled = false
        qib_undo.isEnabled = false
        // qib_redo moves back one step, disables itself on reaching entry 0 and re-enables
        // qib_undo.
        qib_redo.setOnClickListener {
            historyIndex -= 1
            if(historyIndex == 0){
                qib_redo.isEnabled = false
            }
            qib_undo.isEnabled = true
            magic_image.setImageBitmap(recordBitmaps[historyIndex])
            magic_image.refresh()
        }
        // qib_undo moves forward one step and disables itself on the last entry.
        qib_undo.setOnClickListener {
            historyIndex += 1
            if(historyIndex == recordBitmaps.size - 1){
                qib_undo.isEnabled = false
            }
            qib_redo.isEnabled = true
            magic_image.setImageBitmap(recordBitmaps[historyIndex])
            magic_image.refresh()
        }
        // While pressed, image_original is shown over the filtered view to display the unedited
        // bitmap; returning false leaves the event unconsumed.
        qib_contrast.setOnTouchListener { _, event ->
            if(event.action == MotionEvent.ACTION_DOWN){
                image_original.visibility = View.VISIBLE
            }else if(event.action == MotionEvent.ACTION_UP){
                image_original.visibility = View.GONE
            }
            false
        }
    }

    /**
     * Sizes magic_image to the largest box with the bitmap's aspect ratio that fits fl_picture,
     * inside post so the frame has been measured. A 2000x1000 bitmap (ratio 2.0) in a 1080x1500
     * frame (ratio 0.72) is width-limited to 1080x540; a 1000x2000 bitmap (0.5) is height-limited
     * to 750x1500.
     */
    private fun fitImageToFrame(){
        magic_image.setZOrderOnTop(false)
        fl_picture.post {
            val layoutParams: ViewGroup.LayoutParams = magic_image.layoutParams
            val ratio: Float = ThisUtils.pictureBitmap.width / ThisUtils.pictureBitmap.height.toFloat()
            if(ratio > fl_picture.width / fl_picture.height.toFloat()){
                layoutParams.width = fl_picture.width
                layoutParams.height = (fl_picture.width / ratio).toInt()
            }else{
                layoutParams.width = (ratio * fl_picture.height).toInt()
                layoutParams.height = fl_picture.height
            }
            magic_image.layoutParams = layoutParams
            //开始显示图片
            magic_image.setImageBitmap(ThisUtils.pictureBitmap)
            // image_original gets the same size so the compare overlay lines up with the filtered
            // image.
            val layoutParams2: ViewGroup.LayoutParams = image_original.layoutParams
            layoutParams2.width = layoutParams.width
            layoutParams2.height = layoutParams.height
            image_original.layoutParams = layoutParams2
            image_original.setImageBitmap(ThisUtils.pictureBitmap)

        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_ps_filter
    }


    override fun initView() {
        topbar.setTitle("滤镜")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.topbar_right_btn).setOnClickListener {
           saveImage()
        }
        loadPicture()
        // Without a picture extra the screen depends on a bitmap left in ThisUtils.pictureBitmap
        // and closes if there is none.
        if(!hasPicture){
            if(ThisUtils.pictureBitmap == null){
                finish()
                return
            }
            fitImageToFrame()
        }

        filterAdapter = FilterAdapter().apply {
            setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // Tapping the already checked filter again does nothing.
                    if (filterAdapter.getCheckPosition() == position) {
                        return
                    }
                    // Positions 0 to 2 apply immediately; any later position is stored and applied
                    // only after the ad closes, in onAdClosed.
                    if (position < 3) {
                        filterAdapter.updateCheckPosition(position)
                        magic_image.setFilter(filterAdapter.getItem(position))
                    } else {
                        pendingFilter = position
                        showAd()
                    }
                }
            })
        }
        recycler_filter.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val itemAnimator = recycler_filter.itemAnimator as SimpleItemAnimator
        // Turns off change animations so check-state updates redraw in place without the default
        // cross-fade.
        itemAnimator.supportsChangeAnimations = false
        recycler_filter.adapter = filterAdapter
        showBannerAd(fl, view_line)
    }

    /**
     * Applies the filter stored by a tap, then clears pendingFilter; with -1 the closed ad was not
     * tied to a filter choice and nothing changes.
     */
    override fun onAdClosed() {
        super.onAdClosed()
        if(pendingFilter == -1){
            return
        }
        topbar.post {
            filterAdapter.updateCheckPosition(pendingFilter)
            magic_image.setFilter(filterAdapter.getItem(pendingFilter))
            pendingFilter = -1
        }
    }

    companion object{
        /**
         * Opens the screen in picture mode; loadPicture reads the string back under the same
         * "Picture" key, and a null context does nothing.
         */
        fun start(context: Context?, picture:String){
            context?.startActivity<PsFilterActivity>("Picture" to picture)
        }
    }
}
