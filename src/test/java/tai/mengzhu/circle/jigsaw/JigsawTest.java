/*
 * Walks the jigsaw flow through the real screens. The tools tab starts JigsawModelActivity, a
 * template is chosen, and its top button requests multiple images. A red and a blue PNG are
 * returned, and the started JigsawActivity composes them. Its right top-bar button then starts
 * PsSaveActivity and leaves the result in ThisUtils.editedBitmap. Each start is read off the
 * ShadowActivity queues before the next step. The second test covers the tip shown when no
 * template is chosen and a cancelled pick.
 */
package tai.mengzhu.circle.jigsaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.Local.idle;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.misecai.tk.ioc.R;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.layout.slant.NumberSlantLayout;
import com.xiaopo.flying.puzzle.layout.straight.NumberStraightLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import tai.mengzhu.circle.Local;
import tai.mengzhu.circle.activty.JigsawActivity;
import tai.mengzhu.circle.activty.JigsawModelActivity;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.activty.PsSaveActivity;
import tai.mengzhu.circle.adapter.JigsawModelAdapter;
import tai.mengzhu.circle.util.ThisUtils;

/**
 * Jigsaw: tools page → template screen → picker → JigsawActivity → save screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class JigsawTest {

    @After
    public void tearDown() {
        // editedBitmap is static, so a bitmap left here would carry into the next test.
        ThisUtils.editedBitmap = null;
    }

    /** Opens the template screen from the tools page of the launcher, as the app does. */
    private static JigsawModelActivity openTemplates() {
        Local.noNetworkForGlide(RuntimeEnvironment.getApplication());
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab3).performClick();
        idle();
        main.findViewById(R.id.tool_jigsaw).performClick();
        // The start is only recorded; JigsawModelActivity is then built from this intent by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(JigsawModelActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric also lists that start among the starts for a result: drop it.
        shadowOf(main).getNextStartedActivityForResult();
        JigsawModelActivity templates = Robolectric.buildActivity(JigsawModelActivity.class, intent).setup().get();
        idle();
        idle();
        return templates;
    }

    private static JigsawModelAdapter adapterOf(JigsawModelActivity templates) {
        return (JigsawModelAdapter) ((RecyclerView) templates.findViewById(R.id.recycler_jigsaw)).getAdapter();
    }

    /**
     * Returns the first template with the given area count and theme, where slant means
     * NumberSlantLayout and otherwise NumberStraightLayout. For example, (true, 2, 1) gives the
     * first two-area slant layout with theme 1.
     */
    private static int positionOf(JigsawModelAdapter adapter, boolean slant, int areaCount, int theme) {
        List<PuzzleLayout> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            PuzzleLayout layout = data.get(i);
            if (layout.getAreaCount() != areaCount) continue;
            // && binds tighter than ||, so each side checks the layout type and its theme
            // together.
            if (slant && layout instanceof NumberSlantLayout && ((NumberSlantLayout) layout).getTheme() == theme
                    || !slant && layout instanceof NumberStraightLayout && ((NumberStraightLayout) layout).getTheme() == theme) {
                return i;
            }
        }
        // Fails the test when the adapter lists no matching template.
        throw new AssertionError("no such template");
    }

    private static void choose(JigsawModelActivity templates, int position) {
        RecyclerView list = templates.findViewById(R.id.recycler_jigsaw);
        // Scrolling first binds the row, so the holder lookup below does not return null for a far
        // position.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static File png(JigsawModelActivity activity, String name, int color) throws Exception {
        // Solid 120x80 bitmaps; only their colour is checked in the composed image.
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Picks red then blue for the chosen template; returns the intent that opens the jigsaw. */
    private static Intent pick(JigsawModelActivity templates, int position) throws Exception {
        choose(templates, position);
        templates.findViewById(R.id.top).performClick();
        ShadowActivity shadow = shadowOf(templates);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        assertTrue(request.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        // The two pictures are returned as ClipData items, red first, as a multiple-select result
        // carries them; the label is empty.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(png(templates, "red.png", Color.RED)));
        clip.addItem(new ClipData.Item(Uri.fromFile(png(templates, "blue.png", Color.BLUE))));
        Intent data = new Intent();
        data.setClipData(clip);
        shadow.receiveResult(request.intent, Activity.RESULT_OK, data);
        idle();

        Intent next = shadow.getNextStartedActivity();
        assertEquals(JigsawActivity.class.getName(), next.getComponent().getClassName());
        // With -2 as the default, a missing extra reads as -2 and fails the check.
        assertEquals(2, next.getIntExtra("areaCount", -2));
        // Returning the pictures finishes the template screen.
        assertTrue(templates.isFinishing());
        // Drops the matching for-result entry, as openTemplates does, so later reads see only new
        // starts.
        shadow.getNextStartedActivityForResult();
        return next;
    }

    @Test
    public void templatesOpenTheJigsawWhichShowsEachPictureInItsArea() throws Exception {
        JigsawModelActivity templates = openTemplates();
        JigsawModelAdapter adapter = adapterOf(templates);
        // Every template is listed, three to a row.
        assertTrue(adapter.getItemCount() > 8);
        // A slant template hands on line type 0 and its theme.
        Intent slant = pick(templates, positionOf(adapter, true, 2, 1));
        assertEquals(0, slant.getIntExtra("lineType", -2));
        assertEquals(1, slant.getIntExtra("theme", -2));

        // The first template screen has finished, so a fresh one is opened for the straight case.
        templates = openTemplates();
        adapter = adapterOf(templates);
        int position = positionOf(adapter, false, 2, 0);
        Intent straight = pick(templates, position);
        // The adapter keeps the chosen row as its check position.
        assertEquals(position, adapter.getCheckPosition());
        assertEquals(1, straight.getIntExtra("lineType", -2));
        assertEquals(0, straight.getIntExtra("theme", -2));

        JigsawActivity jigsaw = Robolectric.buildActivity(JigsawActivity.class, straight).setup().get();
        idle();
        // The right top-bar button composes the jigsaw and starts the save screen for a result.
        jigsaw.findViewById(R.id.topbar_right_btn).performClick();
        idle();
        Intent save = shadowOf(jigsaw).getNextStartedActivityForResult().intent;
        assertEquals(PsSaveActivity.class.getName(), save.getComponent().getClassName());
        // The composed picture reaches the save screen through the static field, not through the
        // intent.
        Bitmap composed = ThisUtils.editedBitmap;
        int w = composed.getWidth();
        int h = composed.getHeight();
        assertEquals(w, h);
        // Left half red, right half blue, a white line between them.
        assertEquals(Color.RED, composed.getPixel(w / 4, h / 2));
        assertEquals(Color.RED, composed.getPixel(w / 2 - 10, h / 10));
        assertEquals(Color.BLUE, composed.getPixel(3 * w / 4, h / 2));
        assertEquals(Color.BLUE, composed.getPixel(w / 2 + 10, 9 * h / 10));
        assertEquals(Color.WHITE, composed.getPixel(w / 2, h / 2));
    }

    @Test
    public void nextNeedsATemplateAndACancelledPickStaysOpen() throws Exception {
        JigsawModelActivity templates = openTemplates();
        ShadowActivity shadow = shadowOf(templates);
        templates.findViewById(R.id.top).performClick();
        idle();
        // Without a template, the button starts nothing and only shows a tip.
        assertNull(shadow.getNextStartedActivityForResult());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertTrue(Local.hasText(tip.getWindow().getDecorView(), "请先选择模板"));

        // Cancelling the pick changes nothing.
        JigsawModelAdapter adapter = adapterOf(templates);
        choose(templates, positionOf(adapter, false, 4, 0));
        templates.findViewById(R.id.top).performClick();
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertNotNull(request);
        // A cancelled pick arrives with null data.
        shadow.receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertNoJigsawStarted(shadow);
        assertFalse(templates.isFinishing());
    }

    private static void assertNoJigsawStarted(ShadowActivity shadow) {
        // Drains every recorded start, so a JigsawActivity start anywhere in the queue fails the
        // test.
        for (Intent started; (started = shadow.getNextStartedActivity()) != null; ) {
            // An intent without a component is compared as null and never matches.
            assertFalse(JigsawActivity.class.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName()));
        }
    }
}
