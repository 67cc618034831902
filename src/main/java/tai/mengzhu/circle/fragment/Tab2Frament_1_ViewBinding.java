package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misecai.tk.ioc.R;

public class Tab2Frament_1_ViewBinding implements Unbinder {
    @UiThread
    public Tab2Frament_1_ViewBinding(Tab2Frament_1 target, View source) {
        // Both lookups are required; a layout without rv or fl_feed fails at bind time.
        target.rv = Utils.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // The field fl maps to the view id fl_feed, not to an id named fl.
        target.fl = Utils.c(source, R.id.fl_feed, "field 'fl'", FrameLayout.class);
    }
}
