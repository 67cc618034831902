package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misecai.tk.ioc.R;

public class Tab2Frament_2_ViewBinding implements Unbinder {
    @UiThread
    public Tab2Frament_2_ViewBinding(Tab2Frament_2 target, View source) {
        // Both views must exist in the layout, or binding fails before initView runs.
        target.rv = Utils.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // The field fl is bound to the id fl_feed.
        target.fl = Utils.c(source, R.id.fl_feed, "field 'fl'", FrameLayout.class);
    }
}
