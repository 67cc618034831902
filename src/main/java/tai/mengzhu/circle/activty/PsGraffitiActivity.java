/*
 * Loads the picture named by the "Picture" extra with Glide and keeps it in
 * ThisUtils.pictureBitmap. Once loaded, it sizes an ImageView and an overlaid GraffitiView to the
 * picture's aspect ratio inside fl_picture. The two color pickers, the width slider, the undo
 * button and the pen/eraser radio group all configure that one GraffitiView. Confirming with a
 * drawing calls showAd(), and the save work runs later in onAdClosed. There the picture and the
 * paint layer are merged into ThisUtils.editedBitmap and PsSaveActivity is opened through
 * resultLauncher, whose RESULT_OK result closes this screen too.
 */
package tai.mengzhu.circle.activty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.BitmapUtils;
import com.zero.magicshow.widget.GraffitiView;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

import com.misecai.tk.ioc.R;
import tai.mengzhu.circle.util.ThisUtils;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.view.ColorPickerView;

public final class PsGraffitiActivity extends AdActivity {

    /**
     * Registered in loadPicture during initView. It stays null until then, which is why onAdClosed
     * checks it before launching.
     */
    private ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Starting pen color (cyan). It is the small palette's middle entry at startup and is applied
     * to the GraffitiView once the canvas has been sized.
     */
    private final int paintColor = Color.rgb(0, 255, 255);

    /**
     * 设置画笔
     */
    private void setupColorControls() {

        //大色盘点击事件
        ((ColorPickerView) findViewByIdCached(R.id.color_picker)).setOnColorPickerChangeListener(new ColorPickerView.OnColorPickerChangeListener() {
            // Rebuilds the small palette as black, the picked color and white. The pen then takes
            // the small palette's getColor() rather than the picked color directly, so it follows
            // whichever entry that palette reports as current.
            @Override
            public void onColorChanged(ColorPickerView pickerView, int color) {
                //设置小色盘颜色
                ((ColorPickerView) findViewByIdCached(R.id.color_list)).setColors(Color.BLACK,
                        color, Color.WHITE);
                ((GraffitiView) findViewByIdCached(R.id.graffiti)).setColor(((ColorPickerView) findViewByIdCached(R.id.color_list)).getColor());
            }

            @Override
            public void onStartTracking(ColorPickerView pickerView) {

            }

            @Override
            public void onStopTracking(ColorPickerView pickerView) {

            }
        });
        //初始化小色盘颜色
        ((ColorPickerView) findViewByIdCached(R.id.color_list)).setColors(Color.BLACK,
                paintColor, Color.WHITE);
        //小色盘点击事件
        ((ColorPickerView) findViewByIdCached(R.id.color_list)).setOnColorPickerChangeListener(new ColorPickerView.OnColorPickerChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView pickerView, int color) {
                ((GraffitiView) findViewByIdCached(R.id.graffiti)).setColor(color);
            }

            @Override
            public void onStartTracking(ColorPickerView pickerView) {

            }

            @Override
            public void onStopTracking(ColorPickerView pickerView) {

            }
        });

        // Progress is offset by 5, so progress 0 means width 5. For example, progress 15 shows
        // "20" in tv_size and sets a width of 20f when the finger lifts.
        SeekBar sb_size = (SeekBar) findViewByIdCached(R.id.sb_size);
        sb_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                ((TextView) findViewByIdCached(R.id.tv_size)).setText(String.valueOf(progress + 5));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The width is applied only when the finger lifts, not on every progress step. It
                // goes to the eraser or the pen depending on isEraser().
                if (((GraffitiView) findViewByIdCached(R.id.graffiti)).isEraser()) {
                    ((GraffitiView) findViewByIdCached(R.id.graffiti)).setEraserWidth((float) (sb_size.getProgress() + 5));
                } else {
                    ((GraffitiView) findViewByIdCached(R.id.graffiti)).setGraffitiWidth((float) (sb_size.getProgress() + 5));
                }
            }
        });
        ((QMUIAlphaImageButton) findViewByIdCached(R.id.qib_graffiti_action)).setOnClickListener((view) -> ((GraffitiView) findViewByIdCached(R.id.graffiti)).undo());

        //模式选择
        ((RadioGroup) findViewByIdCached(R.id.rg_graffiti)).setOnCheckedChangeListener((group, checkedId) -> {
            // Switching tools hides the palettes for the eraser with INVISIBLE, so their layout
            // space stays. The slider is then resynced to the chosen tool's stored width minus the
            // 5 offset; for example, an eraser width of 30 sets progress 25.
            switch (checkedId) {
                case R.id.rb_graffiti1:
                    ((ColorPickerView) findViewByIdCached(R.id.color_picker)).setVisibility(View.VISIBLE);
                    ((ColorPickerView) findViewByIdCached(R.id.color_list)).setVisibility(View.VISIBLE);
                    ((GraffitiView) findViewByIdCached(R.id.graffiti)).setEraser(false);
                    sb_size.setProgress((int) ((GraffitiView) findViewByIdCached(R.id.graffiti)).getGraffitiWidth() - 5);
                    break;
                case R.id.rb_graffiti2:
                    ((ColorPickerView) findViewByIdCached(R.id.color_picker)).setVisibility(View.INVISIBLE);
                    ((ColorPickerView) findViewByIdCached(R.id.color_list)).setVisibility(View.INVISIBLE);
                    ((GraffitiView) findViewByIdCached(R.id.graffiti)).setEraser(true);
                    sb_size.setProgress((int) ((GraffitiView) findViewByIdCached(R.id.graffiti)).getEraserWidth() - 5);
                    break;
            }
        });
    }

    /**
     * Posted to fl_picture so that its measured width and height are read after layout rather than
     * as zero. Needs ThisUtils.pictureBitmap set first, which onResourceReady does before calling
     * this.
     */
    private void setupGraffitiCanvas() {
        ((FrameLayout) findViewByIdCached(R.id.fl_picture)).post(() -> {
            ImageView image = (ImageView) findViewByIdCached(R.id.image);
            ViewGroup.LayoutParams params = image.getLayoutParams();
            float layoutRatio = (float) ThisUtils.pictureBitmap.getWidth() / (float) ThisUtils.pictureBitmap.getHeight();
            float llRatio = (float) (((FrameLayout) findViewByIdCached(R.id.fl_picture)).getWidth()) / (float) (((FrameLayout) findViewByIdCached(R.id.fl_picture)).getHeight());
            // Fits the picture inside the container. If the picture is relatively wider, it fills
            // the width; otherwise it fills the height. For example, a 2000x1000 picture (ratio
            // 2.0) in a 1080x1500 container (ratio 0.72) gets 1080x540.
            if (layoutRatio > llRatio) {
                params.width = ((FrameLayout) findViewByIdCached(R.id.fl_picture)).getWidth();
                params.height = (int) (((FrameLayout) findViewByIdCached(R.id.fl_picture)).getWidth() / layoutRatio);
            } else {
                params.width = (int) (((FrameLayout) findViewByIdCached(R.id.fl_picture)).getHeight() * layoutRatio);
                params.height = ((FrameLayout) findViewByIdCached(R.id.fl_picture)).getHeight();
            }
            image.setLayoutParams(params);

            image.setImageBitmap(ThisUtils.pictureBitmap);

            // The drawing view gets exactly the image's size so strokes line up with the picture
            // and the later merge uses matching dimensions.
            ViewGroup.LayoutParams gParams = ((GraffitiView) findViewByIdCached(R.id.graffiti)).getLayoutParams();
            gParams.width = params.width;
            gParams.height = params.height;
            ((GraffitiView) findViewByIdCached(R.id.graffiti)).setLayoutParams(gParams);
            ((GraffitiView) findViewByIdCached(R.id.graffiti)).setVisibility(View.VISIBLE);
            ((GraffitiView) findViewByIdCached(R.id.graffiti)).setColor(paintColor);
        });
    }

    /**
     * 加载图片
     */
    private void loadPicture() {
        // When PsSaveActivity, launched from onAdClosed, returns RESULT_OK, this editor finishes
        // as well.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), it -> {
                    // When the save screen reports success, this editor closes as
                    // well.
                    if (it.getResultCode() == RESULT_OK) {
                        finish();
                    }
                });

        String url = getIntent().getStringExtra("Picture");
        showLoading("");
        // Loads asynchronously as a Bitmap. The loading indicator is hidden on both failure and
        // success; on failure only an error tip on the top bar is shown and no canvas is set up.
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        hideLoading();
                        showErrorTip(findViewByIdCached(R.id.topbar), "图片错误");
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        hideLoading();
                        // Stored in the static ThisUtils field because both setupGraffitiCanvas
                        // and the merge in onAdClosed read it from there.
                        ThisUtils.pictureBitmap = resource;
                        setupGraffitiCanvas();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps_graffiti;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findViewByIdCached(R.id.topbar)).setTitle("涂鸦");
        ((QMUITopBarLayout) findViewByIdCached(R.id.topbar)).addLeftBackImageButton().setOnClickListener(v -> finish());

        ((QMUITopBarLayout) findViewByIdCached(R.id.topbar)).addRightImageButton(R.mipmap.ic_ps_sure, R.id.topbar_right_btn).setOnClickListener(v -> {
            // When hasDrawing() is false, the confirm button just closes the screen without going through
            // the save flow.
            if (((GraffitiView) findViewByIdCached(R.id.graffiti)).hasDrawing()) {
                // The merge and navigation to the save screen do not happen here; they run in
                // onAdClosed.
                showAd();
            } else {
                finish();
            }
        });

        // Registers the result launcher and starts the async load. The canvas is sized only when
        // the load succeeds, whereas setupColorControls binds its listeners right away.
        loadPicture();

        setupColorControls();
        showBannerAd((FrameLayout) findViewByIdCached(R.id.bannerView), (FrameLayout) findViewByIdCached(R.id.bannerView2));
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        ((QMUITopBarLayout) findViewByIdCached(R.id.topbar)).post(() -> {
            // Runs posted on the top bar. It merges the original picture with the GraffitiView's
            // paint bitmap into ThisUtils.editedBitmap before opening the save screen.
            ThisUtils.editedBitmap = BitmapUtils.mergeBitmap(ThisUtils.pictureBitmap, ((GraffitiView) findViewByIdCached(R.id.graffiti)).getPaintBit());
            if (resultLauncher != null) {
                resultLauncher.launch(new Intent(PsGraffitiActivity.this, PsSaveActivity.class));
            }
        });
    }

    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * A null context is ignored. The picture string is passed as the "Picture" extra that
         * loadPicture hands to Glide.
         */
        public final void start(Context context, String picture) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, PsGraffitiActivity.class, new Pair[]{TuplesKt.to("Picture", picture)});
            }
        }
    }

    private HashMap viewCache;

    /**
     * Lazily creates the map and caches each findViewById result by id. A null lookup result is
     * stored, but because get then returns null, it is looked up again on the next call.
     */
    public View findViewByIdCached(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View v = (View) viewCache.get(i);
        if (v == null) {
            v = findViewById(i);
            viewCache.put(i, v);
        }
        return v;
    }

}
