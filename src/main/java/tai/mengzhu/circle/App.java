/*
 * Keeps the running Application in a static field so that code without a Context can reach it, and
 * offers two helpers: one puts plain text on the clipboard and one returns the app's picture
 * folder.
 */
package tai.mengzhu.circle;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;

import java.io.File;

public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getInstance() and getContext() return null until the Application's
        // onCreate has run.
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static App getContext() {
        return instance;
    }

    public void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Folder for the pictures the app saves and downloads.
     */
    public String getSavePath() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Creates the folder on first use; an existing folder is left as it is.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
