/*
 * Lists the goods linked from an article, one row per GoodsBean. Each row shows a picture, a name
 * and a single price picked by promotion flags. A tap starts GoodDeatilsActivity and then posts a
 * GoodItem carrying the goods' file and id on the default EventBus, so whatever subscribes can
 * react to the choice. The list is held as passed and may be null.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.entity.HotDetailsBean;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Goods named in a shop article, listed in the article's goods dialog: picture, name and the price
 * of its running promotion (limited, bargain, group, else shop price). A tap opens the goods and
 * posts a GoodItem so the article page closes the dialog.
 */
public class DynamicDialogView extends DelegateAdapter.Adapter<DynamicDialogView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    private List<HotDetailsBean.ResultBean.GoodsBean> list;

    public DynamicDialogView(Activity activity, List<HotDetailsBean.ResultBean.GoodsBean> list) {
        this.activity = activity;
        this.list = list;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.dele_dynamic_good_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the listener below keeps this position's goods after the holder is recycled.
        final HotDetailsBean.ResultBean.GoodsBean good = list.get(position);
        GlideLoader.getInstance().get(activity, good.file, holder.pic);
        holder.title.setText(good.goods_name);
        // The shop price is the fallback. The flags are checked in order limited, bargain, group,
        // so only the first flag equal to "1" decides the price. For example, is_limit "0",
        // is_bargain "1" and is_group "1" give cut_price.
        String price = good.shop_price;
        // Calling equals on the literal means a null flag simply fails the test instead of
        // throwing.
        if ("1".equals(good.is_limit)) {
            price = good.time_limit_price;
        } else if ("1".equals(good.is_bargain)) {
            price = good.cut_price;
        } else if ("1".equals(good.is_group)) {
            price = good.group_price;
        }
        // "¥" is added before the price is handed to MoneyUtils.setMoneyAndSymbol, whose result
        // becomes the shown text.
        holder.price.setText(MoneyUtils.setMoneyAndSymbol("¥" + price));
        ChangeUtils.setTextColor(holder.price);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started first, and the event is posted after the start call
                // returns.
                GoodDeatilsActivity.StartActivity(activity, good.goods_id);
                EventBus.getDefault().post(new GoodItem(good.file, good.goods_id));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 201;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView title;
        TextView price;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.dele_dynamic_good_pic);
            title = itemView.findViewById(R.id.dele_dynamic_good_title);
            price = itemView.findViewById(R.id.dele_dynamic_good_price);
        }
    }
}
