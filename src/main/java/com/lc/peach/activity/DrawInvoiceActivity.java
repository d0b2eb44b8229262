/*
 * Lets the user fill in invoice details for an order attachment and submits them in a
 * supplementary or reissue mode chosen by the "type" extra. initView copies the intent extras into
 * the request objects and gives the Invoice to InvoiceDataView. The confirm click copies the
 * Invoice's fields into the requests and fires supplementInvoiceGet. On success, invoice type "1"
 * triggers invoiceNoFrightGet, whose success opens InvoiceSuccessActivity, and any other type
 * opens InvoiceOrderActivity. Each callback shows the server message as a toast when code is
 * non-zero.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.EditSupportInvoiceGet;
import com.lc.peach.conn.InvoiceNoFrightGet;
import com.lc.peach.conn.SupplementInvoiceGet;
import com.lc.peach.entity.Info;
import com.lc.peach.eventbus.Invoice;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.view.InvoiceDataView;
import com.zcx.helper.http.AsyCallBack;

public class DrawInvoiceActivity extends BaseActivity {

    /**
     * Read from the "invoices" extra; onClick dereferences it, so it has to be non-null by the
     * time confirm is pressed.
     */
    public Invoice invoice;

    public String type;
    @BindView(R.id.draw_invoice_invodata)
    InvoiceDataView mDrawInvoiceInvodata;
    @BindView(R.id.draw_invoice_conform)
    TextView mDrawInvoiceConform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_invoice);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.kjfp));
        // With "0" it sets invoice_attr "2" and httpInlet invoice/supplement, and with "1" it sets
        // "3" and invoice/anew. An empty or other value leaves supplementInvoiceGet's existing
        // values in place.
        type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("0")) {//补开订单
                supplementInvoiceGet.invoice_attr = "2";
                supplementInvoiceGet.httpInlet = "invoice/supplement";
            } else if (type.equals("1")) {
                supplementInvoiceGet.invoice_attr = "3";//重开
                supplementInvoiceGet.httpInlet = "invoice/anew";
            }
        }

        supplementInvoiceGet.order_attach_id = getIntent().getStringExtra("order_attach_id");
        // Both requests share the same attachment id, so the follow-up request targets the
        // attachment that was just submitted.
        invoiceNoFrightGet.order_attach_id = supplementInvoiceGet.order_attach_id;
        invoice = (Invoice) getIntent().getSerializableExtra("invoices");
        mDrawInvoiceInvodata.setInvoice(invoice);
        ChangeUtils.setViewBackground(mDrawInvoiceConform);
    }

    /**
     * Sends nothing unless canInv() accepts the form data.
     */
    @OnClick(R.id.draw_invoice_conform)
    public void onClick() {
        /*网络请求*/
        if (mDrawInvoiceInvodata.canInv()) {
            // Each common field is written to both request objects so they carry the same payload.
            editSupportInvoiceGet.invoice_type = invoice.choose_invoice_type;
            supplementInvoiceGet.invoice_type = invoice.choose_invoice_type;
            editSupportInvoiceGet.rise = invoice.rise_type;
            supplementInvoiceGet.rise = invoice.rise_type;
            editSupportInvoiceGet.rise_name = invoice.rise_name;
            supplementInvoiceGet.rise_name = invoice.rise_name;
            editSupportInvoiceGet.detail_type = invoice.detail_type;
            supplementInvoiceGet.detail_type = invoice.detail_type;
            editSupportInvoiceGet.person_mobile = invoice.person_mobile;
            supplementInvoiceGet.person_mobile = invoice.person_mobile;
            editSupportInvoiceGet.person_mail = invoice.person_mail;
            supplementInvoiceGet.person_mail = invoice.person_mail;


            // For rise_type "2" the title name is replaced by the company name, so rise_name "X"
            // with company "Y" is sent as "Y". The identification, address, phone, bank and
            // account fields are also added. Other rise types leave those fields as they were.
            if (invoice.rise_type.equals("2")) {//公司
                editSupportInvoiceGet.company = invoice.company;
                supplementInvoiceGet.company = invoice.company;
                supplementInvoiceGet.rise_name = invoice.company;
                editSupportInvoiceGet.rise_name = invoice.company;
                editSupportInvoiceGet.identification = invoice.identification;
                supplementInvoiceGet.identification = invoice.identification;
                editSupportInvoiceGet.invoice_address = invoice.invoice_address;
                supplementInvoiceGet.invoice_address = invoice.invoice_address;
                editSupportInvoiceGet.invoice_phone = invoice.invoice_phone;
                supplementInvoiceGet.invoice_phone = invoice.invoice_phone;
                editSupportInvoiceGet.bank = invoice.bank;
                supplementInvoiceGet.bank = invoice.bank;
                editSupportInvoiceGet.account = invoice.account;
                supplementInvoiceGet.account = invoice.account;
            }

            // The result arrives in supplementInvoiceGet's callback below, which decides the next
            // screen.
            supplementInvoiceGet.execute(true);

        }
    }

    /**
     * Final step for invoices that need no freight. The success screen opens, and this one closes,
     * only when code is 0 and type is 0, the value both other callbacks pass to execute.
     */
    public InvoiceNoFrightGet invoiceNoFrightGet = new InvoiceNoFrightGet(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            if (info.code == 0) {
                if (type == 0) {
                    context.startActivity(new Intent(context, InvoiceSuccessActivity.class));
                    finish();
                }
            } else {
                ToastUtils.showShort(info.message);
            }
        }
    });

    //编辑补开订单
    /*网络请求*/
    public EditSupportInvoiceGet editSupportInvoiceGet = new EditSupportInvoiceGet(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            if (info.code == 0) {
                // The type is read from supplementInvoiceGet, so this branch follows the invoice
                // type last copied in onClick.
                if (supplementInvoiceGet.invoice_type.equals("1")) {//无需运费
                    invoiceNoFrightGet.execute(true, 0);
                } else {
                    // Other invoice types go to InvoiceOrderActivity with the store id, the
                    // original "type" extra unchanged and the attachment id. This screen then
                    // finishes, so pressing back does not return to the filled form.
                    startActivity(new Intent(context, InvoiceOrderActivity
                            .class).putExtra("store_id", invoice.store_id)
                            .putExtra("type", getIntent().getStringExtra("type"))//0补开订单，1重开
                            .putExtra("order_attach_id", supplementInvoiceGet.order_attach_id));
                    finish();
                }
            } else {
                ToastUtils.showShort(info.message);
            }
        }
    });
    /*网络请求*/
    public SupplementInvoiceGet supplementInvoiceGet = new SupplementInvoiceGet(new AsyCallBack<Info>() {
        // Callbacks reach sibling request fields through the activity when they run, not at
        // construction, so referring to fields declared later is fine.
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            if (info.code == 0) {
                // Same branching as editSupportInvoiceGet's callback: type "1" goes on to the
                // no-freight request, and anything else goes to the order screen.
                if (supplementInvoiceGet.invoice_type.equals("1")) {//无需运费
                    invoiceNoFrightGet.execute(true, 0);
                } else {
                    startActivity(new Intent(context, InvoiceOrderActivity
                            .class).putExtra("store_id", invoice.store_id)
                            .putExtra("type", getIntent().getStringExtra("type"))//0补开订单，1重开
                            .putExtra("order_attach_id", supplementInvoiceGet.order_attach_id));
                    finish();
                }
            } else {
                ToastUtils.showShort(info.message);
            }
        }
    });
}
