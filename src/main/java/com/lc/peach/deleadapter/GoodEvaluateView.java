/*
 * Binds a GoodEvaluateItem into a header with the review count and a preview of one review, and
 * posts ScrollProgress 3 on a tap. Whether the preview appears depends only on item.comment being
 * non-empty: the picture, name, stars and attribute line are hidden together, and the comment view
 * switches to a placeholder. The count header is always filled in. Pictures load through
 * GlideLoader with the activity as context.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.text.TextUtils;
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
import com.lc.peach.eventbus.ScrollProgress;
import com.lc.peach.recycler.item.GoodEvaluateItem;
import com.lc.peach.view.EvaluateStartView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Review block of the goods page: the number of reviews and the latest one (reviewer, stars,
 * text, attribute, time); a tap asks the page for its review tab (ScrollProgress 3).
 */
public class GoodEvaluateView extends DelegateAdapter.Adapter<GoodEvaluateView.ViewHolder> {
    private Activity context;
    private LayoutHelper layoutHelper;
    private GoodEvaluateItem item;

    public GoodEvaluateView(Activity context, GoodEvaluateItem item) {
        this.context = context;
        this.item = item;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_good_evaluate, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Shows the count as given, e.g. 5 gives 商品评价（5）, independently of whether a preview
        // exists below it.
        holder.count.setText("商品评价（" + item.commentNumber + "）");
        // TextUtils.isEmpty treats null and an empty string alike, so a missing comment also hides
        // the preview.
        boolean hasComment = !TextUtils.isEmpty(item.comment);
        // Visibility is set in both directions on every bind, so rebinding with different data
        // cannot leave views from the previous state shown or hidden.
        holder.pic.setVisibility(hasComment ? View.VISIBLE : View.GONE);
        holder.name.setVisibility(hasComment ? View.VISIBLE : View.GONE);
        holder.star.setVisibility(hasComment ? View.VISIBLE : View.GONE);
        holder.attr.setVisibility(hasComment ? View.VISIBLE : View.GONE);
        // The comment view itself is never hidden; it holds the placeholder 暂无评价 when there is no
        // review.
        holder.comment.setText(hasComment ? item.comment : "暂无评价");
        if (hasComment) {
            GlideLoader.getInstance().get(context, item.pic, holder.pic);
            // Only the string 1 means anonymous; any other value, including null, shows the
            // nickname.
            holder.name.setText("1".equals(item.is_anonymous) ? "匿名用户" : item.nickname);
            holder.star.setSelect(item.start);
            // Time and attribute share one line with two spaces between them; a null attr leaves
            // the time followed by those spaces.
            holder.attr.setText(item.time + "  " + (item.attr == null ? "" : item.attr));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScrollProgress progress = new ScrollProgress(3);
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
        return 230;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView count;
        ImageView pic;
        TextView name;
        EvaluateStartView star;
        TextView comment;
        TextView attr;

        public ViewHolder(View itemView) {
            super(itemView);
            count = itemView.findViewById(R.id.dele_good_evaluate_count);
            pic = itemView.findViewById(R.id.dele_good_evaluate_pic);
            name = itemView.findViewById(R.id.dele_good_evaluate_name);
            star = itemView.findViewById(R.id.dele_good_evaluate_star);
            comment = itemView.findViewById(R.id.dele_good_evaluate_comment);
            attr = itemView.findViewById(R.id.dele_good_evaluate_attr);
        }
    }
}
