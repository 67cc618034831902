/*
 * Robolectric tests of the graffiti screen on the 400x200 picture from Photo.openTool. Strokes are
 * synthetic drags over the GraffitiView, checked on its drawing layer through getPaintBit. The
 * colour bars and size bar are driven with raw touch events. Before each test, open() builds the
 * screen, waits until the view is visible and caches its laid-out size in w and h, which the
 * helpers use to place strokes in view coordinates. Confirm merges the layer onto the picture and
 * leaves the result in ThisUtils.editedBitmap.
 */
package tai.mengzhu.circle.photo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.Local.idle;
import static tai.mengzhu.circle.Local.waitFor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.misecai.tk.ioc.R;
import com.zero.magicshow.widget.GraffitiView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import tai.mengzhu.circle.Local;
import tai.mengzhu.circle.activty.PsGraffitiActivity;
import tai.mengzhu.circle.activty.PsSaveActivity;
import tai.mengzhu.circle.util.ThisUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GraffitiTest {
    /**
     * The pen colour in use before any colour is picked, as the first stroke shows.
     */
    private static final int CYAN = Color.rgb(0, 255, 255);
    private PsGraffitiActivity graffiti;
    private GraffitiView view;
    /**
     * Read only after the view is visible, so w and h hold its laid-out size.
     */
    private int w;
    private int h;

    @Before
    public void open() throws Exception {
        Intent intent = Photo.openTool(R.id.tool_graffiti, PsGraffitiActivity.class);
        graffiti = Robolectric.buildActivity(PsGraffitiActivity.class, intent).setup().get();
        view = graffiti.findViewById(R.id.graffiti);
        waitFor(() -> view.getVisibility() == View.VISIBLE);
        w = view.getWidth();
        h = view.getHeight();
    }

    /**
     * A horizontal stroke from 10% to 90% of the width, at view height y.
     */
    private void strokeAt(float y) {
        Local.drag(view, w * 0.1f, y, w * 0.9f, y);
    }

    /**
     * Reads the drawing layer alone, so pixels with nothing drawn have alpha 0 rather than the
     * picture's colour.
     */
    private int layerPixel(float x, float y) {
        return view.getPaintBit().getPixel((int) x, (int) y);
    }

    /**
     * Sends a down then an up at x on the control's vertical centre. The bars take their value
     * from x, so x 0 picks their left end.
     */
    private static void tap(View v, float x) {
        Local.touch(v, MotionEvent.ACTION_DOWN, x, v.getHeight() / 2f);
        Local.touch(v, MotionEvent.ACTION_UP, x, v.getHeight() / 2f);
    }

    @Test
    public void strokesInTheChosenColoursGoOverThePictureInPlace() throws Exception {
        // The view keeps the picture's 2:1 shape: half its width equals its height within a pixel.
        assertEquals(w / 2, h, 1);
        strokeAt(h / 2f);
        assertEquals(CYAN, layerPixel(w / 2f, h / 2f));
        // The big bar sets the middle of the small bar, which sets the pen colour.
        tap(graffiti.findViewById(R.id.color_picker), 0);
        // Tapping the left end of the big bar made the pen red.
        strokeAt(h / 4f);
        assertEquals(Color.RED, layerPixel(w / 2f, h / 4f));
        // The left end of the small bar gives black.
        tap(graffiti.findViewById(R.id.color_list), 0);
        strokeAt(3 * h / 4f);
        assertEquals(Color.BLACK, layerPixel(w / 2f, 3 * h / 4f));
        // Undo drops the last stroke only.
        graffiti.findViewById(R.id.qib_graffiti_action).performClick();
        // Alpha 0 means the black stroke is gone from the layer.
        assertEquals(0, Color.alpha(layerPixel(w / 2f, 3 * h / 4f)));
        assertEquals(Color.RED, layerPixel(w / 2f, h / 4f));

        graffiti.findViewById(R.id.topbar_right_btn).performClick();
        idle();
        assertEquals(PsSaveActivity.class.getName(),
                shadowOf(graffiti).getNextStartedActivityForResult().intent.getComponent().getClassName());
        Bitmap out = ThisUtils.editedBitmap;
        // The layer is scaled onto the 400x200 picture. View height h/2 lands at y 100, h/4 lands
        // at y 50, and the strokes cover x 40 to 360.
        assertEquals(400, out.getWidth());
        assertEquals(200, out.getHeight());
        assertEquals(CYAN, out.getPixel(200, 100));
        assertEquals(Color.RED, out.getPixel(200, 50));
        // y 170 is below the kept strokes, so the picture shows through: red left of x 200 and
        // blue right of it.
        assertEquals(Color.RED, out.getPixel(100, 170));
        assertEquals(Color.BLUE, out.getPixel(300, 170));
    }

    @Test
    public void sizeBarEraserAndConfirmWithNoStroke() throws Exception {
        SeekBar size = graffiti.findViewById(R.id.sb_size);
        // Tapping 80% along the bar sets a large progress.
        tap(size, size.getWidth() * 0.8f);
        // Widths are the bar's progress plus 5, for both pen and eraser. The label shows the pen
        // width as a whole number.
        float pen = size.getProgress() + 5;
        // A thick pen lets the check below sample well off the stroke's centre line.
        assertTrue(pen > 30);
        assertEquals(pen, view.getGraffitiWidth(), 0);
        assertEquals(String.valueOf((int) pen), ((TextView) graffiti.findViewById(R.id.tv_size)).getText().toString());
        strokeAt(h / 2f);
        // Samples 3 pixels inside the stroke's lower edge. With a pen of 40 that is 17 pixels
        // below the centre, which is only inked if the width took effect.
        assertEquals(CYAN, layerPixel(w / 2f, h / 2f + pen / 2 - 3));

        // Switching to the eraser hides the colour bar and moves the size bar to the eraser's own
        // width.
        graffiti.findViewById(R.id.rb_graffiti2).performClick();
        assertTrue(view.isEraser());
        assertEquals(View.INVISIBLE, graffiti.findViewById(R.id.color_picker).getVisibility());
        assertEquals((int) view.getEraserWidth() - 5, size.getProgress());
        tap(size, size.getWidth() * 0.5f);
        assertEquals(size.getProgress() + 5, view.getEraserWidth(), 0);
        // Changing the bar in eraser mode leaves the pen width as it was.
        assertEquals(pen, view.getGraffitiWidth(), 0);
        // A vertical drag down the middle erases across the cyan stroke at x w/2, while w/4 keeps
        // its ink.
        Local.drag(view, w / 2f, 0, w / 2f, h - 1);
        assertEquals(0, Color.alpha(layerPixel(w / 2f, h / 2f)));
        assertEquals(CYAN, layerPixel(w / 4f, h / 2f));

        graffiti.findViewById(R.id.rb_graffiti1).performClick();
        assertFalse(view.isEraser());
        // Back on the pen, the bar shows the pen width again.
        assertEquals((int) pen - 5, size.getProgress());
        // The first undo removes the erase stroke and brings the cyan back. The second removes the
        // pen stroke, leaving nothing drawn.
        graffiti.findViewById(R.id.qib_graffiti_action).performClick();
        assertEquals(CYAN, layerPixel(w / 2f, h / 2f));
        graffiti.findViewById(R.id.qib_graffiti_action).performClick();
        assertFalse(view.hasDrawing());
        graffiti.findViewById(R.id.topbar_right_btn).performClick();
        // With nothing drawn, confirm just closes the screen and hands no picture on, so
        // editedBitmap stays null from openTool.
        assertTrue(graffiti.isFinishing());
        assertNull(ThisUtils.editedBitmap);
    }
}
