/*
 * Binds the grid fragment's rv and fl from its layout and releases them on unbind. A missing or
 * mistyped id fails with an error naming the quoted field.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.misecai.tk.ioc.R;

public class Tab2Frament_2_ViewBinding implements Unbinder {
    private Tab2Frament_2 target;

    @UiThread
    public Tab2Frament_2_ViewBinding(Tab2Frament_2 target, View source) {
        this.target = target;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        Tab2Frament_2 target = this.target;
        // Clearing target first drops this binding's hold on the fragment before its view fields
        // are nulled.
        this.target = null;
        target.rv = null;
        target.fl = null;
    }
}
