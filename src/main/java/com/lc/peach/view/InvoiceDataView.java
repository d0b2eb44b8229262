/*
 * Form for invoice details whose two string states, invoiceType and riseType, decide what is
 * shown. Clicks on the type and rise labels change those states and call refresh, which recolours
 * the labels and shows the person, company and special-only field groups. setInvoice loads an
 * existing Invoice into the fields. canInv validates only the fields the current states require,
 * stops at the first problem with a toast, and writes the result into the same Invoice object, or
 * into a new one if none was given.
 */
package com.lc.peach.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.eventbus.Invoice;

/**
 * 开发票时填写发票信息：发票类型（普通 / 增值税专用）、抬头（个人 / 单位）及对应各项、收票手机和邮箱。
 * setInvoice 填入已有信息，canInv 校验并把填写的内容写回同一个 Invoice。
 */
public class InvoiceDataView extends LinearLayout {

    private final TextView typeNormal;
    private final TextView typeSpecial;
    private final TextView risePerson;
    private final TextView riseCompany;
    private final View personLayout;
    private final View companyLayout;
    private final View specialLayout;
    private final EditText riseName;
    private final EditText company;
    private final EditText identification;
    private final EditText address;
    private final EditText phone;
    private final EditText bank;
    private final EditText account;
    private final EditText mobile;
    private final EditText mail;

    /**
     * Target of canInv's write-back; may be null until canInv creates one.
     */
    private Invoice invoice;
    /** "0" 普通发票，"1" 增值税专用发票 */
    private String invoiceType = "0";
    /** "1" 个人，"2" 单位 */
    private String riseType = "1";

    public InvoiceDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_invoice_data, this);
        typeNormal = findViewById(R.id.invoice_data_type_normal);
        typeSpecial = findViewById(R.id.invoice_data_type_special);
        risePerson = findViewById(R.id.invoice_data_rise_person);
        riseCompany = findViewById(R.id.invoice_data_rise_company);
        personLayout = findViewById(R.id.invoice_data_person_layout);
        companyLayout = findViewById(R.id.invoice_data_company_layout);
        specialLayout = findViewById(R.id.invoice_data_special_layout);
        riseName = findViewById(R.id.invoice_data_rise_name);
        company = findViewById(R.id.invoice_data_company);
        identification = findViewById(R.id.invoice_data_identification);
        address = findViewById(R.id.invoice_data_address);
        phone = findViewById(R.id.invoice_data_phone);
        bank = findViewById(R.id.invoice_data_bank);
        account = findViewById(R.id.invoice_data_account);
        mobile = findViewById(R.id.invoice_data_mobile);
        mail = findViewById(R.id.invoice_data_mail);

        typeNormal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching back to a normal invoice keeps the current rise type, so a company
                // rise chosen for a special invoice stays selected.
                invoiceType = "0";
                refresh();
            }
        });
        typeSpecial.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 增值税专用发票只能开给单位
                invoiceType = "1";
                riseType = "2";
                refresh();
            }
        });
        risePerson.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the special type is active the person rise is refused and the state is
                // left unchanged.
                if ("1".equals(invoiceType)) {
                    ToastUtils.showShort("增值税专用发票只能开给单位");
                    return;
                }
                riseType = "1";
                refresh();
            }
        });
        riseCompany.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                riseType = "2";
                refresh();
            }
        });
        refresh();
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
        // A null invoice only clears the target; the typed fields and current types stay as they
        // are.
        if (invoice == null) {
            return;
        }
        // Anything other than "1" loads as a normal invoice, and anything other than "2" as a
        // person rise, so null or unknown values fall back to the defaults.
        invoiceType = "1".equals(invoice.choose_invoice_type) ? "1" : "0";
        riseType = "2".equals(invoice.rise_type) ? "2" : "1";
        riseName.setText(invoice.rise_name);
        company.setText(invoice.company);
        identification.setText(invoice.identification);
        address.setText(invoice.invoice_address);
        phone.setText(invoice.invoice_phone);
        bank.setText(invoice.bank);
        account.setText(invoice.account);
        mobile.setText(invoice.person_mobile);
        mail.setText(invoice.person_mail);
        refresh();
    }

    /**
     * 校验填写的内容，齐全时写回 Invoice 并返回 true，否则提示缺什么并返回 false
     */
    public boolean canInv() {
        // Checks run in the order the form shows the fields, and each empty() call shows its own
        // toast, so the || chains stop at the first missing field and only one message appears.
        // For example, a company special invoice with an empty bank field shows only the bank
        // prompt.
        if ("1".equals(riseType)) {
            if (empty(riseName, "请输入发票抬头")) {
                return false;
            }
        } else {
            if (empty(company, "请输入单位名称") || empty(identification, "请输入纳税人识别号")) {
                return false;
            }
            // The registered address, phone, bank and account are required only when the rise is a
            // company and the invoice type is special.
            if ("1".equals(invoiceType) && (empty(address, "请输入注册地址") || empty(phone, "请输入注册电话")
                    || empty(bank, "请输入开户银行") || empty(account, "请输入银行账户"))) {
                return false;
            }
        }
        if (empty(mobile, "请输入收票人手机号")) {
            return false;
        }
        String mobileText = text(mobile);
        // Requires exactly eleven digits starting with 1; ten digits, or a leading 2, fails.
        if (!mobileText.matches("1\\d{10}")) {
            ToastUtils.showShort("请输入正确的手机号");
            return false;
        }
        String mailText = text(mail);
        if (!TextUtils.isEmpty(mailText) && !mailText.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            ToastUtils.showShort("请输入正确的邮箱");
            return false;
        }
        if (invoice == null) {
            invoice = new Invoice();
        }
        invoice.choose_invoice_type = invoiceType;
        invoice.rise_type = riseType;
        // A company rise stores the company name as the rise name, so rise_name is always filled
        // whatever the rise type.
        invoice.rise_name = "1".equals(riseType) ? text(riseName) : text(company);
        // Fields that do not apply to the chosen types are cleared to empty strings, so values
        // typed before a type switch are not saved.
        invoice.company = "2".equals(riseType) ? text(company) : "";
        invoice.identification = "2".equals(riseType) ? text(identification) : "";
        boolean special = "2".equals(riseType) && "1".equals(invoiceType);
        invoice.invoice_address = special ? text(address) : "";
        invoice.invoice_phone = special ? text(phone) : "";
        invoice.bank = special ? text(bank) : "";
        invoice.account = special ? text(account) : "";
        invoice.person_mobile = mobileText;
        // Stored trimmed and possibly empty, since the email is optional.
        invoice.person_mail = mailText;
        return true;
    }

    private static String text(EditText editText) {
        // Never returns null, and trims so input made only of spaces counts as empty.
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * Returns true when the field is empty and shows the toast as a side effect; callers treat
     * true as a failed check.
     */
    private static boolean empty(EditText editText, String toast) {
        if (TextUtils.isEmpty(text(editText))) {
            ToastUtils.showShort(toast);
            return true;
        }
        return false;
    }

    /**
     * Recomputes all label colours and group visibility from the two states; every state change
     * ends by calling it.
     */
    private void refresh() {
        int selected = CheckView.mainColor(getContext());
        // Dark grey for unselected labels.
        int normal = 0xff333333;
        typeNormal.setTextColor("0".equals(invoiceType) ? selected : normal);
        typeSpecial.setTextColor("1".equals(invoiceType) ? selected : normal);
        risePerson.setTextColor("1".equals(riseType) ? selected : normal);
        riseCompany.setTextColor("2".equals(riseType) ? selected : normal);
        personLayout.setVisibility("1".equals(riseType) ? VISIBLE : GONE);
        companyLayout.setVisibility("2".equals(riseType) ? VISIBLE : GONE);
        // The special-only fields need both the company rise and the special type.
        specialLayout.setVisibility("2".equals(riseType) && "1".equals(invoiceType) ? VISIBLE : GONE);
    }
}
