package com.lc.peach.conn;

import com.lc.peach.eventbus.Invoice;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * The invoice of an order: its kind and title, the buyer's tax details, how far it is
 * (billing_type "0" not issued, "1" issued, "2" reversed) and how it was issued
 * (invoice_open_type "0" electronic with download_links, "1" paper by express).
 */
@HttpInlet("invoice_explain/getInvoice")
public class InvoiceDetailsPost extends BaseAsyPostForm<Invoice> {

    public String order_attach_id;

    public InvoiceDetailsPost(AsyCallBack<Invoice> back) {
        super(back);
    }

    /**
     * result is mapped onto Invoice with Gson; a missing download link is "". Non-zero codes and
     * replies without a result are failures.
     */
    @Override
    protected Invoice parser(JSONObject t) throws Exception {
        super.parser(t);
        JSONObject result = t.optJSONObject("result");
        if (t.optInt("code") != 0 || result == null) {
            return null;
        }
        try {
            Invoice invoice = JsonUtil.parseJsonToBean(result.toString(), Invoice.class);
            if (invoice.download_links == null) {
                invoice.download_links = "";
            }
            if (invoice.billing_type == null) {
                invoice.billing_type = "0";
            }
            if (invoice.invoice_open_type == null) {
                invoice.invoice_open_type = "0";
            }
            return invoice;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
