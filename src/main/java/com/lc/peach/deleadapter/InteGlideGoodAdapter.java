/*
 * Runs a two-column vlayout grid over a copied list of items, each cast to GoodItem when it is
 * read. Two view types share one holder class. The type chosen in getItemViewType decides both the
 * layout that is inflated and which views the holder looks up, and the span lookup gives the empty
 * marker both columns. list is public and read by position, so any change to it has to be followed
 * by a notify call on this adapter.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.ExchangeActivity;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-column grid of points goods: picture, name and points (plus cash when price is above 0).
 * The page keeps list filled and puts a single item with id "-1" in it when nothing was found,
 * which this adapter draws as a full-width "no goods" notice. A tap opens the exchange page.
 */
public class InteGlideGoodAdapter extends DelegateAdapter.Adapter<InteGlideGoodAdapter.ViewHolder> {
    /**
     * View types of a goods cell and of the empty notice; the holder stores its type so that
     * binding knows which views exist.
     */
    private static final int TYPE_GOOD = 6, TYPE_EMPTY = 7;
    private Context context;
    private GridLayoutHelper layoutHelper;
    /**
     * Filled by copying the constructor argument's elements, so adding to or removing from the
     * caller's list later does not reach the adapter.
     */
    public List<Item> list = new ArrayList<>();

    public InteGlideGoodAdapter(Context context, List<? extends Item> arrayList) {
        this.context = context;
        list.addAll(arrayList);
        layoutHelper = new GridLayoutHelper(2);
        // With auto-expand off, items in an incomplete last row keep their one-column width
        // instead of being widened.
        layoutHelper.setAutoExpand(false);
        layoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // position counts across the whole layout, so the section start is subtracted;
                // e.g. a section starting at 8 maps position 8 to index 0. Indexes outside the
                // list fall back to one column without reading it.
                int index = position - getStartPosition();
                return index >= 0 && index < list.size() && isEmpty(index) ? 2 : 1;
            }
        });
    }

    private boolean isEmpty(int position) {
        // The empty marker is recognised by its id alone.
        return "-1".equals(((GoodItem) list.get(position)).id);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_EMPTY ? R.layout.dele_empty_view : R.layout.dele_inte_good_item;
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(layout, parent, false)), viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GoodItem item = (GoodItem) list.get(position);
        // The notice only sets its title and needs no goods data.
        if (holder.type == TYPE_EMPTY) {
            holder.title.setText("还没有积分商城商品");
            return;
        }
        GlideLoader.getInstance().get(context, item.thumb_img, holder.pic);
        holder.title.setText(item.title);
        String price = item.integral + "积分";
        try {
            // Cash is added only when price parses to a number above zero; e.g. integral 100 with
            // price 9.90 gives 100积分+¥9.90, while 0, null or text that does not parse leave 100积分.
            if (item.price != null && Double.parseDouble(item.price) > 0) {
                price += "+¥" + item.price;
            }
        } catch (NumberFormatException ignored) {
        }
        holder.price.setText(price);
        ChangeUtils.setTextColor(holder.price);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the item id is passed, under integral_id.
                context.startActivity(new Intent(context, ExchangeActivity.class).putExtra("integral_id", item.id));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isEmpty(position) ? TYPE_EMPTY : TYPE_GOOD;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        int type;
        ImageView pic;
        TextView title;
        TextView price;

        public ViewHolder(View itemView, int type) {
            super(itemView);
            this.type = type;
            if (type == TYPE_EMPTY) {
                title = itemView.findViewById(R.id.dele_empty_title);
                // The empty layout's content line is hidden so the notice shows its title alone.
                itemView.findViewById(R.id.dele_empty_content).setVisibility(View.GONE);
            } else {
                pic = itemView.findViewById(R.id.dele_inte_good_pic);
                title = itemView.findViewById(R.id.dele_inte_good_title);
                price = itemView.findViewById(R.id.dele_inte_good_price);
            }
        }
    }
}
