/*
 * Drives the main screen's article page in Robolectric. Clicking the third group tab recolours the
 * tab titles and fills the list from ArticleModel.getData2(). Clicking the first article then
 * records a start of ArticleDetailActivity, which is built from that intent and checked for the
 * article's title and its bundled asset text.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.Local.idle;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misecai.tk.ioc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import tai.mengzhu.circle.activty.ArticleDetailActivity;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.entity.ArticleModel;
import tai.mengzhu.circle.util.AssetUtils;

/** The articles page: group tabs and the article screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ArticlesTest {

    @Test
    public void tabShowsItsGroupAndArticleShowsItsText() {
        // Glide's URL loads are made to fail before the activity is built, so list thumbnails
        // never reach the network.
        Local.noNetworkForGlide(App.getContext());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tabs = main.findViewById(R.id.rv_tab);
        RecyclerView list = main.findViewById(R.id.rv_list);
        // Position 2 is the third tab; its view holder exists because setup() has already laid out
        // the activity.
        tabs.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Runs the posted main-looper work so both adapters rebind before any colour or text is
        // read.
        idle();
        TextView selected = tabs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.title);
        TextView other = tabs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        assertEquals(Color.WHITE, selected.getCurrentTextColor());
        assertEquals(Color.parseColor("#888888"), other.getCurrentTextColor());
        // With the third tab selected, the list comes from getData2, so that list's first entry
        // must be the first row.
        ArticleModel first = ArticleModel.getData2().get(0);
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        assertEquals(first.title, title.getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric only records the start, so the recorded intent is handed to a new controller
        // and the detail screen receives the same extras.
        Intent opened = shadowOf(main).getNextStartedActivity();
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, opened).setup().get();
        String text = ((TextView) detail.findViewById(R.id.content)).getText().toString();
        assertFalse(text.isEmpty());
        // Comparing with the asset file, not just checking for text, ties the first article of
        // this group to that file.
        assertEquals(AssetUtils.readAssetFile("色彩搭配2/1.txt"), text);
        assertEquals(first.title, ((TextView) detail.findViewById(R.id.title)).getText().toString());
    }
}
