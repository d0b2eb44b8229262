/*
 * Single-row "upgrade guide" with two buttons. The goods button opens EndorsementGoodActivity with
 * no extras. The invite button opens InvokeDistributionActivity with the stored distribution_id
 * under the extra key "id". Both buttons get the shared background helper on every bind, and the
 * listeners are set again each time.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.EndorsementGoodActivity;
import com.lc.peach.activity.InvokeDistributionActivity;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * "Upgrade guide": the two ways to raise the level, promoting goods and inviting friends. Promoting
 * opens the spokesman goods list; inviting opens the spokesman invitation page for this
 * distribution_id.
 */
public class MyLevelSjbdView extends DelegateAdapter.Adapter<MyLevelSjbdView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Fixed at construction and sent unchanged with every invite tap.
     */
    private String distribution_id;

    public MyLevelSjbdView(Context context, String distribution_id) {
        this.context = context;
        this.distribution_id = distribution_id;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_my_level_sjbd, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The background helper is applied to each button before its listener is set.
        ChangeUtils.setViewBackground(holder.goods);
        ChangeUtils.setViewBackground(holder.invite);
        holder.goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods list opens with no extras, so it depends on nothing held by this row.
                context.startActivity(new Intent(context, EndorsementGoodActivity.class));
            }
        });
        holder.invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read from the field at tap time and passed under the key "id".
                context.startActivity(new Intent(context, InvokeDistributionActivity.class).putExtra("id", distribution_id));
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row holding both buttons.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 124 is the key this row's holders are recycled under.
        return 124;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView goods;
        TextView invite;

        public ViewHolder(View itemView) {
            super(itemView);
            goods = itemView.findViewById(R.id.dele_my_level_sjbd_goods);
            invite = itemView.findViewById(R.id.dele_my_level_sjbd_invite);
        }
    }
}
