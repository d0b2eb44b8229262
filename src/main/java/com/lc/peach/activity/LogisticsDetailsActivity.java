/*
 * Shows the tracking history of one shipment. onCreate binds the views and attaches NodeAdapter to
 * the list. It wires the copy button to the express_number extra, then copies the intent extras
 * into expressPost and runs it once. The callback fills the company, number, goods block and state
 * line, and passes info.list to NodeAdapter, which picks a top or node layout per item by its
 * class. The empty hint is driven by the list or adapter size after both success and failure.
 */
package com.lc.peach.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.ExpressPost;
import com.lc.peach.entity.LogisticsDetailInfo;
import com.lc.peach.recycler.item.LogisticsBottomItem;
import com.lc.peach.recycler.item.LogisticsMiddleItem;
import com.lc.peach.recycler.item.LogisticsTopItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流详情：按快递公司编码(express_value)和单号(express_number)查询物流轨迹。
 * 打开者给出 integral_order_id（订单/发票/积分订单的 id）和 status（"order"、"invoice" 等，作为查询类型传给服务器）。
 */
public class LogisticsDetailsActivity extends BaseActivity {

    /**
     * Visible only when the response carries a logisticsGoodItem; otherwise hidden.
     */
    private LinearLayout goodLayout;
    private ImageView goodPic;
    private TextView goodTitle;
    private TextView goodPrice;
    private TextView stateTv;
    private TextView companyTv;
    private TextView numberTv;
    /**
     * Shown whenever there are no track rows to show, after a successful or a failed load.
     */
    private TextView emptyTv;
    private RecyclerView recyclerView;
    /**
     * Created with the activity so the expressPost callback can refill it. It keeps its own list,
     * separate from the response's list.
     */
    private NodeAdapter nodeAdapter = new NodeAdapter();

    /**
     * The callback only arrives after the request started at the end of onCreate, so every view
     * field is bound by then.
     */
    private ExpressPost expressPost = new ExpressPost(new AsyCallBack<LogisticsDetailInfo>() {
        @Override
        public void onSuccess(String toast, int type, LogisticsDetailInfo info) throws Exception {
            // A nonzero code only toasts the server message. The method then carries on and fills
            // the views from whatever the response holds.
            if (info.code != 0) {
                ToastUtils.showShort(info.message);
            }
            // A null or empty express_name is replaced by "" so the formatted string never reads
            // "null".
            companyTv.setText(getString(R.string.sb_express_company, TextUtil.isNull(info.express_name) ? "" : info.express_name));
            numberTv.setText(getString(R.string.sb_express_number, TextUtil.isNull(info.express_number) ? "" : info.express_number));
            if (info.logisticsGoodItem != null) {
                goodLayout.setVisibility(View.VISIBLE);
                GlideLoader.getInstance().get(context, info.logisticsGoodItem.thumb, goodPic);
                goodTitle.setText(info.logisticsGoodItem.title);
                goodPrice.setText(info.logisticsGoodItem.price);
            } else {
                goodLayout.setVisibility(View.GONE);
            }
            // With no status item the "none" text is shown; otherwise stateName maps the code,
            // e.g. "3" gives 已签收 and an unknown "9" stays "9".
            stateTv.setText(info.logisticsStatusItem == null ? getString(R.string.sb_express_none) : stateName(info.logisticsStatusItem.state));
            // setList copies the items into the adapter's own list and redraws every row.
            nodeAdapter.setList(info.list);
            // Tested on the same list just handed to the adapter, so the hint and the rows agree.
            emptyTv.setVisibility(info.list.isEmpty() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
            // Rows from an earlier load stay on screen; the hint appears only if the adapter holds
            // nothing, e.g. when the first load fails.
            emptyTv.setVisibility(nodeAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_details);
        setTitleName(getString(R.string.sb_logistics_details));
        goodLayout = findViewById(R.id.logistics_details_good);
        goodPic = findViewById(R.id.logistics_details_good_pic);
        goodTitle = findViewById(R.id.logistics_details_good_title);
        goodPrice = findViewById(R.id.logistics_details_good_price);
        stateTv = findViewById(R.id.logistics_details_state);
        companyTv = findViewById(R.id.logistics_details_company);
        numberTv = findViewById(R.id.logistics_details_number);
        emptyTv = findViewById(R.id.logistics_details_empty);
        recyclerView = findViewById(R.id.logistics_details_rec);
        // The adapter is attached before any data arrives, so the list starts with zero rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(nodeAdapter);
        ChangeUtils.setTextColor(stateTv);

        // Final so the click listener can capture it. The button copies this intent value, not the
        // number returned by the server.
        final String expressNumber = getIntent().getStringExtra("express_number");
        findViewById(R.id.logistics_details_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or empty number means no clipboard write and no toast.
                if (TextUtil.isNull(expressNumber)) {
                    return;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // "express_number" is only the clip's label; the clip's text is the number itself.
                cm.setPrimaryClip(ClipData.newPlainText("express_number", expressNumber));
                ToastUtils.showShort(getString(R.string.sb_copied));
            }
        });

        expressPost.express_value = getIntent().getStringExtra("express_value");
        expressPost.express_number = expressNumber;
        String orderId = getIntent().getStringExtra("integral_order_id");
        // A missing order id or status is sent as "", while express_value and express_number are
        // passed exactly as received.
        expressPost.order_id = orderId == null ? "" : orderId;
        String status = getIntent().getStringExtra("status");
        expressPost.type = status == null ? "" : status;
        expressPost.execute(context, true);
    }

    /**
     * 物流状态码：0 在途，1 揽收，2 疑难，3 签收，4 退签，5 派件，6 退回；其他原样显示。
     */
    static String stateName(String state) {
        if (state == null) {
            return "";
        }
        switch (state) {
            case "0":
                return "运输中";
            case "1":
                return "已揽收";
            case "2":
                return "疑难件";
            case "3":
                return "已签收";
            case "4":
                return "已退签";
            case "5":
                return "派件中";
            case "6":
                return "退回中";
            default:
                return state;
        }
    }

    /**
     * 物流轨迹：顶部一行（快递公司、单号、地址），之后每个节点一行（日期、时间、描述）。
     */
    private class NodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Only two layouts exist: the top row and a node row used for every other item class.
         */
        private static final int TYPE_TOP = 0;
        private static final int TYPE_NODE = 1;
        private final List<Item> list = new ArrayList<>();

        /**
         * Clears before adding, so an empty input removes all rows. notifyDataSetChanged redraws
         * everything, since no finer change is tracked.
         */
        void setList(List<Item> items) {
            list.clear();
            list.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Any item that is not a LogisticsTopItem, middle or bottom, gets the node layout.
            return list.get(position) instanceof LogisticsTopItem ? TYPE_TOP : TYPE_NODE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_TOP) {
                return new TopHolder(inflater.inflate(R.layout.item_logistics_details_top, parent, false));
            }
            return new NodeHolder(inflater.inflate(R.layout.item_logistics_details_node, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Item item = list.get(position);
            // The holder type follows from getItemViewType, so a TopHolder always sits at a
            // position holding a LogisticsTopItem and the cast holds.
            if (holder instanceof TopHolder) {
                LogisticsTopItem top = (LogisticsTopItem) item;
                TopHolder h = (TopHolder) holder;
                // The company name and number share one line, joined by two spaces.
                h.express.setText(top.express_name + "  " + top.express_number);
                h.address.setText(top.address);
                // The address line collapses when it has no text, so the top row shrinks.
                h.address.setVisibility(TextUtil.isNull(top.address) ? View.GONE : View.VISIBLE);
                return;
            }
            NodeHolder h = (NodeHolder) holder;
            if (item instanceof LogisticsMiddleItem) {
                LogisticsMiddleItem middle = (LogisticsMiddleItem) item;
                h.day.setText(middle.day);
                h.time.setText(middle.time);
                h.status.setText(middle.status1);
                h.des.setText(middle.status2);
                h.des.setVisibility(TextUtil.isNull(middle.status2) ? View.GONE : View.VISIBLE);
                // stats "1"：签收节点，突出显示
                boolean first = "1".equals(middle.stats);
                // Both colours are set in both branches because holders are recycled. Without the
                // gray branch, a reused row would keep an earlier highlight.
                h.dot.setBackgroundColor(getResources().getColor(first ? R.color.main_color : R.color.gray_c8));
                h.status.setTextColor(getResources().getColor(first ? R.color.main_color : R.color.s66));
            } else if (item instanceof LogisticsBottomItem) {
                LogisticsBottomItem bottom = (LogisticsBottomItem) item;
                h.day.setText(bottom.day);
                h.time.setText(bottom.time);
                h.status.setText(bottom.state);
                // Bottom items have no description. It is hidden explicitly because a recycled
                // holder may still show one from a middle item.
                h.des.setVisibility(View.GONE);
                h.dot.setBackgroundColor(getResources().getColor(R.color.gray_c8));
                h.status.setTextColor(getResources().getColor(R.color.s66));
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Caches the two views of the top row, looked up once per holder.
     */
    private static class TopHolder extends RecyclerView.ViewHolder {
        TextView express;
        TextView address;

        TopHolder(View itemView) {
            super(itemView);
            express = itemView.findViewById(R.id.item_logistics_top_express);
            address = itemView.findViewById(R.id.item_logistics_top_address);
        }
    }

    /**
     * Caches the node row's views so each bind avoids repeated findViewById calls.
     */
    private static class NodeHolder extends RecyclerView.ViewHolder {
        TextView day;
        TextView time;
        View dot;
        TextView status;
        TextView des;

        NodeHolder(View itemView) {
            super(itemView);
            day = itemView.findViewById(R.id.item_logistics_node_day);
            time = itemView.findViewById(R.id.item_logistics_node_time);
            dot = itemView.findViewById(R.id.item_logistics_node_dot);
            status = itemView.findViewById(R.id.item_logistics_node_status);
            des = itemView.findViewById(R.id.item_logistics_node_des);
        }
    }
}
