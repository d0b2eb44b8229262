/*
 * Draws a row of tabs as a vlayout section, one tab per LimitBean. The tabs share the screen
 * width, minus a 12-unit margin on each side, equally. The selected tab shows its indicator and
 * themed colours. A click only reports the position to the registered OnTabSelectListener.
 * Selection lives in each LimitBean's select flag, read on bind, so moving the highlight needs
 * those flags changed and the rows rebound.
 */
package com.lc.peach.deleadapter.home_multiple_new;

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
import com.lc.peach.entity.HomeDataBean;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.Utils;

import java.util.List;

/**
 * 限时采购的adapter
 */
public class HomeLimitTabAdapter extends DelegateAdapter.Adapter<HomeLimitTabAdapter.ViewHolder> {
    private Context mContext;
    private final LinearLayoutHelper linearLayoutHelper;
    private List<HomeDataBean.DataBean.LimitBean> mList;

    public HomeLimitTabAdapter(Context context, List<HomeDataBean.DataBean.LimitBean> list) {
        this.mContext = context;
        linearLayoutHelper = new LinearLayoutHelper();
        mList = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_home_limit_buy_tab_layout, parent, false);
        int margin = Utils.dp2px(mContext, 12);
        // Each tab gets an equal share of the screen width after removing the converted margin on
        // both sides. If the margin converts to 36 on a 1080-pixel screen with 4 tabs, each tab is
        // (1080 - 72) / 4 = 252 pixels. This runs only when getItemCount is above zero, so the
        // list is non-empty here.
        int width = (Utils.getScreenWidth(mContext) - 2 * margin) / mList.size();
        v.getLayoutParams().width = width;
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Indicator and colours follow the bean's select flag on every bind, so recycled tabs pick
        // up the current state.
        holder.ivIndicator.setVisibility(mList.get(position).isSelect() ? View.VISIBLE : View.GONE);
        holder.tvTime.setText(mList.get(position).getInterval_name());
        if (mList.get(position).isSelect()) {
            ChangeUtils.setTextColor(holder.tvTime);
            ChangeUtils.setTextColor(holder.tvStatus);
            ChangeUtils.setImageColor(holder.ivIndicator);
        } else {
            // Unselected tabs reset both texts to R.color.s33, and the indicator is already hidden
            // above.
            holder.tvTime.setTextColor(mContext.getResources().getColor(R.color.s33));
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.s33));
        }
        // The first tab gets one status label and every later tab the other, by position alone.
        holder.tvStatus.setText(position == 0 ? "正在抢购" : "预热中");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks with no listener set are ignored.
                if (listener != null) {
                    listener.onSelect(position);
                }
            }
        });

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_indicator)
        ImageView ivIndicator;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public interface OnTabSelectListener {
        void onSelect(int select);
    }

    /**
     * Public and settable directly or through setListener; while it is null, clicks reach no one.
     */
    public OnTabSelectListener listener;

    public void setListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Constant type 7, unlike the 8 returned by the list adapters.
        return 7;
    }

}
