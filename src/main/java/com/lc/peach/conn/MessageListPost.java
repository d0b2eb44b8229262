/*
 * Fetches one page of messages of a given type and parses it into a MessageListItem. Unread counts
 * per type come from unread_arr and the page data from result. Each row becomes a logistics,
 * discount or notice item, chosen by the type field set on this post, and goes into the matching
 * list. Null is returned when code is non-zero or result is missing, even if unread counts were
 * already read.
 */
package com.lc.peach.conn;

import com.lc.peach.recycler.item.MessageDiscountItem;
import com.lc.peach.recycler.item.MessageListItem;
import com.lc.peach.recycler.item.MessageLogisticsItem;
import com.lc.peach.recycler.item.MessageNoticeItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("message/index")
public class MessageListPost extends BaseAsyPostForm<MessageListItem> {

    /**
     * page and type are public inputs. type is also read by parser, so it must be non-null by
     * then, or type.equals throws NullPointerException.
     */
    public int page;
    public String type;

    public MessageListPost(AsyCallBack<MessageListItem> back) {
        super(back);
    }

    @Override
    protected MessageListItem parser(JSONObject object) throws Exception {
        super.parser(object);

        MessageListItem item = new MessageListItem();
        item.message = object.optString("message");
        // The message is copied to TOAST before any code check, so it is set on failure too.
        this.TOAST = item.message;
        item.code = object.optInt("code");
        JSONObject result = object.optJSONObject("result");
        JSONObject objectNum = object.optJSONObject("unread_arr");
        // Unread counts are filled on their own. A response with unread_arr but no result still
        // sets type_0..type_2 on the item, but that item is not returned.
        if (item.code == 0 && objectNum != null) {

            item.type_0 = objectNum.optInt("type_0");
            item.type_1 = objectNum.optInt("type_1");
            item.type_2 = objectNum.optInt("type_2");
        }

        if (item.code == 0 && result != null) {

            // Paging values default to 0 when absent, as optInt does for missing keys.
            item.total = result.optInt("total");
            item.per_page = result.optInt("per_page");
            item.current_page = result.optInt("current_page");
            JSONArray dataArray = result.optJSONArray("data");
            if (dataArray != null) {
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject jsonObject = dataArray.optJSONObject(i);

                    // A type of "1" gives logistics items and "2" discount items. Any other value,
                    // such as "0", gives notice items. All rows of one response go into a single
                    // list.
                    if (type.equals("1")) {
                        MessageLogisticsItem logisticsItem = new MessageLogisticsItem();
                        logisticsItem.message_id = jsonObject.optInt("message_id");
                        logisticsItem.title = jsonObject.optString("title");
                        logisticsItem.describe = jsonObject.optString("describe");
                        logisticsItem.date_time = jsonObject.optString("date_time");
                        logisticsItem.express_number = jsonObject.optString("express_number");
                        logisticsItem.express_value = jsonObject.optString("express_value");
                        logisticsItem.file = jsonObject.optString("file");
                        logisticsItem.jump_state = jsonObject.optString("jump_state");
                        logisticsItem.attach_id = jsonObject.optString("attach_id");
                        // express_type is read only for logistics rows.
                        logisticsItem.express_type = jsonObject.optString("express_type");
                        // is_read is true only for the integer 1; 0, a missing key or any other
                        // number gives false.
                        logisticsItem.is_read = jsonObject.optInt("is_read") == 1;
                        item.logisticsItems.add(logisticsItem);
                    } else if (type.equals("2")) {
                        MessageDiscountItem discountItem = new MessageDiscountItem();
                        discountItem.message_id = jsonObject.optInt("message_id");
                        discountItem.title = jsonObject.optString("title");
                        discountItem.describe = jsonObject.optString("describe");
                        discountItem.date_time = jsonObject.optString("date_time");
                        discountItem.file = jsonObject.optString("file");
                        discountItem.jump_state = jsonObject.optString("jump_state");
                        discountItem.attach_id = jsonObject.optString("attach_id");
                        // Discount rows also keep end_time and current_time, which the other two
                        // kinds do not read.
                        discountItem.end_time = jsonObject.optString("end_time");
                        discountItem.current_time = jsonObject.optString("current_time");
                        discountItem.express_value = jsonObject.optString("express_value");
                        discountItem.express_number = jsonObject.optString("express_number");
                        discountItem.is_read = jsonObject.optInt("is_read") == 1;
                        item.discountItems.add(discountItem);
                    } else {
                        // The notice branch reads the same keys as the discount branch except
                        // end_time and current_time.
                        MessageNoticeItem messageNoticeItem = new MessageNoticeItem();
                        messageNoticeItem.message_id = jsonObject.optInt("message_id");
                        messageNoticeItem.title = jsonObject.optString("title");
                        messageNoticeItem.describe = jsonObject.optString("describe");
                        messageNoticeItem.date_time = jsonObject.optString("date_time");
                        messageNoticeItem.file = jsonObject.optString("file");
                        messageNoticeItem.jump_state = jsonObject.optString("jump_state");
                        messageNoticeItem.attach_id = jsonObject.optString("attach_id");
                        messageNoticeItem.express_value = jsonObject.optString("express_value");
                        messageNoticeItem.express_number = jsonObject.optString("express_number");
                        messageNoticeItem.is_read = jsonObject.optInt("is_read") == 1;
                        item.noticeItems.add(messageNoticeItem);
                    }

                }
            }


            // Only the list that matches type receives rows from this response.
            return item;
        }

        return null;
    }


}
