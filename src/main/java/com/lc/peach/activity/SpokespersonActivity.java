/*
 * Explains how to become a spokesperson and offers a button that either goes straight to goods
 * selection or asks the server where to go. Whether the user already is one is decided once in
 * onCreate from the stored distribution id. That decision fixes the button text, its click action,
 * and whether DistributionRulePost is called to fill the rule text. For everyone else the button
 * runs DistributionShareJumpPost, whose app_click value picks one of four screens, and a closed
 * program only shows a toast.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.DistributionRulePost;
import com.lc.peach.conn.DistributionShareJumpPost;
import com.lc.peach.entity.Invoke;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;

/**
 * 成为代言人：DistributionRulePost 给出成为代言人的条件（申请、指定区域、消费满额、两者之一或无门槛），显示出来；
 * “立即申请”用 DistributionShareJumpPost 问服务器该去哪一步，和“我的”页代言入口一样分到申请表单、选品、
 * 审核中或指定代言人选品页。已经是代言人的直接去选品。
 */
public class SpokespersonActivity extends BaseActivity {

    private TextView titleTv;
    private TextView ruleTv;
    private TextView applyTv;

    private DistributionRulePost rulePost = new DistributionRulePost(new AsyCallBack<DistributionRulePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, DistributionRulePost.Info info) throws Exception {
            // An empty server title leaves the title from the layout in place.
            if (!TextUtil.isNull(info.title)) {
                titleTv.setText(info.title);
            }
            ruleTv.setText(ruleText(info));
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    private DistributionShareJumpPost jump = new DistributionShareJumpPost(new AsyCallBack<Invoke>() {
        @Override
        public void onSuccess(String toast, int type, Invoke invoke) throws Exception {
            // The program counts as open only when is_open is "1"; otherwise the server message is
            // shown, or a local default when that message is empty.
            if (invoke.data == null || !"1".equals(invoke.data.is_open)) {
                ToastUtils.showShort(TextUtil.isNull(invoke.message) ? getString(R.string.sb_spokesperson_closed) : invoke.message);
                return;
            }
            // An app_click value other than these four opens nothing.
            if ("form".equals(invoke.data.app_click)) {
                startActivity(new Intent(context, EndorsementActivity.class));
            } else if ("speaker".equals(invoke.data.app_click)) {
                startActivity(new Intent(context, EndorsementGoodActivity.class));
            } else if ("UnderReview".equals(invoke.data.app_click)) {
                startActivity(new Intent(context, ApplyEndorsementActivity.class));
            } else if ("appointSpeaker".equals(invoke.data.app_click)) {
                startActivity(new Intent(context, EndorsenmentGoodNewActivity.class));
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
        setContentView(R.layout.activity_spokesperson);
        setTitleName(getString(R.string.sb_spokesperson));
        titleTv = findViewById(R.id.spokesperson_title);
        ruleTv = findViewById(R.id.spokesperson_rule);
        applyTv = findViewById(R.id.spokesperson_apply);
        ChangeUtils.setViewColor(applyTv);
        ChangeUtils.setTextColor(titleTv);
        // Read once, so the screen keeps its mode even if the stored id changes while it is open.
        final boolean isSpokesperson = isSpokesperson();
        applyTv.setText(getString(isSpokesperson ? R.string.sb_go_choose_goods : R.string.sb_apply_now_spokesperson));
        applyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSpokesperson) {
                    startVerifyActivity(EndorsementGoodActivity.class);
                } else {
                    jump.execute(context, true);
                }
            }
        });
        // Existing spokespersons get a fixed text and no rule request.
        if (isSpokesperson) {
            ruleTv.setText(getString(R.string.sb_already_spokesperson));
        } else {
            rulePost.execute(context, true);
        }
    }

    /**
     * 存下的代言人 id 不是空也不是 "0" 即已是代言人。
     */
    private static boolean isSpokesperson() {
        String id = MyApplication.basePreferences.getDistributionId();
        // For example "0" gives false and "12" gives true.
        return !TextUtil.isNull(id) && !"0".equals(id);
    }

    private String ruleText(DistributionRulePost.Info info) {
        // Type 2 needs a designated area, 3 a spend threshold, 4 either an application or the
        // threshold, 5 nothing; any other value, 1 included, means apply. A null condition is
        // inserted as an empty string.
        switch (info.type) {
            case 2:
                return getString(R.string.sb_rule_area);
            case 3:
                return getString(R.string.sb_rule_full, info.condition == null ? "" : info.condition);
            case 4:
                return getString(R.string.sb_rule_apply_or_full, info.condition == null ? "" : info.condition);
            case 5:
                return getString(R.string.sb_rule_none);
            default:
                return getString(R.string.sb_rule_apply);
        }
    }
}
