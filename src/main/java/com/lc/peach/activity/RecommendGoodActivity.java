/*
 * Shows a category tab strip above a product list with pull-to-refresh and load-more. The tab with
 * id "-1" fills the list from goodChoicenessPost as one unpaged block; any other tab loads that
 * category page by page through commentListTPost. goodListType records which source is active so
 * that a refresh reloads the same one. currentInfo holds the last category page for paging. The
 * activity also listens on EventBus for add-to-cart events and plays the fly-to-cart animation.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.peach.R;
import com.lc.peach.conn.CommentListTPost;
import com.lc.peach.conn.GoodChoicenessPost;
import com.lc.peach.conn.GoodsTypeTop1ListGet;
import com.lc.peach.deleadapter.EmptyView;
import com.lc.peach.deleadapter.RecommendView;
import com.lc.peach.deleadapter.TwoListGoodsView;
import com.lc.peach.entity.GoodListInfo;
import com.lc.peach.eventbus.AddCarAnim;
import com.lc.peach.recycler.item.ClassilyItem;
import com.lc.peach.recycler.item.ClassilyTabItem;
import com.lc.peach.recycler.item.RecommendItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.view.BezierAnim;
import com.lc.peach.view.ClassilyTabView;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecommendGoodActivity extends BaseActivity {

    @BindView(R.id.recommend_tab)//梯型菜单
            ClassilyTabView classilyTabView;
    @BindView(R.id.good_recommend_rec)//rec
            MyRecyclerview recyclerView;
    @BindView(R.id.recommend_carnumber)//car数量
            TextView carnumber;
    @BindView(R.id.recommend_addcarimagview)//addc
            ImageView addcar;
    @BindView(R.id.recommend_gotop)//到顶部
            ImageView gotop;
@BindView(R.id.recommend_addcar)//加入购物车
RelativeLayout add;
    @BindView(R.id.recommend_b)//动画
BezierAnim bezierAnim;
    @BindView(R.id.recommend_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    public LinearLayoutManager layoutManager;
    /**
     * Last category page received; load-more reads its page counts.
     */
    public GoodListInfo currentInfo;
    @BindView(R.id.title_name)
    TextView mTitleName;
    //0 精选 1 分类
    public int goodListType = 0;
    public RecommendView recommendView;
    public TwoListGoodsView twoListGoodsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_good);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.hwtj));
        // Registered here and unregistered in onDestroy, so the addCar subscriber receives events
        // only in between.
        EventBus.getDefault().register(this);
        ChangeUtils.setViewColor(carnumber);
        initRecyclerview(recyclerView);
        setRecyclerView(recyclerView,add);
        setLinearLayoutManager(getVirtualLayoutManager(),gotop);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads whichever source is active. For a category it restarts at page 1
                // and uses type 0, so the result replaces the list.
                if (goodListType == 0) {
                    goodChoicenessPost.execute(context, false);
                } else {
                    commentListTPost.page = 1;
                    commentListTPost.execute(context, false, 0);
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // More pages exist when total exceeds pages loaded times page size. With total 45,
                // page 2 and 20 per page, 45 > 40, so page 3 is requested with type 1 and
                // appended. With total 40, 40 > 40 is false, so the spinners just stop.
                if (currentInfo != null && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    commentListTPost.page = currentInfo.current_page + 1;
                    commentListTPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }

            }
        });
        // Only the tab header is requested here; list requests follow tab clicks and refreshes.
        goodsTypeTop1ListGet.type = 0;
        goodsTypeTop1ListGet.execute(this);
    }

    //header
    private GoodsTypeTop1ListGet goodsTypeTop1ListGet = new GoodsTypeTop1ListGet(new AsyCallBack<ClassilyTabItem>() {
        @Override
        public void onStart(int what) throws Exception {
            super.onStart(what);
        }

        @Override
        public void onSuccess(String toast, int type, final ClassilyTabItem data) throws Exception {

            // Loads the tabs with "-1" as the selected id, then attaches the click handler to the
            // same data object the view received.
            classilyTabView.load(data, "-1");
            data.onItemClickCallBack = new ClassilyTabView.OnItemClickCallBack() {
                @Override
                public void onItemClick(ClassilyItem item) {
                    // "-1" marks the curated tab. Any other id is set on the category request
                    // before it runs.
                    if (item.id.equals("-1")) {
                        goodListType = 0;
                        goodChoicenessPost.execute(context, true);
                    } else {

                        //点击自定义商品列表
                        commentListTPost.goods_classify_id = item.id;
                        commentListTPost.page = 1;
                        goodListType = 1;
                        commentListTPost.execute(context, true);
                    }
                }
            };

        }
    });


    //精选
    private GoodChoicenessPost goodChoicenessPost = new GoodChoicenessPost(new AsyCallBack<List<RecommendItem>>() {


        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }

        @Override
        public void onSuccess(String toast, int type, List<RecommendItem> t) throws Exception {
            // Curated items arrive as one list, so load-more is turned off.
            smartRefreshLayout.setEnableLoadMore(false);

            // An empty result shows an EmptyView built from an image resource and a text resource
            // in place of the list.
            if (t.size() == 0) {
                //空
                AsyViewLayout.AsyList asyList = new AsyViewLayout.AsyList();
                asyList.comeType = "1";
                asyList.list.add(R.mipmap.order_no);
                asyList.list.add(R.string.no_good);
                setList(new EmptyView(context, asyList));

            } else {
                setList(recommendView = new RecommendView(context, t, getViewPool()));

            }
            notifyDate();
        }
    });

    //其他
    private CommentListTPost commentListTPost = new CommentListTPost(new AsyCallBack<GoodListInfo>() {


        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }

        @Override
        public void onSuccess(String toast, int type, GoodListInfo t) throws Exception {
            currentInfo = t;
            // Load-more stays enabled only while total > current_page * per_page; for example,
            // total 45 on page 2 of 20 keeps it on.
            smartRefreshLayout.setEnableLoadMore(t.total >
                    t.current_page * t.per_page);
            // Type 0 is a first page and replaces the content. Refresh stays enabled.
            if (type == 0) {
                smartRefreshLayout.setEnableRefresh(true);

                if (t.list.size() == 0) {
                    AsyViewLayout.AsyList mlist = new  AsyViewLayout.AsyList();
                    mlist.comeType = "1";
                    mlist.list.add(R.mipmap.order_no);
                    mlist.list.add(R.string.no_good);
                    setList(new EmptyView(context, mlist));
                } else {
                    setList(twoListGoodsView = new TwoListGoodsView(context, t.list));
                }

            } else {
                // Type 1 appends to the view built by the last first-page load, so a first page
                // with items must have arrived earlier. An empty first page builds no
                // TwoListGoodsView.
                twoListGoodsView.goodsItem.addAll(t.list);
                twoListGoodsView.notifyDataSetChanged();
            }
            notifyDate();
        }
    });

    //添加商品到购车
    @Subscribe
    public void addCar(AddCarAnim anim) {
        // Animates only when this activity is on top of the stack, so cart events posted from
        // another screen do not play here. anim.view serves as both the start point and the
        // ImageView that flies, so it must be an ImageView.
        if (ActivityStack.getTopActivity().equals(this)) {
            //true 说明是在当前。防止跨界面触发
            bezierAnim.startCartAnim(anim.view, addcar, (ImageView) anim.view,carnumber,add,"0");
        }

    }

    @Override
    protected void onDestroy() {
        // Matches the registration in initView. Without it, EventBus would keep this destroyed
        // activity and still deliver addCar to it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
