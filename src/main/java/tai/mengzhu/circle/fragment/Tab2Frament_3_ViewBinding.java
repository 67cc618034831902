/*
 * Wires the color fragment's picker, three labels, two swatch lists and ad frame from its layout.
 * It also routes clicks on the three labels to the fragment's onClick. unbind clears target and
 * then every bound field.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misecai.tk.ioc.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.skydoves.multicolorpicker.MultiColorPickerView;

public class Tab2Frament_3_ViewBinding implements Unbinder {
    private Tab2Frament_3 target;

    @UiThread
    public Tab2Frament_3_ViewBinding(Tab2Frament_3 target, View source) {
        this.target = target;
        target.multiColorPickerView = Utils.findRequiredViewAsType(source, R.id.multiColorPickerView, "field 'multiColorPickerView'", MultiColorPickerView.class);
        View view;
        // Each label is looked up once. That same View becomes the field through castView and also
        // gets the click listener, so the listener sits on the view the field refers to.
        view = Utils.findRequiredView(source, R.id.color, "field 'color' and method 'onClick'");
        target.color = Utils.castView(view, R.id.color, "field 'color'", QMUIAlphaTextView.class);
        // DebouncingOnClickListener filters rapid repeated clicks and forwards the rest to
        // doClick. doClick passes the clicked view to onClick, where its id identifies the label.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.color1, "field 'color1' and method 'onClick'");
        target.color1 = Utils.castView(view, R.id.color1, "field 'color1'", QMUIAlphaTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.color2, "field 'color2' and method 'onClick'");
        target.color2 = Utils.castView(view, R.id.color2, "field 'color2'", QMUIAlphaTextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The lists and frame need no listener, so each is found and cast in one step. Any missing
        // id fails with an error naming the quoted field.
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        Tab2Frament_3 target = this.target;
        // Clearing target first drops this binding's reference to the fragment, and then all seven
        // view fields are nulled.
        this.target = null;
        target.multiColorPickerView = null;
        target.color = null;
        target.color1 = null;
        target.color2 = null;
        target.list1 = null;
        target.list2 = null;
        target.fl = null;
    }
}
