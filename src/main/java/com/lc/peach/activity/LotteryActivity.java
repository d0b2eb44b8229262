/*
 * Runs a points lottery on a 3x3 grid. lotteryHomePost loads the activity, and showHome stores its
 * prizes and rebuilds the vlayout sections: grid, rules text, record title and records. Tapping
 * the centre cell calls draw, which is blocked by the drawing flag while a draw is in progress,
 * and sends lotteryResultPost. A good result goes to spinTo, which steps the highlight around RING
 * on a main-thread Handler and then calls showResult. showResult opens the prize dialog and
 * reloads the home data, as a successful share also does. drawing and ringPos carry state across
 * these steps.
 */
package com.lc.peach.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.LotteryHomePost;
import com.lc.peach.conn.LotteryResultPost;
import com.lc.peach.conn.LotterySharePost;
import com.lc.peach.deleadapter.LotteryRecordViewHolder;
import com.lc.peach.dialog.PrizeDialog;
import com.lc.peach.entity.Info;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分抽奖：九宫格（八个奖品围着中间的抽奖按钮）、活动说明和中奖名单。
 * 点中间的格子用 LotteryResultPost 抽一次，高亮沿外圈转几圈后停在抽中的奖品上，再弹出结果；
 * 抽中实物（有订单、还没有地址）时关掉结果框就去填地址。标题栏右边的“分享”报给 LotterySharePost。
 */
public class LotteryActivity extends BaseActivity {

    /**
     * 外圈按顺时针的格子下标（3x3，中间 4 是按钮）
     */
    private static final int[] RING = {0, 1, 2, 5, 8, 7, 6, 3};
    /**
     * Index of the middle cell in the row-major 3x3 grid. Its prize entry is drawn as the draw
     * button, never as a prize.
     */
    private static final int CENTER = 4;
    /**
     * Delay between highlight moves. During the final lap each step uses three times this, 240 ms.
     */
    private static final long STEP_MS = 80;

    private TextView titleTv;
    private TextView integralTv;
    private TextView costTv;
    private RecyclerView recyclerView;

    /**
     * Null until the first load succeeds; draw does nothing before then.
     */
    private LotteryHomePost.Info homeInfo;
    /**
     * Shared by the grid adapter and the spin, in row-major grid order, so RING entries index
     * straight into it.
     */
    private final List<LotteryHomePost.Prize> prizes = new ArrayList<>();
    private final GridAdapter gridAdapter = new GridAdapter();
    private final TextSection ruleSection = new TextSection(R.layout.item_lottery_text);
    private final TextSection recordTitleSection = new TextSection(R.layout.item_lottery_text);

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from draw until the spin ends or the request fails, so a second tap cannot start a
     * parallel draw.
     */
    private boolean drawing;
    /**
     * A position in RING (0 to 7), not a grid index. It survives between draws, so the next spin
     * starts where the last one stopped.
     */
    private int ringPos;

    private LotteryHomePost lotteryHomePost = new LotteryHomePost(new AsyCallBack<LotteryHomePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, LotteryHomePost.Info info) throws Exception {
            // Kept for draw, which reads activity_id and update_time from it.
            homeInfo = info;
            showHome(info);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    private LotteryResultPost lotteryResultPost = new LotteryResultPost(new AsyCallBack<LotteryResultPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, LotteryResultPost.Info info) throws Exception {
            // On a server rejection the flag is cleared so the user can draw again, and no spin
            // runs.
            if (info.code != 0) {
                drawing = false;
                ToastUtils.showShort(info.message);
                return;
            }
            spinTo(info);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // A failed request also clears the flag; otherwise the button would stay blocked.
            drawing = false;
            ToastUtils.showShort(toast);
        }
    });

    private LotterySharePost lotterySharePost = new LotterySharePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // Only a successful share reloads the home data, refreshing the points and records
            // shown.
            if (info.code == 0) {
                lotteryHomePost.execute(context, false);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery);
        setTitleName(getString(R.string.sb_lottery));
        setRightName(getString(R.string.sb_share));
        titleTv = findViewById(R.id.lottery_title);
        integralTv = findViewById(R.id.lottery_integral);
        costTv = findViewById(R.id.lottery_cost);
        recyclerView = findViewById(R.id.lottery_rec);
        ChangeUtils.setTextColor(integralTv);
        initRecyclerview(recyclerView);
        // The record title never changes, so it is set once here; showHome only decides whether to
        // add the section.
        recordTitleSection.text = getString(R.string.sb_lottery_record);
        lotteryHomePost.execute(context, true);
    }

    @Override
    public void onRightClick(View v) {
        lotterySharePost.execute(context, true);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending spin steps so none run against the grid after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void showHome(LotteryHomePost.Info info) {
        titleTv.setText(info.title);
        integralTv.setText(getString(R.string.sb_my_integral, nonNull(info.integral)));
        costTv.setText(getString(R.string.sb_lottery_cost, nonNull(info.pay_points)));
        prizes.clear();
        // The previous prize list is replaced; the grid reads the new one on its next bind.
        prizes.addAll(info.lottery_prize);
        String rule = nonNull(info.copy_writer);
        // The compensation line is added only when is_compensation is "1" and an amount is given.
        // The newline goes in only when there is earlier text, so an empty copy_writer gives no
        // blank first line.
        if ("1".equals(info.is_compensation) && !TextUtil.isNull(info.compensation_integral)) {
            rule = rule + (rule.isEmpty() ? "" : "\n") + getString(R.string.sb_lottery_compensation, info.compensation_integral);
        }
        ruleSection.text = rule;
        // Sections are rebuilt from scratch on every load, always in the order grid, rules, record
        // title, records.
        clearAdapter();
        // The grid needs exactly nine entries, eight prizes plus the centre. Any other count
        // leaves out the grid and with it the draw button.
        if (prizes.size() == 9) {
            addList(gridAdapter);
        }
        if (!rule.isEmpty()) {
            addList(ruleSection);
        }
        // The title and the record list are added together, and only when there are records.
        if (!info.lottery_record.isEmpty()) {
            addList(recordTitleSection);
            addList(new LotteryRecordViewHolder(this, info.lottery_record));
        }
        notifyDate();
    }

    private void draw() {
        // Ignores taps while a draw or spin is running, and before the first load.
        if (drawing || homeInfo == null) {
            return;
        }
        drawing = true;
        lotteryResultPost.activity_id = homeInfo.activity_id;
        // A null update_time is sent as "".
        lotteryResultPost.update_time = homeInfo.update_time == null ? "" : homeInfo.update_time;
        lotteryResultPost.execute(context, false);
    }

    /**
     * 高亮沿外圈走三圈，再走到抽中奖品的格子；没有对应格子时只转三圈。
     */
    private void spinTo(final LotteryResultPost.Info result) {
        // target becomes a RING position, not a grid index. It stays -1 when no ring cell's
        // prize_id equals result.prize_id, and null ids never match.
        int target = -1;
        for (int i = 0; i < RING.length; i++) {
            LotteryHomePost.Prize prize = prizes.get(RING[i]);
            if (prize.prize_id != null && prize.prize_id.equals(result.prize_id)) {
                target = i;
                break;
            }
        }
        // Example: ringPos 2 and target 6 give 24 + (6 - 2 + 8) % 8 = 28 steps. That is three full
        // laps back to 2, then four more ending on ring 6, grid cell 6.
        int steps = RING.length * 3;
        if (target >= 0) {
            steps += (target - ringPos + RING.length) % RING.length;
        }
        final int total = steps;
        // The won prize is fixed before the spin starts, taken from the grid entry at the target.
        final LotteryHomePost.Prize won = target >= 0 ? prizes.get(RING[target]) : null;
        // The Runnable reposts itself; done counts the steps taken and lives only in this
        // instance.
        handler.post(new Runnable() {
            int done = 0;

            @Override
            public void run() {
                if (done < total) {
                    // Advances one ring position, then highlights the grid cell it maps to.
                    ringPos = (ringPos + 1) % RING.length;
                    choose(RING[ringPos]);
                    done++;
                    // 最后一圈慢下来
                    handler.postDelayed(this, total - done < RING.length ? STEP_MS * 3 : STEP_MS);
                } else {
                    // Cleared before the dialog opens, so a new draw is possible as soon as the
                    // result is shown.
                    drawing = false;
                    showResult(result, won);
                }
            }
        });
    }

    /**
     * Leaves exactly one cell marked when index is a grid position. The whole grid is redrawn on
     * each step.
     */
    private void choose(int index) {
        for (int i = 0; i < prizes.size(); i++) {
            prizes.get(i).isChoose = i == index;
        }
        gridAdapter.notifyDataSetChanged();
    }

    private void showResult(final LotteryResultPost.Info result, LotteryHomePost.Prize won) {
        PrizeDialog dialog = new PrizeDialog(this);
        TextView text = dialog.findViewById(R.id.prize_money);
        // A matched prize's title is preferred. When no ring cell matched, the server's message is
        // shown instead.
        String message = won != null && !TextUtil.isNull(won.prize_title)
                ? getString(R.string.sb_lottery_won, won.prize_title) : nonNull(result.message);
        text.setText(message);
        // An address is needed only when there is a real order (not empty and not "0") and the
        // result carries no address.
        final boolean needAddress = !TextUtil.isNull(result.order_id) && !"0".equals(result.order_id) && result.address == null;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (needAddress) {
                    // Opens the order page after the dialog closes, where the address can be
                    // chosen.
                    startActivity(new Intent(context, LotteryOrderDetailActivity.class).putExtra("integral_order_id", result.order_id));
                }
            }
        });
        dialog.show();
        // 积分和中奖名单跟着变
        lotteryHomePost.execute(context, false);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * 九宫格：八个奖品和中间的抽奖按钮。
     */
    private class GridAdapter extends DelegateAdapter.Adapter<GridAdapter.Holder> {
        /**
         * A three-column grid, so nine entries fill three rows in the same order as the RING
         * indices.
         */
        private final GridLayoutHelper layoutHelper = new GridLayoutHelper(3);

        GridAdapter() {
            layoutHelper.setAutoExpand(false);
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return layoutHelper;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lottery_prize, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            LotteryHomePost.Prize prize = prizes.get(position);
            // The centre cell ignores its prize data and is bound as the draw button with its
            // click listener.
            if (position == CENTER) {
                holder.pic.setVisibility(View.GONE);
                holder.title.setText(getString(R.string.sb_lottery_go));
                holder.title.setTextColor(getResources().getColor(R.color.white));
                holder.itemView.setBackgroundColor(getResources().getColor(R.color.main_color));
                ChangeUtils.setViewColor(holder.itemView);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        draw();
                    }
                });
                return;
            }
            holder.pic.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().get(context, prize.file, holder.pic);
            holder.title.setText(prize.prize_title);
            // Colours are set for both states because holders are recycled and the highlight moves
            // on every spin step.
            holder.title.setTextColor(getResources().getColor(prize.isChoose ? R.color.white : R.color.s33));
            holder.itemView.setBackgroundColor(getResources().getColor(prize.isChoose ? R.color.orange : R.color.white));
            // Cleared because a recycled holder may have been the centre cell and still hold the
            // draw listener.
            holder.itemView.setOnClickListener(null);
        }

        @Override
        public int getItemCount() {
            return prizes.size();
        }

        @Override
        public int getItemViewType(int position) {
            // A type distinct from TextSection's 32, so RecyclerView never gives a grid cell a
            // text holder or the other way round.
            return 31;
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView pic;
            TextView title;

            Holder(View itemView) {
                super(itemView);
                pic = itemView.findViewById(R.id.item_lottery_prize_pic);
                title = itemView.findViewById(R.id.item_lottery_prize_title);
            }
        }
    }

    /**
     * 一段文字（活动说明、“中奖名单”标题）。
     */
    private static class TextSection extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
        private final int layout;
        /**
         * Read at bind time, so a change shows only after the adapter is notified, as showHome
         * does.
         */
        String text = "";

        TextSection(int layout) {
            this.layout = layout;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            // One full-width row per section.
            return new SingleLayoutHelper();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(R.id.item_lottery_text)).setText(text);
        }

        @Override
        public int getItemCount() {
            // Each section is always exactly one row.
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Every TextSection shares this type; the layout each inflates must stay compatible,
            // since recycled holders are swapped between them.
            return 32;
        }
    }
}
