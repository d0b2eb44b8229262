package com.lc.peach.deleadapter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.eventbus.RushTimeOverEvent;
import com.lc.peach.recycler.item.NewRimeItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Head of one flash-sale session: the session state and a countdown of time (milliseconds left).
 * When the countdown ends a RushTimeOverEvent is posted so the sale screen reloads its sessions.
 * The running timer is kept on the holder's view, so a rebind replaces it instead of starting a
 * second one; the tag (interval id + "RushGoodsPost") names the session in the log.
 */
public class NewRimeView extends DelegateAdapter.Adapter<NewRimeView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    private NewRimeItem item;
    private String tag;
    /**
     * Moment the countdown reaches zero, fixed at construction so rebinding does not restart it.
     */
    private long endTime;

    public NewRimeView(Activity activity, NewRimeItem item, String tag) {
        this.activity = activity;
        this.item = item;
        this.tag = tag;
        layoutHelper = new LinearLayoutHelper();
        endTime = System.currentTimeMillis() + item.time;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.dele_new_rime, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ChangeUtils.setTextColor(holder.state);
        holder.state.setText("1".equals(item.states) ? "已抢光" : "抢购中");
        Object old = holder.itemView.getTag(R.id.dele_new_rime_time);
        if (old instanceof CountDownTimer) {
            ((CountDownTimer) old).cancel();
        }
        long left = endTime - System.currentTimeMillis();
        if (left <= 0) {
            holder.time.setText("已结束");
            return;
        }
        CountDownTimer timer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                holder.time.setText("距结束 " + format(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                holder.time.setText("已结束");
                Log.e("NewRimeView", tag + " over");
                EventBus.getDefault().post(new RushTimeOverEvent());
            }
        };
        holder.itemView.setTag(R.id.dele_new_rime_time, timer);
        holder.time.setText("距结束 " + format(left));
        timer.start();
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        Object old = holder.itemView.getTag(R.id.dele_new_rime_time);
        if (old instanceof CountDownTimer) {
            ((CountDownTimer) old).cancel();
        }
    }

    /**
     * 3723000 ms gives "01:02:03".
     */
    private static String format(long millis) {
        long s = millis / 1000;
        return String.format("%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 31;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView state;
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            state = itemView.findViewById(R.id.dele_new_rime_state);
            time = itemView.findViewById(R.id.dele_new_rime_time);
        }
    }
}
