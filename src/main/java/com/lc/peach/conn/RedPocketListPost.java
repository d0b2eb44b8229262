package com.lc.peach.conn;

import com.lc.peach.entity.PocketInfo;
import com.lc.peach.recycler.item.RedPocketItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's red packets in one state, one page at a time, with the count of each state. No file
 * of the first commit names this request's path; "red_packet/index" is this class's choice.
 */
@HttpInlet("red_packet/index")
public class RedPocketListPost extends BaseAsyPostForm<PocketInfo> {

    /**
     * "1" unused, "2" used, "3" expired.
     */
    public String status = "1";
    public int page = 1;

    public RedPocketListPost(AsyCallBack<PocketInfo> back) {
        super(back);
    }

    /**
     * result: {unused, been_used, have_expired, total, per_page, current_page, data:
     * [{member_packet_id, title, actual_price, start_time, end_time}]} (the packet keys are those
     * of the checkout's red_packet list). Non-zero codes are failures.
     */
    @Override
    protected PocketInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        if (t.optInt("code") != 0) {
            return null;
        }
        PocketInfo info = new PocketInfo();
        info.code = 0;
        info.message = t.optString("message");
        JSONObject result = t.optJSONObject("result");
        if (result == null) {
            return info;
        }
        info.unused = result.optString("unused", "0");
        info.been_used = result.optString("been_used", "0");
        info.have_expired = result.optString("have_expired", "0");
        info.total = result.optInt("total");
        info.per_page = result.optInt("per_page");
        info.current_page = result.optInt("current_page");
        JSONArray data = result.optJSONArray("data");
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject packet = data.optJSONObject(i);
                if (packet == null) {
                    continue;
                }
                RedPocketItem item = new RedPocketItem();
                item.id = packet.optString("member_packet_id");
                item.title = packet.optString("title");
                item.actual_price = packet.optString("actual_price");
                item.start_time = packet.optString("start_time");
                item.end_time = packet.optString("end_time");
                info.list.add(item);
            }
        }
        return info;
    }
}
