/*
 * Shows one advert image as a single-row section of a vlayout page and sends a tap on it to
 * another screen. The constructor keeps the context and the page data. onBindViewHolder loads
 * info.adv.file into the image and attaches a listener. The listener reads info.adv only when the
 * tap happens, so the values current at tap time decide the target.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.activity.NewShopActivity;
import com.lc.peach.activity.WebActivity;
import com.lc.peach.entity.IntegralHomeInfo;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Advert picture of the points mall (info.adv). A tap follows the advert type like the other
 * adverts: "0" opens content as a web page, "1" the goods content, "2" the store content.
 */
public class InteOneItemAdapter extends DelegateAdapter.Adapter<InteOneItemAdapter.ViewHolder> {
    /**
     * Used to inflate the row, load the image and start the target screens.
     */
    private Context context;
    private LayoutHelper layoutHelper;
    private IntegralHomeInfo info;

    public InteOneItemAdapter(Context context, IntegralHomeInfo info) {
        this.context = context;
        this.info = info;
        // Each instance owns its own linear layout helper, and onCreateLayoutHelper hands this
        // same object back.
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, so the RecyclerView adds it itself. The
        // screen-scale helper then processes the view group before it is wrapped in a holder.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_one_image, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GlideLoader.getInstance().get(context, info.adv.file, holder.pic);
        holder.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null type becomes the empty string because a switch on a null String throws
                // NullPointerException. The empty string matches no case, so the tap does nothing.
                String type = info.adv.type == null ? "" : info.adv.type;
                switch (type) {
                    case "0":
                        WebActivity.startActivitys(context, "", info.adv.content);
                        break;
                    case "1":
                        GoodDeatilsActivity.StartActivity(context, info.adv.content);
                        break;
                    case "2":
                        // The store target is opened with an explicit intent, and content travels
                        // under the extra key "integral_order_id".
                        context.startActivity(new Intent(context, NewShopActivity.class).putExtra("integral_order_id", info.adv.content));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The section always holds exactly one row, the advert.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The fixed view type 4 is the key this row's holders are recycled under.
        return 4;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.dele_one_image_pic);
        }
    }
}
