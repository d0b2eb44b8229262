/*
 * Requests conversion details for one points item, chosen by integral_id, and builds an Info by
 * hand from the JSON reply. Fields are read only when code is 0. An optional address object
 * becomes an Address, and an optional result object fills the item's file, name, points and price.
 * Any other code gives an Info with only code set, and null address and strings.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Address;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpInlet;

import java.io.Serializable;

import org.json.JSONObject;

@HttpInlet ( "integral/conversion" )
@HttpFinish ( true )
public class ExchangePost extends BaseAsyPostForm<ExchangePost.Info> {

    public String integral_id;

    public ExchangePost(AsyCallBack<ExchangePost.Info> back) {
        super(back);
    }

    @Override
    protected ExchangePost.Info parser(JSONObject jsonRoot) throws Exception {
        super.parser(jsonRoot);
        Info info = new Info();
        info.code = jsonRoot.optInt("code");
        if (info.code == 0){
            JSONObject data=jsonRoot.optJSONObject("address");
            if (data!=null) {
                Address address = new Address();

                address.name = data.optString("name");
                address.phone = data.optString("phone");
                address.province = data.optString("province");
                address.city = data.optString("city");
                address.area = data.optString("area");
                address.street = data.optString("street");
                address.address = data.optString("address");

                // optDouble gives NaN when lat or lng is missing or not numeric, so the Address
                // can carry NaN coordinates.
                address.lat = data.optDouble("lat");
                address.lng = data.optDouble("lng");
                info.address = address;
            }
            JSONObject result=jsonRoot.optJSONObject("result");
            if(result!=null){
                // The id is copied from this request's integral_id, not from the reply. It is null
                // unless integral_id was set before the request.
                info.id = integral_id;
                info.file=result.optString("file");
                info.name=result.optString("integral_name");
                info.integral=result.optInt("integral");
                info.price=result.optString("price");
            }
        }
        return info;
    }

    // Inner class: Info is Serializable, so the whole result, including its Address, can be put
    // into a serialized form.
    public class Info implements Serializable {

        public int code;
        public String message;

        public Address address;
        public String id;
        public String file;
        public int integral;
        public String name;
        public String price;
    }
}
