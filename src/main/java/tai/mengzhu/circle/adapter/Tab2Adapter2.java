/*
 * Binds each LinGanModel to a row with its image and a horizontal strip of colour swatches. The
 * strip is built from the comma-separated s.colors through a new LinGanAdapter.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.misecai.tk.ioc.R;

import java.util.Arrays;

import tai.mengzhu.circle.entity.LinGanModel;

public class Tab2Adapter2 extends BaseQuickAdapter<LinGanModel, BaseViewHolder> {
    /**
     * Replaced on every bind, so it only refers to the adapter of the most recently bound row.
     */
    private LinGanAdapter colorAdapter;

    public Tab2Adapter2() {
        super(R.layout.tab2_item2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LinGanModel s) {
        ImageView imageView = (ImageView) holder.findView(R.id.img);
        Glide.with(getContext()).load(s.img).placeholder(R.mipmap.ic_launcher).into(imageView);
        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.rv);
        // A fresh layout manager and adapter are attached on each bind, so a recycled row shows
        // only the current item's colours.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        colorAdapter = new LinGanAdapter();
        recyclerView.setAdapter(colorAdapter);
        // "#FF0000,#00FF00" gives two swatches; parts are not trimmed, so a space after a comma
        // reaches parseColor and makes it throw.
        String[] strings = s.colors.split(",");
        colorAdapter.setList(Arrays.asList(strings));


    }
}
