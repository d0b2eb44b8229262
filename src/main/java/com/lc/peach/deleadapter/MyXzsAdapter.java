/*
 * Supplies a single row to a vlayout DelegateAdapter. The row holds a custom grid of assistant
 * entries taken from the MineModle data, and a layout that opens the shop identification screen.
 * On each bind a fresh child adapter is built from info.data.assistant. Its listener forwards
 * every callback unchanged to the OnCustomListen passed in, so the hosting screen receives the
 * grid's actions.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.ShopIdentificationActivity;
import com.lc.peach.entity.MineModle;
import com.lc.peach.listener.OnCustomListen;
import com.lc.peach.view.CostomGridview;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class MyXzsAdapter extends DelegateAdapter.Adapter<MyXzsAdapter.ViewHolder>{

    private final Context context;
    private final OnCustomListen onCustomListen;
    private LayoutHelper layoutHelper;
    public int state;
    public MineModle info;

    public MyXzsAdapter(Context context, int state, MineModle info, OnCustomListen onCustomListen) {
        this.context = context;
        this.onCustomListen = onCustomListen;
        layoutHelper = new LinearLayoutHelper();
        this.state = state;
        this.info = info;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.my_xzs_item,parent,false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A new child adapter is made on every bind and replaces the one in mineXzsChildAdapter,
        // so the grid shows info.data.assistant as it is at bind time. info and info.data must be
        // non-null here.
        mineXzsChildAdapter = new MineXzsChildAdapter(context, new MineXzsChildListen(), info.data.assistant);
        holder.costom_gridview.setAdapter(mineXzsChildAdapter);
        holder.myluckyzzxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ShopIdentificationActivity.class));
            }
        });
    }

    private MineXzsChildAdapter mineXzsChildAdapter;
    @Override
    public int getItemCount (){
        // Always exactly one row, whatever the data holds, and the view type below is fixed at 3
        // in the same way.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.costom_gridview)
        CostomGridview costom_gridview;
        @BindView(R.id.myxzs_ll_zzxx)
        LinearLayout myluckyzzxx;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public int getItemViewType (int position){
        return 3;
    }

    /**
     * Passes action, key and payload from the child adapter to the outer listener unchanged, so
     * the child adapter never holds the outer listener itself.
     */
    private class MineXzsChildListen implements OnCustomListen {
        @Override
        public void setListen(int action, String key, Object obj) {
            onCustomListen.setListen(action, key, obj);
        }
    }
}
