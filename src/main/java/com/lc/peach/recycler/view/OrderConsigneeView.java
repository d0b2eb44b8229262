package com.lc.peach.recycler.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.peach.R;
import com.lc.peach.activity.AddressActivity;
import com.lc.peach.entity.Address;
import com.lc.peach.eventbus.ConfirmOrderChange;
import com.lc.peach.utils.PhoneUtils;
import com.lc.peach.utils.Utils;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Consignee row at the top of the checkout page. It shows the chosen address, or a prompt when
 * there is none, and is hidden when every shop block is picked up in store (payType "2"). A tap
 * opens the address list; the address picked there is posted as a ConfirmOrderChange, on which
 * the order screen prices the order again.
 */
public class OrderConsigneeView extends ViewHolder<Address> {

    TextView mAddressName;
    TextView mAddressPhone;
    TextView mAddressAddress;
    LinearLayout mAddressNo;
    RelativeLayout mAddressRl;
    LinearLayout mAddressHas;
    LinearLayout ll;

    public OrderConsigneeView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public int resourceId() {
        return R.layout.recycler_order_consignee;
    }

    @Override
    public void load(int position, Address item) {
        ll.setVisibility("2".equals(item.payType) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(item.member_address_id)) {
            mAddressHas.setVisibility(View.GONE);
            mAddressNo.setVisibility(View.VISIBLE);
        } else {
            mAddressNo.setVisibility(View.GONE);
            mAddressHas.setVisibility(View.VISIBLE);
            mAddressName.setText(item.name);
            mAddressPhone.setText(PhoneUtils.getAsteriskPhone(item.phone));
            mAddressAddress.setText(join(item.province, item.city, item.area, item.street, item.address));
        }
        mAddressRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick()) {
                    return;
                }
                AddressActivity.StartActivity(context, true, new AddressActivity.AddressCallBack() {
                    @Override
                    public void onAddress(Address address) {
                        ConfirmOrderChange change = new ConfirmOrderChange();
                        change.address = address;
                        EventBus.getDefault().post(change);
                    }
                });
            }
        });
    }

    /**
     * The non-empty parts, two spaces apart.
     */
    private static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (builder.length() > 0) {
                    builder.append("  ");
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }
}
