/*
 * Shows the inspiration cards from LinGanModel.getData in a two-column grid. Tapping a card shows
 * an ad, and when the ad finishes, the card's image opens in ImgDetailActivity. The tapped address
 * waits in pendingImgUrl between showAd and onAdFinished.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.misecai.tk.ioc.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import tai.mengzhu.circle.activty.ImgDetailActivity;
import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.adapter.Tab2Adapter2;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.LinGanModel;

public class Tab2Frament_2 extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout fl;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Image address of the last tapped card, or null when nothing is waiting to open.
     */
    private String pendingImgUrl;

    private Tab2Adapter2 adapter;

    private void setupGrid() {
        rv.setLayoutManager(new GridLayoutManager(activity, 2));
        // Both spacings are converted from dp to pixels, so on a density 2.0 screen 11 dp and 10
        // dp become 22 and 20 pixels. The first argument repeats the grid's span of 2.
        GridSpaceItemDecoration gridSpaceItemDecor = new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 11), QMUIDisplayHelper.dp2px(activity, 10));
        rv.addItemDecoration(gridSpaceItemDecor);

        adapter = new Tab2Adapter2();
        rv.setAdapter(adapter);
        adapter.setList(LinGanModel.getData());

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // remember the image and open it once the ad is done
                pendingImgUrl = adapter.getItem(i).img;
                showAd();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2_2;
    }

    @Override
    protected void initView() {
        showFeedAd(fl);
        setupGrid();
    }

    @Override
    protected void onAdFinished() {
        // Opening the activity is posted to rv so it runs on the main thread. The address is
        // cleared afterwards, so a later ad without a new tap opens nothing.
        rv.post(new Runnable() {
            @Override
            public void run() {
                if (pendingImgUrl != null) {
                    ImgDetailActivity.start(activity, pendingImgUrl);
                }
                pendingImgUrl = null;
            }
        });
    }

}
