/*
 * Fetches the platform store categories and returns them as GoodsTypeGet.Info, with a synthetic
 * all-categories entry placed first and preselected. A non-zero code yields null, and a missing
 * result array leaves only the synthetic entry.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.MultipleView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("store/platform_classify")
public class NearByGoodsTypeGet extends BaseAsyPost<GoodsTypeGet.Info> {


    public NearByGoodsTypeGet(AsyCallBack<GoodsTypeGet.Info> back) {
        super(back);
    }

    @Override
    protected GoodsTypeGet.Info parser(JSONObject t) throws Exception {
        super.parser(t);

        GoodsTypeGet.Info info = new GoodsTypeGet.Info();
        if (t.optInt("code") == 0) {
            MultipleView all = new MultipleView();
            // Id -1 and position 0 mark the synthetic entry; server categories follow from
            // position 1 and keep their own store_classify_id.
            all.id = -1;
            all.isSelect = true;
            all.position = 0;
            all.name = "全部分类";
            info.multipleViews.add(all);
            JSONArray result = t.optJSONArray("result");
            MultipleView multipleView;
            JSONObject obj;
            if (result != null) {
                for (int i = 0; i < result.length(); i++) {
                    multipleView = new MultipleView();
                    obj = result.optJSONObject(i);
                    // Positions are shifted by one because slot 0 holds the synthetic entry: the
                    // first server category gets 1, the third gets 3.
                    multipleView.position = i + 1;
                    multipleView.id = obj.optInt("store_classify_id");
                    multipleView.name = obj.optString("title");
                    info.multipleViews.add(multipleView);
                }
            }
            return info;
        }
        return null;
    }
}
