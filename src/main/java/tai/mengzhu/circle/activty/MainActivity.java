/*
 * A tab click replaces the fragment in the content frame with the matching page. It also recolours
 * the tab labels: blue for the current tab, grey for the rest. Page 0 is shown at start.
 */
package tai.mengzhu.circle.activty;

import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.misecai.tk.ioc.R;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.fragment.HomeFrament;
import tai.mengzhu.circle.fragment.Tab2Frament;
import tai.mengzhu.circle.fragment.Tab3Frament;

/**
 * Start screen with three pages: articles, colour tools and photo tools.
 */
public class MainActivity extends AdActivity {
    /**
     * The page instances are created once with the activity and reused on every switch; each page
     * sits at the same index as its tab id.
     */
    private final Fragment[] pages = {new HomeFrament(), new Tab2Frament(), new Tab3Frament()};
    private final int[] tabIds = {R.id.tab1, R.id.tab2, R.id.tab3};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        for (int i = 0; i < tabIds.length; i++) {
            // The loop index is copied because a lambda may only capture effectively final locals.
            int page = i;
            findViewById(tabIds[i]).setOnClickListener(v -> showPage(page));
        }
        showPage(0);
    }

    private void showPage(int page) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, pages[page]).commit();
        for (int i = 0; i < tabIds.length; i++) {
            ((TextView) findViewById(tabIds[i])).setTextColor(i == page ? Color.parseColor("#2E60FF") : Color.parseColor("#888888"));
        }
    }
}
