/*
 * Loads one page of evaluations and turns each data entry into a MyEvaluateInfo.Evaluate with up
 * to three parts: a time item (date, text, attribute), a comment item holding the video and
 * pictures, and a GoodItem describing the evaluated goods. After the superclass parser runs,
 * message goes to TOAST and the paging counters are copied from result. A non-zero code or a
 * missing result yields null.
 */
package com.lc.peach.conn;

import android.text.TextUtils;

import com.lc.peach.entity.GoodItem;
import com.lc.peach.entity.MyEvaluateInfo;
import com.lc.peach.recycler.item.AdvertItem;
import com.lc.peach.recycler.item.GoodDeatilsComentItem;
import com.lc.peach.recycler.item.MyEvalauateTimeItem;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("evaluate/myEvaluateList")
public class MyEvaluateListPost extends BaseAsyPostForm<MyEvaluateInfo> {
    public int page = 1;
    public String type;

    public MyEvaluateListPost(AsyCallBack<MyEvaluateInfo> back) {
        super(back);
    }

    @Override
    protected MyEvaluateInfo parser(JSONObject t) throws Exception {
        super.parser(t);
        MyEvaluateInfo info = new MyEvaluateInfo();
        TOAST = info.message = t.optString("message");
        info.code = t.optInt("code");
        JSONObject result = t.optJSONObject("result");
        if (info.code == 0 && result != null) {
            info.total = result.optInt("total");
            info.per_page = result.optInt("per_page");
            info.current_page = result.optInt("current_page");
            JSONArray array = result.optJSONArray("data");
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    // A fresh MyEvaluateInfo is created only to construct the inner Evaluate; that
                    // outer instance is not the one returned.
                    MyEvaluateInfo.Evaluate evaluate = new MyEvaluateInfo().new Evaluate();
                    JSONObject obj = array.optJSONObject(i);
                    MyEvalauateTimeItem timeItem = new MyEvalauateTimeItem();
                    timeItem.time = obj.optString("format_create_time");
                    timeItem.evaluate = obj.optString("content");

                    JSONObject j = obj.optJSONObject("order_goods_my_evaluate");
                    if (j != null) {
                        timeItem.attr = j.optString("attr");
                        // The time item is attached only when order_goods_my_evaluate is present,
                        // so myEvalauateTimeItem stays unset otherwise.
                        evaluate.myEvalauateTimeItem = timeItem;
                    }
                    final GoodDeatilsComentItem goodDeatilsComentItem = new GoodDeatilsComentItem();
                    AdvertItem.PicItem video = new AdvertItem().new PicItem();
                    // Because the video gets position 0 and is added before the pictures, it sits
                    // at the head of the media list.
                    video.position = 0;
                    video.videoUrl = obj.optString("video");
                    video.video_snapshot = obj.optString("video_snapshot");
                    // When TextUtil.isNull reports no video URL, the video is skipped and the
                    // comment item is not attached here.
                    if(!TextUtil.isNull(video.videoUrl)){
                        goodDeatilsComentItem.advertItem.list.add(video);
                        evaluate.goodDeatilsComentItem = goodDeatilsComentItem;
                    }
                    JSONArray multiple_file = obj.optJSONArray("multiple_file");
                    if (multiple_file != null && multiple_file.length() > 0) {
                        for (int k = 0; k < multiple_file.length(); k++) {
                            AdvertItem.PicItem item = new AdvertItem().new PicItem();
                            item.picUrl = multiple_file.optString(k);
                            // Blank picture entries are dropped. If every entry is blank but the
                            // array is non-empty, the comment item is still attached, holding only
                            // the video or nothing.
                            if (!TextUtils.isEmpty(item.picUrl)) {
                                goodDeatilsComentItem.advertItem.list.add(item);
                            }
                        }
                        // The comment item is attached when multiple_file is non-empty or a
                        // video is present.
                        evaluate.goodDeatilsComentItem = goodDeatilsComentItem;
                    }

                    GoodItem goodItem = new GoodItem();
                    goodItem.star = obj.optInt("star_num");
                    // Entries without order_goods_my_evaluate never reach info.list, even if they
                    // carried a time item or media.
                    if (j != null) {
                        // goods_id is read from the outer entry, while the rest of the goods data
                        // comes from the nested object.
                        goodItem.id = obj.optString("goods_id");
                        goodItem.thumb_img = j.optString("file");
                        goodItem.title = j.optString("goods_name");
                        goodItem.attr = j.optString("attr");
                        goodItem.shop_price = j.optString("subtotal_price");
                        evaluate.goodItem = goodItem;
                        info.list.add(evaluate);
                    }
                }

            }
            // Returned even when data is missing or empty, giving a page with zero items but valid
            // counters.
            return info;
        }
        return null;
    }
}
