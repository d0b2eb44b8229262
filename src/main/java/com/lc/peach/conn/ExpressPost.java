/*
 * Fetches tracking details for one shipment and builds a LogisticsDetailInfo for a timeline
 * screen. The reply's message also goes into TOAST, and express_name and express_number must be
 * present at the root. When code is 0 and result exists, an optional goods_view becomes a goods
 * row with a formatted price. When result.status is 200, a top row and then one row per entry of
 * result.data are added to info.list.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.LogisticsDetailInfo;
import com.lc.peach.recycler.item.CourierItem;
import com.lc.peach.recycler.item.LogisticsBottomItem;
import com.lc.peach.recycler.item.LogisticsGoodItem;
import com.lc.peach.recycler.item.LogisticsMiddleItem;
import com.lc.peach.recycler.item.LogisticsStatusItem;
import com.lc.peach.recycler.item.LogisticsTopItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet ( "express/view" )
public class ExpressPost extends BaseAsyPost<LogisticsDetailInfo> {

    // order_id and type start as empty strings, while express_number and express_value start null.
    public String order_id = "";
    public String type = "";
    public String express_number;
    public String express_value;

    public ExpressPost(AsyCallBack<LogisticsDetailInfo> back) {
        super(back);
    }

    @Override
    protected LogisticsDetailInfo parser(JSONObject jsonRoot) throws Exception {
        super.parser(jsonRoot);
        LogisticsDetailInfo info = new LogisticsDetailInfo();
        info.message = jsonRoot.optString("message");
        TOAST = info.message;
        //行为状态码
        info.code = jsonRoot.optInt("code");
        // getString throws when a key is missing, so parsing fails outright.
        info.express_name = jsonRoot.getString("express_name");
        info.express_number = jsonRoot.getString("express_number");

        JSONObject result = jsonRoot.optJSONObject("result");
        if(result != null && info.code == 0){
            JSONObject option = jsonRoot.optJSONObject("goods_view");
            if (option != null){
                LogisticsGoodItem logisticsGoodItem = new LogisticsGoodItem();
                logisticsGoodItem.title = option.optString("goods_name");
                logisticsGoodItem.thumb = option.optString("file");
                // A single_price of "0" means a cash price, shown as "¥" plus price. Otherwise
                // points come first, and cash is added unless price is "0.00". For example,
                // single_price "100" with price "5.00" gives "100积分+ ¥5.00", and with price "0.00"
                // it gives "100积分".
                if (option.optString("single_price").equals("0")){
                    logisticsGoodItem.price = "¥"+option.optString("price");
                }else {
                    logisticsGoodItem.price =  option.optString("single_price") + "积分"
                            +(option.optString("price").equals("0.00")?"":("+ ¥" + option.optString("price")));
                }
                info.logisticsGoodItem = logisticsGoodItem;
            }

            info.status = result.optInt("status");
            // Timeline rows are built only when the tracking result's own status is 200. Any other
            // status leaves list empty and logisticsStatusItem null.
            if(info.status == 200){
                LogisticsStatusItem status = new LogisticsStatusItem();
                status.state = result.optString("state");
                info.logisticsStatusItem = status;
                if (status.state.equals("3")){
                    //已经签收
                    CourierItem courierItem = new CourierItem();
                    courierItem.company = result.optString("com");
                    courierItem.number = result.optString("nu");
                }
                JSONArray es = result.optJSONArray("data");
                // The top row is added only when data has at least one entry, so an empty trace
                // leaves list empty.
                if(es != null && es.length()>0){
                    LogisticsTopItem topItem = new LogisticsTopItem();
                    // Top-row fields are read from the root, not from result, with optString, so a
                    // missing key gives an empty string.
                    topItem.address = jsonRoot.optString("address");
                    topItem.express_name = jsonRoot.optString("express_name");
                    topItem.express_number = jsonRoot.optString("express_number");
                    info.list.add(topItem);
                    for (int i = 0; i < es.length(); i++) {
                        JSONObject e = es.optJSONObject(i);
                        String context = e.optString("context");
                        String time = e.optString("time");
                        // time is read as a date and a clock time split by a space. Every branch
                        // below reads both times[0] and times[1].
                        String[] times = time.split(" ");
                        // The first entry gets a signed-for row when it is signed for, either by its
                        // text or by state "3". Otherwise it gets a plain row.
                        if (i == 0){
                            if(context.contains("已签收")||status.state.equals("3")) {
                                LogisticsMiddleItem middle = new LogisticsMiddleItem();
                                // Example: "YYYY-MM-DD hh:mm:ss" splits into "YYYY-MM-DD" and
                                // "hh:mm:ss". Dropping the first five characters gives day
                                // "MM-DD", and the first five characters of the second part give
                                // time "hh:mm".
                                middle.day = times[0].substring(5,times[0].length());
                                middle.time = times[1].substring(0,5);
                                middle.status1 = "已签收";
                                middle.status2 = context;
                                // stats "1" marks this middle row as the signed-for one. The other
                                // middle rows leave stats unset.
                                middle.stats = "1";
                                info.list.add(middle);
                            }else {
                                LogisticsMiddleItem middle = new LogisticsMiddleItem();
                                middle.status1 = context;
                                middle.day = times[0].substring(5,times[0].length());
                                middle.time = times[1].substring(0,5);
                                info.list.add(middle);
                            }
                        }else if(i== es.length()-1){
                            LogisticsBottomItem bottom = new LogisticsBottomItem();
                            bottom.day = times[0].substring(5,times[0].length());
                            bottom.time = times[1].substring(0,5);
                            bottom.state = context;
                            info.list.add(bottom);
                        }else {
                            LogisticsMiddleItem middle = new LogisticsMiddleItem();
                            middle.status1 = context;
                            middle.day = times[0].substring(5,times[0].length());
                            middle.time = times[1].substring(0,5);
                            info.list.add(middle);
                        }
                    }

                }
            }
        }
        return info;
    }
}
