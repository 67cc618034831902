package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.misecai.tk.ioc.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.skydoves.multicolorpicker.MultiColorPickerView;

/**
 * Binds the fragment's fields and click handlers to views in the inflated layout by id.
 */
public class Tab2Frament_4_ViewBinding implements Unbinder {
  @UiThread
  public Tab2Frament_4_ViewBinding(Tab2Frament_4 target, View view) {
    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.multiColorPickerView = c.c(view, R.id.multiColorPickerView, "field 'multiColorPickerView'", MultiColorPickerView.class);
    target.tv_hex = c.c(view, R.id.tv_hex, "field 'tv_hex'", TextView.class);
    target.tv_rgb = c.c(view, R.id.tv_rgb, "field 'tv_rgb'", TextView.class);
    target.add_btn = c.c(view, R.id.add_btn, "field 'add_btn'", QMUIAlphaTextView.class);
    // The field name differs from the id: fl is bound to fl_feed.
    target.fl = c.c(view, R.id.fl_feed, "field 'fl'", FrameLayout.class);
    // Both copy views share one handler, which tells them apart by view id.
    c.b(view, R.id.view1, "method 'onClick'").setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    c.b(view, R.id.view2, "method 'onClick'").setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }
}
