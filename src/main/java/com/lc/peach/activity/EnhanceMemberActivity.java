/*
 * Loads the member's rank data once through MemberPost. It fills the header (avatar, rank name,
 * growth value), a progress bar toward the next rank, and a list of all ranks. growthValue is
 * stored from the response before the rank list is set, because the rank adapter reads it to mark
 * each rank as reached or not. Numeric strings from the server go through toInt, which turns empty
 * or non-numeric text into 0. The shopping button posts MainItem(0) on EventBus and calls
 * retainActivity with MainActivity.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.MainActivity;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.MemberPost;
import com.lc.peach.entity.MemberInfo;
import com.lc.peach.eventbus.MainItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * 提升会员等级：当前等级和成长值、到下一等级还差多少（rank/index 的 next.min_points）、各等级的门槛，
 * 以及获得成长值的方式；“去购物”回到首页。
 */
public class EnhanceMemberActivity extends BaseActivity {

    private ImageView avatar;
    private TextView rankName;
    private TextView growth;
    private TextView need;
    private ProgressBar progress;
    private BaseQuickAdapter<MemberInfo.ResultBean.RankListBean, BaseViewHolder> rankAdapter;
    /**
     * Growth value from the last good response, shared with the rank adapter's convert. It stays 0
     * until a response arrives.
     */
    private int growthValue;

    private MemberPost memberPost = new MemberPost(new AsyCallBack<MemberInfo>() {
        @Override
        public void onSuccess(String toast, int type, MemberInfo info) throws Exception {
            // A non-zero code or a missing result leaves every view as it was.
            if (info.getCode() != 0 || info.getResult() == null) {
                return;
            }
            MemberInfo.ResultBean result = info.getResult();
            growthValue = result.getGrowth_value();
            GlideLoader.getInstance().get(context, result.getAvatar(), avatar, R.mipmap.my_default_big);
            // A missing current rank, or a missing name, shows an empty string instead of failing.
            rankName.setText(result.getNow() == null || result.getNow().getRank_name() == null ? "" : result.getNow().getRank_name());
            growth.setText("当前成长值：" + growthValue);
            // A missing next rank or an unparseable min_points gives 0, which falls into the
            // top-rank branch below.
            int next = toInt(result.getNext() == null ? null : result.getNext().getMin_points());
            // For example, next 1000 and growth 650 shows 350 still needed and the bar at 650 of
            // 1000. When next is not above growth, including when there is no next rank, the bar
            // is drawn full at 1 of 1.
            if (next > growthValue) {
                need.setText("再获得" + (next - growthValue) + "成长值即可升级");
                progress.setMax(next);
                progress.setProgress(growthValue);
            } else {
                need.setText("您已是最高等级");
                progress.setMax(1);
                progress.setProgress(1);
            }
            // The rank list is set last so its rows bind with the growthValue just stored.
            rankAdapter.setNewData(result.getRank_list());
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enhance_member);
        setTitleName(getResources().getString(R.string.sa_enhance_member));
        avatar = findViewById(R.id.enhance_member_avatar);
        rankName = findViewById(R.id.enhance_member_rank);
        growth = findViewById(R.id.enhance_member_growth);
        need = findViewById(R.id.enhance_member_need);
        progress = findViewById(R.id.enhance_member_progress);
        RecyclerView ranks = findViewById(R.id.enhance_member_ranks);
        ranks.setLayoutManager(new LinearLayoutManager(context));
        ranks.setNestedScrollingEnabled(false);
        ranks.setAdapter(rankAdapter = new BaseQuickAdapter<MemberInfo.ResultBean.RankListBean, BaseViewHolder>(R.layout.sa_item_rank) {
            @Override
            protected void convert(BaseViewHolder helper, MemberInfo.ResultBean.RankListBean item) {
                // A rank counts as reached when growthValue is at least its min_points. With
                // growth 650, a 500 rank is reached and a 1000 rank is not. The same test picks
                // both the state text and its color.
                int min = toInt(item.getMin_points());
                helper.setText(R.id.rank_item_name, item.getRank_name() == null ? "" : item.getRank_name())
                        .setText(R.id.rank_item_points, "成长值 " + min)
                        .setText(R.id.rank_item_state, growthValue >= min ? "已达成" : "未达成");
                GlideLoader.getInstance().get(mContext, item.getFile2(), (ImageView) helper.getView(R.id.rank_item_pic));
                ((TextView) helper.getView(R.id.rank_item_state)).setTextColor(mContext.getResources().getColor(growthValue >= min ? R.color.main_color : R.color.s99));
            }
        });
        TextView shopping = findViewById(R.id.enhance_member_shopping);
        ChangeUtils.setViewColor(shopping);
        shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MainItem(0));
                MyApplication.INSTANCE.retainActivity(MainActivity.class);
            }
        });
        memberPost.execute(context, true);
    }

    /**
     * Parses through double and then truncates, so "1500.00" gives 1500 and "12.9" gives 12. Null,
     * empty or unparseable text gives 0, so a bad field never throws.
     */
    private static int toInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
