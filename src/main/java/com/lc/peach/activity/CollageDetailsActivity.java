/*
 * Loads one group through CollageDetailsPost, using the id from the intent, and rebuilds a
 * vlayout-backed list on every successful response. The list has a single-row HeadView for the
 * group, plus recommended goods through TwoListGoodsView when there are any. currentInfo holds the
 * latest response, and share and HeadView both read it. shareDialog is cached per response and
 * dropped when new data arrives. HeadView decides whether the group is still open from status and
 * stillleft, and that one flag sets the state text, end time, button label and button action.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.CollageDetailsPost;
import com.lc.peach.deleadapter.TwoListGoodsView;
import com.lc.peach.dialog.CollageSuccessShareDialog;
import com.lc.peach.recycler.item.CollinglItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.view.MyRecyclerview;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 拼团详情："integral_order_id" 是团的 id（group_activity_attach_id）。上面是商品、拼团状态、团员头像
 * （空位显示 “?”）、还差几人和结束时间，下面是推荐商品。自己的团在拼团中时可邀请好友（分享），
 * 别人的团可以去商品页参团；右上角分享，“更多拼团”回到拼团商品列表。
 */
public class CollageDetailsActivity extends BaseActivity {

    MyRecyclerview xRecyclerView;
    RelativeLayout mPgxqRlShare;
    RelativeLayout mPgxqRlMore;

    /**
     * Null until the first successful load, so share does nothing before that.
     */
    public CollageDetailsPost.Info currentInfo;
    private CollageSuccessShareDialog shareDialog;

    public CollageDetailsPost collageDetailsPost = new CollageDetailsPost(new AsyCallBack<CollageDetailsPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, CollageDetailsPost.Info info) throws Exception {
            // A missing group item is treated as a failure: the message is shown and the previous
            // content stays.
            if (info.code != 0 || info.collinglItem == null) {
                ToastUtils.showShort(info.message);
                return;
            }
            currentInfo = info;
            // Dropped so the next share builds a dialog from the new response.
            shareDialog = null;
            // Adapters are cleared before adding, so a reload from onRestart replaces the rows
            // instead of stacking a second head.
            clearAdapter();
            adapter.addAdapter(new HeadView(info));
            if (info.list.size() > 0) {
                adapter.addAdapter(new TwoListGoodsView(CollageDetailsActivity.this, info.list));
            }
            notifyDate();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定由 CollageDetailsActivity_ViewBinding 完成。
        setContentView(R.layout.activity_collage_details);
        setTitleName(getResources().getString(R.string.sa_collage_details));
        initRecyclerview(xRecyclerView);
        // Must be set before the first execute; onRestart reuses the same id.
        collageDetailsPost.group_activity_attach_id = getIntent().getStringExtra("integral_order_id");
        collageDetailsPost.execute(context, true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从商品页参团、付款回来后团的人数会变。
        collageDetailsPost.execute(context, false);
    }

    /**
     * Handles the share and more-groups views; "more" opens CollageActivity with status true, so
     * it starts on the goods tab.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pgxq_rl_share:
                share();
                break;
            case R.id.pgxq_rl_more:
                startActivity(new Intent(context, CollageActivity.class).putExtra("status", true));
                break;
        }
    }

    private void share() {
        if (currentInfo == null) {
            return;
        }
        // Built once per response and reused on later taps.
        if (shareDialog == null) {
            CollinglItem item = currentInfo.collinglItem;
            shareDialog = new CollageSuccessShareDialog(this, currentInfo.share_url, item.file, "我正在拼团，快来和我一起拼吧", item.goods_name,
                    "1", item.list.size() + "", currentInfo.group_price);
        }
        shareDialog.show();
    }

    /**
     * 团的信息：商品、状态、团员和操作按钮。
     */
    private class HeadView extends DelegateAdapter.Adapter<HeadView.Holder> {
        private final CollageDetailsPost.Info info;

        HeadView(CollageDetailsPost.Info info) {
            this.info = info;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.sa_collage_details_head, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final CollinglItem item = info.collinglItem;
            GlideLoader.getInstance().get(context, item.file, holder.pic);
            holder.name.setText(item.goods_name);
            holder.groupNum.setText(item.group_num + "人团");
            holder.price.setText("拼团价¥" + info.group_price);
            ChangeUtils.setTextColor(holder.price);
            // joined counts the members already in; left is the server's count of missing members.
            int joined = item.list.size();
            int left = info.stillleft;
            // Status "1" means open; with an empty status, the group counts as open while members
            // are still missing.
            boolean going = "1".equals(info.status) || (info.status.isEmpty() && left > 0);
            // Success when status is "2", or when the group is not open, nobody is missing and it
            // is not marked failed; an empty status with stillleft 0 lands here. Status "3" is
            // failure, and every other case shows how many members are still needed.
            if ("2".equals(info.status) || (!going && left <= 0 && !"3".equals(info.status))) {
                holder.state.setText("拼团成功");
            } else if ("3".equals(info.status)) {
                holder.state.setText("拼团失败");
            } else {
                holder.state.setText("还差" + left + "人成团");
            }
            // The end time is shown only for an open group whose time is non-empty.
            holder.endTime.setText(going && !item.end_time.isEmpty() ? "结束时间 " + item.end_time : "");
            // Cleared first because a rebind would otherwise add a second set of slots.
            holder.members.removeAllViews();
            // 36dp in pixels: at density 3 a slot is 108px, with a 27px gap to its right.
            int size = (int) (36 * getResources().getDisplayMetrics().density);
            // One slot per member plus one per missing member, with a negative left counted as
            // zero: 2 joined and 1 left give two avatars and one "?" placeholder.
            for (int i = 0; i < joined + Math.max(left, 0); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = size / 4;
                if (i < joined) {
                    ImageView avatar = new ImageView(context);
                    avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideLoader.getInstance().get(context, item.list.get(i).avatar, avatar, R.mipmap.my_default);
                    holder.members.addView(avatar, params);
                } else {
                    TextView empty = new TextView(context);
                    empty.setText("?");
                    empty.setGravity(android.view.Gravity.CENTER);
                    empty.setBackgroundResource(R.drawable.sa_bg_gray_round);
                    holder.members.addView(empty, params);
                }
            }
            holder.memberAll.setText("已有" + joined + "人参团");
            holder.memberAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copied into an ArrayList so the member list can be passed as a Serializable
                    // extra.
                    startActivity(new Intent(context, GroupListActivity.class)
                            .putExtra("list", (Serializable) new ArrayList<>(item.list)));
                }
            });
            // The group is the user's own when its member_id equals the stored uid; a null
            // member_id counts as someone else's group.
            final boolean mine = info.member_id != null && info.member_id.equals(MyApplication.basePreferences.readUid());
            if (going) {
                holder.button.setText(mine ? "邀请好友参团" : "我要参团");
            } else {
                holder.button.setText("去看看其他拼团");
            }
            ChangeUtils.setViewColor(holder.button);
            final boolean finalGoing = going;
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A closed group leads to the goods list, the owner of an open group shares
                    // it, and anyone else opens the goods page to join.
                    if (!finalGoing) {
                        startActivity(new Intent(context, CollageActivity.class).putExtra("status", true));
                    } else if (mine) {
                        share();
                    } else {
                        GoodDeatilsActivity.StartActivity(context, item.goods_id);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The head section is always exactly one row.
            return 1;
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView pic;
            TextView name, groupNum, price, state, endTime, memberAll, button;
            LinearLayout members;

            Holder(View itemView) {
                super(itemView);
                pic = itemView.findViewById(R.id.collage_head_pic);
                name = itemView.findViewById(R.id.collage_head_name);
                groupNum = itemView.findViewById(R.id.collage_head_num);
                price = itemView.findViewById(R.id.collage_head_price);
                state = itemView.findViewById(R.id.collage_head_state);
                endTime = itemView.findViewById(R.id.collage_head_end);
                members = itemView.findViewById(R.id.collage_head_members);
                memberAll = itemView.findViewById(R.id.collage_head_member_all);
                button = itemView.findViewById(R.id.collage_head_button);
            }
        }
    }
}
