/*
 * Turns a colour wheel, or a picture the user picks, into a colour readout: a selection sets
 * tv_hex to the hex code and tv_rgb to comma-joined channel values. add_btn asks for storage
 * permission, then starts the media picker whose launcher is registered in onAttach. The picker
 * result is loaded as a bitmap that replaces the wheel as the palette. Tapping view1 or view2
 * stores that view's id and shows an ad. When onAdFinished runs, it copies the matching text to
 * the clipboard and resets the stored id, so copying depends on this tap-then-ad order.
 */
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
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.misecai.tk.ioc.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.quexin.pickmedialib.entity.MediaPickerParameter;
import com.quexin.pickmedialib.entity.MediaPickerResult;
import com.quexin.pickmedialib.util.permission.PermissionHelper;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;
import com.skydoves.multicolorpicker.ColorEnvelope;
import com.skydoves.multicolorpicker.MultiColorPickerView;
import com.skydoves.multicolorpicker.listeners.ColorListener;

import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.view.CustomFlag;

public class Tab2Frament_4 extends AdFragment {
    @BindView(R.id.multiColorPickerView)
    MultiColorPickerView multiColorPickerView;
    @BindView(R.id.tv_hex)
    TextView tv_hex;
    @BindView(R.id.tv_rgb)
    TextView tv_rgb;
    @BindView(R.id.add_btn)
    QMUIAlphaTextView add_btn;
    @BindView(R.id.fl_feed)
    FrameLayout fl;

    /**
     * Assigned in onAttach, which runs before the fragment is created, as
     * registerForActivityResult requires. The add_btn handler in initView relies on it being set
     * by then.
     */
    private ActivityResultLauncher<MediaPickerParameter> pickMediaLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2_4;
    }

    @Override
    protected void initView() {
        // fl is the container the feed ad is shown in.
        showFeedAd(fl);

        add_btn.setOnClickListener(v -> {
            // The picker request is built and launched only from onGranted; onDenied does
            // nothing.
            PermissionHelper.requestPermission(activity, "未授予访问存储权限，无法访问本地图片", new PermissionHelper.Callback() {
                @Override
                public void onDenied() {

                }

                @Override
                public void onGranted() {
                    MediaPickerParameter request = new MediaPickerParameter();
                    request.requirePicture();
                    pickMediaLauncher.launch(request);
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });

        // The wheel drawable is the palette until a picked picture replaces it through
        // setPaletteDrawable in the picker callback.
        multiColorPickerView.addSelector(ResourceUtils.getDrawable(R.mipmap.wheel1), new ColorListener() {
            @Override
            public void onColorSelected(@NonNull ColorEnvelope envelope) {
                // Envelopes whose getColor() is 0 are ignored, so the last shown hex and channel text
                // stay as they were.
                if (envelope.getColor() == 0) return;

                tv_hex.setText(envelope.getHtmlCode());
                int[] colors = envelope.getRgb();
                tv_rgb.setText("");
                // For example, getRgb() of {255,128,0} builds "255,128,0," here, and the substring
                // below trims it to "255,128,0".
                StringBuffer stringBuffer = new StringBuffer();
                for (int color : colors) {
                    stringBuffer.append(color).append(",");
                }
                // drop the trailing separator
                tv_rgb.setText(stringBuffer.substring(0, stringBuffer.length() - 1));
            }
        });
        multiColorPickerView.setFlagView(new CustomFlag(activity, R.layout.layout_flag));

        multiColorPickerView.setSelectedAlpha(0.6f);
    }

    @Override
    protected void onAdFinished() {
        // Posting to tv_hex queues the copy on the view's UI thread instead of running it inside
        // the ad callback.
        tv_hex.post(() -> {
            if (selectedViewId != -1) {
                switch (selectedViewId) {
                    case R.id.view1: {
                        // Only non-empty text is copied; otherwise a toast reports that there is
                        // nothing to copy.
                        if (!TextUtils.isEmpty(tv_hex.getText().toString())) {
                            ClipboardUtils.copyText(tv_hex.getText().toString());
                            ToastUtils.showShort("已复制到剪贴板");
                        } else ToastUtils.showShort("内容为空，无法复制");
                        break;
                    }
                    case R.id.view2: {
                        if (!TextUtils.isEmpty(tv_rgb.getText().toString())) {
                            ClipboardUtils.copyText(tv_rgb.getText().toString());
                            ToastUtils.showShort("已复制到剪贴板");
                        } else ToastUtils.showShort("内容为空，无法复制");
                        break;
                    }
                }
            }
            // Reset even when no case matched, so a later ad finish without a new tap copies
            // nothing.
            selectedViewId = -1;
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        pickMediaLauncher = registerForActivityResult(new MediaPickerContract(), new ActivityResultCallback<MediaPickerResult>() {
            @Override
            public void onActivityResult(MediaPickerResult result) {
                // Nothing is loaded unless the result is a success.
                if (result.isSuccess()) {
                    // Only the first entry of the result data is loaded, as a bitmap through the
                    // context passed to onAttach.
                    RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
                    requestBuilder.load(result.getResultData().get(0).getPath());
                    requestBuilder.into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The decoded picture becomes the new palette, and add_btn is hidden
                            // afterwards.
                            multiColorPickerView.setPaletteDrawable(ImageUtils.bitmap2Drawable(resource));
                            add_btn.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }

    /**
     * Holds the id of the last tapped copy view, view1 or view2, until onAdFinished consumes
     * it.
     */
    private int selectedViewId = -1;

    @OnClick
    public void onClick(View view) {
        // Only records the tapped view here; the copy itself waits for onAdFinished.
        selectedViewId = view.getId();
        showAd();
    }
}
