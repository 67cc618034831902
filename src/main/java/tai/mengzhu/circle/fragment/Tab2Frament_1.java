/*
 * Lists palettes 0 to 59. When a palette is tapped, it shows an ad and copies the tapped text to
 * the clipboard once the ad finishes. The text waits in pendingCopyText between the click and
 * onAdFinished, so a copy happens only if a click stored text before the ad ended.
 */
package tai.mengzhu.circle.fragment;

import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.misecai.tk.ioc.R;

import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.util.ColorRepository;
import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.adapter.Tab2Adpter1;
import tai.mengzhu.circle.entity.YanSeModel;

public class Tab2Frament_1 extends AdFragment {

    @BindView(R.id.fl_feed)
    FrameLayout fl;
    @BindView(R.id.rv)
    RecyclerView rv;
    private Tab2Adpter1 adapter;
    /**
     * Holds the clicked text between showAd and onAdFinished, and null means there is nothing to
     * copy.
     */
    private String pendingCopyText;

    private void setupRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new Tab2Adpter1();
        rv.setAdapter(adapter);

        // Takes indexes 0 to 59, just below the 60 to 79 slice the inspiration cards use. This
        // needs at least 60 palettes, or subList throws.
        List<YanSeModel> list = ColorRepository.loadPalettes().subList(0, 60);
        adapter.setList(list);
        adapter.setColorListener(new Tab2Adpter1.ColorClickListener() {
            @Override
            public void onColorClick(String info) {
                // remember the text and copy it once the ad is done
                pendingCopyText = info;
                showAd();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2_1;
    }

    @Override
    protected void initView() {
        showFeedAd(fl);
        setupRecyclerView();
    }
    @Override
    protected void onAdFinished() {
        // Posting to rv runs the copy and toast on the main thread after the current work.
        // Clearing the field afterwards means a later ad that ends without a new click copies
        // nothing.
        rv.post(new Runnable() {
            @Override
            public void run() {
                if (pendingCopyText != null) {
                    App.getInstance().copyText(pendingCopyText);
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                }
                pendingCopyText = null;
            }
        });
    }
}
