/*
 * Supplies a single discount block to a vlayout DelegateAdapter: one item, laid out by a
 * SingleLayoutHelper, whose nested RecyclerView shows the product list through
 * HomeLimitListAdapter_two_discount. setList swaps in a new list and redraws the block, and
 * tapping the llTwo row opens the search result screen with fixed extras.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.SearchResultActivity;
import com.lc.peach.conn.GoodSearchListPost2;

import java.util.ArrayList;
import java.util.List;

public class Home2DiscountAdapter extends DelegateAdapter.Adapter<Home2DiscountAdapter.ViewHolder> {
    private Context mContext;
    private final SingleLayoutHelper linearLayoutHelper;
    List<GoodSearchListPost2.GoodSearchBean.ResultBean.ProductBean> list = new ArrayList<>();
    /**
     * Replaced by a fresh instance on each bind, so it refers to the nested adapter attached most
     * recently.
     */
    HomeLimitListAdapter_two_discount twoAdapter;

    public Home2DiscountAdapter(Context mContext, List<GoodSearchListPost2.GoodSearchBean.ResultBean.ProductBean> list) {
        this.mContext = mContext;
        linearLayoutHelper = new SingleLayoutHelper();
        this.list = list;
    }

    /**
     * Stores the reference as given and calls notifyDataSetChanged so the next bind builds a
     * nested adapter over the new list.
     */
    public void setList(List<GoodSearchListPost2.GoodSearchBean.ResultBean.ProductBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        return 6;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_limit_buy_adapter_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The inflated layout holds both ll1 and ll2; this block hides ll1 and shows ll2.
        holder.ll1.setVisibility(View.GONE);
        holder.ll2.setVisibility(View.VISIBLE);

        // position is passed through and is always 0 here, since getItemCount returns 1.
        twoAdapter = new HomeLimitListAdapter_two_discount(mContext, list, position);
        holder.twoRv.setAdapter(twoAdapter);

        // The extras set status to 0, fromNew to false and isTwo to "1", together with goods_name
        // and goods_classify_id.
        holder.llTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //特价商品
                mContext.startActivity(new Intent(mContext, SearchResultActivity.class).putExtra("status",0).putExtra("goods_name","").putExtra("goods_classify_id","").putExtra("fromNew",false).putExtra("isTwo","1"));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Always one item, so the whole product list is shown inside the nested RecyclerView
        // rather than as separate rows of this adapter.
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_1)
        LinearLayout ll1;
        @BindView(R.id.ll_2)
        LinearLayout ll2;
        @BindView(R.id.ll_two)
        LinearLayout llTwo;
        @BindView(R.id.two_rv)
        RecyclerView twoRv;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
