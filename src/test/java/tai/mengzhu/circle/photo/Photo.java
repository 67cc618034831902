/*
 * Walks the app the way a user would to reach one photo tool. It builds the main screen, opens the
 * tools tab, taps the tool and answers the resulting picker request with a freshly written PNG.
 * The tool screen is started but not created; callers build it themselves from the returned
 * intent.
 */
package tai.mengzhu.circle.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.Local.idle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.misecai.tk.ioc.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import tai.mengzhu.circle.Local;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.util.ThisUtils;

/** Shared steps of the photo tool tests. */
final class Photo {
    /** Opens a tool from the tools page with a picked 400x200 PNG: left half red, right half blue, green 50x50 top left. */
    static Intent openTool(int toolId, Class<?> expected) throws Exception {
        // Both statics are cleared first so values from an earlier test cannot satisfy a later
        // wait or assertion.
        ThisUtils.pictureBitmap = null;
        ThisUtils.editedBitmap = null;
        Local.noNetworkForGlide(RuntimeEnvironment.getApplication());
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab3).performClick();
        idle();
        main.findViewById(toolId).performClick();
        ShadowActivity shadow = shadowOf(main);
        // Tapping a tool must start a picker for result with ACTION_GET_CONTENT. This step
        // consumes that request and later answers it.
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 200; y++) {
                bitmap.setPixel(x, y, x < 50 && y < 50 ? Color.GREEN : x < 200 ? Color.RED : Color.BLUE);
            }
        }
        // The PNG goes to the main screen's cache dir and is handed back as a file: Uri, a scheme
        // the picker contract turns straight into a path.
        File file = new File(main.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        // Once the answer has been handled, the tool screen is started plainly, not for result.
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
