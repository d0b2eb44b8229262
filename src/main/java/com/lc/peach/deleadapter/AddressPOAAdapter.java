/*
 * Lists AMap PoiItem search results in a vlayout linear section. The first row is highlighted, and
 * the others use the plain icon and s20 text color. Tapping a row copies the POI title and
 * coordinates into the adapter's single Address, posts it on the default EventBus, and finishes
 * the host. The host context must be a SearchAddressActivity for that cast to work.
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
import com.amap.api.services.core.PoiItem;
import com.lc.peach.R;
import com.lc.peach.activity.SearchAddressActivity;
import com.lc.peach.conn.GetAddressPost;
import com.lc.peach.entity.Address;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AddressPOAAdapter extends DelegateAdapter.Adapter<AddressPOAAdapter.ViewHolder> {

    // 声明一个item点击监听器
    public POAItemClick feedbackListItemClick;

    public Context context;
    private LinearLayoutHelper layoutHelper;
    /**
     * One Address instance is reused for every tap. Each tap overwrites location_address, lng and
     * lat, and posts that same object again.
     */
    public Address info;
    public ArrayList<PoiItem> items;

    public AddressPOAAdapter(Context context, ArrayList<PoiItem> items, POAItemClick feedbackListItemClick) {
        this.context = context;
        this.items = items;
        this.layoutHelper = new LinearLayoutHelper();
        this.feedbackListItemClick = feedbackListItemClick;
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
        PoiItem item = items.get(i);
        viewHolder.mPoaTitle.setText(item.getTitle());
        // Province, city, district and snippet are joined with no separator.
        viewHolder.mPoaAddress.setText(item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
        // Only position 0 gets the red_dw icon and main_color text tinted through ChangeUtils. The
        // else branch resets icon and colors because holders are recycled; without it, a reused
        // former first row would stay highlighted.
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
                // Longitude goes to lng and latitude to lat, both from the POI's LatLonPoint.
                info.lng = item.getLatLonPoint().getLongitude();
                info.lat = item.getLatLonPoint().getLatitude();
                EventBus.getDefault().post(info);
                ((SearchAddressActivity)context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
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
         * Listener type passed into the constructor; its callback takes a GetAddressPost.Info.
         */
        void onItemClick(GetAddressPost.Info info);
    }

}
