package tai.mengzhu.circle.ad;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base screen: layout, set-up, loading dialog and tips.
 * Stand-in: no ad network is linked in this build. Banner containers stay empty and showAd()
 * closes at once, calling onAdClosed().
 */
public abstract class AdActivity extends AppCompatActivity {
    /**
     * Lets lambdas and subclasses reach the screen without writing ClassName.this.
     */
    protected AdActivity activity;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The layout is set before initView so that its findViewById calls find the views.
        setContentView(getLayoutId());
        initView();
    }

    public void showLoading(String msg) {
        // Closes any earlier dialog, so at most one loading dialog is held and shown.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showErrorTip(View view, String msg) {
        showTipDialog(view, msg, QMUITipDialog.Builder.ICON_TYPE_FAIL);
    }

    public void showTip(View view, String msg) {
        showTipDialog(view, msg, QMUITipDialog.Builder.ICON_TYPE_INFO);
    }

    private void showTipDialog(View view, String msg, int iconType) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(msg)
                .create();
        dialog.show();
        // The tip closes itself after 1500 ms, posted through the given view's queue.
        view.postDelayed(dialog::dismiss, 1500);
    }

    /**
     * Stand-in: no banner is loaded, both containers stay empty.
     */
    public void showBannerAd(FrameLayout bannerView, FrameLayout bannerView2) {
    }

    /**
     * Stand-in: the interstitial closes at once.
     */
    public void showAd() {
        // onAdClosed runs synchronously, before showAd returns.
        onAdClosed();
    }

    /**
     * Does nothing by default; subclasses override it to continue after the interstitial.
     */
    protected void onAdClosed() {
    }
}
