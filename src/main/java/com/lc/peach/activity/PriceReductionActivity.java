/*
 * Validates an expected price against the current price handed in by the caller and submits it
 * with a request prepared in onCreate. The goods and store ids are copied onto the request once;
 * only price is filled on each submit tap. The screen closes only when the server answers code 0;
 * any other answer, and any failure, just shows a message.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.PriceReductionPost;
import com.lc.peach.entity.Info;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;

/**
 * 降价通知（商品页“降价通知”，需登录）：打开者给出 goods_id、store_id 和当前价 price；
 * 填一个低于当前价的期望价格，用 PriceReductionPost 提交，成功后关闭。
 */
public class PriceReductionActivity extends BaseActivity {

    private EditText priceEd;
    private float currentPrice;

    private PriceReductionPost priceReductionPost = new PriceReductionPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                finish();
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
        setContentView(R.layout.activity_price_reduction);
        setTitleName(getString(R.string.sb_price_reduction));
        priceEd = findViewById(R.id.price_reduction_ed);
        setEditText(priceEd);
        TextView currentTv = findViewById(R.id.price_reduction_current);
        TextView submit = findViewById(R.id.price_reduction_submit);
        ChangeUtils.setViewColor(submit);

        String price = getIntent().getStringExtra("price");
        try {
            // Float.parseFloat throws NullPointerException for a missing extra and
            // NumberFormatException for bad text, hence the broad catch; either way currentPrice
            // becomes 0, and then no positive entry can pass the check below.
            currentPrice = Float.parseFloat(price);
        } catch (Exception e) {
            currentPrice = 0;
        }
        currentTv.setText(getString(R.string.sb_current_price, price == null ? "" : price));
        priceReductionPost.goods_id = getIntent().getStringExtra("goods_id");
        priceReductionPost.store_id = getIntent().getStringExtra("store_id");

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String expected = priceEd.getText().toString().trim();
                if (TextUtil.isNull(expected)) {
                    ToastUtils.showShort(priceEd.getHint());
                    return;
                }
                float value;
                try {
                    value = Float.parseFloat(expected);
                } catch (NumberFormatException e) {
                    ToastUtils.showShort("价格输入有误");
                    return;
                }
                // The range is exclusive at both ends: with current price 9.9, entering 9.5 passes
                // while 0, 9.9 and 10 are refused.
                if (value <= 0 || value >= currentPrice) {
                    ToastUtils.showShort("期望价格需低于当前价格");
                    return;
                }
                // The trimmed text is sent as typed, not the parsed float, so 9.50 goes out as
                // 9.50.
                priceReductionPost.price = expected;
                priceReductionPost.execute(context, true);
            }
        });
    }
}
