/*
 * Shows a single order header row for one PrivateStoreItem: a themed background, a status icon and
 * label, a pickup name and address, and a voucher row that opens ZtddThpzDialog. The item's type
 * string picks the status. Type 0 shows the pending-payment section, with a countdown driven by
 * CountDownService. Types 1, 2, 3, 4 and 6 show the complete section, each with its own label and
 * icon.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.dialog.ZtddThpzDialog;
import com.lc.peach.recycler.item.PrivateStoreItem;
import com.lc.peach.utils.TimeContact;
import com.lc.peach.view.OrderCountDowmView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.service.CountDownService;

public class PrivateStoreView extends DelegateAdapter.Adapter<PrivateStoreView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * The one item backing the row; it is read on every bind and handed to the dialog when the
     * voucher row is tapped.
     */
    private PrivateStoreItem privateStoreItem;

    public PrivateStoreView(Activity activity, PrivateStoreItem privateStoreItem) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.privateStoreItem = privateStoreItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.private_store_order_details, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // A non-empty color string from preferences goes to Color.parseColor, which throws on a
        // format it does not accept; an empty or missing one falls back to main_color.
        if (!TextUtils.isEmpty(MyApplication.basePreferences.getMainTextColorString())) {
            holder.bg.setBackgroundColor(Color.parseColor(MyApplication.basePreferences.getMainTextColorString()));
        } else {
            holder.bg.setBackgroundColor(activity.getResources().getColor(R.color.main_color));
        }
        // Both status sections are hidden first, and only the one that matches the type is shown
        // again. A type outside 0 to 4 and 6, such as 5 or null, shows neither, and the icon stays
        // as it was.
        holder.mDfk.setVisibility(View.GONE);
        holder.complete.setVisibility(View.GONE);
        ((TextView) holder.thpz.getChildAt(2)).setText(privateStoreItem.documentTitle);
        holder.name.setText(privateStoreItem.address_name);
        holder.address.setText(privateStoreItem.address_address);
        if ("0".equals(privateStoreItem.type)) {//待付款
            holder.mIv.setImageResource(R.mipmap.ddxq_dfk);
            holder.mDfk.setVisibility(View.VISIBLE);
            // The countdown key is PRIVATESTORE plus the document title and is started from
            // remaining_time. Inside the service callback the view's timer tag is set to that same
            // key, and the state callback does nothing.
            CountDownService.StartService((service) -> {
                service.countDown(TimeContact.PRIVATESTORE + privateStoreItem.documentTitle, privateStoreItem.remaining_time, state -> {

                });
                holder.mCountDown.setTimerTag(TimeContact.PRIVATESTORE + privateStoreItem.documentTitle);
            });
        } else if ("1".equals(privateStoreItem.type)){//买家已付款
            // The label is child 0 of the complete section and is cast to TextView, so that child
            // must stay a TextView in the layout.
            holder.complete.setVisibility(View.VISIBLE);
            ((TextView) holder.complete.getChildAt(0)).setText("买家已付款");
            holder.mIv.setImageResource(R.mipmap.ddxq_dfh_yfk);
        } else if ("2".equals(privateStoreItem.type)){//待自提
            holder.complete.setVisibility(View.VISIBLE);
            ((TextView) holder.complete.getChildAt(0)).setText("待自提");
            holder.mIv.setImageResource(R.mipmap.ddxq_dzt);
        }else if ("3".equals(privateStoreItem.type)){//已完成
            holder.complete.setVisibility(View.VISIBLE);
            ((TextView) holder.complete.getChildAt(0)).setText("已完成");
            holder.mIv.setImageResource(R.mipmap.ddxq_jycg);
        }else if ("4".equals(privateStoreItem.type) || "6".equals(privateStoreItem.type)){//交易关闭
            holder.complete.setVisibility(View.VISIBLE);
            ((TextView) holder.complete.getChildAt(0)).setText("交易关闭");
            holder.mIv.setImageResource(R.mipmap.ddxq_gbjy);
        }
        //凭证弹窗
        holder.thpz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ZtddThpzDialog(activity, privateStoreItem).show();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The single row always reports view type 1.
        return 1;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the item holds.
        return 1;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.private_store_name)
        TextView name;
        @BindView(R.id.private_store_title_bg)
        RelativeLayout bg;
        @BindView(R.id.private_store_title_iv)
        ImageView mIv;
        @BindView(R.id.private_store_title_orderCountDown)
        OrderCountDowmView mCountDown;
        @BindView(R.id.private_store_title_dfk)
        RelativeLayout mDfk;
        @BindView(R.id.private_store_title_complete)
        RelativeLayout complete;
        @BindView(R.id.private_store_thpz)
        RelativeLayout thpz;
        @BindView(R.id.private_store_address)
        TextView address;
        @BindView(R.id.ll_info)
        LinearLayout ll_info;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
