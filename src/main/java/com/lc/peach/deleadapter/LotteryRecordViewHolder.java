/*
 * Shows a list of prize records as one linear section of a vlayout DelegateAdapter page. The
 * constructor stores the activity and the list. onCreateViewHolder inflates item_lottery_recoverd
 * and wraps it in ViewHolder, whose ButterKnife binding fills three TextViews. onBindViewHolder
 * then copies nickname, phone and prize_title from the item at that position into them.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.recycler.item.LotteryRecordItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/***
 * 中奖记录展示
 */
public class LotteryRecordViewHolder extends DelegateAdapter.Adapter<LotteryRecordViewHolder.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Activity activity;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show after a notify
     * call, and getItemCount reads its size live.
     */
    public List<LotteryRecordItem> wntjItem;

    public LotteryRecordViewHolder(Activity activity, List<LotteryRecordItem> wntjItem) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.wntjItem = wntjItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated root must be a ViewGroup or the cast throws; it goes through
        // ScaleScreenHelperFactory's loadViewGroup, and the view that returns becomes the holder's
        // itemView.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_lottery_recoverd, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LotteryRecordItem item = wntjItem.get(position);
        holder.nickname.setText(item.nickname);
        holder.phone.setText(item.phone);
        holder.level.setText(item.prize_title);
    }

    @Override
    public int getItemCount() {
        return wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 7, so onCreateViewHolder never checks viewType.
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_lore_nickname)
        TextView nickname;
        @BindView(R.id.item_lore_phone)
        TextView phone;
        @BindView(R.id.item_lore_level)
        TextView level;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
