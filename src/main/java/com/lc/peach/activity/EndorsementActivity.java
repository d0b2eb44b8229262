/*
 * Lets a user become an endorser according to rules fetched from the server. onCreate requests the
 * rule, and the rule callback sets the explanation text, shows the shopping button for the
 * spend-based types and, when an application is possible, shows the form and requests its field
 * settings. Those settings, kept in formSet, decide which rows appear and which are required.
 * Submit checks the visible required fields in a fixed order, then sends only the values of
 * displayed fields.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MainActivity;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.DistributionApplyPost;
import com.lc.peach.conn.DistributionRulePost;
import com.lc.peach.conn.DistributionSetGet;
import com.lc.peach.entity.Info;
import com.lc.peach.eventbus.MainItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.PhoneUtils;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请成为代言人：先看规则（distribution_become/tobe_distributor_rule）——type 1 需要申请，
 * 2 限特定区域，3 消费满 condition 元自动成为，4 两条都有，5 没有条件。要申请时按
 * distribution_form_set 显示表单（每项是否显示、是否必填），提交后进入“审核中”页。
 * 消费满额的规则下提供“去购物”。
 */
public class EndorsementActivity extends BaseActivity implements View.OnClickListener {

    private TextView ruleTitle;
    private TextView ruleText;
    private View form;
    private View realNameRow, idCardRow, wechatRow, phoneRow, sexRow, addressRow;
    private EditText realName, idCard, wechat, phone, address;
    private RadioButton man, woman;
    private TextView submit;
    private TextView shopping;
    /**
     * Null until the form settings arrive; submit does nothing before then.
     */
    private DistributionSetGet.Info formSet;

    private DistributionRulePost rulePost = new DistributionRulePost(new AsyCallBack<DistributionRulePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, DistributionRulePost.Info info) throws Exception {
            // An empty rule title falls back to the default rule string.
            ruleTitle.setText(TextUtils.isEmpty(info.title) ? getString(R.string.sa_endorsement_rule) : info.title);
            boolean apply = false;
            switch (info.type) {
                case 1:
                    ruleText.setText("填写申请资料，审核通过后即可成为代言人");
                    apply = true;
                    break;
                case 2:
                    ruleText.setText("目前仅限特定区域的用户成为代言人");
                    break;
                case 3:
                    ruleText.setText("累计消费满" + info.condition + "元即可成为代言人");
                    shopping.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    ruleText.setText("累计消费满" + info.condition + "元，或填写申请资料审核通过，即可成为代言人");
                    shopping.setVisibility(View.VISIBLE);
                    apply = true;
                    break;
                // Any type other than 1–4, not only 5, takes this branch and allows applying.
                default:
                    ruleText.setText("填写申请资料即可申请成为代言人");
                    apply = true;
                    break;
            }
            form.setVisibility(apply ? View.VISIBLE : View.GONE);
            submit.setVisibility(apply ? View.VISIBLE : View.GONE);
            if (apply) {
                // The field settings are requested only when the rule allows applying, so formSet
                // stays null for types 2 and 3.
                formSetGet.execute(context, false);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    private DistributionSetGet formSetGet = new DistributionSetGet(new AsyCallBack<DistributionSetGet.Info>() {
        @Override
        public void onSuccess(String toast, int type, DistributionSetGet.Info info) throws Exception {
            formSet = info;
            // A row is shown only when its display flag is exactly 1; any other value hides it.
            realNameRow.setVisibility(info.real_name_display == 1 ? View.VISIBLE : View.GONE);
            idCardRow.setVisibility(info.id_card_display == 1 ? View.VISIBLE : View.GONE);
            wechatRow.setVisibility(info.wechat_no_display == 1 ? View.VISIBLE : View.GONE);
            phoneRow.setVisibility(info.phone_display == 1 ? View.VISIBLE : View.GONE);
            sexRow.setVisibility(info.sex_display == 1 ? View.VISIBLE : View.GONE);
            addressRow.setVisibility(info.address_display == 1 ? View.VISIBLE : View.GONE);
        }
    });

    private DistributionApplyPost applyPost = new DistributionApplyPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            // The server message is shown whatever the code is; only code 0 moves on to the
            // pending-review screen and closes this one.
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                startActivity(new Intent(context, ApplyEndorsementActivity.class));
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_endorsement);
        setTitleName(getResources().getString(R.string.sa_endorsement));
        ruleTitle = findViewById(R.id.endorsement_rule_title);
        ruleText = findViewById(R.id.endorsement_rule_text);
        form = findViewById(R.id.endorsement_form);
        realNameRow = findViewById(R.id.endorsement_real_name_row);
        idCardRow = findViewById(R.id.endorsement_id_card_row);
        wechatRow = findViewById(R.id.endorsement_wechat_row);
        phoneRow = findViewById(R.id.endorsement_phone_row);
        sexRow = findViewById(R.id.endorsement_sex_row);
        addressRow = findViewById(R.id.endorsement_address_row);
        realName = findViewById(R.id.endorsement_real_name);
        idCard = findViewById(R.id.endorsement_id_card);
        wechat = findViewById(R.id.endorsement_wechat);
        phone = findViewById(R.id.endorsement_phone);
        address = findViewById(R.id.endorsement_address);
        man = findViewById(R.id.endorsement_man);
        woman = findViewById(R.id.endorsement_woman);
        submit = findViewById(R.id.endorsement_submit);
        shopping = findViewById(R.id.endorsement_shopping);
        submit.setOnClickListener(this);
        shopping.setOnClickListener(this);
        ChangeUtils.setViewColor(submit);
        // Prefills the phone field from the stored login phone when one exists.
        if (!TextUtils.isEmpty(MyApplication.basePreferences.getPhone())) {
            phone.setText(MyApplication.basePreferences.getPhone());
        }
        rulePost.execute(context, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.endorsement_shopping:
                EventBus.getDefault().post(new MainItem(0));
                MyApplication.INSTANCE.retainActivity(MainActivity.class);
                break;
            case R.id.endorsement_submit:
                // Guards submits made before the field settings have loaded.
                if (formSet == null) {
                    return;
                }
                // Checks stop at the first visible required field that is empty, in order: name,
                // ID card, WeChat, phone.
                if (!fill(realName, formSet.real_name_display, formSet.real_name_require)
                        || !fill(idCard, formSet.id_card_display, formSet.id_card_require)
                        || !fill(wechat, formSet.wechat_no_display, formSet.wechat_no_require)
                        || !fill(phone, formSet.phone_display, formSet.phone_require)) {
                    return;
                }
                // The phone format is checked only when the phone row is shown and something was
                // typed. A failed check stops the submit here without a message of its own.
                if (formSet.phone_display == 1 && phone.length() > 0 && !PhoneUtils.checkPhone(phone.getText().toString().trim())) {
                    return;
                }
                // Male is sent as "1", female as "2", and no choice as "".
                String sex = man.isChecked() ? "1" : woman.isChecked() ? "2" : "";
                // Sex is required only when its row is both shown and marked required.
                if (formSet.sex_display == 1 && formSet.sex_require == 1 && sex.isEmpty()) {
                    ToastUtils.showShort("请选择性别");
                    return;
                }
                if (!fill(address, formSet.address_display, formSet.address_require)) {
                    return;
                }
                // Hidden fields are sent as "", so values typed earlier into a now-hidden row are
                // not submitted.
                applyPost.real_name = value(realName, formSet.real_name_display);
                applyPost.id_card = value(idCard, formSet.id_card_display);
                applyPost.wechat_no = value(wechat, formSet.wechat_no_display);
                applyPost.phone = value(phone, formSet.phone_display);
                applyPost.sex = formSet.sex_display == 1 ? sex : "";
                applyPost.address = value(address, formSet.address_display);
                applyPost.execute(context, true);
                break;
        }
    }

    /**
     * 显示且必填的项不能为空（为空时提示输入框的提示语）。
     */
    private static boolean fill(EditText editText, int display, int require) {
        // A field fails only when it is displayed, required and blank after trimming. The toast
        // reuses the field's hint as the prompt.
        if (display == 1 && require == 1 && TextUtils.isEmpty(editText.getText().toString().trim())) {
            ToastUtils.showShort(editText.getHint());
            return false;
        }
        return true;
    }

    private static String value(EditText editText, int display) {
        // Returns the trimmed text for displayed fields and "" for hidden ones.
        return display == 1 ? editText.getText().toString().trim() : "";
    }
}
