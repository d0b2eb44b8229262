/*
 * Turns a list of order-status entries into cells that each show an icon, a title and a count
 * badge. getView inflates a new row on every call and finds its child views. It then hides the
 * badge or caps its text from the count string, loads the icon from a fixed server prefix plus the
 * entry's img path, and sets the title. A tap on the cell is forwarded to the shared
 * OnCustomListen with the position, the tag "订单选择" and the entry. The adapter keeps the list
 * reference passed to its constructor, so it reads the caller's list directly.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.peach.R;
import com.lc.peach.entity.MineModle;
import com.lc.peach.listener.OnCustomListen;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

public class MineOrderTypeAdapter extends BaseAdapter {

    /**
     * These hold the views of the row built most recently; each getView call overwrites them, so
     * they only mean something inside that call.
     */
    private RelativeLayout mine_order_type_click;
    private ImageView mine_order_type_img;
    private TextView mine_order_type_name, mine_order_type_num;
    private OnCustomListen onCustomListen;
    private Context context;

    /**
     * The empty initial list is replaced by the constructor argument.
     */
    private ArrayList<MineModle.OrderStatData> orderStatList = new ArrayList<>();

    public MineOrderTypeAdapter(Context context, OnCustomListen onCustomListen, ArrayList<MineModle.OrderStatData> orderStatList) {
        this.context = context;
        this.onCustomListen = onCustomListen;
        this.orderStatList = orderStatList;
    }

    @Override
    public int getCount() {
        return orderStatList.size();
    }

    @Override
    public MineModle.OrderStatData getItem(int position) {
        return orderStatList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The recycled view argument is ignored. The parent is given for layout params, but the
        // row is not attached (false) because the list attaches it itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.mine_order_type_item, viewGroup, false);
        // Scaling runs on the whole inflated tree before its children are looked up.
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) itemView);
        mine_order_type_click = itemView.findViewById(R.id.mine_order_type_click);
        mine_order_type_img = itemView.findViewById(R.id.mine_order_type_img);
        mine_order_type_name = itemView.findViewById(R.id.mine_order_type_name);
        mine_order_type_num = itemView.findViewById(R.id.mine_order_type_num);

        // Both "0" and the empty string hide the badge, e.g. count "" and count "0" both show no
        // number.
        if (orderStatList.get(position).count.equals("0") || orderStatList.get(position).count.equals("")) {
            mine_order_type_num.setVisibility(View.GONE);
        } else {
            mine_order_type_num.setVisibility(View.VISIBLE);
            // The cap is based on character count, not numeric value. For example, "7" and "42"
            // are shown as is, while "100" or "350" (three characters) become "99+".
            if (orderStatList.get(position).count.length() > 2) {
                mine_order_type_num.setText("99+");
            } else {
                mine_order_type_num.setText(orderStatList.get(position).count);
            }
        }

        // position is final and captured here, so a tap reports the row this view was built for,
        // not the row being built later.
        mine_order_type_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCustomListen.setListen(position, "订单选择", orderStatList.get(position));
            }
        });

        // img is a path relative to the fixed server prefix, and the two are joined by plain
        // string concatenation.
        GlideLoader.getInstance().get("https://shop-server.example/" + orderStatList.get(position).img, mine_order_type_img);
        mine_order_type_name.setText(orderStatList.get(position).title);
        return itemView;
    }
}
