/*
 * Robolectric tests of the crop and filter screens, each fed the 400x200 picture that
 * Photo.openTool picks through the tools page. The tests click the screens' own buttons and read
 * results from two static ThisUtils fields, plus the next activity the shadow recorded as started.
 * pictureBitmap is set once the picture has loaded, and editedBitmap is set once confirm hands a
 * result on. Because those fields are static, openTool clears both at the start of a test, and the
 * tests wait for pictureBitmap before touching any control.
 */
package tai.mengzhu.circle.photo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.Local.idle;
import static tai.mengzhu.circle.Local.waitFor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.misecai.tk.ioc.R;
import com.zero.magicshow.core.filter.type.FilterType;
import com.zero.magicshow.core.widget.MagicImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import tai.mengzhu.circle.Local;
import tai.mengzhu.circle.activty.PsCropActivity;
import tai.mengzhu.circle.activty.PsFilterActivity;
import tai.mengzhu.circle.activty.PsSaveActivity;
import tai.mengzhu.circle.adapter.FilterAdapter;
import tai.mengzhu.circle.util.ThisUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CropFilterTest {

    /**
     * Selects a ratio, confirms, and returns whatever ThisUtils.editedBitmap then holds.
     * getNextStartedActivityForResult takes the recorded start off the shadow's queue, so each
     * call checks the save screen launched by its own confirm rather than an earlier one.
     */
    private static Bitmap confirmCrop(PsCropActivity crop, int ratioId) {
        crop.findViewById(ratioId).performClick();
        crop.findViewById(R.id.topbar_right_btn).performClick();
        // Runs the main looper's queued tasks, so work the confirm click posted is done before the
        // start is read.
        idle();
        Intent save = shadowOf(crop).getNextStartedActivityForResult().intent;
        assertEquals(PsSaveActivity.class.getName(), save.getComponent().getClassName());
        return ThisUtils.editedBitmap;
    }

    @Test
    public void ratiosAndTheFreeWindowSetWhatIsHandedOn() throws Exception {
        Intent intent = Photo.openTool(R.id.tool_crop, PsCropActivity.class);
        PsCropActivity crop = Robolectric.buildActivity(PsCropActivity.class, intent).setup().get();
        waitFor(() -> ThisUtils.pictureBitmap != null);
        // 1:1 on 400x200: the centred 200x200 square.
        Bitmap square = confirmCrop(crop, R.id.rb_crop2);
        assertEquals(200, square.getWidth());
        assertEquals(200, square.getHeight());
        // The square spans source x 100 to 299. Its x 50 maps to source x 150, which is red (left
        // of 200), and its x 150 maps to source x 250, which is blue.
        assertEquals(Color.RED, square.getPixel(50, 100));
        assertEquals(Color.BLUE, square.getPixel(150, 100));
        // Each row is {ratio button, width part, height part}.
        int[][] ratios = {{R.id.rb_crop3, 4, 3}, {R.id.rb_crop4, 4, 5}, {R.id.rb_crop5, 3, 2}, {R.id.rb_crop6, 2, 1}};
        for (int[] r : ratios) {
            Bitmap out = confirmCrop(crop, r[0]);
            // The tolerance absorbs rounding to whole pixels. For example, 4:3 at full height is
            // 200 high and about 266.7 wide, and 266 or 267 still gives roughly 1.33.
            assertEquals(r[1] / (float) r[2], out.getWidth() / (float) out.getHeight(), 0.02f);
            // At least one side must span the picture. For example, 4:5 is 200 high and 160 wide,
            // while 2:1 matches the picture and keeps all 400x200.
            assertTrue(out.getWidth() == 400 || out.getHeight() == 200);
        }
        // Free: the whole picture.
        Bitmap out = confirmCrop(crop, R.id.rb_crop1);
        assertEquals(400, out.getWidth());
        assertEquals(200, out.getHeight());
    }

    @Test
    public void badPictureShowsAnErrorAndNoPictureCloses() throws Exception {
        // Cleared here because this test skips openTool, so a bitmap left by another test would
        // otherwise survive.
        ThisUtils.pictureBitmap = null;
        // A Picture extra naming a path that does not exist, used for both screens below.
        Intent intent = new Intent().putExtra("Picture", "/no/such/picture.png");
        PsCropActivity crop = Robolectric.buildActivity(PsCropActivity.class, intent).setup().get();
        // Passes once the newest dialog's view tree shows the error text. The crop screen stays
        // open behind it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Local.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "图片错误"));
        assertFalse(crop.isFinishing());
        // The filter screen has nothing to hand on: confirm does nothing.
        Dialog cropTip = ShadowDialog.getLatestDialog();
        // cropTip is kept so the wait below only passes on a new dialog from the filter screen.
        // Without it, the crop screen's dialog would match, since it is still the latest when the
        // filter screen is built.
        PsFilterActivity filter = Robolectric.buildActivity(PsFilterActivity.class, intent).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != cropTip
                && Local.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "图片错误"));
        filter.findViewById(R.id.topbar_right_btn).performClick();
        // No save screen is started and the filter screen is not finished, so the user stays on
        // the error.
        assertNull(shadowOf(filter).getNextStartedActivityForResult());
        assertFalse(filter.isFinishing());

        // With no intent extras at all, both screens finish during setup instead of showing an
        // error.
        assertTrue(Robolectric.buildActivity(PsCropActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(PsFilterActivity.class).setup().get().isFinishing());
    }

    /**
     * Scrolls first and idles so the row at position is laid out. findViewHolderForAdapterPosition
     * gives null for a row that is not laid out, and the click would then throw.
     */
    private static void tapFilter(PsFilterActivity filter, int position) {
        RecyclerView list = filter.findViewById(R.id.recycler_filter);
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void filterAppliesConfirmHandsOnItsPixelsAndHistorySteps() throws Exception {
        Intent intent = Photo.openTool(R.id.tool_filter, PsFilterActivity.class);
        PsFilterActivity filter = Robolectric.buildActivity(PsFilterActivity.class, intent).setup().get();
        waitFor(() -> ThisUtils.pictureBitmap != null);
        MagicImageView image = filter.findViewById(R.id.magic_image);
        // The adapter is read for its checked position, which should follow each applied filter.
        FilterAdapter adapter = (FilterAdapter) ((RecyclerView) filter.findViewById(R.id.recycler_filter)).getAdapter();
        // With no filter, confirm hands on the picture unchanged.
        filter.findViewById(R.id.topbar_right_btn).performClick();
        // The very picture object is handed on, not a copy.
        assertSame(ThisUtils.pictureBitmap, ThisUtils.editedBitmap);
        assertNotNull(shadowOf(filter).getNextStartedActivityForResult());
        // Cleared so the waitFor after the next confirm only passes on the filtered result.
        ThisUtils.editedBitmap = null;
        // The first three apply at once.
        tapFilter(filter, 1);
        assertEquals(FilterType.GRAY, image.getFilterType());
        assertEquals(1, adapter.getCheckPosition());
        // Any other waits for the ad to close.
        tapFilter(filter, 3);
        // Straight after the tap the previous filter still shows. The idle below runs the posted
        // step that applies INVERT.
        assertEquals(FilterType.GRAY, image.getFilterType());
        idle();
        assertEquals(FilterType.INVERT, image.getFilterType());
        assertEquals(3, adapter.getCheckPosition());

        filter.findViewById(R.id.topbar_right_btn).performClick();
        waitFor(() -> ThisUtils.editedBitmap != null);
        Bitmap out = ThisUtils.editedBitmap;
        // Source pixel (300, 100) is blue, rgb(0, 0, 255). Inverting each channel gives rgb(255,
        // 255, 0), which is yellow.
        assertEquals(Color.YELLOW, out.getPixel(300, 100));
        assertEquals(PsSaveActivity.class.getName(),
                shadowOf(filter).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // History: back to the original, forward to the result.
        View redo = filter.findViewById(R.id.qib_redo);
        View undo = filter.findViewById(R.id.qib_undo);
        // After confirm, qib_redo is the enabled one and steps back to the original. qib_undo then
        // steps forward to the filtered result.
        assertTrue(redo.isEnabled());
        assertFalse(undo.isEnabled());
        redo.performClick();
        assertSame(ThisUtils.pictureBitmap, image.getBitmap());
        assertFalse(redo.isEnabled());
        assertTrue(undo.isEnabled());
        undo.performClick();
        assertSame(out, image.getBitmap());
        assertFalse(undo.isEnabled());

        // Holding the compare button shows the original.
        View original = filter.findViewById(R.id.image_original);
        View contrast = filter.findViewById(R.id.qib_contrast);
        // Local.touch sends single events, so the button counts as held between the down and the
        // up.
        Local.touch(contrast, MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(View.VISIBLE, original.getVisibility());
        Local.touch(contrast, MotionEvent.ACTION_UP, 5, 5);
        assertEquals(View.GONE, original.getVisibility());
    }
}
