/*
 * Two lists work together. A click in the horizontal tab row calls showGroup, which marks the tab
 * in its adapter and loads the matching ArticleModel list into the article adapter. A click on an
 * article opens ArticleDetailActivity with that item. The first group is shown when the view is
 * set up.
 */
package tai.mengzhu.circle.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misecai.tk.ioc.R;

import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.activty.ArticleDetailActivity;
import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.adapter.HomeAdapter1;
import tai.mengzhu.circle.adapter.HomeAdapter2;
import tai.mengzhu.circle.entity.ArticleModel;

/**
 * Articles page: five group tabs over the list of the selected group.
 */
public class HomeFrament extends AdFragment {
    private HomeAdapter1 tabAdapter;
    private HomeAdapter2 articleAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // getView() is already set here because AdFragment calls initView from onViewCreated.
        RecyclerView rvTab = getView().findViewById(R.id.rv_tab);
        RecyclerView rvList = getView().findViewById(R.id.rv_list);
        rvTab.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        tabAdapter = new HomeAdapter1();
        rvTab.setAdapter(tabAdapter);
        // A tab's index is the group number that showGroup switches on, so this order must match
        // that switch.
        tabAdapter.setList(Arrays.asList("配色", "紫色", "绿色", "橙色", "黄色"));
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        articleAdapter = new HomeAdapter2();
        rvList.setAdapter(articleAdapter);
        tabAdapter.setOnItemClickListener((adapter, view, position) -> showGroup(position));
        // The item is read from the adapter at click time, so it always belongs to the group on
        // screen.
        articleAdapter.setOnItemClickListener((adapter, view, position) ->
                ArticleDetailActivity.start(activity, articleAdapter.getItem(position)));
        showGroup(0);
    }

    private void showGroup(int position) {
        tabAdapter.setSelectedPosition(position);
        List<ArticleModel> group;
        switch (position) {
            case 1:
                group = ArticleModel.getData1();
                break;
            case 2:
                group = ArticleModel.getData2();
                break;
            case 3:
                group = ArticleModel.getData3();
                break;
            case 4:
                group = ArticleModel.getData4();
                break;
            // Position 0, and any index past 4, shows the first group.
            default:
                group = ArticleModel.getData();
        }
        articleAdapter.setList(group);
    }
}
