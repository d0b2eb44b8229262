/*
 * Lets the user add a bank card. Bank name, holder name and card number are read trimmed and
 * checked in that order, and the first empty field's hint is shown as a toast. The three values
 * are copied into the shared addBankCardPost and sent. Code 0 posts a BankCardEvent for listeners
 * and closes the screen; any other code shows the server message.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lc.peach.R;
import com.lc.peach.conn.AddBankCardPost;
import com.lc.peach.entity.BaseModle;
import com.lc.peach.eventbus.BankCardEvent;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

public class AddBankCardActivity extends BaseActivity {

    @BindView(R.id.add_bank_name_et)
    EditText bankNameEt;
    @BindView(R.id.add_bank_cardName_et)
    EditText bankCardNameEt;
    @BindView(R.id.add_bank_cardId_et)
    EditText bankCardIdEt;
    @BindView(R.id.confirm_band_tv)
    TextView confirmBandTv;

    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bankcard_layout);
        initView();
    }

    public void initView() {
        // Binding happens here, so bankNameEt and the other views are null until initView runs
        // from onCreate.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.add_bankcard));
        gson = new Gson();
    }


    @OnClick(R.id.confirm_band_tv)
    public void onViewClicked() {
        String bankName = bankNameEt.getEditableText().toString().trim();
        String cardName = bankCardNameEt.getEditableText().toString().trim();
        String cardId = bankCardIdEt.getEditableText().toString().trim();
        // Values are trimmed first, so whitespace-only input counts as empty and shows that
        // field's hint.
        if (bankName.equals("")) {
            ToastUtils.showShort(bankNameEt.getHint());
            return;
        }
        if (cardName.equals("")) {
            ToastUtils.showShort(bankCardNameEt.getHint());
            return;
        }
        if (cardId.equals("")) {
            ToastUtils.showShort(bankCardIdEt.getHint());
            return;
        }
        // The same request object is reused, so a retry after a server error sends the freshly
        // read values.
        addBankCardPost.card_bank_name = bankName;
        addBankCardPost.card_bank_owner = cardName;
        addBankCardPost.card_number = cardId;
        addBankCardPost.execute();
    }

    /**
     * Only onSuccess is overridden here; a non-zero code leaves the screen open so the user can
     * correct the input.
     */
    private AddBankCardPost addBankCardPost = new AddBankCardPost(new AsyCallBack<BaseModle>() {
        @Override
        public void onSuccess(String toast, int type, BaseModle baseModle) throws Exception {
            if (baseModle.code == 0) {
                ToastUtils.showShort("银行卡添加成功");
                EventBus.getDefault().post(new BankCardEvent());
                finish();
            } else {
                ToastUtils.showShort(baseModle.message);
            }
        }
    });

}
