/*
 * Shows the spokesman earning of a GoodEndormengItem as one DelegateAdapter row and turns a tap
 * into a ScrollProgress event on the default EventBus. The row reads only item.distri_money; no
 * share text is built here, and the event carries nothing but its code.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.eventbus.ScrollProgress;
import com.lc.peach.recycler.item.GoodDetailInfo;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Spokesman strip of a distribution goods: the highest earning for promoting it; a tap asks the
 * goods page for the share dialog with the promotion text (ScrollProgress 7).
 */
public class GoodEndorsementView extends DelegateAdapter.Adapter<GoodEndorsementView.ViewHolder> {
    private Activity context;
    private LayoutHelper layoutHelper;
    private GoodDetailInfo.GoodEndormengItem item;

    public GoodEndorsementView(Activity context, GoodDetailInfo.GoodEndormengItem item) {
        this.context = context;
        this.item = item;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_good_endorsement, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // distri_money is concatenated as it is, so its formatting comes from the item; e.g. 12.50
        // shows 推广最高赚¥12.50.
        holder.money.setText("推广最高赚¥" + item.distri_money);
        ChangeUtils.setTextColor(holder.money);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No field of the event is set, unlike the delivery row, which attaches its title
                // item.
                ScrollProgress progress = new ScrollProgress(7);
                EventBus.getDefault().post(progress);
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 222;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView money;

        public ViewHolder(View itemView) {
            super(itemView);
            money = itemView.findViewById(R.id.dele_good_endorsement_money);
        }
    }
}
