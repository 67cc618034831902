package tai.mengzhu.circle.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.misecai.tk.ioc.R;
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
    public void c(com.skydoves.multicolorpicker.a envelope) {
        // The '#' is prepended here, while the fragment's hex text shows b() without it.
        hexCodeView.setText('#' + envelope.b());
        // Uses a() as the swatch colour; the fragment skips envelopes whose a() is 0.
        colorLayout.setBackgroundColor(envelope.a());
    }
}
