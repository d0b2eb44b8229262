/*
 * Shows a brand zone: category tabs on top and a paged, refreshable list of brands below. initView
 * registers with EventBus, sets up the list and refresh listener, and requests the categories.
 * When they arrive, the tab view opens on the first category, and each tab click reloads page 1 of
 * brands for that category. Brand replies with type 0 build a new adapter, while other types add
 * to the existing one. currentInfo keeps the last page's paging numbers, which decide whether
 * load-more fetches another page or just stops the spinner.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.peach.R;
import com.lc.peach.conn.BrandTypeGet;
import com.lc.peach.conn.BrankListPost;
import com.lc.peach.deleadapter.BrandSelectionView;
import com.lc.peach.entity.BrankListBean;
import com.lc.peach.eventbus.AddCarAnim;
import com.lc.peach.recycler.item.ClassilyItem;
import com.lc.peach.recycler.item.ClassilyTabItem;
import com.lc.peach.view.AsyActivityView;
import com.lc.peach.view.ClassilyTabView;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;
import com.zcx.helper.view.asy.AsyViewLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 品牌专区
 */
public class BrandSelectionActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView mTitleName;

    @BindView(R.id.brand_selection_rec)
    MyRecyclerview recyclerView;
    /**
     * Created anew on each type-0 reply; appending replies add to its shopListItem, so they rely
     * on a type-0 reply having arrived first.
     */
    public BrandSelectionView rankingListAdapter;

    @BindView(R.id.brand_selection_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.brand_selection_tab)
    ClassilyTabView classilyTabView;

    @BindView(R.id.rl_title_root)
    RelativeLayout rl_title_root;

    /**
     * The last successful brand reply, kept only for its paging values total, current_page and
     * per_page.
     */
    public BrankListBean currentInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_selection);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.ppzx));
        EventBus.getDefault().register(this);
        initRecyclerview(recyclerView);

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // Example: total 45, current_page 2, per_page 20 gives 45 > 40, so page 3 is
                // requested. After page 3, 45 > 60 is false, so the spinners simply stop.
                if (currentInfo != null && currentInfo.result.total > currentInfo.result.current_page * currentInfo.result.per_page) {
                    brankListPost.page = currentInfo.result.current_page + 1;
                    // The trailing 1 arrives as the type in onSuccess, which then appends; refresh
                    // passes 0 to replace the list.
                    brankListPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                brankListPost.page = 1;
                brankListPost.execute(context, false, 0);
            }
        });
        // Only the category request is sent here; brand pages load when a tab is clicked, or on
        // refresh or load-more.
        goodsTypeLeftListGet.execute(this);

    }

    private BrandTypeGet goodsTypeLeftListGet = new BrandTypeGet(new AsyCallBack<ClassilyTabItem>() {

        @Override
        public void onStart(int what) throws Exception {
            // A shared loading dialog covers the category request and is dismissed in onEnd.
            Http.getInstance().show();
        }

        @Override
        public void onSuccess(String toast, int type, Object info, ClassilyTabItem item) throws Exception {

            item.onItemClickCallBack = new ClassilyTabView.OnItemClickCallBack() {
                @Override
                public void onItemClick(ClassilyItem item) {
                    brankListPost.page = 1;
                    // brand_classify_id stays on the request object, so later refresh and
                    // load-more calls stay in this category.
                    brankListPost.brand_classify_id = item.id;
                    brankListPost.execute();
                }
            };
            classilyTabView.setRoot(rl_title_root);
            // Opens on the first category, so item.list must hold at least one entry.
            classilyTabView.load(item, item.list.get(0).id);
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            Http.getInstance().dismiss();
        }
    });

    private BrankListPost brankListPost = new BrankListPost(new AsyCallBack<BrankListBean>() {
        @Override
        public void onSuccess(String toast, int type, BrankListBean info) throws Exception {
            if (info.code == 0) {

                currentInfo = info;

                // Uses the same more-pages test as onLoadMore, and refresh is turned off when no
                // brands exist at all.
                smartRefreshLayout.setEnableLoadMore(info.result.total > info.result.current_page * info.result.per_page);
                smartRefreshLayout.setEnableRefresh(info.result.total != 0);

                if (type == 0) {
                    setList(rankingListAdapter = new BrandSelectionView(BrandSelectionActivity.this, info.result.data));
                    // An empty first page shows a placeholder with an image and a no-brand
                    // message, registered under BrankListPost.
                    if (info.result.data.size() == 0) {
                        AsyViewLayout.AsyList noListData = new AsyViewLayout.AsyList();
                        noListData.comeType = "1";
                        noListData.list.add(R.mipmap.coupon_no);
                        noListData.list.add(R.string.no_brand);
                        AsyActivityView.nothing(context, BrankListPost.class, noListData);
                    }
                } else {
                    rankingListAdapter.shopListItem.addAll(info.result.data);
                    rankingListAdapter.notifyDataSetChanged();
                }
                notifyDate();
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs after every brand request, successful or not, so neither spinner is left
            // running.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Subscribe
    public void addCar(AddCarAnim addCarAnim) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus keeps no reference to a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }
}
