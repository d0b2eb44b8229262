/*
 * Lists recommended goods in a vlayout DelegateAdapter, each row showing an image, a name, a fixed
 * orange label and an orange price. Clicking a row opens the goods detail screen. Paging works
 * through addData, which appends to the same list the constructor received and then refreshes the
 * whole adapter. In these rows the quantity text is always hidden and the action text is always
 * shown.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.entity.NewEndorsementBean;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class NewEndorsementAdapter extends DelegateAdapter.Adapter<NewEndorsementAdapter.ViewHolder> {
    private final Context mContext;
    private final LinearLayoutHelper linearLayoutHelper;


    public NewEndorsementAdapter(Context context,List<NewEndorsementBean.ResultBean.DataBean> mlist) {
        this.mContext = context;
        linearLayoutHelper = new LinearLayoutHelper();
        // Sets a divider height of 1 between consecutive rows stacked by this helper.
        linearLayoutHelper.setDividerHeight(1);
        this.mlist=mlist;
    }
    public void addData(List<NewEndorsementBean.ResultBean.DataBean> list){
        // Appends to the caller's own list, since the constructor kept that reference.
        // notifyDataSetChanged then rebinds every row, not only the new ones.
        mlist.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_good_recommend_layout, parent, false);
        inflate = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) inflate);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        GlideLoader.getInstance().get(mlist.get(position).getFile(),holder.iv);
        holder.tvTitle.setText(mlist.get(position).getGoods_name());
        holder.tvLabel.setText(R.string.dyxrzxj);
        holder.tvLabel.setTextColor(mContext.getResources().getColor(R.color.orange));
        // The shop price gets a yuan prefix before MoneyUtils.setSalemoney formats it with factor
        // 0.8f.
        holder.tvMoney.setText(MoneyUtils.setSalemoney("¥"+mlist.get(position).getShop_price(),0.8f));
        holder.tvNum.setVisibility(View.GONE);
        holder.tvAction.setVisibility(View.VISIBLE);
        holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.orange));
        ChangeUtils.setStrokeColor(holder.tvLabel,1,mContext.getResources().getColor(R.color.orange));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the goods at the position captured during this bind and passes
                // its id on as a string.
                GoodDeatilsActivity.StartActivity(mContext, mlist.get(position).getGoods_id()+"");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_action)
        TextView tvAction;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Backing list shared with the constructor's caller: addData grows it, and getItemCount reads
     * its size.
     */
    private List<NewEndorsementBean.ResultBean.DataBean> mlist;
}
