package tai.mengzhu.circle.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.misecai.tk.ioc.R;
import com.skydoves.multicolorpicker.ColorEnvelope;
import com.skydoves.multicolorpicker.FlagView;

/**
 * Flag shown over the colour wheel with the selected colour's hex code and a swatch.
 */
public final class CustomFlag extends FlagView {
    private final TextView hexCodeView;
    private final View colorLayout;

    public CustomFlag(Context context, int layout) {
        super(context, layout);
        View codeView = findViewById(R.id.flag_color_code);
        this.hexCodeView = (TextView) codeView;
        View layoutView = findViewById(R.id.flag_color_layout);
        this.colorLayout = layoutView;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onRefresh(ColorEnvelope envelope) {
        // The '#' is prepended here, while the fragment's hex text shows getHtmlCode() without it.
        hexCodeView.setText('#' + envelope.getHtmlCode());
        // Uses getColor() as the swatch colour; the fragment skips envelopes whose getColor() is 0.
        colorLayout.setBackgroundColor(envelope.getColor());
    }
}
