/*
 * Lists AMap PoiItemV2 search results in a vlayout linear section, with the same row layout and
 * behaviour as the PoiItem version. The first row is highlighted with the red_dw icon and
 * main_color tint, and the others use black_dw and s20. Tapping a row copies the POI title and
 * coordinates into one shared Address, posts it on the default EventBus, and finishes the host.
 * The host context must be a SearchAddressActivity for that cast to succeed.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.amap.api.services.core.PoiItemV2;
import com.lc.peach.R;
import com.lc.peach.activity.SearchAddressActivity;
import com.lc.peach.conn.GetAddressPost;
import com.lc.peach.entity.Address;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AddressPOAAdapter2 extends DelegateAdapter.Adapter<AddressPOAAdapter2.ViewHolder> {

    // 声明一个item点击监听器
    public POAItemClick feedbackListItemClick;

    public Context context;
    private LinearLayoutHelper layoutHelper;
    /**
     * One Address instance is reused for every tap, so each tap overwrites its fields and posts
     * the same object.
     */
    public Address info;
    private ArrayList<PoiItemV2> items2;

    public AddressPOAAdapter2(Context context, ArrayList<PoiItemV2> items, POAItemClick feedbackListItemClick) {
        this.context = context;
        this.items2 = items;
        this.layoutHelper = new LinearLayoutHelper();
        this.feedbackListItemClick = feedbackListItemClick;
        this.info = new Address();
    }

    /**
     * This constructor sets only the context, layout helper and Address; items2 and the listener
     * stay unset.
     */
    public AddressPOAAdapter2(Context context) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.info = new Address();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_poa_address_list, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Rows are read from items2, which only the three-argument constructor fills.
        PoiItemV2 item = items2.get(i);
        viewHolder.mPoaTitle.setText(item.getTitle());
        // Province, city, district and snippet are concatenated with no separator.
        viewHolder.mPoaAddress.setText(item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
        // Position 0 is highlighted. The else branch resets the icon and colors so a recycled
        // holder that once showed row 0 does not keep the highlight.
        if (i == 0) {
            viewHolder.mPoaIv.setImageResource(R.mipmap.red_dw);
            viewHolder.mPoaTitle.setTextColor(context.getResources().getColor(R.color.main_color));
            viewHolder.mPoaAddress.setTextColor(context.getResources().getColor(R.color.main_color));
            ChangeUtils.setTextColor(viewHolder.mPoaTitle);
            ChangeUtils.setTextColor(viewHolder.mPoaAddress);
            ChangeUtils.setImageColor(viewHolder.mPoaIv);
        } else {
            viewHolder.mPoaIv.setImageResource(R.mipmap.black_dw);
            viewHolder.mPoaTitle.setTextColor(context.getResources().getColor(R.color.s20));
            viewHolder.mPoaAddress.setTextColor(context.getResources().getColor(R.color.s20));
        }
        viewHolder.mLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info.location_address = item.getTitle();
                // Longitude goes to lng and latitude to lat, both taken from the POI's
                // LatLonPoint.
                info.lng = item.getLatLonPoint().getLongitude();
                info.lat = item.getLatLonPoint().getLatitude();
                EventBus.getDefault().post(info);
                ((SearchAddressActivity)context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Item count is the size of items2.
        return items2.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.poa_title)
        TextView mPoaTitle;
        @BindView(R.id.poa_address)
        TextView mPoaAddress;
        @BindView(R.id.poa_iv)
        ImageView mPoaIv;
        @BindView(R.id.poa_ll)
        LinearLayout mLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * item点击监听器
     */
    public interface POAItemClick {
        /**
         * Listener type passed into the three-argument constructor; its callback takes a
         * GetAddressPost.Info.
         */
        void onItemClick(GetAddressPost.Info info);
    }

}
