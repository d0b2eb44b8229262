/*
 * Shows one banner image from a ClssfyImageItem in a vlayout DelegateAdapter and routes taps by
 * the item's type string. Type "1" opens GoodDeatilsActivity for content, and type "2" opens
 * NewShopActivity with content as integral_order_id. The image is loaded through GlideLoader with
 * the mipmap glide504_160 as the extra argument.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.activity.NewShopActivity;
import com.lc.peach.recycler.item.ClssfyImageItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class ClssfyImageView extends DelegateAdapter.Adapter<ClssfyImageView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Read at bind and click time rather than copied, so changes to its fields show on the next
     * bind or tap.
     */
    private ClssfyImageItem homeBanenerItems;

    public ClssfyImageView(Activity activity, ClssfyImageItem banenerItems) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        homeBanenerItems = banenerItems;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.classfy_oneimage_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GlideLoader.getInstance().get(activity, homeBanenerItems.file, holder.pic,R.mipmap.glide504_160);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares type as a string, so any value other than "1" or "2" makes the tap do
                // nothing. In both handled cases content is passed on unchanged.
                switch (homeBanenerItems.type) {
                    case "1":
                        GoodDeatilsActivity.StartActivity(activity, homeBanenerItems.content);
                        break;
                    case "2":
                        activity.startActivity(new Intent(activity, NewShopActivity.class).putExtra("integral_order_id", homeBanenerItems.content));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one row, for the single banner item given to the constructor.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classfy_imageitem_iv)
        ImageView pic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
