/*
 * Starts a picture download into the app's save folder, creating the folder when missing and
 * naming the file after the current time in milliseconds.
 */
package tai.mengzhu.circle.util;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import tai.mengzhu.circle.App;

public final class ImageDownloader {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final void download(Activity activity, String sourceUrl, DownloadListener listener) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(sourceUrl, "sourceUrl");
            Intrinsics.checkNotNullParameter(listener, "listener");
            App app = App.getContext();
            Intrinsics.checkNotNullExpressionValue(app, "App.getContext()");
            String dir = app.getSavePath();
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }

            String fileName = "/" + System.currentTimeMillis() + ".png";
            String filePath = file.getPath() + fileName;
            File tempFile = new File(filePath);
            // When a file with that name already exists, the listener is told at once on the UI
            // thread and no request is made.
            if (tempFile.exists()) {
                activity.runOnUiThread(() -> listener.onDownloaded(filePath));
            } else {
                Request request = new Request.Builder().url(sourceUrl).build();
                OkHttpClient client = new OkHttpClient();
                // enqueue runs the request in the background, and DownloadCallback writes the body
                // and reports back; a new client is built for each download.
                client.newCall(request).enqueue(new DownloadCallback(listener, filePath, activity));
            }
        }
    }
}
