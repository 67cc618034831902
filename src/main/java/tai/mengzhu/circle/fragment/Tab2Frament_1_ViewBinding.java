/*
 * Assigns the fragment's rv and fl fields from the inflated layout and clears them again on
 * unbind. Each lookup fails with an error naming the quoted field if the id is missing or has
 * another type.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misecai.tk.ioc.R;

public class Tab2Frament_1_ViewBinding implements Unbinder {
    private Tab2Frament_1 target;

    @UiThread
    public Tab2Frament_1_ViewBinding(Tab2Frament_1 target, View source) {
        this.target = target;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        Tab2Frament_1 target = this.target;
        // target is cleared before the fields, so this binding no longer holds the fragment.
        this.target = null;
        target.rv = null;
        target.fl = null;
    }
}
