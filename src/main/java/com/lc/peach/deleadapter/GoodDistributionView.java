/*
 * Turns the delivery flags and origin of a GoodTitleItem into one summary line and forwards taps
 * to the page through EventBus. The title item is reached through the DistributionItem given to
 * the constructor, and the same object is attached to the posted ScrollProgress, so the subscriber
 * receives the goods this row displayed. The text is rebuilt on every bind from the item's current
 * fields.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.eventbus.ScrollProgress;
import com.lc.peach.recycler.item.GoodDetailInfo;
import com.lc.peach.recycler.item.GoodTitleItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Delivery line of the goods: the ways offered (express, same-city, pickup) and where it ships
 * from. A tap sends ScrollProgress 2 with the goods' title item, on which the page body fetches
 * the delivery instructions and opens their dialog.
 */
public class GoodDistributionView extends DelegateAdapter.Adapter<GoodDistributionView.ViewHolder> {
    private Activity context;
    private LayoutHelper layoutHelper;
    private GoodDetailInfo.DistributionItem item;
    private GoodDetailInfo info;

    public GoodDistributionView(Activity context, GoodDetailInfo.DistributionItem item, GoodDetailInfo info) {
        this.context = context;
        this.item = item;
        this.info = info;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_good_distribution, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each enabled way is appended in a fixed order, express, same-city, pickup, with " | "
        // only between ways, so no separator leads the line.
        GoodTitleItem titleItem = item.goodTitleItem;
        StringBuilder ways = new StringBuilder();
        if (titleItem.is_express) {
            ways.append("快递配送");
        }
        if (titleItem.is_city) {
            ways.append(ways.length() == 0 ? "" : " | ").append("同城配送");
        }
        if (titleItem.is_shop) {
            ways.append(ways.length() == 0 ? "" : " | ").append("门店自提");
        }
        // A null province or city counts as empty; e.g. province 广东省 with a null city gives 广东省.
        String from = (titleItem.province == null ? "" : titleItem.province) + (titleItem.city == null ? "" : titleItem.city);
        // With express and pickup on and origin 广东省深圳市 the line reads 快递配送 | 门店自提  发货地：广东省深圳市;
        // with no way and no origin it falls back to 查看配送方式.
        if (!TextUtils.isEmpty(from)) {
            ways.append(ways.length() == 0 ? "" : "  ").append("发货地：").append(from);
        }
        holder.ways.setText(ways.length() == 0 ? "查看配送方式" : ways.toString());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScrollProgress progress = new ScrollProgress(2);
                // Attaches the title item so the subscriber knows which goods the tapped row
                // describes.
                progress.titleItem = item.goodTitleItem;
                EventBus.getDefault().post(progress);
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 225;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView ways;

        public ViewHolder(View itemView) {
            super(itemView);
            ways = itemView.findViewById(R.id.dele_good_distribution_ways);
        }
    }
}
