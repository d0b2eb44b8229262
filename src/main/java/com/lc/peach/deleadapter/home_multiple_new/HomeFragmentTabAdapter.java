/*
 * Supplies a single row to a vlayout DelegateAdapter: a home tab block that combines a horizontal
 * nav list with a scroll indicator, a marquee of hot items, a first-level category tag row and a
 * grid of third-level category icons. Binding wires all the inner lists and then fires a request
 * for first-level categories, whose callback fills checkBeans and refreshes the tag adapter.
 * Tapping any tag but the first fires a second request, whose callback fills icons for the grid.
 * Tapping an icon opens search results with the chosen ids. The two request objects, the two lists
 * and the selection strings are adapter state shared across binds.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.google.gson.Gson;
import com.lc.peach.R;
import com.lc.peach.activity.HotDetailsActivity;
import com.lc.peach.activity.HotspotActivity;
import com.lc.peach.activity.SearchResultActivity;
import com.lc.peach.conn.GoodsTypeLeftListGet;
import com.lc.peach.conn.GoodsTypeTwoThreeListGet;
import com.lc.peach.entity.CheckBean;
import com.lc.peach.entity.ClassfyFragmentInfo;
import com.lc.peach.entity.ClassfyRightInfo;
import com.lc.peach.entity.HomeDataBean;
import com.lc.peach.recycler.item.ClssfyHotBrandItemItem;
import com.lc.peach.recycler.item.ClssfyImageItem;
import com.lc.peach.recycler.item.ClssfyThreeItemItem;
import com.lc.peach.recycler.item.ClssfyThreeTitleItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.view.UPMarqueeView;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentTabAdapter extends DelegateAdapter.Adapter<HomeFragmentTabAdapter.TabViewHolder> {
    private final Context mContext;
    private final LinearLayoutHelper linearLayoutHelper;
    /**
     * Built once in the constructor from the initial top and bottom lists; setData does not hand
     * the new lists to it.
     */
    private final HomeTabHorizontalAdapter adapter;
    private List<HomeDataBean.DataBean.NavBean> totalBeans;
    private List<HomeDataBean.DataBean.NavBean> mTops;
    private List<HomeDataBean.DataBean.NavBean> mBottoms;
    private List<HomeDataBean.DataBean.HotListBean> mHotList;
    /**
     * Marquee item views, rebuilt from mHotList by setView on each bind and then given to the
     * marquee.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Accumulated horizontal scroll offset of the nav list, clamped to the scrollable range; it is
     * reset to 0 on each bind together with the scroll position and the indicator.
     */
    float endX = 0;
    //一级菜单
    List<CheckBean> checkBeans = new ArrayList<>();
    /**
     * Recreated on every bind, and the left-list callback refreshes whichever instance was created
     * last.
     */
    BaseQuickAdapter<CheckBean, BaseViewHolder> tagAdapter;

    //三级菜单
    List<ClssfyThreeTitleItem> icons = new ArrayList<>();
    BaseQuickAdapter<ClssfyThreeTitleItem, BaseViewHolder> iconAdapter;


    /**
     * Class id and advert id of the last tapped tag, sent along when an icon is tapped; both stay
     * empty until a tag is tapped.
     */
    String oneClass = "";
    String onClassAdv = "";

    /**
     * The layout helper and the nav adapter are created once here and reused by every bind.
     */
    public HomeFragmentTabAdapter(final Context context, final List<HomeDataBean.DataBean.NavBean> totalBeans, List<HomeDataBean.DataBean.NavBean> topList, List<HomeDataBean.DataBean.NavBean> bottomList, List<HomeDataBean.DataBean.HotListBean> hotListBeans) {
        mContext = context;
        linearLayoutHelper = new LinearLayoutHelper();
        this.totalBeans = totalBeans;
        this.mTops = topList;
        this.mBottoms = bottomList;
        this.mHotList = hotListBeans;
        adapter = new HomeTabHorizontalAdapter(mContext, topList, bottomList);
    }


    /**
     * Swaps the four lists and redraws the single row; the next bind rebuilds the marquee and the
     * bar visibility from them.
     */
    public void setData(List<HomeDataBean.DataBean.NavBean> totalBeans, List<HomeDataBean.DataBean.NavBean> mTops, List<HomeDataBean.DataBean.NavBean> mBottoms, List<HomeDataBean.DataBean.HotListBean> mHotList) {
        this.totalBeans = totalBeans;
        this.mTops = mTops;
        this.mBottoms = mBottoms;
        this.mHotList = mHotList;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_tab_adapter_layout, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TabViewHolder holder, int position) {

        // A fresh layout manager and scroll listener are attached on every bind; earlier
        // listeners are cleared first so they do not stack up across rebinds of the same holder.
        holder.rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        holder.rv.setAdapter(adapter);
        holder.rv.scrollToPosition(0);
        endX = 0;

        holder.vIndicator.animate().translationX(0).start();
        holder.rv.clearOnScrollListeners();
        holder.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // rangeX is how far the list can scroll beyond one screen width. For example,
                // content 1800 px wide on a 1080 px screen gives rangeX 720, and after scrolls
                // that sum to 360 the rate is 0.5.
                float rangeX = holder.rv.computeHorizontalScrollRange() - ScreenUtils.getScreenWidth(mContext);
                endX += dx;
                if (endX > rangeX) {
                    endX = rangeX;
                }
                float rate = endX / rangeX;
                // Free width for the indicator is its parent's width minus its own. For example, a
                // 200 px parent and a 60 px indicator give 140, so a rate of 0.5 moves it 70 px
                // and a rate of 1 puts its right edge at the parent's edge.
                int detlaX = ((ViewGroup) holder.vIndicator.getParent()).getWidth() - holder.vIndicator.getWidth();
                holder.vIndicator.setTranslationX(detlaX*rate);
            }
        });
        // The bar shows only when there are more than eight nav entries in total: 9 shows it, 8
        // hides it.
        holder.fl_bar.setVisibility(totalBeans.size() > 8 ? View.VISIBLE : View.GONE);
        ChangeUtils.setViewColor(holder.vIndicator);


        // The marquee views must be rebuilt before they are handed to the marquee on the next
        // line.
        setView(mHotList);

        holder.upMarqueeView.setViews(views);

        // A selected tag is drawn in the highlight colour with its underline shown; any other tag
        // is drawn in dark grey with no underline.
        holder.rvClass.setAdapter(tagAdapter = new BaseQuickAdapter<CheckBean, BaseViewHolder>(R.layout.item_home_class_tag) {
            @Override
            protected void convert(BaseViewHolder helper, CheckBean item) {
                TextView tv = helper.getView(R.id.tag_tv);
                TextView tv_line = helper.getView(R.id.tag_line);
                tv.setText(item.title);
                if (item.check) {
                    tv.setTextColor(Color.parseColor("#01C36A"));
                    tv_line.setVisibility(View.VISIBLE);
                } else {
                    tv.setTextColor(Color.parseColor("#222222"));
                    tv_line.setVisibility(View.GONE);
                }
            }
        });
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every flag is cleared first, then only the tapped tag is set.
                for (int i = 0; i < checkBeans.size(); i++) {
                    checkBeans.get(i).check = false;
                }
                checkBeans.get(position).check = true;
                tagAdapter.notifyDataSetChanged();

                oneClass = checkBeans.get(position).goods_classify_id;
                onClassAdv = checkBeans.get(position).classify_adv_id;

                // Position 0 is the fixed leading tag added by the left-list callback. Choosing it
                // hides the icon grid and restores the nav row, with the bar following the same
                // more-than-eight rule. Any other tag hides the nav row and the bar and requests
                // its sub-categories.
                if (position == 0) {//热门
                    holder.rvChildClass.setVisibility(View.GONE);
                    holder.fl_bar.setVisibility(totalBeans.size() > 8 ? View.VISIBLE : View.GONE);
                    holder.rv.setVisibility(View.VISIBLE);
                } else {
                    holder.fl_bar.setVisibility(View.GONE);
                    holder.rv.setVisibility(View.GONE);
                    holder.rvChildClass.setVisibility(View.VISIBLE);
                    // The shared request object is filled with this tag's ids and type "2" before
                    // each execute, and its reply lands in the two-three list callback below.
                    goodsTypeTwoThreeListGet.classify_adv_id = checkBeans.get(position).classify_adv_id;
                    goodsTypeTwoThreeListGet.parent_id = checkBeans.get(position).goods_classify_id;
                    goodsTypeTwoThreeListGet.type = "2";
                    goodsTypeTwoThreeListGet.execute();
                }

            }
        });

        // Until the request returns, this shows whatever checkBeans held from an earlier bind,
        // which may be empty.
        tagAdapter.setNewData(checkBeans);


        holder.rvChildClass.setAdapter(iconAdapter = new BaseQuickAdapter<ClssfyThreeTitleItem, BaseViewHolder>(R.layout.item_home_class_child) {
            @Override
            protected void convert(BaseViewHolder helper, ClssfyThreeTitleItem item) {
                ImageView iv = helper.getView(R.id.pic_iv);
                TextView tv = helper.getView(R.id.name_tv);
                tv.setText(item.title);
                if (item.file != null) {
                    if (!item.file.isEmpty()) {
                        int le = item.file.length();
                    }
                }

                Glide.with(mContext)
                        .load(item.file)
                        .into(iv);
            }
        });
        iconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped icon's class id is sent together with the stored tag ids, with status
                // 0 and an empty goods name.
                final ClssfyThreeTitleItem item = (ClssfyThreeTitleItem) iconAdapter.getItem(position);
                mContext.startActivity(new Intent(mContext, SearchResultActivity.class)
                        .putExtra("oneclass", oneClass)
                        .putExtra("oneadv", onClassAdv)
                        .putExtra("goods_classify_id", item.goods_classify_id)
                        .putExtra("status", 0)
                        .putExtra("goods_name", ""));


            }
        });


        // Each bind requests the first-level categories again, and the callback rebuilds
        // checkBeans, so the selection falls back to the leading tag.
        goodsTypeLeftListGet.execute();

    }

    /**
     * Inflates one item_view per hot entry, scales it, styles its title and adds a click that
     * opens the details for that entry's article id. An empty list leaves the marquee with no
     * views.
     */
    private void setView(List<HomeDataBean.DataBean.HotListBean> mHotList) {
        // rebuilt on every bind, so drop the previous marquee items first
        views.clear();
        for (int i = 0; i < mHotList.size(); i++) {

            LinearLayout root = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_view, null);
            ScaleScreenHelperFactory.getInstance().loadViewGroup(root);
            TextView tv1 = (TextView) root.findViewById(R.id.tv1);
            TextView title_tv1 = root.findViewById(R.id.title_tv1);
            ChangeUtils.setTextColor(title_tv1);
            ChangeUtils.setstroke(title_tv1, 1);
            // A copy of the loop index, because the click listener can only capture an effectively
            // final value.
            final int position = i;
            root.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, HotDetailsActivity.class).putExtra("order_id", mHotList.get(position).getArticle_id()));
                }
            });
            tv1.setText(mHotList.get(i).getTitle());
            views.add(root);
        }
    }

    /**
     * Acts only when code is 0, so any other code leaves the tags unchanged. When it acts, the
     * list starts with a fixed leading tag that is selected, followed by one unselected tag per
     * first-level item in the order the server sent them.
     */
    private GoodsTypeLeftListGet goodsTypeLeftListGet = new GoodsTypeLeftListGet(new AsyCallBack<ClassfyFragmentInfo>() {
        @Override
        public void onSuccess(String toast, int type, ClassfyFragmentInfo info) throws Exception {
            if (info.code == 0) {
                checkBeans.clear();
                CheckBean se = new CheckBean("热门", "", "", "", true);
                checkBeans.add(se);
                for (int i = 0; i < info.classFyOneItems.size(); i++) {
                    CheckBean bean = new CheckBean(info.classFyOneItems.get(i).title,
                            info.classFyOneItems.get(i).thumb,
                            info.classFyOneItems.get(i).adv_id,
                            info.classFyOneItems.get(i).goods_classify_id, false);
                    checkBeans.add(bean);
                }

                tagAdapter.setNewData(checkBeans);
                tagAdapter.notifyDataSetChanged();


            }
        }
    });

    /**
     * The extra object t is cast to a first-level item and inserted into the reply list before
     * filtering. Other codes leave the grid as it is.
     */
    private GoodsTypeTwoThreeListGet goodsTypeTwoThreeListGet = new GoodsTypeTwoThreeListGet(new AsyCallBack<ClassfyRightInfo>() {


        @Override
        public void onSuccess(String toast, int type, Object t, ClassfyRightInfo info) throws Exception {
            if (info.code == 0) {
                // icons is the same list that is handed to the icon adapter, so it is cleared and
                // refilled in place rather than replaced.
                icons.clear();

                // The passed object is inserted after a leading image item, otherwise at the
                // front (also when the list is empty).
                Item item = info.list.isEmpty() ? null : info.list.get(0);
                if (item instanceof ClssfyImageItem) {
                    info.list.add(1, (ClassfyFragmentInfo.ClassFyOneItem)t);
                } else {
                    info.list.add(0, (ClassfyFragmentInfo.ClassFyOneItem)t);
                }


                // Only three-title items become icons, and image items and first-level items are
                // skipped. For example, [image, t, title A, three item, title B] yields icons [A,
                // B].
                for (int i = 0; i < info.list.size(); i++) {
                    if (info.list.get(i) instanceof ClssfyImageItem) {
                        continue;
                    }
                    if (info.list.get(i) instanceof ClassfyFragmentInfo.ClassFyOneItem) {
                        continue;
                    }

                    if (info.list.get(i) instanceof ClssfyThreeTitleItem) {
                        ClssfyThreeTitleItem ya = (ClssfyThreeTitleItem) info.list.get(i);
                        icons.add(ya);
                    } else if (info.list.get(i) instanceof ClssfyThreeItemItem) {
                        info.list.size();
                    } else if (info.list.get(i) instanceof ClssfyHotBrandItemItem) {

                    }
                }

                Log.e("======???", new Gson().toJson(icons));
                iconAdapter.setNewData(icons);
                iconAdapter.notifyDataSetChanged();
            }
        }
    });


    /**
     * This adapter always contributes a single row to the delegate list.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 1 for this section; the recommend adapter uses 9.
        return 1;
    }

    /**
     * An inner class, so its click handlers can reach the owning adapter's mContext.
     */
    class TabViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler)
        RecyclerView rv;
        @BindView(R.id.fl_bar)
        FrameLayout fl_bar;
        @BindView(R.id.main_line)
        View vIndicator;
        @BindView(R.id.home_tt_up)
        UPMarqueeView upMarqueeView;


        @BindView(R.id.home_tt_sctt)
        ImageView ivTt;


        @BindView(R.id.home_tt_hot)
        LinearLayout hotLl;


        @BindView(R.id.rv_class)
        RecyclerView rvClass;
        @BindView(R.id.rv_class_c)
        RecyclerView rvChildClass;


        /**
         * ButterKnife.bind must run before the listeners are set, because it fills hotLl and ivTt;
         * both of them open the same hotspot screen.
         */
        public TabViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            hotLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, HotspotActivity.class));
                }
            });
            ivTt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, HotspotActivity.class));
                }
            });
        }
    }
}
