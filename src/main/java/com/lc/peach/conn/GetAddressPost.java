/*
 * Fetches one saved address by member_address_id and copies the reply's result object, field by
 * field, into the Address held by Info. The reply's message goes to TOAST. Because the Address is
 * created along with Info, the returned Info always has a non-null address, which stays unfilled
 * when code is not 0 or result is missing.
 */
package com.lc.peach.conn;

import com.lc.peach.entity.Address;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet ( "address/find" )
public class GetAddressPost extends BaseAsyPostForm<GetAddressPost.Info> {

    public String member_address_id;

    public GetAddressPost(AsyCallBack<GetAddressPost.Info> back) {
        super(back);
    }

    @Override
    protected GetAddressPost.Info parser(JSONObject jsonRoot) throws Exception {
        super.parser(jsonRoot);

        GetAddressPost.Info info = new GetAddressPost.Info();
        TOAST = jsonRoot.optString("message");
        info.code = jsonRoot.optInt("code");

        JSONObject data = jsonRoot.optJSONObject("result");
        if (info.code == 0 && data != null){
            info.address.member_address_id = data.optString("member_address_id");
            info.address.name = data.optString("name");
            info.address.phone = data.optString("phone");
            info.address.province = data.optString("province");
            info.address.city = data.optString("city");
            info.address.area = data.optString("area");
            info.address.street = data.optString("street");
            info.address.address = data.optString("address");
            // is_default is kept as the reply's raw text, not turned into a boolean.
            info.address.location_address = data.optString("location_address");
            info.address.is_default = data.optString("is_default");
            // optDouble gives NaN for a lat or lng that is missing or not numeric.
            info.address.lat = data.optDouble("lat");
            info.address.lng = data.optDouble("lng");
        }
        return info;
    }

    // Inner class: Info is an Item subtype, so it can go into lists typed by Item.
    public class Info extends Item{

        public int code;
        public Address address = new Address();
    }
}
