/*
 * Posts an invoice edit carrying the invoice type, title, tax and bank details, and a consignee
 * address, and parses the reply with Gson into BaseModle.
 */
package com.lc.peach.conn;

import com.google.gson.Gson;
import com.lc.peach.entity.BaseModle;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("invoice_explain/editInvoice")
public class EditOrderInvoice extends BaseAsyPost<BaseModle> {
    public String invoice_id;
    public String invoice_type;
    public String rise_name,detail_type;
    public String consignee_name;
    public String consignee_phone,address_area,address_details;
    public String rise;
    public String taxer_number;
    public String address;
    public String phone;
    public String bank,account;
    public String address_province,address_city,address_street;

    public EditOrderInvoice(AsyCallBack<BaseModle> back) {
        super(back);
    }

    /**
     * Unlike the other parsers here, this one does not call super.parser and does not catch Gson
     * errors, so the superclass parser is skipped and a malformed reply throws.
     */
    @Override
    protected BaseModle parser(JSONObject t) throws Exception {

        return new Gson().fromJson(t.toString(), BaseModle.class);

    }
}
