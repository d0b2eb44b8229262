/*
 * Shows one advert picture as a single-item vlayout section and holds the click routing that every
 * home advert shares. onAdvertClick is static and takes the context and the ThemeBean as
 * arguments, so the banner, the two-column adverts and the category blocks call it without an
 * instance of this adapter. The bound picture and its listener come from the ThemeBean fixed in
 * the constructor, which must not be null.
 */
package com.lc.peach.deleadapter.home_multiple_old;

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
import com.lc.peach.recycler.item.ThemeBean;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * The home page's theme picture (one advert); a tap follows the advert type like every home
 * advert, see {@link #onAdvertClick}.
 */
public class HomeOneImageAdapter extends DelegateAdapter.Adapter<HomeOneImageAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private ThemeBean themeBean;

    public HomeOneImageAdapter(Context context, ThemeBean themeBean) {
        this.context = context;
        this.themeBean = themeBean;
        layoutHelper = new LinearLayoutHelper();
    }

    /**
     * Opens what a home advert points at: type "0" the web page content (titled with the advert
     * title), "1" the goods content, "2" the store content; other types do nothing.
     */
    public static void onAdvertClick(Context context, ThemeBean bean) {
        // A null type becomes empty so the String switch cannot throw a NullPointerException; it
        // falls to default instead.
        String type = bean.type == null ? "" : bean.type;
        // content is the only target passed on, whichever branch runs; title is used only by the
        // web page branch.
        switch (type) {
            case "0":
                WebActivity.startActivitys(context, bean.title, bean.content);
                break;
            case "1":
                GoodDeatilsActivity.StartActivity(context, bean.content);
                break;
            case "2":
                // The store screen receives the advert content under the extra key
                // integral_order_id.
                context.startActivity(new Intent(context, NewShopActivity.class).putExtra("integral_order_id", bean.content));
                break;
            default:
                break;
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_one_image, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Loads the constructor's advert on every bind; the listener set next replaces any earlier
        // one on a recycled view.
        GlideLoader.getInstance().get(context, themeBean.file, holder.pic);
        holder.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdvertClick(context, themeBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one picture; this section has no empty case.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 301;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.dele_one_image_pic);
        }
    }
}
