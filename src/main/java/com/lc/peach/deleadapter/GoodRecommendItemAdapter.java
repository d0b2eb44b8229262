/*
 * Shows the recommended goods as one vertical vlayout section, one row per entry of the
 * HotHotItem's homeBanenerItems list. Each row is inflated, rescaled by the screen-scale helper
 * and bound through ButterKnife. Binding fills the image, title, an optional shop label, the price
 * and the sales count. Tapping a row opens the goods detail screen for that entry's adv_id. The
 * count and the row contents are read from mItem on each call, so they follow what the list holds
 * at that moment.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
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
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.recycler.item.HotHotItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class GoodRecommendItemAdapter extends DelegateAdapter.Adapter<GoodRecommendItemAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Created once per adapter and returned on every call to onCreateLayoutHelper, so the section
     * always uses the same linear helper.
     */
    private final LinearLayoutHelper linearLayoutHelper;
    private HotHotItem mItem;

    public GoodRecommendItemAdapter(Context mContext, HotHotItem item) {
        this.mContext = mContext;
        this.linearLayoutHelper = new LinearLayoutHelper();
        this.mItem = item;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }



    @Override
    public GoodRecommendItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ((ViewGroup)LayoutInflater.from(this.mContext).inflate(R.layout.item_good_recommend_layout, parent, false));
        // The holder is built on the view that loadViewGroup returns, so the bound fields point
        // into the rescaled tree.
        itemView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) itemView);
        GoodRecommendItemAdapter.ViewHolder holder = new GoodRecommendItemAdapter.ViewHolder(itemView);
        return holder;
    }


    @Override
    public void onBindViewHolder(GoodRecommendItemAdapter.ViewHolder holder, int position) {
        GlideLoader.getInstance().get(mItem.homeBanenerItems.get(position).file,holder.iv);
        holder.tvTitle.setText(mItem.homeBanenerItems.get(position).title);
        // The stroke and text colour are applied before the switch, so the label is styled
        // whatever the shop value is.
        ChangeUtils.setstroke(holder.tvLabel,1);
        ChangeUtils.setTextColor(holder.tvLabel);
        // shop "0" and "2" show the label, each with its own text, and "1" hides it. Any other
        // value leaves the visibility and text from this holder's previous bind. A null shop
        // throws NullPointerException, as any switch on a String does.
        switch (mItem.homeBanenerItems.get(position).shop){
            case "0":
                holder.tvLabel.setVisibility(View.VISIBLE);
                holder.tvLabel.setText("自营");
                break;
            case "1":
                holder.tvLabel.setVisibility(View.GONE);
                break;
            case "2":
                holder.tvLabel.setVisibility(View.VISIBLE);
                holder.tvLabel.setText("企业");
                break;
        }
        // The yen sign is joined before formatting, so a shop_price of "12.50" reaches MoneyUtils
        // as "¥12.50".
        holder.tvMoney.setText( MoneyUtils.setMoneyAndSymbol("¥"+mItem.homeBanenerItems.get(position).shop_price));
        ChangeUtils.setTextColor(holder.tvMoney);
        holder.tvNum.setText(mItem.homeBanenerItems.get(position).sales_volume+"人已购买");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen is keyed by the entry's adv_id, not by its row position.
                GoodDeatilsActivity.StartActivity(mContext,mItem.homeBanenerItems.get(position).adv_id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItem.homeBanenerItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses view type 33. This keeps it apart from the 12 and 8 returned by
        // GoodRecommendView and GoodShopView, so their holders are not exchanged when the sections
        // share a RecyclerView.
        return 33;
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


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView by way of the matching ViewBinding class.
            ButterKnife.bind(this,itemView);
        }
    }

}
