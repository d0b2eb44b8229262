/*
 * Request to card/create carrying the bank name, account holder and card number. parser lets the
 * base class handle the response first, then maps the whole JSON onto BaseModle. A mapping
 * exception is printed and turned into a null result.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.BaseModle;
import com.lc.peach.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 银行卡添加
 */
@HttpInlet("card/create")
public class AddBankCardPost extends BaseAsyPost<BaseModle> {


    public String card_bank_name;//银行名称
    public String card_bank_owner;//开户名
    public String card_number;//卡号

    public AddBankCardPost(AsyCallBack<BaseModle> back) {
        super(back);
    }

    @Override
    protected BaseModle parser(JSONObject t) throws Exception {
        super.parser(t);

        try {
            return JsonUtil.parseJsonToBean(t.toString(), BaseModle.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }
}
