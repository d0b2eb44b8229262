/*
 * Parses the draw response into an Info describing the outcome: lottery record, draw type, prize
 * type and id, order id and, when present, the delivery address. Unlike the home list parser, a
 * non-null Info is returned for every response. code and message are always filled; the other
 * fields only when code is 0 and data is an object.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Address;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("lottery_activity/draw")
public class LotteryResultPost extends BaseAsyPostForm<LotteryResultPost.Info> {

    public String activity_id;
    public String update_time = "";

    public LotteryResultPost(AsyCallBack<LotteryResultPost.Info> back) {
        super(back);
    }

    @Override
    protected LotteryResultPost.Info parser(JSONObject object) throws Exception {
        super.parser(object);
        LotteryResultPost.Info info = new LotteryResultPost.Info();
        info.message = object.optString("message");
        this.TOAST = info.message;
        JSONObject data = object.optJSONObject("data");
        // code is kept on Info because a non-null Info comes back for both success and failure;
        // callers check code to tell them apart.
        info.code = object.optInt("code");
        if (info.code == 0 && data != null) {

            info.lottery_record = data.optString("lottery_record");
            info.draw_type = data.optString("draw_type");
            info.prize_type = data.optString("prize_type");
            info.prize_id = data.optString("prize_id");
            info.order_id = object.optString("order_id");

            JSONObject address = data.optJSONObject("address");
            // address stays null when data has no address object. Each key is copied with
            // optString, so a missing key becomes an empty string.
            if (address != null) {
                info.address = new Address();
                info.address.member_address_id = address.optString("member_address_id");
                info.address.phone = address.optString("phone");
                info.address.name = address.optString("name");
                info.address.province = address.optString("province");
                info.address.city = address.optString("city");
                info.address.area = address.optString("area");
                info.address.street = address.optString("street");
                info.address.address = address.optString("address");
            }
        }
        return info;
    }

    public class Info extends Item {

        public String title;
        public String message;
        public int code;
        public String lottery_record;
        public String draw_type;
        public String prize_type;
        public String prize_id;
        public String order_id;
        public Address address;
    }

}
