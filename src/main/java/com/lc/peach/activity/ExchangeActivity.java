/*
 * Loads one points-exchange item by integral_id through ExchangePost. It shows the item's picture,
 * name and unit price and the default address, and keeps a quantity that starts at 1. currentInfo
 * and number feed both the total text and money(), which is the cash part of the order. Submitting
 * needs a loaded item and a chosen address before ExchangeGoodPost is sent. On success, a positive
 * cash amount with an order number opens JfShouYinActivity; otherwise the screen posts
 * IntegralBean(4), opens IntegralRecordActivity and finishes.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.ExchangeGoodPost;
import com.lc.peach.conn.ExchangePost;
import com.lc.peach.entity.Address;
import com.lc.peach.entity.Info;
import com.lc.peach.eventbus.IntegralBean;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.view.CalculateView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

/**
 * 积分兑换确认："integral_id" 是积分商品。integral/conversion 给出商品（图、名称、所需积分和要补的钱）
 * 和默认收货地址；可换地址、改数量。“立即兑换”交给 integral/redemption：要补钱的去积分收银台付款，
 * 不用补钱的直接兑换成功，刷新积分页并打开兑换记录。
 */
public class ExchangeActivity extends BaseActivity implements View.OnClickListener {

    private TextView addressName;
    private TextView addressDetail;
    private TextView addressEmpty;
    private ImageView goodPic;
    private TextView goodName;
    private TextView goodPrice;
    private TextView total;
    private CalculateView calculateView;
    /**
     * The address to send. It stays null until a named default address arrives or the user picks
     * one, and submit refuses to run while it is null.
     */
    private Address address;
    public ExchangePost.Info currentInfo;
    /**
     * Quantity, never below 1. Only the calculate callbacks change it, and each change redraws the
     * total.
     */
    private int number = 1;

    private ExchangePost exchangePost = new ExchangePost(new AsyCallBack<ExchangePost.Info>() {
        @Override
        public void onSuccess(String toast, int type, ExchangePost.Info info) throws Exception {
            if (info.code != 0) {
                ToastUtils.showShort(toast);
                return;
            }
            currentInfo = info;
            // Only an address with a name counts. Otherwise the empty-address view stays visible
            // and submit asks for one.
            if (info.address != null && !TextUtils.isEmpty(info.address.name)) {
                showAddress(info.address);
            }
            GlideLoader.getInstance().get(context, info.file, goodPic);
            goodName.setText(info.name);
            // The unit line always shows one piece; the quantity only affects the total line.
            goodPrice.setText(priceText(info.integral, info.price, 1));
            showTotal();
        }
    });

    private ExchangeGoodPost exchangeGoodPost = new ExchangeGoodPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            if (info.code != 0) {
                ToastUtils.showShort(info.message);
                return;
            }
            BigDecimal money = money();
            // For example, price "9.90" and number 2 give 19.80, which is positive, so with an
            // order number the cash page opens with "19.80". This screen stays open in that
            // branch.
            if (money.signum() > 0 && info.data != null && !TextUtils.isEmpty(info.data.order_number)) {
                // 要补钱：到积分收银台付款，付完由收银台关掉这里。
                startActivity(new Intent(context, JfShouYinActivity.class)
                        .putExtra("order_number", info.data.order_number)
                        .putExtra("price", money.toPlainString()));
            } else {
                ToastUtils.showShort(TextUtils.isEmpty(info.message) ? "兑换成功" : info.message);
                EventBus.getDefault().post(new IntegralBean(4));
                startVerifyActivity(IntegralRecordActivity.class);
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        setTitleName(getResources().getString(R.string.sa_exchange));
        addressName = findViewById(R.id.exchange_address_name);
        addressDetail = findViewById(R.id.exchange_address_detail);
        addressEmpty = findViewById(R.id.exchange_address_empty);
        goodPic = findViewById(R.id.exchange_good_pic);
        goodName = findViewById(R.id.exchange_good_name);
        goodPrice = findViewById(R.id.exchange_good_price);
        total = findViewById(R.id.exchange_total);
        calculateView = findViewById(R.id.exchange_number);
        TextView submit = findViewById(R.id.exchange_submit);
        findViewById(R.id.exchange_address).setOnClickListener(this);
        submit.setOnClickListener(this);
        ChangeUtils.setViewColor(submit);
        ChangeUtils.setTextColor(total);
        calculateView.setNumber("1");
        calculateView.setMaxNumber(0, 1);
        calculateView.setOnCalculateCallBack(new CalculateView.OnCalculateCallBack() {
            @Override
            public void addNum(int current) {
                // Adding has no upper bound here: the new count is current + 1 and the total is
                // redrawn.
                number = current + 1;
                calculateView.setNumber(number + "");
                showTotal();
            }

            @Override
            public void delNum(int current) {
                // Removing stops at 1, so a press at 1 changes nothing.
                if (current > 1) {
                    number = current - 1;
                    calculateView.setNumber(number + "");
                    showTotal();
                }
            }
        });
        exchangePost.integral_id = getIntent().getStringExtra("integral_id");
        exchangePost.execute(context, true);
    }

    private void showAddress(Address address) {
        this.address = address;
        addressEmpty.setVisibility(View.GONE);
        addressName.setVisibility(View.VISIBLE);
        addressDetail.setVisibility(View.VISIBLE);
        addressName.setText(address.name + "  " + address.phone);
        addressDetail.setText(join(address.province, address.city, address.area, address.street, address.address));
    }

    /**
     * Joins the non-empty parts with no separator. Null and empty parts are skipped, so a missing
     * street leaves no gap.
     */
    private static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    /**
     * 要补的钱（单价 × 数量）；价格没给或不是数字时为 0。
     */
    private BigDecimal money() {
        if (currentInfo == null || TextUtils.isEmpty(currentInfo.price)) {
            return BigDecimal.ZERO;
        }
        try {
            // BigDecimal keeps the cents exact; "19.90" times 3 gives 59.70.
            return new BigDecimal(currentInfo.price).multiply(new BigDecimal(number));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Builds the points text for count pieces and appends a cash part only when price parses and
     * the product is positive. For example, integral 500, price "10" and count 3 give 1500 points
     * plus 30 yuan. A null or non-numeric price throws inside the try and leaves only the points.
     */
    private String priceText(int integral, String price, int count) {
        String text = integral * count + "积分";
        try {
            BigDecimal money = new BigDecimal(price).multiply(new BigDecimal(count));
            if (money.signum() > 0) {
                text = text + " + ¥" + money.toPlainString();
            }
        } catch (Exception e) {
            // 没有价格：只要积分
        }
        return text;
    }

    private void showTotal() {
        // Nothing is shown until the item has loaded, because both the points and the price come
        // from currentInfo.
        if (currentInfo != null) {
            total.setText("合计：" + priceText(currentInfo.integral, currentInfo.price, number));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exchange_address:
                AddressActivity.StartActivity(context, true, new AddressActivity.AddressCallBack() {
                    @Override
                    public void onAddress(Address address) {
                        showAddress(address);
                    }
                });
                break;
            case R.id.exchange_submit:
                // A tap before the item has loaded sends nothing and shows nothing.
                if (currentInfo == null) {
                    return;
                }
                if (address == null) {
                    ToastUtils.showShort("请选择收货地址");
                    return;
                }
                exchangeGoodPost.integral_id = currentInfo.id;
                exchangeGoodPost.name = address.name;
                exchangeGoodPost.phone = address.phone;
                exchangeGoodPost.province = address.province;
                exchangeGoodPost.city = address.city;
                exchangeGoodPost.area = address.area;
                exchangeGoodPost.street = address.street;
                exchangeGoodPost.address = address.address;
                // lat and lng are turned into strings with String.valueOf before sending.
                exchangeGoodPost.lat = String.valueOf(address.lat);
                exchangeGoodPost.lng = String.valueOf(address.lng);
                // The current quantity is sent, so the server's amount matches the number shown in
                // the total.
                exchangeGoodPost.number = String.valueOf(number);
                exchangeGoodPost.execute(context, true);
                break;
        }
    }
}
