/*
 * Offers three ways to pick a color: a color wheel and two horizontal swatch rows, each writing
 * its pick as a hex label drawn in that color. Tapping a label stores its view id and shows an ad,
 * and onAdFinished then copies that label's text to the clipboard. The copy reads the label when
 * the ad ends, so it takes whatever the label shows at that moment.
 */
package tai.mengzhu.circle.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.misecai.tk.ioc.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.skydoves.multicolorpicker.MultiColorPickerView;
import com.skydoves.multicolorpicker.ColorEnvelope;
import com.skydoves.multicolorpicker.listeners.ColorListener;

import java.util.Arrays;

import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.adapter.Tab2Adapter3;

public class Tab2Frament_3 extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout fl;
    @BindView(R.id.multiColorPickerView)
    MultiColorPickerView multiColorPickerView;
    @BindView(R.id.color)
    QMUIAlphaTextView color;
    @BindView(R.id.color1)
    QMUIAlphaTextView color1;
    @BindView(R.id.color2)
    QMUIAlphaTextView color2;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    /**
     * Nine swatches each. Entry 0 is the label's starting value, and every entry must be a string
     * Color.parseColor accepts, or setup throws IllegalArgumentException.
     */
    private String[] pl1 = new String[]{"#8432FF", "#4531E1", "#324FFF", "#5490FF", "#32CCFF", "#33BCD5", "#38ECD0", "#65FF36", "#33B530"};
    private String[] pl2 = new String[]{"#FF32A1", "#DC0862", "#FF3245", "#CE2B2B", "#FF6147", "#FF8D30", "#B96310", "#FFC936", "#DEFF2A"};
    private Tab2Adapter3 colorAdapter1;
    private Tab2Adapter3 colorAdapter2;

    /**
     * -1 means no label click is waiting on the ad; otherwise this holds the id of the tapped
     * label.
     */
    private int pendingViewId = -1;

    private void setupColorPicker() {
        multiColorPickerView.setPaletteDrawable(ResourceUtils.getDrawable(R.mipmap.tab2_color_circle));
        multiColorPickerView.addSelector(ResourceUtils.getDrawable(R.mipmap.wheel), new ColorListener() {
            @Override
            public void onColorSelected(@NonNull ColorEnvelope envelope) {
                // A color int of 0 is fully transparent black, so such a pick leaves the label
                // unchanged.
                if (envelope.getColor() == 0) return;
                // getHtmlCode supplies the text and getColor the text color, so the label reads in
                // its own color.
                color.setText(envelope.getHtmlCode());
                color.setTextColor(envelope.getColor());
            }
        });
    }

    private void setupPalette1() {
        // Shows the first swatch before any tap, so the label starts filled.
        color1.setText(pl1[0]);
        color1.setTextColor(Color.parseColor(pl1[0]));
        // HORIZONTAL with reverseLayout false lays the swatches left to right in array order.
        list1.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        colorAdapter1 = new Tab2Adapter3();
        list1.setAdapter(colorAdapter1);
        colorAdapter1.setList(Arrays.asList(pl1));
        colorAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // For example, tapping position 2 sets the label to "#324FFF", drawn in that
                // color.
                color1.setText(colorAdapter1.getItem(i));
                color1.setTextColor(Color.parseColor(colorAdapter1.getItem(i)));
            }
        });
    }

    private void setupPalette2() {
        // Mirrors palette 1 but reads pl2, so tapping position 0 gives "#FF32A1".
        color2.setText(pl2[0]);
        color2.setTextColor(Color.parseColor(pl2[0]));
        list2.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        colorAdapter2 = new Tab2Adapter3();
        list2.setAdapter(colorAdapter2);
        colorAdapter2.setList(Arrays.asList(pl2));
        colorAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                color2.setText(colorAdapter2.getItem(i));

                color2.setTextColor(Color.parseColor(colorAdapter2.getItem(i)));
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2_3;
    }

    @Override
    protected void initView() {
        showFeedAd(fl);
        setupColorPicker();
        setupPalette1();
        setupPalette2();
    }

    @Override
    protected void onAdFinished() {
        // Runs on the main thread through list1's queue. The switch picks the tapped label and
        // copies its current text, then the id is reset so a later ad without a tap copies
        // nothing.
        list1.post(new Runnable() {
            @Override
            public void run() {
                if (pendingViewId != -1) {
                    // copy the text of the clicked color label
                    switch (pendingViewId) {
                        case R.id.color:
                            ClipboardUtils.copyText(color.getText());
                            break;
                        case R.id.color1:
                            ClipboardUtils.copyText(color1.getText());
                            break;
                        case R.id.color2:
                            ClipboardUtils.copyText(color2.getText());
                            break;
                    }
                    ToastUtils.showShort("已复制到剪贴板");
                }
                pendingViewId = -1;
            }
        });
    }

    /**
     * The view binding attaches this to color, color1 and color2. It records which one was tapped
     * before showing the ad.
     */
    @OnClick
    public void onClick(View view) {
        pendingViewId = view.getId();
        showAd();
    }

}
