package tai.mengzhu.circle.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.e_2;
import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.m;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.misecai.tk.ioc.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.quexin.pickmedialib.c.c;
import com.quexin.pickmedialib.e.b.a;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;
import com.skydoves.multicolorpicker.MultiColorPickerView;

import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.view.CustomFlag;

/**
 * Screen with a colour wheel that shows the picked colour as hex and as comma-joined channel
 * values, and copies either one after an ad is shown.
 */
public class Tab2Frament_4 extends AdFragment {
    @BindView
    MultiColorPickerView multiColorPickerView;
    @BindView
    TextView tv_hex;
    @BindView
    TextView tv_rgb;
    @BindView
    QMUIAlphaTextView add_btn;
    @BindView
    FrameLayout fl;

    /**
     * Registered in onAttach, so it exists before any click on add_btn can launch it.
     */
    private ActivityResultLauncher<c> pickMediaLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2_4;
    }

    @Override
    protected void initView() {
        loadFeedAd(fl);

        add_btn.setOnClickListener(v -> {
            // The picker request is built and launched only from the second callback; the first
            // does nothing.
            a.a(mActivity, "未授予访问存储权限，无法访问本地图片", new a.a_2() {
                @Override
                public void a() {

                }

                @Override
                public void b() {
                    c request = new c();
                    request.H();
                    pickMediaLauncher.launch(request);
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });

        multiColorPickerView.i(m.a(R.mipmap.wheel1), new com.skydoves.multicolorpicker.d.a() {
            @Override
            public void a(@NonNull com.skydoves.multicolorpicker.a envelope) {
                // Envelopes whose a() is 0 are ignored, so the last shown hex and channel text
                // stay as they were.
                if (envelope.a() == 0) return;

                tv_hex.setText(envelope.b());
                int[] colors = envelope.c();
                tv_rgb.setText("");
                // Each value is followed by a comma, so channels 255, 128 and 0 build "255,128,0,"
                // and the final comma is cut off below. An empty array would make the substring
                // end at -1 and throw.
                StringBuffer stringBuffer = new StringBuffer();
                for (int color : colors) {
                    stringBuffer.append(color).append(",");
                }
                // drop the trailing separator
                tv_rgb.setText(stringBuffer.substring(0, stringBuffer.length() - 1));
            }
        });
        multiColorPickerView.setFlagView(new CustomFlag(mActivity, R.layout.layout_flag));

        multiColorPickerView.setSelectedAlpha(0.6f);
    }

    @Override
    protected void copySelectedValue() {
        // Posted to the view's queue so the copy runs on the main thread after the current work,
        // whichever thread calls this.
        tv_hex.post(() -> {
            // -1 means no copy target is pending; onClick stores the id and showAd leads here.
            if (selectedViewId != -1) {
                switch (selectedViewId) {
                    case R.id.view1: {
                        if (!TextUtils.isEmpty(tv_hex.getText().toString())) {
                            e_2.a(tv_hex.getText().toString());
                            ToastUtils.r("已复制到剪贴板");
                        } else ToastUtils.r("内容为空，无法复制");
                        break;
                    }
                    case R.id.view2: {
                        if (!TextUtils.isEmpty(tv_rgb.getText().toString())) {
                            e_2.a(tv_rgb.getText().toString());
                            ToastUtils.r("已复制到剪贴板");
                        } else ToastUtils.r("内容为空，无法复制");
                        break;
                    }
                }
            }
            // Reset whatever the outcome, so a second call without a new click copies nothing.
            selectedViewId = -1;
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registration has to happen before the fragment is created; registering later throws at
        // runtime.
        pickMediaLauncher = registerForActivityResult(new MediaPickerContract(), new ActivityResultCallback<com.quexin.pickmedialib.d.a>() {
            @Override
            public void onActivityResult(com.quexin.pickmedialib.d.a result) {
                // Nothing is loaded unless e() holds for the result.
                if (result.e()) {
                    RequestBuilder<Bitmap> requestBuilder = Glide.t(mContext).j();
                    requestBuilder.r0(result.c());
                    requestBuilder.l0(new CustomTarget<Bitmap>() {
                        @Override
                        public void g(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void b(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // After the user's image replaces the wheel, the add button is hidden,
                            // so only one image can be picked per view.
                            multiColorPickerView.setPaletteDrawable(f_2.a(resource));
                            add_btn.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }

    /**
     * Holds the id of the last tapped copy view, view1 or view2, until copySelectedValue consumes
     * it.
     */
    private int selectedViewId = -1;

    @OnClick
    public void onClick(View view) {
        selectedViewId = view.getId();
        showAd();
    }
}
