/*
 * Finds the launcher activity through the package manager instead of naming it, and builds it from
 * that same launch intent. It then clicks the three bottom tabs in order. After each click it
 * drains the main looper and saves a PNG of the whole window. It then checks one sign of that
 * page: the first article title, a non-empty palette list, or a visible crop tool.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misecai.tk.ioc.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import tai.mengzhu.circle.entity.ArticleModel;

/**
 * Starts the app from the manifest's MAIN/LAUNCHER activity, opens its three pages and writes
 * target/screenshots/page1.png, page2.png and page3.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherTest {

    @Test
    public void launcherShowsEachPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Local.noNetworkForGlide(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the resolved component, so the test follows the manifest;
        // asSubclass throws at once if that class is not an Activity.
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // try-with-resources closes the controller, which tears the activity down when the loop
        // ends or an assertion fails.
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(main, launch).setup()) {
            Activity activity = controller.get();
            int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3};
            for (int i = 0; i < tabs.length; i++) {
                activity.findViewById(tabs[i]).performClick();
                Local.idle();
                screenshot(activity, "page" + (i + 1) + ".png");
                // i is the zero-based tab index, so the branches test 0, 1 and the rest while the
                // file names run page1 to page3.
                if (i == 0) {
                    RecyclerView list = activity.findViewById(R.id.rv_list);
                    // getChildAt(0) is the first laid-out row, which after the first tab click
                    // must show entry 0 of ArticleModel.getData().
                    TextView first = list.getChildAt(0).findViewById(R.id.title);
                    assertEquals(ArticleModel.getData().get(0).title, first.getText().toString());
                } else if (i == 1) {
                    RecyclerView palettes = activity.findViewById(R.id.rv);
                    assertTrue(palettes.isShown() && palettes.getChildCount() > 0);
                } else {
                    assertTrue(activity.findViewById(R.id.tool_crop).isShown());
                }
            }
        }
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Lays the decor view out again at its current size so the draw below uses current bounds.
        root.layout(0, 0, root.getWidth(), root.getHeight());
        // The bitmap takes the decor view's pixel size, with ARGB_8888 keeping full colour and
        // alpha.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so the folder is created under the working directory of the test
        // run.
        File out = new File("target/screenshots", name);
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect. compress returns
            // false when the write fails, and that fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("screenshot -> " + out.getAbsolutePath());
    }
}
