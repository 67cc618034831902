/*
 * Lets the user crop a picture with a free or fixed aspect ratio, then stores the cropped bitmap
 * in shared ThisUtils fields once the confirm button's ad has closed. It works in one of two
 * modes, chosen by whether a non-empty "Picture" string extra was passed. With that extra, Glide
 * loads the picture into ThisUtils.pictureBitmap, the crop goes to ThisUtils.editedBitmap, and
 * PsSaveActivity is opened through a result launcher. Without it, the screen crops the bitmap
 * already held in ThisUtils.pictureBitmap, writes the result back there and returns RESULT_OK.
 * Every view lookup goes through findCachedView.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zero.magicshow.crop.CropImageView;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

import com.misecai.tk.ioc.R;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.util.ThisUtils;

public final class PsCropActivity extends AdActivity {
    /**
     * Holds the start helper that callers use to open this screen with a picture path.
     */
    public static final Companion Companion = new Companion();
    /**
     * True only when the "Picture" extra is non-null and non-empty. loadPicture sets it, and
     * initView and onAdClosed both branch on it.
     */
    private boolean hasPicture;
    /**
     * Stays null in shared-bitmap mode, because loadPicture registers it only when hasPicture is
     * true.
     */
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Raw map from a boxed view id to its View. It is created on first use by findCachedView.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps_crop;
    }

    /**
     * loadPicture must run before the hasPicture check, because that call is what sets the flag.
     * In path mode the preview is built later, by the Glide callback, not here.
     */
    @Override
    protected void initView() {
        ((QMUITopBarLayout)this.findCachedView(R.id.topBar)).setTitle("裁剪");
        ((QMUITopBarLayout)this.findCachedView(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                PsCropActivity.this.finish();
            }
        });
        ((QMUITopBarLayout)this.findCachedView(R.id.topBar)).addRightImageButton(R.mipmap.ic_ps_sure, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Cropping does not happen in this click handler; the cropped bitmap is taken in
                // onAdClosed.
                PsCropActivity.this.showAd();
            }
        });
        this.loadPicture();
        // In shared-bitmap mode the screen relies on a bitmap the caller left in
        // ThisUtils.pictureBitmap. If there is none, the activity closes, and the return skips the
        // ratio and banner setup.
        if (!this.hasPicture) {
            if (ThisUtils.pictureBitmap == null) {
                this.finish();
                return;
            }

            this.setupPreview();
        }

        ((RadioGroup)this.findCachedView(R.id.rg_crop)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public final void onCheckedChanged(RadioGroup group, int checkId) {
                // rb_crop1 turns the fixed ratio off. Every other option turns it on and then
                // passes its own pair of numbers to setAspectRatio.
                switch(checkId) {
                    case R.id.rb_crop1:
                        ((CropImageView)PsCropActivity.this.findCachedView(R.id.crop_image)).setFixedAspectRatio(false);
                        break;
                    case R.id.rb_crop2:
                        ((CropImageView)PsCropActivity.this.findCachedView(R.id.crop_image)).setFixedAspectRatio(true);
                        ((CropImageView)PsCropActivity.this.findCachedView(R.id.crop_image)).setAspectRatio(10, 10);
                        break;
                    case R.id.rb_crop3:
                        ((CropImageView)PsCropActivity.this.findCachedView(R.id.crop_image)).setFixedAspectRatio(true);
                        ((CropImageView)PsCropActivity.this.findCachedView(R.id.crop_image)).setAspectRatio(4, 3);
                        break;
                    case R.id.rb_crop4:
                        ((CropImageView)PsCropActivity.this.findCachedView(R.id.crop_image)).setFixedAspectRatio(true);
                        ((CropImageView)PsCropActivity.this.findCachedView(R.id.crop_image)).setAspectRatio(4, 5);
                        break;
                    case R.id.rb_crop5:
                        ((CropImageView)PsCropActivity.this.findCachedView(R.id.crop_image)).setFixedAspectRatio(true);
                        ((CropImageView)PsCropActivity.this.findCachedView(R.id.crop_image)).setAspectRatio(3, 2);
                        break;
                    case R.id.rb_crop6:
                        ((CropImageView)PsCropActivity.this.findCachedView(R.id.crop_image)).setFixedAspectRatio(true);
                        ((CropImageView)PsCropActivity.this.findCachedView(R.id.crop_image)).setAspectRatio(2, 1);
                }

            }
        });
        // The banner ad is given two FrameLayouts from the layout to show in.
        this.showBannerAd((FrameLayout)this.findCachedView(R.id.bannerView), (FrameLayout)this.findCachedView(R.id.bannerView2));
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        ((QMUITopBarLayout)this.findCachedView(R.id.topBar)).post(new Runnable() {
            public final void run() {
                // A picture passed in by path is cropped and handed on to the save screen;
                // otherwise the shared bitmap is replaced and the caller gets the result.
                if (PsCropActivity.this.hasPicture) {
                    CropImageView cropView = (CropImageView)PsCropActivity.this.findCachedView(R.id.crop_image);
                    ThisUtils.editedBitmap = cropView.getCroppedImage();
                    ActivityResultLauncher<Intent> launcher = PsCropActivity.this.resultLauncher;
                    // In path mode loadPicture always registers the launcher before this point, so
                    // this check only guards against a null field.
                    if (launcher != null) {
                        launcher.launch(new Intent(PsCropActivity.this, PsSaveActivity.class));
                    }

                } else {
                    CropImageView cropView = (CropImageView)PsCropActivity.this.findCachedView(R.id.crop_image);
                    ThisUtils.pictureBitmap = cropView.getCroppedImage();
                    // The caller reads the cropped result back from
                    // ThisUtils.pictureBitmap, which was just overwritten.
                    PsCropActivity.this.setResult(RESULT_OK);
                    PsCropActivity.this.finish();
                }
            }
        });
    }

    private final void loadPicture() {
        String pictureExtra = this.getIntent().getStringExtra("Picture");
        String pictureOrEmpty;
        // A missing extra is treated the same as an empty one. For example, null becomes "" here,
        // its length is 0, and hasPicture ends up false.
        if (pictureExtra != null) {
            pictureOrEmpty = pictureExtra;
        } else {
            pictureOrEmpty = "";
        }

        String picture = pictureOrEmpty;
        this.hasPicture = picture.length() > 0;
        if (this.hasPicture) {
            // The launcher is only registered in path mode. AndroidX requires registration before
            // the activity is started, so it is created here rather than in onAdClosed.
            this.resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                public final void onActivityResult(ActivityResult it) {
                    // When the save screen reports success, this screen closes
                    // too. Any other result, such as pressing back, returns the user to the crop
                    // view.
                    if (it.getResultCode() == RESULT_OK) {
                        PsCropActivity.this.finish();
                    }

                }
            });
            // The loading indicator stays up until Glide reports either success or failure, and
            // both callbacks hide it.
            this.showLoading("");
            RequestBuilder<Bitmap> request = Glide.with(this).asBitmap();
            // The path string is handed straight to Glide, which decides how to resolve it.
            request.load(picture);
            request.into(new CustomTarget<Bitmap>() {
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    PsCropActivity.this.hideLoading();
                    // The loaded bitmap goes into the shared field, because setupPreview and
                    // onAdClosed both read it from there and not from Glide.
                    ThisUtils.pictureBitmap = resource;
                    PsCropActivity.this.setupPreview();
                }

                // No view ever holds the Glide resource directly, so there is nothing to clear
                // when the load is released.
                public void onLoadCleared(Drawable placeholder) {
                }

                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    PsCropActivity.this.hideLoading();
                    // After a failed load the crop view keeps no bitmap, and only the error tip is
                    // shown.
                    PsCropActivity.this.showErrorTip((QMUITopBarLayout)PsCropActivity.this.findCachedView(R.id.topBar), "图片错误");
                }
            });
        }

    }

    /**
     * Sizes the crop view to the bitmap inside fl_picture. The work is posted to fl_picture so
     * that it runs after the container has been laid out; before layout its width and height would
     * still be zero.
     */
    private final void setupPreview() {
        ((FrameLayout)this.findCachedView(R.id.fl_picture)).post(new Runnable() {
            public final void run() {
                // Fit the crop view inside the container while keeping the bitmap's aspect ratio.
                CropImageView cropView = (CropImageView)PsCropActivity.this.findCachedView(R.id.crop_image);
                ViewGroup.LayoutParams layoutParams = cropView.getLayoutParams();
                Bitmap bitmap = ThisUtils.pictureBitmap;
                // picSize and boundSize are width-to-height ratios. For example, a 4000x3000
                // bitmap gives a picSize of about 1.333, and a 1080x1500 container gives a
                // boundSize of 0.72.
                float picSize = (float)bitmap.getWidth() / (float)ThisUtils.pictureBitmap.getHeight();
                FrameLayout container = (FrameLayout)PsCropActivity.this.findCachedView(R.id.fl_picture);
                float boundSize = (float)container.getWidth() / (float)((FrameLayout)PsCropActivity.this.findCachedView(R.id.fl_picture)).getHeight();
                // A picture that is relatively wider than the container fills its width. With the
                // numbers above, the width is 1080 and the height is 1080 / 1.333 = 810.
                if (picSize > boundSize) {
                    container = (FrameLayout)PsCropActivity.this.findCachedView(R.id.fl_picture);
                    layoutParams.width = container.getWidth();
                    FrameLayout frame = (FrameLayout)PsCropActivity.this.findCachedView(R.id.fl_picture);
                    layoutParams.height = (int)((float)frame.getWidth() / picSize);
                } else {
                    // Otherwise the picture fills the container's height. For example, a 1000x2000
                    // bitmap has a picSize of 0.5, so in a 1080x1500 container it gets a width of
                    // 1500 × 0.5 = 750 and a height of 1500.
                    FrameLayout frame = (FrameLayout)PsCropActivity.this.findCachedView(R.id.fl_picture);
                    layoutParams.width = (int)((float)frame.getHeight() * picSize);
                    frame = (FrameLayout)PsCropActivity.this.findCachedView(R.id.fl_picture);
                    layoutParams.height = frame.getHeight();
                }

                CropImageView imageView = (CropImageView)PsCropActivity.this.findCachedView(R.id.crop_image);
                // The new layout params are applied before the bitmap is set, so the crop view
                // already has its fitted size when it receives the image.
                imageView.setLayoutParams(layoutParams);
                ((CropImageView)PsCropActivity.this.findCachedView(R.id.crop_image)).setImageBitmap(ThisUtils.pictureBitmap);
            }
        });
    }

    /**
     * The first call for an id falls through to findViewById, and later calls return the stored
     * View. A null result is stored too, but because get returns null for it, that id is looked up
     * again on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * A null context makes this do nothing. Otherwise Anko starts PsCropActivity with the
         * picture under the "Picture" extra, and a null or empty picture opens the screen in
         * shared-bitmap mode.
         */
        public final void start(Context context, String picture) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, PsCropActivity.class, new Pair[]{TuplesKt.to("Picture", picture)});
            }

        }
    }
}
