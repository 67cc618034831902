/*
 * Receives the result of an asynchronous OkHttp request and streams a successful response body
 * into a file at a fixed path. OkHttp calls these methods off the UI thread, so every outcome
 * reaches the listener through runOnUiThread on the given activity: onDownloaded with the path
 * after the file is flushed, or onDownloadFailed with a long toast on a transport error, a
 * non-success status or an exception while writing.
 */
package tai.mengzhu.circle.util;

import android.app.Activity;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tai.mengzhu.circle.App;

public final class DownloadCallback implements Callback {
    final DownloadListener listener;
    final String filePath;
    final Activity activity;

    DownloadCallback(DownloadListener listener, String filePath, Activity activity) {
        this.listener = listener;
        this.filePath = filePath;
        this.activity = activity;
    }

    public void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        // Posted to the UI thread like the other paths.
        this.activity.runOnUiThread(new Runnable() {
            public final void run() {
                DownloadCallback.this.listener.onDownloadFailed();
                Toast.makeText(App.getContext(), "下载失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        // The File is only a path here; the file itself is created or truncated when the output
        // stream opens below.
        File file = new File(this.filePath);

        try {
            // An HTTP error page is not the picture: report it as a failure.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            ResponseBody body = response.body();
            is = body != null ? body.byteStream() : null;
            fos = new FileOutputStream(file);

            // Each chunk of up to 2048 bytes is written as it is read, and the loop ends when read
            // returns -1 at the end of the body.
            while((len = is != null ? is.read(buf) : 0) != -1) {
                fos.write(buf, 0, len);
            }

            fos.flush();
            // Success is posted only after flush, so the listener is told once all bytes are
            // written.
            this.activity.runOnUiThread(new Runnable() {
                public final void run() {
                    DownloadCallback callback = DownloadCallback.this;
                    callback.listener.onDownloaded(callback.filePath);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.runOnUiThread(new Runnable() {
                public final void run() {
                    DownloadCallback.this.listener.onDownloadFailed();
                    Toast.makeText(App.getContext(), "下载失败", Toast.LENGTH_LONG).show();
                }
            });
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }
}
