/*
 * Opens the colour page of the main screen, and each test exercises one inner tab through the real
 * screens. The tabs are the palette list, the inspiration grid, the colour wheel with its two
 * label lists, and the picker with hex, RGB, flag and picture import. openTab rebuilds
 * MainActivity each time and sets main and page, which tabView and centreOf read, so those two
 * helpers may only run after openTab. Glide is torn down after each test because noNetworkForGlide
 * changes its shared registry.
 */
package tai.mengzhu.circle.colour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.Local.clipboard;
import static tai.mengzhu.circle.Local.idle;
import static tai.mengzhu.circle.Local.toast;
import static tai.mengzhu.circle.Local.touch;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.misecai.tk.ioc.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import tai.mengzhu.circle.Local;
import tai.mengzhu.circle.activty.ImgDetailActivity;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.entity.LinGanModel;
import tai.mengzhu.circle.entity.YanSeModel;
import tai.mengzhu.circle.fragment.Tab2Frament;
import tai.mengzhu.circle.util.ColorRepository;

/** The colour page of the start: one test per tab, through the real screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ColourPageTest {
    /**
     * Set by openTab; read for started intents, resources, the database path and the cache folder.
     */
    private MainActivity main;
    /**
     * The colour fragment's root view, which holds the inner tab strip rv_tab.
     */
    private View page;

    private View openTab(int position) {
        Local.noNetworkForGlide(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab2).performClick();
        idle();
        // The colour page is a fragment in fl_content, and each inner tab is a child fragment in
        // fl_tab2, so the view returned below belongs to the tab just clicked.
        Tab2Frament colour = (Tab2Frament) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        page = colour.getView();
        tabView(position).performClick();
        idle();
        return colour.getChildFragmentManager().findFragmentById(R.id.fl_tab2).getView();
    }

    private View tabView(int position) {
        // Works only for positions bound by the last layout; an unbound position gives a null
        // holder and a NullPointerException.
        return ((RecyclerView) page.findViewById(R.id.rv_tab)).findViewHolderForAdapterPosition(position).itemView;
    }

    @After
    public void tearDown() {
        // Resets the Glide singleton so the next test installs its failing loader on a fresh
        // registry.
        Glide.tearDown();
    }

    @Test
    public void palettesShowTheFirstSixtyAndCopyATappedCode() {
        View view = openTab(0);
        RecyclerView rv = view.findViewById(R.id.rv);
        // The palette tab holds exactly sixty entries, matching the first sixty the test name
        // refers to.
        assertEquals(60, rv.getAdapter().getItemCount());
        // the bundled data.db was copied to the app's database folder
        assertTrue(main.getDatabasePath("data.db").isFile());
        YanSeModel first = ColorRepository.loadPalettes().get(0);
        // colors is a comma-separated list of codes; index 1 is the one the row shows in tv2 and
        // paints on bg2.
        String code = first.colors.split(",")[1];
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(code, ((TextView) row.findViewById(R.id.tv2)).getText().toString());
        // Comparing the parsed colour with the background's colour checks that the row both shows
        // the code and actually paints it.
        assertEquals(Color.parseColor(code), ((ColorDrawable) row.findViewById(R.id.bg2).getBackground()).getColor());

        row.findViewById(R.id.bg2).performClick();
        idle();
        assertEquals(code, clipboard());
        // The toast is matched on its exact text, so any change to the message text breaks this
        // check.
        assertEquals("复制成功", toast());
    }

    @Test
    public void inspirationGridOpensTheTappedPicture() {
        View view = openTab(1);
        // the selected tab is bold with its underline, the others are not
        assertTrue(((TextView) tabView(1).findViewById(R.id.title)).getTypeface().isBold());
        assertEquals(View.VISIBLE, tabView(1).findViewById(R.id.hx).getVisibility());
        assertFalse(((TextView) tabView(0).findViewById(R.id.title)).getTypeface().isBold());
        assertEquals(View.INVISIBLE, tabView(0).findViewById(R.id.hx).getVisibility());

        RecyclerView rv = view.findViewById(R.id.rv);
        // Twenty inspiration cards laid out in two columns.
        assertEquals(20, rv.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        LinGanModel second = LinGanModel.getData().get(1);
        // Index 61 of the loaded palettes must hold the same colours as the second inspiration
        // card, which ties that card to the table the palette tab reads.
        assertEquals(ColorRepository.loadPalettes().get(61).colors, second.colors);
        View card = rv.findViewHolderForAdapterPosition(1).itemView;
        RecyclerView swatches = card.findViewById(R.id.rv);
        // Each card holds a nested swatch list with one item per comma-separated code.
        assertEquals(second.colors.split(",").length, swatches.getAdapter().getItemCount());

        card.performClick();
        idle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ImgDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The picture is handed to the detail screen as the string extra "url".
        assertEquals(second.img, opened.getStringExtra("url"));
    }

    @Test
    public void wheelShowsTheTouchedColourAndRowsSetTheirLabels() {
        View view = openTab(2);
        View wheel = view.findViewById(R.id.multiColorPickerView);
        TextView color = view.findViewById(R.id.color);
        // The expected colour is the centre pixel of the wheel image decoded here, so touching the
        // wheel view's centre must pick the same pixel.
        int expected = centreOf(R.mipmap.tab2_color_circle);
        touch(wheel, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, wheel.getHeight() / 2f);
        // The mask drops alpha and %06X pads to six upper-case hex digits, so an opaque 0xFF1E90FF
        // gives 1E90FF.
        assertEquals(String.format("%06X", expected & 0xFFFFFF), color.getText().toString());
        // The label's text colour is the full ARGB value, alpha included.
        assertEquals(expected, color.getCurrentTextColor());
        // a corner outside the round palette is transparent: the label keeps the last colour
        touch(wheel, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(expected, color.getCurrentTextColor());

        RecyclerView list1 = view.findViewById(R.id.list1);
        // Clicks row 3 of list1 and row 5 of list2; the expected labels below are the codes those
        // rows carry.
        list1.findViewHolderForAdapterPosition(3).itemView.performClick();
        RecyclerView list2 = view.findViewById(R.id.list2);
        list2.findViewHolderForAdapterPosition(5).itemView.performClick();
        TextView color1 = view.findViewById(R.id.color1);
        TextView color2 = view.findViewById(R.id.color2);
        assertEquals("#5490FF", color1.getText().toString());
        assertEquals("#FF8D30", color2.getText().toString());

        // Clicking a label copies its text as shown. For color that text has no '#', since it
        // comes from the %06X format.
        color2.performClick();
        idle();
        assertEquals("#FF8D30", clipboard());
        color.performClick();
        idle();
        assertEquals(color.getText().toString(), clipboard());
    }

    @Test
    public void pickerShowsHexRgbAndFlagAndTakesAPicture() throws Exception {
        View view = openTab(3);
        View wheel = view.findViewById(R.id.multiColorPickerView);
        TextView hex = view.findViewById(R.id.tv_hex);
        TextView rgb = view.findViewById(R.id.tv_rgb);
        // view1 is clicked before any colour is picked, so there is nothing to copy and only the
        // toast appears.
        view.findViewById(R.id.view1).performClick();
        idle();
        assertEquals("内容为空，无法复制", toast());

        // the palette comes from the layout's app:palette
        int expected = centreOf(R.mipmap.tab2_color_circle);
        touch(wheel, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, wheel.getHeight() / 2f);
        assertEquals(String.format("%06X", expected & 0xFFFFFF), hex.getText().toString());
        // rgb shows the decimal channels joined by commas, so 0xFF1E90FF shows as 30,144,255.
        assertEquals(Color.red(expected) + "," + Color.green(expected) + "," + Color.blue(expected), rgb.getText().toString());
        TextView flagCode = view.findViewById(R.id.flag_color_code);
        assertEquals("#" + hex.getText(), flagCode.getText().toString());
        // The flag code's container, two levels up, must be visible once a colour has been picked.
        assertEquals(View.VISIBLE, ((View) flagCode.getParent().getParent()).getVisibility());
        view.findViewById(R.id.view2).performClick();
        idle();
        assertEquals(rgb.getText().toString(), clipboard());
        assertEquals("已复制到剪贴板", toast());

        // add_btn: permission, one picture, which becomes the palette
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View add = view.findViewById(R.id.add_btn);
        add.performClick();
        // Robolectric records the request; receiveResult below replays it with the saved picture's
        // file URI as the chosen data.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        File picture = new File(main.getCacheDir(), "green.png");
        // A 50x50 opaque green bitmap, so every pixel, the centre included, is 0xFF00FF00.
        Bitmap green = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The picture is handled off the main looper, so waitFor keeps idling until add_btn turns
        // GONE as the sign that the new palette is in place.
        Local.waitFor(() -> add.getVisibility() == View.GONE);
        touch(wheel, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, wheel.getHeight() / 2f);
        // With the green picture as the palette, the centre touch now reads 00FF00.
        assertEquals("00FF00", hex.getText().toString());
    }

    private int centreOf(int res) {
        // Halving the width and height gives the centre pixel, for example (100,100) in a 200x200
        // bitmap.
        Bitmap bitmap = BitmapFactory.decodeResource(main.getResources(), res);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
