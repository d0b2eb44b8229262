/*
 * Lists the user's evaluations, one row per entry of the public wntjItem list. Each bind fills the
 * time and text, the star view and a strip of up to three thumbnails built in code, plus a goods
 * block below. A thumbnail tap opens MedioPhoneActivity with the tapped index and the whole
 * picture set, and the goods block opens the goods detail page. The row count is read live from
 * the list, so the owner can change it and notify without a new adapter.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.activity.MedioPhoneActivity;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.entity.MyEvaluateInfo;
import com.lc.peach.recycler.item.AdvertItem;
import com.lc.peach.view.EvaluateStartView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * My evaluations: per entry the time, stars and text, its pictures (or the video's snapshot; a tap
 * opens the viewer at that picture) and the goods it was written for (a tap opens the goods). The
 * page appends further pages to wntjItem. The shared view pool keeps up to 10 of these rows.
 */
public class MyEvalauateAdapter extends DelegateAdapter.Adapter<MyEvalauateAdapter.ViewHolder> {
    /**
     * Shared by getItemViewType and the pool setting, so the recycling cap applies to exactly
     * these rows.
     */
    private static final int TYPE = 141;
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Read at count and bind time rather than copied, so changes made by the owner show after a
     * notify.
     */
    public List<MyEvaluateInfo.Evaluate> wntjItem;

    public MyEvalauateAdapter(Context context, List<MyEvaluateInfo.Evaluate> wntjItem, RecyclerView.RecycledViewPool viewPool) {
        this.context = context;
        this.wntjItem = wntjItem;
        layoutHelper = new LinearLayoutHelper();
        // The constructor raises the cap for this view type on the pool it is given, so that pool
        // must not be null.
        viewPool.setMaxRecycledViews(TYPE, 10);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_my_evaluate_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The list is indexed directly with the position because each entry is one row.
        MyEvaluateInfo.Evaluate evaluate = wntjItem.get(position);
        final GoodItem goodItem = evaluate.goodItem;
        // Without myEvalauateTimeItem, the time and content views are not written in this bind.
        if (evaluate.myEvalauateTimeItem != null) {
            holder.time.setText(evaluate.myEvalauateTimeItem.time);
            holder.content.setText(evaluate.myEvalauateTimeItem.evaluate);
        }
        // The star count is taken from the goods item, not from the evaluation itself.
        holder.star.setSelect(goodItem.star);
        // The thumbnails are rebuilt on each bind. Clearing first stops a reused holder from
        // piling up images from earlier entries.
        holder.pics.removeAllViews();
        if (evaluate.goodDeatilsComentItem != null) {
            final AdvertItem advertItem = evaluate.goodDeatilsComentItem.advertItem;
            // getWidthHeight(200) gives the side of each square thumbnail, and the 15 for the
            // right gap is converted the same way.
            int size = ScaleScreenHelperFactory.getInstance().getWidthHeight(200);
            // Shows at most three thumbnails. For example, a list of 5 pictures shows indices 0, 1
            // and 2.
            for (int i = 0; i < advertItem.list.size() && i < 3; i++) {
                AdvertItem.PicItem picItem = advertItem.list.get(i);
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = ScaleScreenHelperFactory.getInstance().getWidthHeight(15);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // An entry with a non-empty videoUrl shows its video_snapshot; any other entry
                // shows its picUrl.
                GlideLoader.getInstance().get(context, TextUtils.isEmpty(picItem.videoUrl) ? picItem.picUrl : picItem.video_snapshot, imageView);
                // Copied to a final local so the listener keeps its own index. Tapping the second
                // thumbnail sends position 1 along with the full advertItem, even when it holds
                // more than three pictures.
                final int index = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, MedioPhoneActivity.class).putExtra("position", index).putExtra("shop_goods", advertItem));
                    }
                });
                holder.pics.addView(imageView);
            }
        }
        // The strip is hidden when nothing was added, whether goodDeatilsComentItem is null or its
        // list is empty.
        holder.pics.setVisibility(holder.pics.getChildCount() == 0 ? View.GONE : View.VISIBLE);
        GlideLoader.getInstance().get(context, goodItem.thumb_img, holder.goodPic);
        holder.goodTitle.setText(goodItem.title);
        holder.goodAttr.setText(goodItem.attr);
        // shop_price is prefixed with ¥ as stored, with no number formatting.
        holder.goodPrice.setText("¥" + goodItem.shop_price);
        holder.good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goodItem is final so the listener can read its id at tap time.
                GoodDeatilsActivity.StartActivity(context, goodItem.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return wntjItem == null ? 0 : wntjItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView time;
        EvaluateStartView star;
        TextView content;
        LinearLayout pics;
        View good;
        ImageView goodPic;
        TextView goodTitle;
        TextView goodAttr;
        TextView goodPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.dele_my_evaluate_time);
            star = itemView.findViewById(R.id.dele_my_evaluate_star);
            content = itemView.findViewById(R.id.dele_my_evaluate_content);
            pics = itemView.findViewById(R.id.dele_my_evaluate_pics);
            good = itemView.findViewById(R.id.dele_my_evaluate_good);
            goodPic = itemView.findViewById(R.id.dele_my_evaluate_good_pic);
            goodTitle = itemView.findViewById(R.id.dele_my_evaluate_good_title);
            goodAttr = itemView.findViewById(R.id.dele_my_evaluate_good_attr);
            goodPrice = itemView.findViewById(R.id.dele_my_evaluate_good_price);
        }
    }
}
