/*
 * Ships a paper invoice. The "store_id" and "order_attach_id" extras are copied into both the
 * freight and submit requests, and "type" into the submit request. A default address is fetched
 * first; any address shown, default or picked, goes through showAddress, which stores it and asks
 * for the freight. Submitting needs an address and sends its fields; the reply's total_price
 * decides between the cashier (payType "7") and the success screen, and this screen closes either
 * way.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.GetAddressPost;
import com.lc.peach.conn.InvoiceFreightPost;
import com.lc.peach.conn.InvoiceOrderPost;
import com.lc.peach.entity.Address;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.http.AsyCallBack;

import java.math.BigDecimal;

/**
 * 纸质发票邮寄：补开或重开的发票已提交（"type" 0 补开、1 重开，"store_id"、"order_attach_id"），
 * 这里选收货地址、看运费，提交运费订单；要付钱的去收银台（payType "7"，付完进开票成功页），
 * 不用付的直接进开票成功页。
 */
public class InvoiceOrderActivity extends BaseActivity implements View.OnClickListener {

    private TextView addressName;
    private TextView addressDetail;
    private TextView addressEmpty;
    private TextView freight;
    private TextView total;
    /**
     * Null until an address is shown; submit refuses to send without it.
     */
    private Address address;
    /**
     * Freight shown on screen; it starts at "0" and is reset to "0" when the server sends none.
     */
    private String freightMoney = "0";

    private GetAddressPost getAddressPost = new GetAddressPost(new AsyCallBack<GetAddressPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, GetAddressPost.Info info) throws Exception {
            // The default address is used only if the user has not already picked one, since this
            // reply can come after a pick, and only if it has a name.
            if (info.code == 0 && info.address != null && !TextUtils.isEmpty(info.address.name) && address == null) {
                showAddress(info.address);
            }
        }
    });

    private InvoiceFreightPost freightPost = new InvoiceFreightPost(new AsyCallBack<InvoiceFreightPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, InvoiceFreightPost.Info info) throws Exception {
            if (info.code != 0) {
                ToastUtils.showShort(info.message);
                return;
            }
            // An empty freight is shown as "0" rather than leaving the "¥" with no amount.
            freightMoney = TextUtils.isEmpty(info.freight) ? "0" : info.freight;
            freight.setText("¥" + freightMoney);
            total.setText("需付运费：¥" + freightMoney);
        }
    });

    private InvoiceOrderPost invoiceOrderPost = new InvoiceOrderPost(new AsyCallBack<InvoiceOrderPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, InvoiceOrderPost.Info info) throws Exception {
            if (info.code != 0) {
                ToastUtils.showShort(info.message);
                return;
            }
            // Payment depends on the server's total_price for the created order, not on the
            // freight shown here.
            if (needPay(info.total_price)) {
                ShouYinActivity.StartActivity(context, "0", info.order_number, info.order_id, info.total_price, "7", "0", "1",
                        invoiceOrderPost.order_attach_id);
            } else {
                startActivity(new Intent(context, InvoiceSuccessActivity.class));
            }
            // The screen closes on both paths, so going back from the cashier or the success
            // screen does not return here.
            finish();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_order);
        setTitleName(getResources().getString(R.string.sa_invoice_order));
        addressName = findViewById(R.id.invoice_order_address_name);
        addressDetail = findViewById(R.id.invoice_order_address_detail);
        addressEmpty = findViewById(R.id.invoice_order_address_empty);
        freight = findViewById(R.id.invoice_order_freight);
        total = findViewById(R.id.invoice_order_total);
        TextView submit = findViewById(R.id.invoice_order_submit);
        findViewById(R.id.invoice_order_address).setOnClickListener(this);
        submit.setOnClickListener(this);
        ChangeUtils.setViewColor(submit);
        ChangeUtils.setTextColor(total);
        String storeId = getIntent().getStringExtra("store_id");
        String orderAttachId = getIntent().getStringExtra("order_attach_id");
        freightPost.store_id = storeId;
        freightPost.order_attach_id = orderAttachId;
        invoiceOrderPost.store_id = storeId;
        invoiceOrderPost.order_attach_id = orderAttachId;
        invoiceOrderPost.type = getIntent().getStringExtra("type");
        // 默认收货地址
        getAddressPost.member_address_id = "";
        getAddressPost.execute(context, false);
    }

    /**
     * True only for a positive amount. For example, "12.5" gives true, "0.00" has signum 0 and
     * gives false, and text that does not parse throws NumberFormatException and gives false, as
     * does an empty value.
     */
    private static boolean needPay(String money) {
        try {
            return !TextUtils.isEmpty(money) && new BigDecimal(money).signum() > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void showAddress(Address address) {
        this.address = address;
        addressEmpty.setVisibility(View.GONE);
        addressName.setVisibility(View.VISIBLE);
        addressDetail.setVisibility(View.VISIBLE);
        addressName.setText(address.name + "  " + address.phone);
        // Null parts are skipped so the text never shows "null"; the parts are joined with no
        // separators.
        addressDetail.setText((address.province == null ? "" : address.province) + (address.city == null ? "" : address.city)
                + (address.area == null ? "" : address.area) + (address.street == null ? "" : address.street)
                + (address.address == null ? "" : address.address));
        // Every address change asks for the freight again, because the freight request is sent
        // with the address id and its province, city and area.
        freightPost.member_address_id = address.member_address_id;
        freightPost.province = address.province;
        freightPost.city = address.city;
        freightPost.area = address.area;
        freightPost.execute(context, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invoice_order_address:
                AddressActivity.StartActivity(context, true, new AddressActivity.AddressCallBack() {
                    @Override
                    public void onAddress(Address address) {
                        // A picked address replaces the shown one and refreshes the freight
                        // through showAddress.
                        showAddress(address);
                    }
                });
                break;
            case R.id.invoice_order_submit:
                if (address == null) {
                    ToastUtils.showShort("请选择收货地址");
                    return;
                }
                // Fields are copied from the address shown at submit time, so the latest pick is
                // what gets sent.
                invoiceOrderPost.member_address_id = address.member_address_id;
                invoiceOrderPost.name = address.name;
                invoiceOrderPost.phone = address.phone;
                invoiceOrderPost.province = address.province;
                invoiceOrderPost.city = address.city;
                invoiceOrderPost.area = address.area;
                invoiceOrderPost.street = address.street;
                invoiceOrderPost.address = address.address;
                invoiceOrderPost.execute(context, true);
                break;
        }
    }
}
