/*
 * Fetches the shop's colour scheme from shop_style/get with short connect and read timeouts and
 * parses it by hand into an Info. On a code-0 reply with a result, it fills three hex colours, a
 * SwitchData of feature flags, version info and app info. It also writes the primary red, green
 * and blue values into the app's shared preferences. Otherwise it returns an Info with only code
 * set.
 */
package com.lc.peach.conn;

import android.util.Log;

import com.lc.peach.MyApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.http.note.HttpTimeout;

import org.json.JSONObject;

/**
 * shop_style/get 获取配色
 */

@HttpInlet("shop_style/get")
@HttpTimeout(connect = 5, read = 5)
public class ColorMatchingGet extends BaseAsyGet<ColorMatchingGet.Info> {
    @Override
    protected Info parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        Info info=new Info();
        JSONObject result=jsonObject.optJSONObject("result");
        // Logs the raw result object, or the text null when it is absent.
        Log.e("parser@@: ",String.valueOf(result) );
        info.code=jsonObject.optInt("code");
        // Both a 0 code and a present result are needed. A missing code reads as 0 through optInt.
        if (info.code==0&&result!=null){
            info.primary_hex=result.optString("primary_hex");
            info.deputy_hex=result.optString("deputy_hex");
            info.contrast_hex=result.optString("contrast_hex");
            SwitchData switchData=new SwitchData();
            // Every switch read looks up show_switch again and dereferences it directly, so a
            // code-0 reply must carry that object. optString gives an empty string for an absent
            // flag, which replaces the "0" default.
            switchData.is_balance=result.optJSONObject("show_switch").optString("is_balance");
            switchData.is_coupon=result.optJSONObject("show_switch").optString("is_coupon");
            switchData.is_red_packet=result.optJSONObject("show_switch").optString("is_red_packet");
            switchData.is_group=result.optJSONObject("show_switch").optString("is_group");
            switchData.is_cut=result.optJSONObject("show_switch").optString("is_cut");
            switchData.is_limit=result.optJSONObject("show_switch").optString("is_limit");
            switchData.is_sign_in=result.optJSONObject("show_switch").optString("is_sign_in");
            switchData.is_recharge=result.optJSONObject("show_switch").optString("is_recharge");
            switchData.is_ranking=result.optJSONObject("show_switch").optString("is_ranking");
            switchData.is_brand=result.optJSONObject("show_switch").optString("is_brand");
            switchData.is_customer=result.optJSONObject("show_switch").optString("is_customer");
            switchData.is_goods_recommend=result.optJSONObject("show_switch").optString("is_goods_recommend");
            switchData.is_classify_recommend=result.optJSONObject("show_switch").optString("is_classify_recommend");
            switchData.is_integral=result.optJSONObject("show_switch").optString("is_integral");
            switchData.is_invoice=result.optJSONObject("show_switch").optString("is_invoice");
            switchData.is_vip_card=result.optJSONObject("show_switch").optString("is_vip_card");
            info.show_switch=switchData;

            VerSionInfo versionInfo=new VerSionInfo();
            // version_info and app_info are likewise dereferenced without a check and must be
            // present.
            versionInfo.one_more=result.optJSONObject("version_info").optString("one_more");
            info.version_info=versionInfo;

            AppInfo appInfo=new AppInfo();
            appInfo.logo=result.optJSONObject("app_info").optString("logo");
            appInfo.title=result.optJSONObject("app_info").optString("title");
            appInfo.business_name=result.optJSONObject("app_info").optString("business_name");
            appInfo.contact=result.optJSONObject("app_info").optString("contact");
            info.app_info=appInfo;

            // The colour channels are saved as a side effect of parsing, and only on the success
            // path. An absent channel is stored as 0 by optInt.
            MyApplication.basePreferences.saveRed(result.optInt("primary_r"));
            MyApplication.basePreferences.saveGreen(result.optInt("primary_g"));
            MyApplication.basePreferences.saveBlue(result.optInt("primary_b"));


        }
        return info;
    }

    public class Info{
        public String message;
        public int code;
        public String primary_hex;
        public String deputy_hex;
        public String contrast_hex;
        public SwitchData show_switch;
        public VerSionInfo version_info;
        public AppInfo app_info;
    }
    /**
     * Most flags default to the string "0" and the last three to null. These defaults survive only
     * on an instance the parser has not filled, because the parser overwrites every field.
     */
    public class SwitchData{
        public String is_coupon="0";
        public String is_red_packet="0";
        public String is_group="0";
        public String is_cut="0";
        public String is_limit="0";
        public String is_sign_in="0";
        public String is_recharge="0";
        public String is_ranking="0";
        public String is_brand="0";
        public String is_balance="0";
        public String is_goods_recommend="0";
        public String is_classify_recommend="0";
        public String is_customer="0";
        public String is_integral;
        public String is_invoice;
        public String is_vip_card;
    }
    public class VerSionInfo{
        public String one_more;
    }
    public ColorMatchingGet(AsyCallBack<Info> back) {
        super(back);
    }
}
