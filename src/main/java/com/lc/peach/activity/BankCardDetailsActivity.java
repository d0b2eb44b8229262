/*
 * Shows one bound bank card passed in the launching Intent and lets the user unbind it. The card
 * name and masked number are filled in at creation. A tap on the delete label sends a request, and
 * a successful reply posts a BankCardEvent and closes the screen.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.DeleteBankCardPost;
import com.lc.peach.entity.BankCardItem;
import com.lc.peach.entity.BaseModle;
import com.lc.peach.eventbus.BankCardEvent;
import com.zcx.helper.http.AsyCallBack;

import org.greenrobot.eventbus.EventBus;

public class BankCardDetailsActivity extends BaseActivity {

    @BindView(R.id.details_bank_name_tv)
    TextView bankNameTv;//银行名称
    @BindView(R.id.details_bank_cardId_tv)
    TextView bankCardIdTv;  //银行卡号
    @BindView(R.id.delete_band_tv)
    TextView deleteBandTv;  //删除绑定

    private BankCardItem card_item;// 银行卡item



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_bankcard_layout);
        initView();
    }

    /*
     * 初始化
     * */
    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.bankcard));
        // Needs a serializable BankCardItem under the key "card_item"; without it card_item is
        // null and the next line throws.
        card_item = (BankCardItem) getIntent().getSerializableExtra("card_item");
        bankNameTv.setText(card_item.card_bank_name);
        // Only card_number_enc follows twelve masked digits, so a value of 1234 is shown as "****
        // **** **** 1234".
        bankCardIdTv.setText("**** **** **** " + card_item.card_number_enc);
    }

    @OnClick(R.id.delete_band_tv)
    public void onViewClicked() {
        // One request object serves every tap, so its id is set again each time before execute.
        deleteBankCardPost.id = card_item.card_id;
        deleteBankCardPost.execute();
    }

    private DeleteBankCardPost deleteBankCardPost = new DeleteBankCardPost(new AsyCallBack<BaseModle>() {

        @Override
        public void onSuccess(String toast, int type, BaseModle modle) throws Exception {
            // Code 0 counts as success; any other code shows the server's message and leaves the
            // screen open.
            if (modle.code == 0) {
                ToastUtils.showShort("银行卡解绑成功");
                EventBus.getDefault().post(new BankCardEvent());
                finish();
            } else {
                ToastUtils.showShort(modle.message);
            }

        }
    });
}
