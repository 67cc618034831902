/*
 * Shows each YanSeModel as a title plus four colour swatches, each labelled with its colour
 * string. s.colors is split on commas and the first four parts fill the swatches in order.
 * Clicking a swatch passes its string to the ColorClickListener given through setColorListener.
 */
package tai.mengzhu.circle.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.misecai.tk.ioc.R;

import tai.mengzhu.circle.entity.YanSeModel;

public class Tab2Adpter1 extends BaseQuickAdapter<YanSeModel, BaseViewHolder> {
    /**
     * The click handlers call this without a null check, so it must be set before any swatch can
     * be clicked.
     */
    private ColorClickListener colorListener;

    public Tab2Adpter1() {
        super(R.layout.tab2_item1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, YanSeModel s) {
        holder.setText(R.id.title, s.title);

        ImageView bg1 = (ImageView) holder.findView(R.id.bg1);
        ImageView bg2 = (ImageView) holder.findView(R.id.bg2);
        ImageView bg3 = (ImageView) holder.findView(R.id.bg3);
        ImageView bg4 = (ImageView) holder.findView(R.id.bg4);
        TextView tv1 = (TextView) holder.findView(R.id.tv1);
        TextView tv2 = (TextView) holder.findView(R.id.tv2);
        TextView tv3 = (TextView) holder.findView(R.id.tv3);
        TextView tv4 = (TextView) holder.findView(R.id.tv4);

        // At least four parts are required: "#111111,#222222,#333333,#444444" fills bg1 to bg4,
        // fewer throws ArrayIndexOutOfBoundsException, and any extra parts are ignored.
        String[] a = s.colors.split(",");
        bg1.setBackgroundColor(Color.parseColor(a[0]));
        bg2.setBackgroundColor(Color.parseColor(a[1]));
        bg3.setBackgroundColor(Color.parseColor(a[2]));
        bg4.setBackgroundColor(Color.parseColor(a[3]));
        tv1.setText(a[0]);
        tv2.setText(a[1]);
        tv3.setText(a[2]);
        tv4.setText(a[3]);

        // Listeners are registered again on every bind, so a recycled view reports the colours of
        // the item now bound to it.
        bg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorListener.onColorClick(a[0]);
            }
        });
        bg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorListener.onColorClick(a[1]);
            }
        });
        bg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorListener.onColorClick(a[2]);
            }
        });
        bg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorListener.onColorClick(a[3]);
            }
        });

    }

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    public Tab2Adpter1 setColorListener(ColorClickListener colorListener) {
        this.colorListener = colorListener;

        return this;
    }

    /**
     * Receives the exact string shown on the clicked swatch.
     */
    public interface ColorClickListener {
        void onColorClick(String color);
    }
}
