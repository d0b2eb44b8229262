/*
 * Renders member rank tiers as one linear vlayout section: each row shows the rank name, a
 * threshold line and an image loaded from the rank's file2 value. The list of RankListBean entries
 * is kept by reference. ViewHolder gets its three views through ButterKnife, and onBindViewHolder
 * fills them for the entry at each position.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.entity.MemberInfo;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class MemberView extends DelegateAdapter.Adapter<MemberView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Activity activity;
    public List<MemberInfo.ResultBean.RankListBean> wntjItem;

    public MemberView(Activity activity, List<MemberInfo.ResultBean.RankListBean> wntjItem) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.wntjItem = wntjItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.member_recycler_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MemberInfo.ResultBean.RankListBean item = wntjItem.get(position);
        holder.tv_big.setText(item.getRank_name());
        // The first row always gets a fixed label, whatever its min_points. Every later row shows
        // a label prefix followed by getMin_points; for example, 500 gives the prefix, then 500.
        if (position == 0) {
            holder.tv_hint.setText("新注册未购买用户");
        } else {
            holder.tv_hint.setText("成长值≥" + item.getMin_points());
        }
        // The image is requested on every bind, so a recycled row loads the new entry's file2 into
        // iv rather than keeping the old picture.
        GlideLoader.getInstance().get(activity, item.getFile2(), holder.iv);

    }

    @Override
    public int getItemCount() {
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.member_big_int)
        TextView tv_hint;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.member_big_name)
        TextView tv_big;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
