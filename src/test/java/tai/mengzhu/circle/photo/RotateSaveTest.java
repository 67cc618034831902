/*
 * Robolectric tests of the rotate screen and the save screen. One PsRotateActivity serves both the
 * rotate and mirror tools and shows only that tool's buttons. Its tests read the shown bitmap from
 * pv_picture and the confirmed one from ThisUtils.editedBitmap, using the known colours of the
 * picture from Photo.openTool to tell where pixels moved. The save tests skip the picker: openSave
 * puts a red 400x200 bitmap straight into editedBitmap, sets the storage permission and builds
 * PsSaveActivity. Its output is checked by counting PNG files in the app's save path.
 */
package tai.mengzhu.circle.photo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.Local.idle;
import static tai.mengzhu.circle.Local.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.misecai.tk.ioc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.activty.PsRotateActivity;
import tai.mengzhu.circle.activty.PsSaveActivity;
import tai.mengzhu.circle.util.ThisUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RotateSaveTest {

    /**
     * The cast expects the image view to hold a BitmapDrawable.
     */
    private static Bitmap shown(Activity activity) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.pv_picture)).getDrawable()).getBitmap();
    }

    /**
     * Confirm starts the save screen plainly and closes the rotate screen, leaving the result in
     * ThisUtils.editedBitmap.
     */
    private static Bitmap confirm(Activity activity) {
        activity.findViewById(R.id.topbar_right_btn).performClick();
        idle();
        assertEquals(PsSaveActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return ThisUtils.editedBitmap;
    }

    @Test
    public void rotateTurnsCounterclockwiseAndResetRestores() throws Exception {
        Intent intent = Photo.openTool(R.id.tool_rotate, PsRotateActivity.class);
        PsRotateActivity rotate = Robolectric.buildActivity(PsRotateActivity.class, intent).setup().get();
        // The rotate tool hides the flip buttons.
        assertEquals(View.GONE, rotate.findViewById(R.id.qib_filp_h).getVisibility());
        rotate.findViewById(R.id.qib_rotate).performClick();
        rotate.findViewById(R.id.qib_rotate).performClick();
        // Two turns make 180 degrees, so view pixel (10, 10) comes from source (389, 189), which
        // is blue. Reset then brings the green corner back.
        assertEquals(Color.BLUE, shown(rotate).getPixel(10, 10));
        rotate.findViewById(R.id.qib_reset).performClick();
        assertEquals(Color.GREEN, shown(rotate).getPixel(10, 10));
        // One counterclockwise turn maps source (x, y) to (y, 399 - x) in a 200x400 result.
        rotate.findViewById(R.id.qib_rotate).performClick();
        Bitmap out = confirm(rotate);
        assertEquals(200, out.getWidth());
        assertEquals(400, out.getHeight());
        // (100, 300) comes from source (99, 100), which is red, and (100, 100) from (299, 100),
        // which is blue. The green corner pixel (10, 10) lands at (10, 389).
        assertEquals(Color.RED, out.getPixel(100, 300));
        assertEquals(Color.BLUE, out.getPixel(100, 100));
        assertEquals(Color.GREEN, out.getPixel(10, 389));
    }

    @Test
    public void mirrorSwapsSides() throws Exception {
        Intent intent = Photo.openTool(R.id.tool_mirror, PsRotateActivity.class);
        PsRotateActivity mirror = Robolectric.buildActivity(PsRotateActivity.class, intent).setup().get();
        // The mirror tool hides the rotate button.
        assertEquals(View.GONE, mirror.findViewById(R.id.qib_rotate).getVisibility());
        mirror.findViewById(R.id.qib_filp_h).performClick();
        // A horizontal flip maps x to 399 - x, moving green (10, 10) to (389, 10).
        assertEquals(Color.GREEN, shown(mirror).getPixel(389, 10));
        mirror.findViewById(R.id.qib_filp_v).performClick();
        Bitmap out = confirm(mirror);
        // Adding the vertical flip maps y to 199 - y, so green lands at (389, 189) and blue now
        // fills the left half.
        assertEquals(Color.GREEN, out.getPixel(389, 189));
        assertEquals(Color.BLUE, out.getPixel(100, 10));
        assertEquals(Color.RED, out.getPixel(300, 10));
    }

    private static int savedCount() {
        // File.list gives null when the save path is not a directory, which is counted as 0.
        String[] names = new File(App.getContext().getSavePath()).list((d, n) -> n.endsWith(".png"));
        return names == null ? 0 : names.length;
    }

    /**
     * The save screen needs no intent, since it takes its picture from ThisUtils.editedBitmap. The
     * permission is set on the application's shadow before the screen is built.
     */
    private static PsSaveActivity openSave(boolean permitted) {
        Bitmap picture = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ThisUtils.editedBitmap = picture;
        if (permitted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return Robolectric.buildActivity(PsSaveActivity.class).setup().get();
    }

    @Test
    public void saveWritesThePngAndReturnsOk() throws Exception {
        PsSaveActivity save = openSave(true);
        save.findViewById(R.id.qtv_save).performClick();
        // Saving finishes the screen, so the wait marks the end of the write.
        waitFor(save::isFinishing);
        // There is exactly one PNG, so listFiles()[0] below is that file. It is decoded back to
        // check its size and colour.
        assertEquals(1, savedCount());
        Bitmap written;
        try (FileInputStream in = new FileInputStream(new File(App.getContext().getSavePath()).listFiles()[0])) {
            written = BitmapFactory.decodeStream(in);
        }
        assertEquals(400, written.getWidth());
        assertEquals(Color.RED, written.getPixel(5, 5));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The success toast and RESULT_OK are what the user and the calling screen see.
        assertEquals(Activity.RESULT_OK, shadowOf(save).getResultCode());
    }

    @Test
    public void shareSavesOnceAndSendsTheFile() throws Exception {
        PsSaveActivity save = openSave(true);
        save.findViewById(R.id.qtv_share).performClick();
        // Waits until the chooser has been started.
        waitFor(() -> shadowOf(save).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream Uri ends with the name of the one file in the save path, so the file
        // shared is the one just written.
        assertTrue(stream.toString().endsWith(new File(App.getContext().getSavePath()).list()[0]));
        assertEquals(1, savedCount());

        // A second share starts another chooser but writes no new file, and the screen stays open.
        save.findViewById(R.id.qtv_share).performClick();
        idle();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(save).getNextStartedActivity().getAction());
        assertEquals(1, savedCount());
        assertFalse(save.isFinishing());
    }

    @Test
    public void withoutPermissionSaveAsksForItAndWritesNothing() throws Exception {
        // utilcode keeps the first test's application; the request is started from this one.
        Utils.init(RuntimeEnvironment.getApplication());
        PsSaveActivity save = openSave(false);
        save.findViewById(R.id.qtv_save).performClick();
        idle();
        // Read from the application's shadow, where utilcode's permission screen is recorded.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.blankj.utilcode.util.UtilsTransActivity", request.getComponent().getClassName());
        // While the permission is missing, nothing is written and the save screen stays open.
        assertEquals(0, savedCount());
        assertFalse(save.isFinishing());
    }
}
