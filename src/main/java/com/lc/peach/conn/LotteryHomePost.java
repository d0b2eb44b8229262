/*
 * Parses the activity goods list response into an Info holding the activity settings, the prize
 * cells of the draw grid and the recent winner records. The parser copies the activity-wide values
 * (points cost, compensation, copy text, draw type, activity id) onto every Prize, so each grid
 * cell can be handled on its own. It then inserts one extra Prize at index 4 to stand for the
 * centre cell. Info is returned only when code is 0 and data is an object; any other response
 * yields null.
 */
package com.lc.peach.conn;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.lc.peach.recycler.item.LotteryRecordItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("lottery_activity/activity_goods_list")
public class LotteryHomePost extends BaseAsyPost<LotteryHomePost.Info> {


    public LotteryHomePost(AsyCallBack<LotteryHomePost.Info> back) {
        super(back);
    }

    @Override
    protected LotteryHomePost.Info parser(JSONObject object) throws Exception {
        // super.parser runs first, but its return value is not used; the Info is built here from
        // the raw object.
        super.parser(object);
        LotteryHomePost.Info info = new LotteryHomePost.Info();
        info.message = object.optString("message");
        // The server message is stored in TOAST before the code check, so it is set for failed
        // responses as well.
        this.TOAST = info.message;
        JSONObject dataJson = object.optJSONObject("data");

        if (object.optInt("code") == 0 && dataJson != null) {
            info.update_time = dataJson.optString("update_time");
            info.activity_id = dataJson.optString("activity_id");
            info.title = dataJson.optString("title");
            info.is_open = dataJson.optString("is_open");
            info.integral = dataJson.optString("integral");
            info.is_compensation = dataJson.optString("is_compensation");
            info.compensation_integral = dataJson.optString("compensation_integral");
            info.copy_writer = dataJson.optString("copy_writer");
            info.pay_points = dataJson.optString("pay_points");
            info.draw_type = object.optString("draw_type");

            JSONArray prize = dataJson.optJSONArray("lottery_prize");

            if (prize != null) {
                for (int i = 0; i < prize.length(); i++) {
                    JSONObject prizeJson = prize.optJSONObject(i);
                    LotteryHomePost.Prize prize1 = new LotteryHomePost.Prize();
                    // Only the first prize starts selected: isChoose is true for i = 0 and false
                    // for every later index.
                    prize1.isChoose = i == 0;
                    prize1.prize_id = prizeJson.optString("prize_id");
                    prize1.prize_title = prizeJson.optString("prize_title");
                    prize1.file = prizeJson.optString("file");
                    prize1.is_open = prizeJson.optString("is_open");
                    // Each prize gets its own copy of the activity-wide values, so a single cell
                    // can be acted on without going back to Info.
                    prize1.integral = info.integral;
                    prize1.is_compensation = info.is_compensation;
                    prize1.compensation_integral = info.compensation_integral;
                    prize1.pay_points = info.pay_points;
                    prize1.copy_writer = info.copy_writer;
                    prize1.draw_type = info.draw_type;
                    prize1.activity_id = info.activity_id;
                    info.lottery_prize.add(prize1);
                }
                // Centre cell of the grid (the draw button)
                LotteryHomePost.Prize prize2 = new LotteryHomePost.Prize();
                // The centre cell gets no prize_id, title, file or is_open, so those stay null; it
                // only carries the activity-wide values.
                prize2.integral = info.integral;
                prize2.is_compensation = info.is_compensation;
                prize2.compensation_integral = info.compensation_integral;
                prize2.pay_points = info.pay_points;
                prize2.copy_writer = info.copy_writer;
                prize2.draw_type = info.draw_type;
                prize2.activity_id = info.activity_id;
                // Index 4 is the middle of a 3x3 grid. With eight prizes at 0..7, the insert
                // shifts prizes 4..7 to 5..8 and gives nine cells. The list must already hold at
                // least four entries, or ArrayList.add throws IndexOutOfBoundsException.
                info.lottery_prize.add(4, prize2);

            }

            JSONArray record = object.optJSONArray("lottery_record");
            if (record != null) {
                for (int i = 0; i < record.length(); i++) {
                    JSONObject jsonObject = record.optJSONObject(i);
                    LotteryRecordItem item = new LotteryRecordItem();
                    item.member_id = jsonObject.optString("member_id");
                    item.prize_title = jsonObject.optString("prize_title");
                    item.lottery_time = jsonObject.optString("lottery_time");
                    JSONObject member = jsonObject.optJSONObject("member");
                    // Records without a member object are skipped, so lottery_record can be
                    // shorter than the JSON array.
                    if (member != null) {
                        item.nickname = member.optString("nickname");
                        item.phone = member.optString("phone");
                        info.lottery_record.add(item);
                    }
                }
            }

            return info;
        }
        // A non-zero code or a missing data object gives null, not an empty Info.
        return null;
    }

    /**
     * Inner, non-static class, so every instance needs an enclosing LotteryHomePost; the parser
     * creates it through the current post.
     */
    public class Info extends Item {

        public String update_time;
        public String activity_id;
        public String title;
        public String is_open;
        public String integral;
        public String is_compensation;
        public String compensation_integral;
        public String copy_writer;
        public String pay_points;
        public String message;
        public String draw_type;
        /**
         * Both lists start empty and stay empty when the matching JSON array is absent.
         */
        public List<Prize> lottery_prize = new ArrayList<>();
        public List<LotteryRecordItem> lottery_record = new ArrayList<>();
    }

    /**
     * One cell of the draw grid: the server fields, the activity-wide values copied in by the
     * parser, and drawing state (Icon, BgColor, rect, isChoose) that only isChoose is set by the
     * parser.
     */
    public class Prize extends Item {

        public Bitmap Icon;
        /**
         * name and id have setters but no getters in this class.
         */
        private String name;
        private int id;

        public String prize_id;
        public String prize_title;
        public String file;
        public String is_open;
        public String integral;
        public String is_compensation;
        public String compensation_integral;
        public String copy_writer;
        public String pay_points;
        public String draw_type;
        public String activity_id;
        public int BgColor;
        public boolean isChoose;
        public Rect rect;

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Bitmap getIcon() {
            return Icon;
        }

        public void setIcon(Bitmap icon) {
            Icon = icon;
        }

        // True when the point lies inside the middle third of a w x w square
        public boolean isClick(Point point, int w) {
            // Bounds are strict and use integer division. For w = 300 each axis accepts 101..199;
            // for w = 100, w / 3 is 33 and 2 * (w / 3) is 66, so 34..65. The result does not
            // depend on this prize's rect.
            boolean state = point.x < 2 * (w / 3) & point.x > w / 3 & point.y < 2 * (w / 3) & point.y > w / 3;
            return state;
        }

        public Rect getRect() {
            return rect;
        }

        public void setRect(Rect rect) {
            this.rect = rect;
        }

        public boolean isClick(Point point) {
            return false;
        }
    }

}
