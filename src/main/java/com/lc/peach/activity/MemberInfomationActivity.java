/*
 * Shows the signed-in member's card. onCreate first fills the avatar and nickname from stored
 * preferences so the screen is not blank, then registers with EventBus and runs memberCardPost.
 * The success callback replaces the nickname and fills rank, badge, card number, growth value and
 * balance from the first card returned. Later UserInfo events with state 1 or 3 re-run the same
 * request without a dialog. Registration in onCreate is paired with unregistering in onDestroy.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.MemberCardPost;
import com.lc.peach.entity.MemBerCard;
import com.lc.peach.eventbus.UserInfo;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 会员信息（首页“会员”入口，需登录）：用 MemberCardPost 取会员卡（昵称、等级、卡号、成长值、余额），
 * 下面的行去会员码（网页）、会员等级和余额充值。资料或余额变了（UserInfo 1、3）时重新取。
 */
public class MemberInfomationActivity extends BaseActivity implements View.OnClickListener {

    private ImageView avatar;
    private ImageView markIv;
    private TextView nickname;
    private TextView rankName;
    private TextView cardNumber;
    private TextView growth;
    private TextView money;

    /**
     * The first load and every event-driven refresh share this request; each success rewrites all
     * the card views, so repeated calls simply replace the previous values.
     */
    private MemberCardPost memberCardPost = new MemberCardPost(new AsyCallBack<MemberCardPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, MemberCardPost.Info info) throws Exception {
            // An empty card list leaves the views as onCreate set them: the cached nickname and
            // empty card fields.
            if (info.list.isEmpty()) {
                return;
            }
            MemBerCard card = info.list.get(0);
            nickname.setText(card.nickname);
            rankName.setText(card.rank_name);
            // Hides the rank label when the server sends no rank, so an empty label takes no space
            // in the layout.
            rankName.setVisibility(TextUtil.isNull(card.rank_name) ? View.GONE : View.VISIBLE);
            // The badge image is loaded only when a mark URL is present; otherwise the view is
            // hidden rather than left showing an old image.
            if (TextUtil.isNull(card.mark)) {
                markIv.setVisibility(View.GONE);
            } else {
                markIv.setVisibility(View.VISIBLE);
                GlideLoader.getInstance().get(context, card.mark, markIv);
            }
            // The card number is formatted into a string resource; nonNull turns a missing value
            // into "" so the label never shows the word null.
            cardNumber.setText(getString(R.string.sb_card_number, nonNull(card.card_number)));
            growth.setText(nonNull(card.growth_value));
            money.setText(nonNull(card.usable_money));
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // Failure only shows a toast; the cached nickname and any earlier card values stay on
            // screen.
            ToastUtils.showShort(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_infomation);
        setTitleName(getString(R.string.sb_member_info));
        avatar = findViewById(R.id.member_info_avatar);
        markIv = findViewById(R.id.member_info_mark);
        nickname = findViewById(R.id.member_info_nickname);
        rankName = findViewById(R.id.member_info_rank);
        cardNumber = findViewById(R.id.member_info_card_number);
        growth = findViewById(R.id.member_info_growth);
        money = findViewById(R.id.member_info_money);
        ChangeUtils.setViewColor(findViewById(R.id.member_info_card));
        findViewById(R.id.member_info_code).setOnClickListener(this);
        findViewById(R.id.member_info_level).setOnClickListener(this);
        findViewById(R.id.member_info_recharge).setOnClickListener(this);

        // The card callback never sets the avatar, so this cached URL is its only source here; an
        // empty URL falls back to the bundled default image.
        String avatarUrl = MyApplication.basePreferences.readAvatar();
        if (TextUtil.isNull(avatarUrl)) {
            avatar.setImageResource(R.mipmap.my_default_big);
        } else {
            GlideLoader.getInstance().get(context, avatarUrl, avatar, R.mipmap.my_default_big);
        }
        nickname.setText(MyApplication.basePreferences.readNickname());
        // Must stay paired with the unregister in onDestroy, otherwise EventBus keeps a reference
        // to the finished activity and keeps calling onEvent.
        EventBus.getDefault().register(this);
        // true shows the loading dialog for the first load only; refreshes triggered by events
        // pass false.
        memberCardPost.execute(context, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(UserInfo userInfo) {
        // Any other UserInfo state is ignored and leaves the card as it is.
        if (userInfo.state == 1 || userInfo.state == 3) {
            memberCardPost.execute(context, false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.member_info_code:
                // The member-code page receives the stored parameter from preferences as a query
                // value; WebActivity reads the title, URL and type extras.
                startActivity(new Intent(context, WebActivity.class).putExtra("goods_name", "会员码")
                        .putExtra("file", "https://online.shop.example/v2.0/my/index_web?parameter=" + MyApplication.basePreferences.getParamter())
                        .putExtra("type", "1"));
                break;
            case R.id.member_info_level:
                startVerifyActivity(MemberActivity.class);
                break;
            case R.id.member_info_recharge:
                startVerifyActivity(RechargeActivity.class);
                break;
        }
    }

    /**
     * Maps null to "" so setText never prints null; any other string is returned unchanged.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
