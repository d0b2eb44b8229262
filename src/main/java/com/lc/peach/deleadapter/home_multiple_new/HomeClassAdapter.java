/*
 * Shows the home page's category rows inside a vlayout DelegateAdapter. Each row has an
 * advertisement image and a horizontal strip of that category's goods, filled by a new
 * HomeClassItemAdapter. Tapping the image opens a screen chosen by the advertisement's type.
 * Binding and the click handlers read the same list field, so a list swapped in through setData is
 * what later taps look up.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.activity.NewShopActivity;
import com.lc.peach.activity.SearchResultActivity;
import com.lc.peach.activity.WebActivity;
import com.lc.peach.entity.HomeDataBean;
import com.lc.peach.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class HomeClassAdapter extends DelegateAdapter.Adapter<HomeClassAdapter.ViewHolder> {
    private Context mContext;
    private final LinearLayoutHelper linearLayoutHelper;
    private List<HomeDataBean.DataBean.ClassListBean> mClassList;

    public HomeClassAdapter(Context context, List<HomeDataBean.DataBean.ClassListBean> classList) {
        mContext = context;
        linearLayoutHelper = new LinearLayoutHelper();

        mClassList = classList;
    }

    /**
     * Swaps only the reference, without copying the list. getItemCount, binding and pending click
     * handlers all read the new list from then on.
     */
    public void setData(List<HomeDataBean.DataBean.ClassListBean> list) {
        mClassList = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_class_list_adapter_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideLoader.getInstance().get(mClassList.get(position).getAdv().getFile(), holder.iv);

        // A new horizontal layout manager and item adapter are made on every bind, so a recycled
        // row shows only the current category's goods. The prefetch count lets the outer list
        // prepare the first five nested cells ahead of time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        layoutManager.setInitialPrefetchItemCount(5);
        holder.recyclerview.setLayoutManager(layoutManager);
        HomeClassItemAdapter homeClassItemAdapter = new HomeClassItemAdapter(mContext, mClassList.get(position).getGoods_list());
        holder.recyclerview.setAdapter(homeClassItemAdapter);

        // The handler keeps the bound position and reads mClassList only when tapped. Type 0 opens
        // a web page with the advertisement's title and content. Type 1 uses content as a goods
        // id. Type 2 passes content as the integral_order_id extra. Any other value, for example
        // 5, falls through to the category search.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.notFastClick()) {
                    switch (mClassList.get(position).getAdv().getType()) {
                        case 0:
                            WebActivity.startActivitys(mContext, mClassList.get(position).getAdv().getTitle(), mClassList.get(position).getAdv().getContent());
                            break;
                        case 1:
                            GoodDeatilsActivity.StartActivity(mContext, mClassList.get(position).getAdv().getContent());
                            break;

                        case 2:
                            mContext.startActivity(new Intent(mContext, NewShopActivity.class)
                                    .putExtra("integral_order_id", mClassList.get(position).getAdv().getContent()));
                            break;

                        // The search opens with status 0, an empty goods name and this row's
                        // classify id, so results are filtered by category rather than by text.
                        default:
                            mContext.startActivity(new Intent(mContext, SearchResultActivity.class)
                                    .putExtra("status", 0)
                                    .putExtra("goods_name", "")
                                    .putExtra("goods_classify_id", mClassList.get(position).getGoods_classify_id()));
                            break;
                    }


                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mClassList != null ? mClassList.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // Every row reports type 11, distinct from the 12 and 0 used by the other adapters in this
        // package.
        return 11;
    }


    /**
     * The fields are filled by ButterKnife.bind through the matching binding class and must not be
     * read after it unbinds.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        RoundedImageView iv;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
