/*
 * Shows a bottom sheet for editing an Invoice passed in by reference. The constructor stamps the
 * invoice type onto the object, wires the close, confirm and title-history clicks, then draws the
 * invoice through notifyDataSetChanged. InvoiceDataView holds most fields, while the consignee
 * block is shown and read only for type 1. isEdit is still false when the constructor draws, so
 * callers set isEdit and call notifyDataSetChanged again to unlock the fields and show confirm.
 * submit validates the input, writes the consignee fields back into the same Invoice object and
 * hands it to the listener.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.entity.BillHistoryBean;
import com.lc.peach.eventbus.Invoice;
import com.lc.peach.popup.BillTitlePopu;
import com.lc.peach.view.InvoiceDataView;

/**
 * 修改发票信息：发票抬头等用 InvoiceDataView 填写，点抬头框列出开过的抬头可选；增值税专用发票（type 1）
 * 还要填收票人和寄送地址。isEdit 为 true 时才能提交，提交时把填好的 Invoice 交给监听。
 */
public class BillDialog extends BaseDialog {

    /** 是否允许修改 */
    public boolean isEdit;

    /**
     * Fixed for each dialog; it decides whether the consignee block appears and whether submit
     * requires it.
     */
    private final int type;
    private final Invoice invoice;
    private final InvoiceDataView dataView;
    private final View consignee;
    private final EditText consigneeName;
    private final EditText consigneeAddress;
    private final View confirm;
    private OnBillListener listener;

    /**
     * @param type    0 普通发票，1 增值税专用发票
     * @param invoice 要填写的发票
     */
    public BillDialog(Context context, int type, Invoice invoice) {
        super(context);
        setContentView(R.layout.dialog_bill);
        getWindow().setGravity(Gravity.BOTTOM);
        this.type = type;
        this.invoice = invoice;
        // The caller's invoice object is changed here, so it carries choose_invoice_type "0" or
        // "1" even if the dialog is closed without submitting.
        invoice.choose_invoice_type = String.valueOf(type);
        // A type-1 invoice always gets rise_type "2", overwriting any value the caller set.
        if (type == 1) {
            invoice.rise_type = "2";
        }
        dataView = findViewById(R.id.bill_invoice_data);
        consignee = findViewById(R.id.bill_consignee);
        consigneeName = findViewById(R.id.bill_consignee_name);
        consigneeAddress = findViewById(R.id.bill_consignee_address);
        confirm = findViewById(R.id.bill_confirm);
        findViewById(R.id.bill_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        View.OnClickListener history = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHistory((TextView) v);
            }
        };
        // Both the personal title field and the company name field open the same history popup,
        // and showHistory tells them apart by view id.
        findViewById(R.id.invoice_data_rise_name).setOnClickListener(history);
        findViewById(R.id.invoice_data_company).setOnClickListener(history);
        notifyDataSetChanged();
    }

    /**
     * 在抬头框下列出开过的抬头：个人抬头框列个人的，单位名称框列单位的（填专票信息时列专票的），点一条填入
     */
    private void showHistory(final TextView title) {
        // The popup kind comes from the field id and from whether the special-invoice section is
        // visible: the rise name field gives 0, and the company field gives 2 when that section is
        // visible and 1 otherwise.
        boolean special = findViewById(R.id.invoice_data_special_layout).getVisibility() == View.VISIBLE;
        new BillTitlePopu(getContext(), title.getId() == R.id.invoice_data_rise_name ? 0 : special ? 2 : 1) {
            @Override
            public void selectPerson(BillHistoryBean.DataBean.PersonData personData) {
                title.setText(personData.getRise_name());
            }

            @Override
            public void selectCompany(BillHistoryBean.DataBean.CompanyData company) {
                title.setText(company.getRise_name());
                fill(R.id.invoice_data_identification, company.getTaxer_number());
            }

            @Override
            public void selectTax(BillHistoryBean.DataBean.TaxData tax) {
                // A tax-title pick fills the title plus the tax number, address, phone, bank and
                // account fields, whereas a company pick fills only the title and the tax number.
                title.setText(tax.getRise_name());
                fill(R.id.invoice_data_identification, tax.getTaxer_number());
                fill(R.id.invoice_data_address, tax.getAddress());
                fill(R.id.invoice_data_phone, tax.getPhone());
                fill(R.id.invoice_data_bank, tax.getBank());
                fill(R.id.invoice_data_account, tax.getAccount());
            }
        }.showAsDropDown(title);
    }

    /**
     * Casts the found view to TextView, so the id must belong to a TextView in this dialog's
     * layout.
     */
    private void fill(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /**
     * 按当前的 invoice 和 isEdit 刷新显示
     */
    public void notifyDataSetChanged() {
        dataView.setInvoice(invoice);
        consignee.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        consigneeName.setText(invoice.consignee_name);
        consigneeAddress.setText(invoice.address_details);
        // Enabling follows isEdit on each refresh, so changing isEdit has no visible effect until
        // this method runs again.
        dataView.setEnabled(isEdit);
        consigneeName.setEnabled(isEdit);
        consigneeAddress.setEnabled(isEdit);
        confirm.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    private void submit() {
        // Returns without a message from this method when editing is off or the data view's canInv
        // check fails.
        if (!isEdit || !dataView.canInv()) {
            return;
        }
        if (type == 1) {
            // Both inputs are trimmed first, so a value of only spaces counts as empty and
            // triggers the prompt.
            String name = consigneeName.getText().toString().trim();
            String address = consigneeAddress.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort("请输入收票人姓名");
                return;
            }
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showShort("请输入收票地址");
                return;
            }
            // Consignee values are copied into the invoice only after both checks pass, so a
            // failed check leaves the invoice as it was; a type 0 submit does not touch these
            // fields.
            invoice.consignee_name = name;
            invoice.address_details = address;
        }
        if (listener != null) {
            listener.onBill(invoice);
        }
        // The dialog closes after a successful submit even when no listener is set.
        dismiss();
    }

    public void setListener(OnBillListener listener) {
        this.listener = listener;
    }

    public interface OnBillListener {
        void onBill(Invoice invoice);
    }
}
