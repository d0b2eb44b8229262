/*
 * Posts an invoice edit form whose endpoint comes from a field rather than only from the
 * annotation. inlet is overridden to return httpInlet, which has no default and so stays null
 * until a caller sets it. The reply is mapped onto Info through JsonUtil after the superclass
 * parser has run.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Info;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.io.Serializable;

import org.json.JSONObject;

@HttpInlet("invoice/edit")
public class EditSupportInvoiceGet extends BaseAsyPostForm<Info> implements Serializable {

    public String httpInlet;
    public String invoice_id = "";//发票ID
    public String invoice_attach_id = "";
    /**
     * rise and detail_type default to "1", while the other text fields default to empty strings.
     * invoice_type and httpInlet have no default.
     */
    public String rise = "1";
    public String rise_name = "";//抬头名称
    public String detail_type = "1";
    public String company = "";//单位名称
    public String identification = "";//纳税人识别号
    public String invoice_address = "";//注册地址
    public String invoice_phone = "";//注册电话
    public String bank = "";//注册银行
    public String account = "";//注册账号
    public String person_mobile = "";//收票人电话
    public String person_mail = "";//收票邮箱
    public String invoice_type;
    public String invoice_attr = "";
    public EditSupportInvoiceGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected String inlet() {
        return httpInlet;
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);

        // Mapping failures are printed and returned as null, so the callback has to handle a null
        // Info.
        try {
            return JsonUtil.parseJsonToBean(t.toString(), Info.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

}
