/*
 * A horizontal tab row drives a child fragment area. Each tab click marks the tab and puts the
 * page at the same index into fl_tab2.
 */
package tai.mengzhu.circle.fragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misecai.tk.ioc.R;

import java.util.Arrays;

import tai.mengzhu.circle.ad.AdFragment;

/**
 * Colour tools page: four tabs over palettes, inspiration, colour wheel and colour from a picture.
 */
public class Tab2Frament extends AdFragment {
    /**
     * Each page is built once with this fragment and reused, so the tab titles below must keep the
     * same order as this array.
     */
    private final Fragment[] pages = {new Tab2Frament_1(), new Tab2Frament_2(), new Tab2Frament_3(), new Tab2Frament_4()};
    private Tab2Adapter tabAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        RecyclerView rvTab = getView().findViewById(R.id.rv_tab);
        rvTab.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        tabAdapter = new Tab2Adapter();
        rvTab.setAdapter(tabAdapter);
        tabAdapter.setList(Arrays.asList("配色", "灵感", "色环", "取色"));
        tabAdapter.setOnItemClickListener((adapter, view, position) -> showPage(position));
        showPage(0);
    }

    private void showPage(int position) {
        tabAdapter.setSelectedPosition(position);
        // Uses the child fragment manager, so the pages live inside this fragment rather than in
        // the activity.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_tab2, pages[position]).commit();
    }
}
