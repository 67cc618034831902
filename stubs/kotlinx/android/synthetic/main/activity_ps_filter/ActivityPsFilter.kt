// Stand-in for the view properties that Kotlin Android Extensions generates for activity_ps_filter
// (that compiler plugin does not run under Maven): each looks its view up by id in the activity.
package kotlinx.android.synthetic.main.activity_ps_filter

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.misecai.tk.ioc.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zero.magicshow.core.widget.MagicImageView

/**
 * Looks the view up on every access, unlike the plugin's code, which caches views per activity.
 */
val Activity.topbar: QMUITopBarLayout get() = findViewById(R.id.topbar)!!
val Activity.fl: FrameLayout get() = findViewById(R.id.fl)!!
val Activity.fl_picture: FrameLayout get() = findViewById(R.id.fl_picture)!!
val Activity.magic_image: MagicImageView get() = findViewById(R.id.magic_image)!!
val Activity.image_original: ImageView get() = findViewById(R.id.image_original)!!
val Activity.qib_redo: QMUIAlphaImageButton get() = findViewById(R.id.qib_redo)!!
val Activity.qib_undo: QMUIAlphaImageButton get() = findViewById(R.id.qib_undo)!!
val Activity.qib_contrast: QMUIAlphaImageButton get() = findViewById(R.id.qib_contrast)!!
val Activity.recycler_filter: RecyclerView get() = findViewById(R.id.recycler_filter)!!
val Activity.view_line: FrameLayout get() = findViewById(R.id.view_line)!!
