/*
 * Turns a list of assistant entries into cells, each showing a title and either an icon or a text
 * count. Which one appears depends on whether the entry's img is empty. getView inflates a new row
 * on every call, sets visibility and content, and forwards a tap to the shared OnCustomListen with
 * the position, the tag "xzs" and the entry. The list reference from the constructor is kept, so
 * the adapter reads the caller's list.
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

public class MineXzsChildAdapter extends BaseAdapter {

    /**
     * These are overwritten by each getView call and only refer to the row being built in that
     * call.
     */
    private RelativeLayout mine_order_type_click;
    private ImageView mine_order_type_img;
    private TextView mine_order_type_name, mine_order_type_num;
    private OnCustomListen onCustomListen;
    private Context context;

    private ArrayList<MineModle.AssistantData> assistantList = new ArrayList<>();

    public MineXzsChildAdapter(Context context, OnCustomListen onCustomListen, ArrayList<MineModle.AssistantData> assistantList) {
        this.context = context;
        this.onCustomListen = onCustomListen;
        this.assistantList = assistantList;
    }

    @Override
    public int getCount() {
        return assistantList.size();
    }

    @Override
    public MineModle.AssistantData getItem(int position) {
        return assistantList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it is not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The recycled view argument is not reused; a fresh row is inflated each time.
        View itemView = LayoutInflater.from(context).inflate(R.layout.mine_xzs_item, viewGroup, false);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) itemView);
        mine_order_type_click = itemView.findViewById(R.id.mine_order_type_click);
        mine_order_type_img = itemView.findViewById(R.id.mine_order_type_img);
        mine_order_type_name = itemView.findViewById(R.id.mine_order_type_name);
        mine_order_type_num = itemView.findViewById(R.id.mine_order_type_num);
        // An empty img means "show the count instead of an icon". For example, img "" with count
        // "3" shows the text 3 and hides the image; a non-empty img hides the count and loads the
        // icon. Unlike the order-type cells, the count here is shown as is, with no "0" check or
        // "99+" cap.
        if (assistantList.get(position).img.equals("")) {
            mine_order_type_num.setVisibility(View.VISIBLE);
            mine_order_type_img.setVisibility(View.GONE);
            mine_order_type_num.setText(assistantList.get(position).count);
        } else {
            mine_order_type_num.setVisibility(View.GONE);
            mine_order_type_img.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().get("https://shop-server.example/" + assistantList.get(position).img, mine_order_type_img);
        }
        mine_order_type_name.setText(assistantList.get(position).title);
        // position is final and captured by the listener, so each cell reports its own row.
        mine_order_type_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCustomListen.setListen(position, "xzs", assistantList.get(position));
            }
        });
        return itemView;
    }
}
