/*
 * Loads the invitation data once in onCreate and keeps it in currentInfo, which the copy and rule
 * taps read. show turns the invitation link into a QR bitmap, fills the three counters and
 * rebuilds the friend rows by hand. It shows a placeholder when the friend list is empty.
 */
package com.lc.peach.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.InvitationPost;
import com.lc.peach.recycler.item.InvitationFriendItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.QRCodeUtil;
import com.zcx.helper.http.AsyCallBack;

/**
 * 邀请好友：邀请二维码（由邀请链接生成）和复制链接，已邀请人数、好友下单数、获得的红包，规则（网页），
 * 以及邀请到的好友列表。
 */
public class InvitationActivity extends BaseActivity {

    /**
     * Null until a successful reply; until then the copy and rule taps do nothing.
     */
    private InvitationPost.Info currentInfo;

    private InvitationPost invitationPost = new InvitationPost(new AsyCallBack<InvitationPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, InvitationPost.Info info) throws Exception {
            if (info.code != 0) {
                ToastUtils.showShort(info.message);
                return;
            }
            currentInfo = info;
            show(info);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        setTitleName(getResources().getString(R.string.sa_invitation));
        TextView copy = findViewById(R.id.invitation_copy);
        ChangeUtils.setViewColor(copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is copied before data arrives or when the link is empty, so the
                // clipboard is never set to a blank link.
                if (currentInfo == null || TextUtils.isEmpty(currentInfo.titleItem.qr)) {
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text is the same link that the QR code encodes.
                clipboard.setPrimaryClip(ClipData.newPlainText("invitation", currentInfo.titleItem.qr));
                ToastUtils.showShort("邀请链接已复制");
            }
        });
        findViewById(R.id.invitation_rule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentInfo != null && !TextUtils.isEmpty(currentInfo.ruleItem.url)) {
                    WebActivity.startActivitys(context, getString(R.string.sa_invitation_rule), currentInfo.ruleItem.url);
                }
            }
        });
        invitationPost.execute(context, true);
    }

    private void show(InvitationPost.Info info) {
        ImageView qr = findViewById(R.id.invitation_qr);
        if (!TextUtils.isEmpty(info.titleItem.qr)) {
            try {
                // The code is a 180dp square converted to pixels; at density 3.0 that is 540 by
                // 540 px.
                int size = (int) (180 * getResources().getDisplayMetrics().density);
                Bitmap bitmap = QRCodeUtil.Create2DCode(info.titleItem.qr, size, size);
                qr.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ((TextView) findViewById(R.id.invitation_people)).setText(info.twoItem.people);
        ((TextView) findViewById(R.id.invitation_order)).setText(info.twoItem.order);
        ((TextView) findViewById(R.id.invitation_pocket)).setText(info.twoItem.pocket);
        // The rule entry is hidden without a URL, matching the tap handler, which needs one.
        findViewById(R.id.invitation_rule).setVisibility(TextUtils.isEmpty(info.ruleItem.url) ? View.GONE : View.VISIBLE);
        LinearLayout friends = findViewById(R.id.invitation_friends);
        // Old rows are removed first so a repeated show does not list friends twice.
        friends.removeAllViews();
        for (InvitationFriendItem.Friend friend : info.friendItem.list) {
            View row = LayoutInflater.from(this).inflate(R.layout.sa_item_invitation_friend, friends, false);
            ((TextView) row.findViewById(R.id.invitation_friend_name)).setText(friend.nickname);
            ((TextView) row.findViewById(R.id.invitation_friend_title)).setText(friend.title);
            ((TextView) row.findViewById(R.id.invitation_friend_time)).setText(friend.date_time);
            ((TextView) row.findViewById(R.id.invitation_friend_price)).setText(TextUtils.isEmpty(friend.price) ? "" : "+" + friend.price);
            friends.addView(row);
        }
        // The no-friend hint shows only when the list is empty, as the opposite of the rows above.
        findViewById(R.id.invitation_no_friend).setVisibility(info.friendItem.list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
