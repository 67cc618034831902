/*
 * Shows the edited bitmap held in ThisUtils.editedBitmap and lets the user save it to the default
 * directory or share it. If no file has been saved yet, the save and share buttons first request
 * storage write permission. On grant they record themselves in selectedView and show an ad;
 * onAdClosed then posts saveBitmapAsync. That method writes the file on a worker thread and, back
 * on the UI thread, either finishes with RESULT_OK (save) or shares the file (share). Once
 * savedPath is set, save just finishes and share reuses the file without writing again.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.util.permission.PermissionHelper;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;

import com.misecai.tk.ioc.R;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.util.BitmapSaver;
import tai.mengzhu.circle.util.ImageShareHelper;
import tai.mengzhu.circle.util.ThisUtils;

public final class PsSaveActivity extends AdActivity {
    /**
     * Lazily created map from view id to the View found for it, filled by findCachedView.
     */
    private HashMap viewCache;
    // Button that started the save; decides whether to finish or share afterwards.
    private View selectedView;

    /**
     * Path returned by BitmapSaver; null or empty means nothing saved yet. It is written on the
     * worker thread and then read on the UI thread.
     */
    private String savedPath;

    /**
     * Saves the bitmap off the main thread, then finishes or shares depending on which button set
     * selectedView.
     */
    private void saveBitmapAsync() {

        showLoading("");
        // Kotlin thread(start = true, isDaemon = false, no class loader, no name, priority -1
        // meaning default) starts the block at once.
        ThreadsKt.thread(true, false, null, null, -1, new Function0() {
            @Override
            public Object invoke() {
                // The path is stored before switching to the UI thread so the share branch below
                // can read it.
                savedPath = BitmapSaver.saveBitmapToDefaultDir(PsSaveActivity.this, ThisUtils.editedBitmap);
                // Hiding the loader, showing the toast and finishing must happen on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        hideLoading();
                        // selectedView is the button that asked for the save (onAdClosed saves only then).
                        if (selectedView == PsSaveActivity.this.findCachedView(R.id.qtv_save)) {
                            Toast.makeText(PsSaveActivity.this.activity, "保存成功", Toast.LENGTH_SHORT).show();
                            PsSaveActivity.this.setResult(RESULT_OK);
                            PsSaveActivity.this.finish();
                        } else {
                            // Reached when the share button asked for the save: the newly written
                            // file is handed to the share helper.
                            ImageShareHelper.shareImage(PsSaveActivity.this, PsSaveActivity.this.savedPath);
                        }
                        // Cleared so a later ad close with no pending request does not save again.
                        PsSaveActivity.this.selectedView = null;
                    }
                });
                // Function0 must return a value; Unit marks that there is no result.
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ps_save;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) this.findCachedView(R.id.topBar)).setTitle("保存");
        ((QMUITopBarLayout) this.findCachedView(R.id.topBar)).addLeftBackImageButton()
                .setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        PsSaveActivity.this.finish();
                    }
                });

        ((QMUITopBarLayout) this.findCachedView(R.id.topBar)).addRightImageButton(R.mipmap.ic_save_home, R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    // Returns RESULT_OK without saving anything.
                    public final void onClick(View it) {
                        PsSaveActivity.this.setResult(RESULT_OK);
                        PsSaveActivity.this.finish();
                    }
                });

        // With no edited bitmap the activity finishes at once, and no button or banner is wired
        // up.
        if (ThisUtils.editedBitmap == null) {
            this.finish();
        } else {
            ((ImageView) this.findCachedView(R.id.iv_image)).setImageBitmap(ThisUtils.editedBitmap);
            ((QMUIAlphaTextView) this.findCachedView(R.id.qtv_save))
                    .setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View it) {
                            boolean isEmpty;
                            CharSequence path = PsSaveActivity.this.savedPath;
                            // Null and zero-length paths both count as not yet saved.
                            if (path != null && path.length() != 0) {
                                isEmpty = false;
                            } else {
                                isEmpty = true;
                            }

                            if (isEmpty) {
                                // Saving is not started here; a grant only marks the button and
                                // shows an ad, and onAdClosed does the write.
                                PermissionHelper.requestPermission(PsSaveActivity.this, "保存图片", new PermissionHelper.Callback() {
                                    @Override
                                    public void onGranted() {
                                        PsSaveActivity.this.selectedView = PsSaveActivity.this.findCachedView(R.id.qtv_save);
                                        PsSaveActivity.this.showAd();
                                    }

                                    @Override
                                    public void onDenied() {
                                        // Denial falls back to the interface's default handling;
                                        // selectedView stays unset, so no save follows.
                                        PermissionHelper.Callback.DefaultImpls.onDenied(this);
                                    }
                                }, "android.permission.WRITE_EXTERNAL_STORAGE");
                            } else {
                                // Already saved: finish with RESULT_OK without writing a second
                                // file.
                                PsSaveActivity.this.setResult(RESULT_OK);
                                PsSaveActivity.this.finish();
                            }
                        }
                    });
            ((QMUIAlphaTextView) this.findCachedView(R.id.qtv_share))
                    .setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View it) {
                            boolean isEmpty;
                            CharSequence path = PsSaveActivity.this.savedPath;
                            if (path != null && path.length() != 0) {
                                isEmpty = false;
                            } else {
                                isEmpty = true;
                            }

                            if (isEmpty) {
                                PermissionHelper.requestPermission(PsSaveActivity.this, "保存图片", new PermissionHelper.Callback() {
                                    @Override
                                    public void onGranted() {
                                        PsSaveActivity.this.selectedView = PsSaveActivity.this.findCachedView(R.id.qtv_share);
                                        PsSaveActivity.this.showAd();
                                    }

                                    @Override
                                    public void onDenied() {
                                        PermissionHelper.Callback.DefaultImpls.onDenied(this);
                                    }
                                }, "android.permission.WRITE_EXTERNAL_STORAGE");
                            } else {
                                // Shares the file written earlier instead of saving again.
                                ImageShareHelper.shareImage(PsSaveActivity.this, PsSaveActivity.this.savedPath);
                            }
                        }
                    });
            showBannerAd((FrameLayout) findCachedView(R.id.bannerView), (FrameLayout) findCachedView(R.id.bannerView2));
        }
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Only a button whose permission request was granted asks for a save.
        if (this.selectedView == null) {
            return;
        }
        ((QMUITopBarLayout) this.findCachedView(R.id.topBar))
                .post(new Runnable() {
                    // Posting defers the save to a later pass of the main loop, after the ad-close
                    // callback has returned.
                    public final void run() {
                        PsSaveActivity.this.saveBitmapAsync();
                    }
                });
    }

    /**
     * Memoizes findViewById per id, so repeated lookups return the same instance; the identity
     * check in saveBitmapAsync depends on this. A null result is stored too, but because get then
     * returns null the lookup is simply repeated next time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        if ((view = (View) this.viewCache.get(id)) == null) {
            view = this.findViewById(id);

            this.viewCache.put(id, view);
        }

        return view;
    }

}
