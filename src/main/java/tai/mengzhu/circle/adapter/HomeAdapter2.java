/*
 * Binds each ArticleModel to a row showing its image (loaded by Glide from s.img), its title and
 * its description.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.misecai.tk.ioc.R;

import tai.mengzhu.circle.entity.ArticleModel;

public class HomeAdapter2 extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {


    public HomeAdapter2() {
        super(R.layout.home_item2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ArticleModel s) {
        ImageView img = (ImageView) holder.findView(R.id.img);
        // The launcher icon stays visible until the image has loaded.
        Glide.with(getContext()).load(s.img).placeholder(R.mipmap.ic_launcher).into(img);
        holder.setText(R.id.title, s.title);
        holder.setText(R.id.des, s.des);
    }

}
