/*
 * Two-step dialog for exchanging points. In the entry step (type 1) pressing sure checks the typed
 * amount against the available points stored by setJIFEN. A valid amount shows ll1, hides ll2,
 * reveals cancel and sets type to 0. In the confirm step (type 0) the next sure press posts
 * ChangeDhjPost with the typed value, and on success or failure the dialog shows the server's
 * toast and dismisses. Close and cancel only dismiss.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.ChangeDhjPost;
import com.zcx.helper.http.AsyCallBack;

public class RechargeMoneyDialog extends BaseDialog {


    @BindView(R.id.tv_sure)
    TextView sureTv;
    @BindView(R.id.tv_cancel)
    TextView cancelTv;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_close)
    TextView closeTv;
    @BindView(R.id.tv_jifen)
    TextView jifenTv;
    @BindView(R.id.ed_num)
    EditText numEd;
    @BindView(R.id.tv_money)
    TextView moneyTv;
    /**
     * Step state: 1 means the amount is being entered and checked, 0 means it was accepted and the
     * next sure press submits.
     */
    int type = 1;
    /**
     * Available points as text, parsed per check. While it stays "0", any positive entry is
     * rejected until setJIFEN is called.
     */
    String point = "0";

    public RechargeMoneyDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_recharge_money);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.getAttributes();
        // ADJUST_NOTHING stops the window from resizing or panning when the keyboard opens for
        // numEd.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm step submits the field's text as it stands at this press.
                if (type == 0) {
                    ChangeDhjPost changeDhjPost = new ChangeDhjPost(new AsyCallBack<ChangeDhjPost.Info>() {
                        @Override
                        public void onSuccess(String toast, int type, ChangeDhjPost.Info info) throws Exception {
                            super.onSuccess(toast, type, info);
                            ToastUtils.showShort(toast);
                            RechargeMoneyDialog.this.dismiss();
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            ToastUtils.showShort(toast);
                            RechargeMoneyDialog.this.dismiss();
                        }
                    });
                    changeDhjPost.integral = numEd.getText().toString();
                    changeDhjPost.execute(true);

                } else if (type == 1) {
                    // Empty input stays in the entry step with a prompt to type an amount.
                    if (TextUtils.isEmpty(numEd.getText().toString())) {
                        ToastUtils.showShort("请输入需要兑换的积分金额");
                        return;
                    }
                    double amount;
                    try {
                        // Text that does not parse, such as ".", gets the same prompt instead of
                        // an exception.
                        amount = Double.parseDouble(numEd.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort("请输入需要兑换的积分金额");
                        return;
                    }
                    // The comparison is strict. With point "50", an entry of 60 is rejected and 50
                    // is accepted.
                    if (amount > Double.parseDouble(point)) {
                        ToastUtils.showShort("没有那么多可兑换");
                        return;
                    }
                    // These changes move the dialog to the confirm step, and only a later sure
                    // press sends the request.
                    ll1.setVisibility(View.VISIBLE);
                    ll2.setVisibility(View.GONE);
                    type = 0;
                    cancelTv.setVisibility(View.VISIBLE);
                    sureTv.setText("立即兑换");
                }
            }
        });

    }

    /**
     * Sets both labels and the limit used by the entry-step check, so it should be called before
     * the user presses sure.
     */
    public void setJIFEN(String jifen) {
        jifenTv.setText("(可用积分:" + jifen + "）");
        moneyTv.setText(jifen);
        point = jifen;
    }

}
