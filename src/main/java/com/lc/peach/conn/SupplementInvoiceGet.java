/*
 * Carries invoice details for a supplementary invoice request and parses the reply into the shared
 * Info entity through JsonUtil. A failure inside that conversion is printed and turns into a null
 * result.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.io.Serializable;

import org.json.JSONObject;

@HttpInlet(value = "invoice/supplement")
public class SupplementInvoiceGet extends BaseAsyPostForm<Info> implements Serializable {
    /**
     * order_attach_id : 1
     * rise : 1
     * rise_name : 呃呃呃呃
     * detail_type : 1
     * company :
     * identification :
     * invoice_address :
     * invoice_phone :
     * bank :
     * account :
     * person_mobile :
     * person_mail :
     * invoice_attr :
     */
    public String invoice_type;//1:增值2：普通,
    public String order_attach_id = "";
    /**
     * rise and detail_type start at "1" and the other listed invoice strings start as "".
     * invoice_type and httpInlet start as null.
     */
    public String rise = "1";
    public String rise_name = "";
    public String detail_type = "1";
    public String company = "";
    public String identification = "";
    public String invoice_address = "";
    public String invoice_phone = "";
    public String bank = "";
    public String account = "";
    public String person_mobile = "";
    public String person_mail = "";
    public String invoice_attr = ""; //开票方式
    public String httpInlet;

    public SupplementInvoiceGet(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    /**
     * Replaces the fixed inlet with whatever the caller stores in httpInlet, so the caller picks
     * the target by setting that field before the request runs.
     */
    @Override
    protected String inlet() {
        return httpInlet;
    }

    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            Info bean = JsonUtil.parseJsonToBean(jsonObject.toString(), Info.class);
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
