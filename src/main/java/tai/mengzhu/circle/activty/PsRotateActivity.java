/*
 * Shows the image file whose path arrives in the "Picture" extra in a PhotoView and offers
 * rotation (type 0) or horizontal/vertical mirroring (type 1). Each button replaces mBitmap with a
 * newly transformed bitmap and redisplays it, so the transforms compound, and reset re-decodes the
 * file. Confirm calls showAd(). onAdClosed then hands mBitmap to PsSaveActivity through
 * ThisUtils.editedBitmap, sets RESULT_OK and finishes.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;
import android.widget.FrameLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

import com.misecai.tk.ioc.R;
import tai.mengzhu.circle.util.BitmapSaver;
import tai.mengzhu.circle.util.ThisUtils;
import tai.mengzhu.circle.ad.AdActivity;

public final class PsRotateActivity extends AdActivity {

    public static final Companion companion = new Companion();
    /**
     * Current edited image. Every transform reads it and replaces it, and onAdClosed exports it.
     */
    private Bitmap mBitmap;
    /**
     * Extra key shared by Companion.start and initView for choosing the mode.
     */
    private static String typeKey = "type";

    public static final class Companion {
        public final void start(Context context, String url, int type) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, PsRotateActivity.class, new Pair[]{
                        TuplesKt.to("Picture", url),
                        TuplesKt.to(typeKey, type)
                });
            }
        }
        private Companion() {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps_rotate;
    }

    @Override
    protected void initView() {
        // The default is -1, so a missing type or any value other than 0 or 1 leaves the title and
        // button visibility as the layout defines them.
        switch (getIntent().getIntExtra(typeKey, -1)) {
            case 0:
                ((QMUITopBarLayout) findViewByIdCached(R.id.topbar)).setTitle("旋转");
                ((QMUIAlphaImageButton) findViewByIdCached(R.id.qib_rotate)).setVisibility(View.VISIBLE);
                ((QMUIAlphaImageButton) findViewByIdCached(R.id.qib_filp_h)).setVisibility(View.GONE);
                ((QMUIAlphaImageButton) findViewByIdCached(R.id.qib_filp_v)).setVisibility(View.GONE);
                break;
            case 1:
                ((QMUITopBarLayout) findViewByIdCached(R.id.topbar)).setTitle("镜像");
                ((QMUIAlphaImageButton) findViewByIdCached(R.id.qib_rotate)).setVisibility(View.GONE);
                ((QMUIAlphaImageButton) findViewByIdCached(R.id.qib_filp_h)).setVisibility(View.VISIBLE);
                ((QMUIAlphaImageButton) findViewByIdCached(R.id.qib_filp_v)).setVisibility(View.VISIBLE);
                break;
        }

        ((QMUITopBarLayout) findViewByIdCached(R.id.topbar)).addLeftBackImageButton().setOnClickListener(v -> {
            finish();
        });
        ((QMUITopBarLayout) findViewByIdCached(R.id.topbar)).addRightImageButton(R.mipmap.ic_ps_sure, R.id.topbar_right_btn).setOnClickListener(v -> {
            showAd();
        });

        String picturePath = getIntent().getStringExtra("Picture");
        // The extra is decoded as a file path. The same path is kept so reset can reload the
        // untouched original.
        mBitmap = BitmapFactory.decodeFile(picturePath);
        ((PhotoView) findViewByIdCached(R.id.pv_picture)).setImageBitmap(mBitmap);
        ((QMUIAlphaImageButton) findViewByIdCached(R.id.qib_reset)).setOnClickListener(v -> {
            mBitmap = BitmapFactory.decodeFile(picturePath);
            ((PhotoView) findViewByIdCached(R.id.pv_picture)).setImageBitmap(mBitmap);
        });
        ((QMUIAlphaImageButton) findViewByIdCached(R.id.qib_rotate)).setOnClickListener(v -> {
            // Rotates the current result by -90 each tap, so repeated taps accumulate.
            mBitmap = BitmapSaver.rotateBitmap(mBitmap, -90);
            ((PhotoView) findViewByIdCached(R.id.pv_picture)).setImageBitmap(mBitmap);
        });
        ((QMUIAlphaImageButton) findViewByIdCached(R.id.qib_filp_h)).setOnClickListener(v -> {
            // Flips are applied to the current bitmap, so two horizontal flips in a row restore
            // the earlier orientation.
            mBitmap = mirrorHorizontal(mBitmap);
            ((PhotoView) findViewByIdCached(R.id.pv_picture)).setImageBitmap(mBitmap);
        });
        ((QMUIAlphaImageButton) findViewByIdCached(R.id.qib_filp_v)).setOnClickListener(v -> {
            mBitmap = mirrorVertical(mBitmap);
            ((PhotoView) findViewByIdCached(R.id.pv_picture)).setImageBitmap(mBitmap);
        });
        showBannerAd((FrameLayout) findViewByIdCached(R.id.bannerView), (FrameLayout) findViewByIdCached(R.id.bannerView2));
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        ((QMUITopBarLayout) findViewByIdCached(R.id.topbar)).post(() -> {
            // Unlike the graffiti screen, this one starts the save screen directly and then
            // finishes itself with RESULT_OK instead of waiting for a result.
            ThisUtils.editedBitmap = mBitmap;
            AnkoInternals.internalStartActivity(PsRotateActivity.this, PsSaveActivity.class, new Pair[0]);
            setResult(RESULT_OK);
            finish();
        });
    }

    /**
     * 左右翻转
     */
    private Bitmap mirrorHorizontal(Bitmap bmp){
        int w=bmp.getWidth();
        int h=bmp.getHeight();

        // Scaling x by -1 mirrors left to right. createBitmap over the full w by h returns a new
        // bitmap of the same size, with filtering on, and leaves bmp unchanged.
        Matrix matrix=new Matrix();
        matrix.postScale(-1,1);   //镜像水平翻转
        Bitmap convertBmp=Bitmap.createBitmap(bmp,0,0,w,h,matrix,true);

        return convertBmp;
    }

    /**
     * 上下翻转
     */
    private Bitmap mirrorVertical(Bitmap bmp) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();

        Matrix matrix=new Matrix();
        // Scaling y by -1 mirrors top to bottom. The full-size copy works the same way as in
        // mirrorHorizontal.
        matrix.postScale(1, -1); //镜像垂直翻转
        Bitmap convertBmp = Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, true);

        return convertBmp;
    }

    private HashMap viewCache;

    /**
     * Same lazy id-to-view cache as in the graffiti screen. Null results are re-queried on each
     * call.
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
