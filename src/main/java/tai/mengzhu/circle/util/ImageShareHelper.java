package tai.mengzhu.circle.util;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * Shares a saved picture file through the system share chooser (the file is handed out by
 * utilcode's file provider, declared in the manifest).
 */
public class ImageShareHelper {
    public static void shareImage(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The type is always image/png, whatever the file holds.
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(new File(path)));
        // The read grant lets the receiving app open the content URI without storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享图片"));
    }
}
