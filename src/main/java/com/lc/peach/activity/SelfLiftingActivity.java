/*
 * Lists the pickup points carried in the info extra, one row each, and shows an empty view instead
 * when there are none. points is filled once in onCreate and read by PointAdapter. address()
 * builds the address text used both in a row and when opening StoreAMapActivity. Each row can open
 * the dialer with the point's phone or show the point on a map.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.entity.SelfLiftingItem;
import com.lc.peach.recycler.item.DistributionInsInfo;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 自提点（商品页配送说明里点“门店自提”，打开者以 info 给出配送说明）：列出店铺的自提点——名称、地址、
 * 营业时间、距离；可拨打自提点电话，或在地图上查看、导航过去。
 */
public class SelfLiftingActivity extends BaseActivity {

    /**
     * Filled only in onCreate, so a missing info extra leaves it empty.
     */
    private final List<SelfLiftingItem> points = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_lifting);
        setTitleName(getString(R.string.sb_self_lifting));
        DistributionInsInfo info = (DistributionInsInfo) getIntent().getSerializableExtra("info");
        if (info != null) {
            points.addAll(info.list);
        }
        RecyclerView recyclerView = findViewById(R.id.self_lifting_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new PointAdapter());
        // Visibility is decided once, since points does not change after this.
        findViewById(R.id.self_lifting_empty).setVisibility(points.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Joins province, city, area and street with no separator, treating null parts as empty. For
     * example, A, null, C, D gives ACD.
     */
    static String address(SelfLiftingItem item) {
        return nonNull(item.province) + nonNull(item.city) + nonNull(item.area) + nonNull(item.address);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private class PointAdapter extends RecyclerView.Adapter<PointAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_self_lifting, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // item is final so the click listeners below, which are rebuilt on every bind, act on
            // this position's point even after the holder is recycled.
            final SelfLiftingItem item = points.get(position);
            holder.name.setText(item.anme);
            holder.address.setText(address(item));
            // Hours text is the week, a space, the start time, and then -end only when an end time
            // is present. With no week, start 09:00 and no end, this gives a leading space that
            // trim() removes, leaving 09:00.
            String hours = nonNull(item.week) + " " + nonNull(item.start_time) + (TextUtil.isNull(item.end_time) ? "" : "-" + item.end_time);
            holder.time.setText(getString(R.string.sb_business_hours, hours.trim()));
            holder.distance.setText(nonNull(item.distance));
            holder.phone.setText(getString(R.string.sb_contact, nonNull(item.contacts_name), nonNull(item.phone)));
            ChangeUtils.setstroke(holder.call, 1);
            ChangeUtils.setstroke(holder.map, 1);
            holder.call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty phone shows a toast instead. ACTION_DIAL only opens the dialer with
                    // the number filled in.
                    if (TextUtil.isNull(item.phone)) {
                        ToastUtils.showShort("暂无联系电话");
                        return;
                    }
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.phone)));
                }
            });
            holder.map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the point's coordinates, the same address text as the row, and its
                    // name.
                    StoreAMapActivity.launchActivity(context, item.lat, item.lng, address(item), item.anme);
                }
            });
        }

        @Override
        public int getItemCount() {
            return points.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView name;
            TextView distance;
            TextView address;
            TextView time;
            TextView phone;
            TextView call;
            TextView map;

            Holder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.item_self_lifting_name);
                distance = itemView.findViewById(R.id.item_self_lifting_distance);
                address = itemView.findViewById(R.id.item_self_lifting_address);
                time = itemView.findViewById(R.id.item_self_lifting_time);
                phone = itemView.findViewById(R.id.item_self_lifting_phone);
                call = itemView.findViewById(R.id.item_self_lifting_call);
                map = itemView.findViewById(R.id.item_self_lifting_map);
            }
        }
    }
}
