/*
 * Checks TypefaceAdapter on its own in a plain Activity. Each row's tv_item must use the Typeface
 * at its position. The selected background must move from position 0 to the position given to
 * updateCheckPosition. Backgrounds are identified by the resource id Robolectric records for each
 * drawable.
 */
package tai.mengzhu.circle.colour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.Local.idle;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misecai.tk.ioc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.adapter.TypefaceAdapter;

@RunWith(RobolectricTestRunner.class)
public class TypefaceAdapterTest {

    @Test
    public void previewsEachFontInItsOwnTypefaceAndHighlightsTheCheckedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        TypefaceAdapter adapter = new TypefaceAdapter();
        rv.setAdapter(adapter);
        // Three distinct built-in typefaces, so assertSame can tell the rows apart.
        List<Typeface> fonts = Arrays.asList(Typeface.SERIF, Typeface.MONOSPACE, Typeface.DEFAULT_BOLD);
        adapter.setList(fonts);
        // Setting the list as content lets it lay out, so after idle the holders for all three
        // positions exist.
        activity.setContentView(rv);
        idle();
        for (int i = 0; i < fonts.size(); i++) {
            assertSame(fonts.get(i), item(rv, i).getTypeface());
        }
        // Position 0 carries the selected background before any updateCheckPosition call.
        assertEquals(R.mipmap.ic_txt_typeface_sel, background(rv, 0));
        assertEquals(R.mipmap.ic_txt_typeface_nor, background(rv, 1));

        adapter.updateCheckPosition(2);
        idle();
        assertEquals(R.mipmap.ic_txt_typeface_nor, background(rv, 0));
        assertEquals(R.mipmap.ic_txt_typeface_sel, background(rv, 2));
    }

    private static TextView item(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_item);
    }

    private static int background(RecyclerView rv, int position) {
        // getCreatedFromResId gives the mipmap id the drawable was inflated from.
        return shadowOf(item(rv, position).getBackground()).getCreatedFromResId();
    }
}
