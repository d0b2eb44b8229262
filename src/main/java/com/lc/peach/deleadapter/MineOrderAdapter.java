/*
 * Renders one profile row holding a grid whose items come from info.data.assistant_center.
 * onBindViewHolder builds a new MyFansAdapter over that list on each bind, so the grid shows
 * whatever info holds at that moment. In this class the listener given to the constructor is
 * reached only through MineOrderTypeClickListen.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.adapter.basequick.MyFansAdapter;
import com.lc.peach.entity.MineModle;
import com.lc.peach.listener.OnCustomListen;
import com.lc.peach.view.CostomGridview;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class MineOrderAdapter extends DelegateAdapter.Adapter<MineOrderAdapter.ViewHolder> {
    private Context activity;
    public int state = 0;
    private MineOrderTypeAdapter mineOrderTypeAdapter;
    public MineModle info;
    private OnCustomListen onCustomListen;
    private LayoutHelper layoutHelper;

    public MineOrderAdapter(Context activity, int state, MineModle info, OnCustomListen onCustomListen) {
        this.activity = activity;
        this.state = state;
        this.info = info;
        this.onCustomListen = onCustomListen;
        this.layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MineOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MineOrderAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.my_order_layout, parent, false)));
    }

    @Override
    public void onBindViewHolder(MineOrderAdapter.ViewHolder holder, int position) {
        // info and info.data must be non-null at bind time, and the grid's adapter is replaced,
        // not updated, on every bind.
        holder.mine_order_cg.setAdapter(new MyFansAdapter(activity,info.data.assistant_center));

    }

    /**
     * 我的订单类型点击监听,自定义
     */
    private class MineOrderTypeClickListen implements OnCustomListen {
        /**
         * Passes position, state and object unchanged to the constructor's listener, which must be
         * non-null by the time this fires.
         */
        @Override
        public void setListen(int position, String state, Object object) {
            onCustomListen.setListen(position, state, object);
        }
    }

    @Override
    public int getItemCount() {
        // Exactly one row, and its view type is the fixed 2 below.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mine_order_cg)
        CostomGridview mine_order_cg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
