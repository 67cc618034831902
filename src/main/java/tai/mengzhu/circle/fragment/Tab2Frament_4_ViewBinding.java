/*
 * Binds the fragment's view fields by resource id, and the constructor fails if a view is missing
 * or has the wrong type. Clicks on view1 and view2 are routed through debouncing listeners to the
 * fragment's onClick. unbind nulls the bound fields and the target reference.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.misecai.tk.ioc.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.skydoves.multicolorpicker.MultiColorPickerView;

public class Tab2Frament_4_ViewBinding implements Unbinder {
  private Tab2Frament_4 target;

  @UiThread
  public Tab2Frament_4_ViewBinding(Tab2Frament_4 target, View view) {
    this.target = target;
    // Each lookup names the field in its failure message, so a layout without that id or with a
    // different view type fails at bind time.
    target.multiColorPickerView = Utils.findRequiredViewAsType(view, R.id.multiColorPickerView, "field 'multiColorPickerView'", MultiColorPickerView.class);
    target.tv_hex = Utils.findRequiredViewAsType(view, R.id.tv_hex, "field 'tv_hex'", TextView.class);
    target.tv_rgb = Utils.findRequiredViewAsType(view, R.id.tv_rgb, "field 'tv_rgb'", TextView.class);
    target.add_btn = Utils.findRequiredViewAsType(view, R.id.add_btn, "field 'add_btn'", QMUIAlphaTextView.class);
    target.fl = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'fl'", FrameLayout.class);
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, which keeps selectedViewId and showAd from firing twice.
    Utils.findRequiredView(view, R.id.view1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    Utils.findRequiredView(view, R.id.view2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing it, so the fields can still be nulled. unbind must
    // therefore run at most once per binding.
    Tab2Frament_4 target = this.target;
    this.target = null;
    target.multiColorPickerView = null;
    target.tv_hex = null;
    target.tv_rgb = null;
    target.add_btn = null;
    target.fl = null;
  }
}
