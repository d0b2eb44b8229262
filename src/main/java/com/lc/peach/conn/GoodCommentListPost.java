/*
 * Requests one page of a goods' reviews filtered by type and reads the reply into GoodCommentInfo.
 * The message and code are always set. Per-type counts become a tab item, and each review becomes
 * an item whose media list puts the video first and then the pictures. A non-zero code returns the
 * Info with only the message and code filled in.
 */
package com.lc.peach.conn;

import android.text.TextUtils;

import com.lc.peach.entity.GoodCommentInfo;
import com.lc.peach.recycler.item.AdvertItem;
import com.lc.peach.recycler.item.GoodDeatilsComentItem;
import com.lc.peach.recycler.item.GoodDeatilsComentTabItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 一个商品的评价，分页；type "0" 全部、"1" 差评、"2" 中评、"3" 好评、"4" 有图。回复的 count 是各类的条数。
 * 每条评价的视频（有的话）排在图片前面，与“我的评价”相同。
 */
@HttpInlet("evaluate/goodsEvaluateList")
public class GoodCommentListPost extends BaseAsyPostForm<GoodCommentInfo> {

    public String goods_id;
    public String type = "0";
    public int page = 1;

    public GoodCommentListPost(AsyCallBack<GoodCommentInfo> back) {
        super(back);
    }

    @Override
    protected GoodCommentInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        GoodCommentInfo info = new GoodCommentInfo();
        // The message is taken before the code check, so both the Info and TOAST get it on failure
        // too.
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        if (info.code != 0) {
            return info;
        }
        // The tab item is set only when count is present, and each missing count defaults to "0".
        JSONObject count = t.optJSONObject("count");
        if (count != null) {
            GoodDeatilsComentTabItem tabItem = new GoodDeatilsComentTabItem();
            tabItem.all = count.optString("all", "0");
            tabItem.pic = count.optString("pic", "0");
            tabItem.good = count.optString("good", "0");
            tabItem.medium = count.optString("medium", "0");
            tabItem.bad = count.optString("bad", "0");
            info.tabItem = tabItem;
        }
        JSONObject result = t.optJSONObject("result");
        if (result != null) {
            info.total = result.optInt("total");
            info.per_page = result.optInt("per_page");
            info.current_page = result.optInt("current_page");
            JSONArray data = result.optJSONArray("data");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject o = data.optJSONObject(i);
                    if (o == null) {
                        continue;
                    }
                    GoodDeatilsComentItem item = new GoodDeatilsComentItem();
                    item.avatar = o.optString("avatar");
                    item.nickname = o.optString("nickname");
                    item.content = o.optString("content");
                    // Prefers the formatted time, then falls back to create_time, then to an empty
                    // string.
                    item.time = o.optString("format_create_time", o.optString("create_time"));
                    item.attr = o.optString("attr");
                    item.is_anonymous = o.optString("is_anonymous", "0");
                    // optInt gives 0 stars when star_num is missing or not numeric.
                    item.star = o.optInt("star_num");
                    // The video entry takes position 0 and is added only when its URL is
                    // non-empty. Without a video, the pictures start at position 0.
                    AdvertItem.PicItem video = new AdvertItem().new PicItem();
                    video.position = 0;
                    video.videoUrl = o.optString("video");
                    video.video_snapshot = o.optString("video_snapshot");
                    if (!TextUtils.isEmpty(video.videoUrl)) {
                        item.advertItem.list.add(video);
                    }
                    JSONArray files = o.optJSONArray("multiple_file");
                    if (files != null) {
                        for (int k = 0; k < files.length(); k++) {
                            AdvertItem.PicItem pic = new AdvertItem().new PicItem();
                            pic.picUrl = files.optString(k);
                            // The position is the list size before the add, so positions stay
                            // consecutive. With a video, pictures get 1, 2, ...; without one, they
                            // get 0, 1, .... An empty URL is skipped without using up a position.
                            pic.position = item.advertItem.list.size();
                            if (!TextUtils.isEmpty(pic.picUrl)) {
                                item.advertItem.list.add(pic);
                            }
                        }
                    }
                    info.list.add(item);
                }
            }
        }
        return info;
    }
}
