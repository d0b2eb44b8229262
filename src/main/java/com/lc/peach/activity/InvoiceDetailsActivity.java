/*
 * Shows the invoice attached to one order, fetched from the server by the "order_attach_id" intent
 * extra, and lets the user view, track or edit it. initView binds the views, starts the details
 * request and wires two buttons. The details callback stores the result in invoices, and both
 * click handlers read that field, so they only work after a load. The status extra is read both in
 * initView and in that callback. An edit goes out through the edit request, and its success
 * re-runs the details request so the screen redraws from the server's new data.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.EditOrderInvoice;
import com.lc.peach.conn.InvoiceDetailsPost;
import com.lc.peach.dialog.BillDialog;
import com.lc.peach.entity.BaseModle;
import com.lc.peach.eventbus.Invoice;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.http.AsyCallBack;

/**
 * 描述 订单的发票详情页面
 */
public class InvoiceDetailsActivity extends BaseActivity {
/**
 * Each RelativeLayout row below holds its value TextView as child index 1, which the details
 * callback writes into with getChildAt(1).
 */
@BindView(R.id.invoice_de_head)
RelativeLayout invoiceDeHead;
@BindView(R.id.invoice_de_type)
TextView invoiceDeType;
@BindView(R.id.invoice_de_typebutton)
TextView invoiceDeTypebutton;
@BindView(R.id.invoice_de_fptt)
RelativeLayout invoiceDeFptt;
@BindView(R.id.invoice_de_fpnr)
RelativeLayout invoiceDeFpnr;
@BindView(R.id.invoice_dsrsbh)
RelativeLayout invoiceDsrsbh;
@BindView(R.id.invoice_zcdz)
RelativeLayout invoiceZcdz;
@BindView(R.id.invoice_zcdh)
RelativeLayout invoiceZcdh;
@BindView(R.id.invoice_khh)
RelativeLayout invoiceKhh;
@BindView(R.id.invoice_khzh)
RelativeLayout invoiceKhzh;
@BindView(R.id.invoice_xdbh)
RelativeLayout invoiceXdbh;
@BindView(R.id.invoice_xdsj)
RelativeLayout invoiceXdsj;
@BindView(R.id.tv_wl)
TextView tv_wl;
@BindView(R.id.tv_update)
TextView tvUpdate;
/**
 * Order status from the intent. "0" shows the edit button, and "0" or "6" make an unbilled invoice
 * read 未开票 instead of 开票中.
 */
private String status;

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_invoice_details);
    initView();
}

public void initView() {
    // Binding must come first, because every view field used below is null until it runs.
    ButterKnife.bind(this);
    setTitleName(getResources().getString(R.string.InvoiceDetails));
    invoiceDetailsPost.order_attach_id = getIntent().getStringExtra("order_attach_id");
    invoiceDetailsPost.execute(true);
    // Does nothing until details have loaded. invoice_open_type "1" opens logistics with the
    // express fields, order_attach_id passed as integral_order_id and status "invoice". Any other
    // value opens WebActivity on download_links.
    tv_wl.setOnClickListener(v -> {
        if (invoices != null) {
            if (invoices.invoice_open_type.equals("1")) {
                Intent intent = new Intent(this, LogisticsDetailsActivity.class);
                intent.putExtra("express_number", invoices.express_number);
                intent.putExtra("express_value", invoices.express_value);
                intent.putExtra("integral_order_id", invoices.order_attach_id);
                intent.putExtra("status", "invoice");
                startActivity(intent);
            } else {
                Intent webIntent = new Intent(this, WebActivity.class);
                webIntent.putExtra("goods_name", "发票详情");
                webIntent.putExtra("file", invoices.download_links);
                startActivity(webIntent);
            }
        }
    });
    status = getIntent().getStringExtra("status");
    // A missing status leaves the edit button at its layout visibility.
    if (status != null) {
        tvUpdate.setVisibility(status.equals("0") ? View.VISIBLE : View.GONE);
    }
    tvUpdate.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any is_added_value_tax other than "0" gives type 1. For example "0" gives 0 and "2"
            // gives 1.
            if (invoices == null) return;
            int type = invoices.is_added_value_tax.equals("0") ? 0 : 1;
            // The dialog starts from a blank Invoice, not from the loaded one.
            Invoice invoice = new Invoice();
            BillDialog billDialog = new BillDialog(InvoiceDetailsActivity.this, type, invoice);
            billDialog.show();
            billDialog.setCanceledOnTouchOutside(true);
            // The edit flag is set after show, and notifyDataSetChanged is then called on the
            // dialog.
            billDialog.isEdit = true;
            billDialog.notifyDataSetChanged();
            // edit is one shared request object, so a field not assigned here keeps whatever an
            // earlier submission in this activity set. For ordinary invoices (choose_invoice_type
            // "0"), rise_type "1" sends only the title, and other rise types also send the tax
            // number. Any other invoice type sends the bank, address and consignee fields too.
            billDialog.setListener(invoice1 -> {
                if (invoice1.choose_invoice_type.equals("0")) {
                    if (invoice1.rise_type.equals("1")) {
                        edit.rise_name = invoice1.rise_name;
                    } else {
                        edit.rise_name = invoice1.rise_name;
                        edit.taxer_number = invoice1.identification;
                    }
                } else {
                    edit.rise_name = invoice1.rise_name;
                    edit.taxer_number = invoice1.identification;
                    edit.address = invoice1.invoice_address;
                    edit.phone = invoice1.invoice_phone;
                    edit.bank = invoice1.bank;
                    edit.account = invoice1.account;
                    edit.consignee_name = invoice1.consignee_name;
                    edit.consignee_phone = invoice1.person_mobile;
                    edit.address_province = invoice1.address_province;
                    edit.address_city = invoice1.address_city;
                    edit.address_area = invoice1.address_area;
                    edit.address_street = invoice1.address_street;
                    edit.address_details = invoice1.address_details;
                }
                // detail_type is always "0", and invoice_id comes from the loaded details, so this
                // needs a prior successful load.
                edit.detail_type = "0";
                edit.invoice_type = invoice1.choose_invoice_type;
                edit.rise = invoice1.rise_type;
                edit.invoice_id = invoices.invoice_id;
                edit.execute(true);
            });
        }
    });
}

/**
 * Shows the server message on every success. Only code 0 reloads the details; any other code just
 * leaves the toast. Failures do nothing beyond the base callback.
 */
public EditOrderInvoice edit = new EditOrderInvoice(new AsyCallBack<BaseModle>() {
    @Override
    public void onSuccess(String toast, int type, BaseModle invoicesBaseModel) throws Exception {
        super.onSuccess(toast, type, invoicesBaseModel);
        ToastUtils.showShort(invoicesBaseModel.message);
        switch (invoicesBaseModel.code) {
            case 0:
                invoiceDetailsPost.execute(true);
                break;
        }
    }

    @Override
    public void onFail(String toast, int type) throws Exception {
        super.onFail(toast, type);
    }
});

/**
 * Latest loaded invoice details. It is null until the first successful details response.
 */
public Invoice invoices;
public InvoiceDetailsPost invoiceDetailsPost = new InvoiceDetailsPost(new AsyCallBack<Invoice>() {
    @Override
    public void onSuccess(String toast, int type, Invoice invoices) throws Exception {
        // Stored before drawing, so the click handlers see the newest data.
        InvoiceDetailsActivity.this.invoices = invoices;
        //发票种类
        invoiceDeType.setText(invoices.choose_invoice_type.equals("0") ? "普通发票" : "增值税专用发票");
        //按钮
        switch (invoices.billing_type) {
            // Unbilled: the label depends on status, and the view/track button is hidden. A
            // billing_type outside "0", "1" and "2" leaves the badge and button untouched.
            case "0":  //未开票
                switch (status == null ? "" : status) {
                    case "0":
                    case "6":
                        invoiceDeTypebutton.setText("未开票");
                        break;
                    default:
                        invoiceDeTypebutton.setText("开票中");
                        break;
                }
                invoiceDeTypebutton.setBackgroundResource(R.drawable.bill_state_btn_bg);
                tv_wl.setVisibility(View.GONE);
                break;
            case "1":    //已开票
                invoiceDeTypebutton.setText("已开票");
                // Billed and reversed ("2") share the same badge style and button logic. Open type
                // "1" means logistics, and "0" means an invoice file, hidden when download_links
                // is empty. Any other open type keeps the button visible with its previous text.
                setTab(invoiceDeTypebutton, true);
                tv_wl.setVisibility(View.VISIBLE);
                switch (invoices.invoice_open_type) {
                    case "1":
                        tv_wl.setText("查看物流");
                        break;
                    case "0":
                        tv_wl.setText("查看发票");
                        if (invoices.download_links.equals(""))    //如果文件连接地址为空
                            tv_wl.setVisibility(View.GONE);
                        break;
                }
                break;
            case "2":  //已冲红
                invoiceDeTypebutton.setText("已冲红");
                setTab(invoiceDeTypebutton, true);
                tv_wl.setVisibility(View.VISIBLE);
                switch (invoices.invoice_open_type) {
                    case "1":
                        tv_wl.setText("查看物流");
                        break;
                    case "0":
                        tv_wl.setText("查看发票");
                        if (invoices.download_links.equals(""))    //如果文件连接地址为空
                            tv_wl.setVisibility(View.GONE);
                        break;
                }
                break;
        }
        //发票抬头
        ((TextView) invoiceDeFptt.getChildAt(1)).setText(invoices.rise_name);
        //发票内容
        ((TextView) invoiceDeFpnr.getChildAt(1)).setText("商品明细");
        //单位(公司)
        if (invoices.choose_invoice_type.equals("0")) {  //普通发票
            // For ordinary invoices the tax-id row is hidden only when rise_type is "1". The four
            // special-invoice rows are always hidden.
            invoiceDsrsbh.setVisibility(invoices.rise_type.equals("1") ? View.GONE : View.VISIBLE);
            //其他专用发票字段不显示
            invoiceZcdz.setVisibility(View.GONE);
            invoiceZcdh.setVisibility(View.GONE);
            invoiceKhh.setVisibility(View.GONE);
            invoiceKhzh.setVisibility(View.GONE);
        } else {
            // For any non-"0" invoice type, all bank and address rows are shown and filled.
            invoiceDsrsbh.setVisibility(View.VISIBLE);
            invoiceZcdz.setVisibility(View.VISIBLE);
            invoiceZcdh.setVisibility(View.VISIBLE);
            invoiceKhh.setVisibility(View.VISIBLE);
            invoiceKhzh.setVisibility(View.VISIBLE);
            ((TextView) invoiceZcdz.getChildAt(1)).setText(InvoiceDetailsActivity.this.invoices.invoice_address);
            ((TextView) invoiceZcdh.getChildAt(1)).setText(InvoiceDetailsActivity.this.invoices.invoice_phone);
            ((TextView) invoiceKhh.getChildAt(1)).setText(InvoiceDetailsActivity.this.invoices.bank);
            ((TextView) invoiceKhzh.getChildAt(1)).setText(InvoiceDetailsActivity.this.invoices.account);
        }
        //单位（纳税）识别编号
        ((TextView) invoiceDsrsbh.getChildAt(1)).setText(InvoiceDetailsActivity.this.invoices.identification);
        //订单编号
        ((TextView) invoiceXdbh.getChildAt(1)).setText(InvoiceDetailsActivity.this.invoices.order_attach_number);
        //订单时间
        ((TextView) invoiceXdsj.getChildAt(1)).setText(InvoiceDetailsActivity.this.invoices.create_time);
    }

    @Override
    public void onFail(String toast, int type) throws Exception {
        ToastUtils.showShort(toast);
    }
});

/**
 * Styles a status badge. Every call in this class passes true. When a theme colour string is
 * stored, the badge gets a fill of the theme RGB at alpha 40 (about 16% of 255) and a 1px stroke
 * in that colour. With no stored colour it keeps the plain shape background.
 */
private void setTab(TextView textView, boolean isSelect) {
    if (isSelect) {
        ChangeUtils.setTextColor(textView);
        textView.setBackgroundResource(R.drawable.shape_e7_solid_corners3);
        if (!TextUtils.isEmpty(MyApplication.basePreferences.getMainTextColorString())) {
            // mutate gives this view its own drawable state, so recolouring it does not change
            // other views that use the same shape resource.
            GradientDrawable drawable = (GradientDrawable) textView.getBackground().mutate();
            drawable.setColor(Color.argb(40, MyApplication.basePreferences.getRed(), MyApplication.basePreferences.getGreen(), MyApplication.basePreferences.getBlue()));
            drawable.setStroke(1, Color.parseColor(MyApplication.basePreferences.getMainTextColorString()));
        } else textView.setBackgroundResource(R.drawable.shape_e7_solid_corners3);
    } else {
        textView.setBackgroundResource(R.drawable.shape_f7_solid_corners5);
        textView.setTextColor(getResources().getColor(R.color.s20));
    }
}
}
