/*
 * Supplies one full-width row to a vlayout DelegateAdapter, and that row holds a horizontal
 * RecyclerView that scrolls the advertisement banners drawn by HomeHorizontalItemAdapter. The
 * constructor builds the layout helper, a horizontal LinearLayoutManager and the inner adapter
 * once. Each bind attaches those same objects to the row's RecyclerView. The advertisement list is
 * kept by reference and handed to the inner adapter, so both adapters read one shared list object.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.entity.HomeDataBean;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class HomeHorizontalAdapter extends DelegateAdapter.Adapter<HomeHorizontalAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeDataBean.DataBean.AdvListBean> mAdvList;
    private final LinearLayoutHelper linearLayoutHelper;
    private final HomeHorizontalItemAdapter adapter;
    private final LinearLayoutManager linearLayoutManager;

    public HomeHorizontalAdapter(Context context, List<HomeDataBean.DataBean.AdvListBean> adv_list) {
        this.mContext = context;
        this.mAdvList = adv_list;
        linearLayoutHelper = new LinearLayoutHelper();
        // Horizontal and not reversed. A prefetch count of 3 lets RecyclerView prepare the first
        // three banners when this row is about to come on screen.
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setInitialPrefetchItemCount(3);
        adapter = new HomeHorizontalItemAdapter(mContext, mAdvList);
    }

    /**
     * Refills the shared list in place rather than swapping the reference. The inner adapter holds
     * the same list object, so it sees the new banners.
     */
    public void setData(List<HomeDataBean.DataBean.AdvListBean> adv_list) {
        mAdvList.clear();
        mAdvList.addAll(adv_list);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_fragment_horizantal_adv_adapter_layout, parent, false);
        //使其支持分辨率适配
        View v = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.recyclerview.setLayoutManager(linearLayoutManager);
        holder.recyclerview.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, however many banners the list holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 4;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
