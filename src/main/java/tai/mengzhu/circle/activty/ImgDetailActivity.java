/*
 * Loads a picture by URL with Glide and downloads it on request. The download button puts up a
 * loading dialog and passes the URL to ImageDownloader. Both DownloadListener callbacks take the
 * dialog down, and success also shows the saved path.
 */
package tai.mengzhu.circle.activty;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.misecai.tk.ioc.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.util.DownloadListener;
import tai.mengzhu.circle.util.ImageDownloader;

/**
 * Shows one inspiration picture; its download button saves the picture into App.getSavePath().
 */
public class ImgDetailActivity extends AdActivity {

    public static void start(Activity activity, String url) {
        activity.startActivity(new Intent(activity, ImgDetailActivity.class).putExtra("url", url));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_detail;
    }

    @Override
    protected void initView() {
        // The URL comes only from start() and serves both for display and for the download.
        String url = getIntent().getStringExtra("url");
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("灵感");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ImageView img = findViewById(R.id.img);
        // The launcher icon stays in the view until Glide has loaded the picture.
        Glide.with(this).load(url).placeholder(R.mipmap.ic_launcher).into(img);
        findViewById(R.id.download).setOnClickListener(v -> {
            showLoading("下载中");
            ImageDownloader.Companion.download(this, url, new DownloadListener() {
                @Override
                public void onDownloaded(String filePath) {
                    hideLoading();
                    // The tip is posted on img, which dismisses it after AdActivity's delay of
                    // 1500 ms.
                    showTip(img, "已保存到 " + filePath);
                }

                @Override
                public void onDownloadFailed() {
                    // DownloadCallback shows 下载失败 itself.
                    hideLoading();
                }
            });
        });
    }
}
