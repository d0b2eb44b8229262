/*
 * Keeps the flash-sale block as a section of zero or one item and runs one CountDownTimer held by
 * the adapter. setRushsItem turns the server's remaining milliseconds into an end time on the
 * elapsedRealtime clock, so the countdown stays right however late the holder is bound or attached
 * again. Binding fills in the session name, starts the timer against that end time and rebuilds
 * the goods row. The holder's attach listener stops the timer when the view leaves the window and
 * restarts it when the view returns. The timer field is the state that bind, startTimer and the
 * attach listener share.
 */
package com.lc.peach.deleadapter.home_multiple_old;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.activity.RushActivity;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.recycler.item.RushsItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Flash-sale block of the home page: the session name, a countdown of count_down (milliseconds
 * left when the data arrived) and a sideways row of its goods with sale and struck shop price.
 * "更多" opens the flash-sale screen, a goods opens its details. The page keeps one instance and
 * hands it each new RushsItem through setRushsItem; with no goods the block is left out.
 */
public class HomeRushAdapter extends DelegateAdapter.Adapter<HomeRushAdapter.ViewHolder> {
    /**
     * This value is the view type, and it also lets the shared pool keep up to two spare holders
     * of this section.
     */
    private static final int TYPE = 331;
    private Context context;
    private LayoutHelper layoutHelper;
    private RushsItem rushsItem;
    /**
     * Clock time (elapsedRealtime) at which the session ends.
     */
    private long endAt;
    /**
     * At most one timer is live. startTimer cancels the old one before making a new one, and
     * detaching sets the field to null, which tells the next attach to restart.
     */
    private CountDownTimer timer;

    public HomeRushAdapter(Context context, RushsItem rushsItem, RecyclerView.RecycledViewPool viewPool) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        if (viewPool != null) {
            viewPool.setMaxRecycledViews(TYPE, 2);
        }
        setRushsItem(rushsItem);
    }

    /**
     * Takes new flash-sale data, restarts the countdown from it and redraws; returns this adapter
     * so the page can add it again.
     */
    public HomeRushAdapter setRushsItem(RushsItem rushsItem) {
        this.rushsItem = rushsItem;
        // Null data ends the countdown at once: endAt becomes now and the section has no item.
        // With count_down 5000 received at elapsed 100000, endAt is 105000.
        endAt = SystemClock.elapsedRealtime() + (rushsItem == null ? 0 : rushsItem.count_down);
        // Rebinds, so the timer restarts from the new endAt and the item count is read again.
        notifyDataSetChanged();
        return this;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_home_rush, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // rushsItem is non-null here and has at least one goods, because getItemCount reports an
        // item only in that case.
        holder.name.setText(rushsItem.interval_name);
        ChangeUtils.setTextColor(holder.name);
        startTimer(holder);
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, RushActivity.class));
            }
        });
        // The row is rebuilt from scratch on each bind, so old cells never carry over to the new
        // data.
        holder.goods.removeAllViews();
        for (final GoodItem good : rushsItem.list) {
            View cell = LayoutInflater.from(context).inflate(R.layout.dele_home_rush_good, holder.goods, false);
            GlideLoader.getInstance().get(context, good.thumb_img, (ImageView) cell.findViewById(R.id.dele_home_rush_good_pic));
            TextView price = cell.findViewById(R.id.dele_home_rush_good_price);
            price.setText(MoneyUtils.setMoneyAndSymbol("¥" + good.limit_price));
            ChangeUtils.setTextColor(price);
            TextView old = cell.findViewById(R.id.dele_home_rush_good_old);
            old.setText("¥" + good.shop_price);
            MoneyUtils.setLine(old);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDeatilsActivity.StartActivity(context, good.id);
                }
            });
            holder.goods.addView(cell);
        }
    }

    private void startTimer(final ViewHolder holder) {
        // Cancelled first so that two timers never write to the same text view.
        if (timer != null) {
            timer.cancel();
        }
        // Time left is measured now, not when the data arrived: bound at elapsed 101000 with endAt
        // 105000, left is 4000 and the text starts at 00:00:04.
        long left = endAt - SystemClock.elapsedRealtime();
        if (left > 0) {
            holder.time.setText(format(left));
            // Ticks once a second until left runs out, then onFinish shows the ended text.
            timer = new CountDownTimer(left, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.time.setText(format(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    holder.time.setText("已结束");
                }
            }.start();
        } else {
            holder.time.setText("已结束");
        }
    }

    /**
     * 3723000 ms gives "01:02:03".
     */
    private static String format(long millis) {
        // Integer division drops the partial second, so 3999 ms shows 00:00:03. Hours do not wrap
        // at 24, so 90000000 ms shows 25:00:00.
        long s = millis / 1000;
        return String.format("%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    @Override
    public int getItemCount() {
        return rushsItem == null || rushsItem.list.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView time;
        TextView more;
        LinearLayout goods;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.dele_home_rush_name);
            time = itemView.findViewById(R.id.dele_home_rush_time);
            more = itemView.findViewById(R.id.dele_home_rush_more);
            goods = itemView.findViewById(R.id.dele_home_rush_goods);
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Attaching again after a detach restarts the countdown from endAt; if bind
                    // has already started a timer, no second one is added.
                    if (timer == null) {
                        startTimer(ViewHolder.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (timer != null) {
                        // Stops ticks for a view that is off the window and sets the field to null
                        // so the next attach starts fresh.
                        timer.cancel();
                        timer = null;
                    }
                }
            });
        }
    }
}
