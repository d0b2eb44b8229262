/*
 * Shows searched products as a vertical vlayout section, one row per ProductBean. onBindViewHolder
 * loads the image with GlideLoader and writes the name. It shows the shop price through
 * MoneyUtils.setSalemoney and the market price with MoneyUtils.setLine. Clicking a row opens
 * GoodDeatilsActivity with that row's goods id. setData replaces the list and position together,
 * and a null list gives no rows.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.conn.GoodSearchListPost2;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.utils.ViewUtils;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class HomeLimitListAdapter_two_discount extends DelegateAdapter.Adapter<HomeLimitListAdapter_two_discount.ViewHolder> {
    private Context mContext;
    private final LinearLayoutHelper linearLayoutHelper;
    /**
     * Rows are read through public fields of ProductBean rather than getters.
     */
    private List<GoodSearchListPost2.GoodSearchBean.ResultBean.ProductBean> mList;
    private int mPosition = 0;

    public HomeLimitListAdapter_two_discount(Context context, List<GoodSearchListPost2.GoodSearchBean.ResultBean.ProductBean> list, int position) {
        this.mContext = context;
        // One helper serves the whole section and is returned by onCreateLayoutHelper.
        linearLayoutHelper = new LinearLayoutHelper();
        mList = list;
        mPosition = position;
    }

    public void setData(List<GoodSearchListPost2.GoodSearchBean.ResultBean.ProductBean> list, int position) {
        mList = list;
        // Requests a full rebind of this section's rows.
        notifyDataSetChanged();
        mPosition = position;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching so RecyclerView can add the view itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_home_two_discout_list_layout, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        GlideLoader.getInstance().get(mList.get(position).file, holder.iv);
        holder.tvTitle.setText(mList.get(position).goods_name);
        StringBuffer stringBuffer = new StringBuffer("¥");
        // shop_price, prefixed with a yuan sign, is the value handed to setSalemoney with 0.8f.
        // market_price below gets the same prefix and is shown as is.
        stringBuffer.append(mList.get(position).shop_price);
        String price = stringBuffer.toString();
        holder.tvPrice.setText(MoneyUtils.setSalemoney(price, 0.8f));
        StringBuffer stringBuffer2 = new StringBuffer("¥");
        holder.tvOriginPrice.setText(stringBuffer2.append(mList.get(position).market_price).toString());
        ChangeUtils.setTextColor(holder.tvPrice);
        // The colour and line helpers run on every bind, so recycled rows get them again.
        MoneyUtils.setLine(holder.tvOriginPrice);
        // A new listener is set each bind. It captures this bind's position and reads the row from
        // mList when clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodDeatilsActivity.StartActivity(mContext, mList.get(position).goods_id + "");
            }
        });
    }


    /**
     * Four views, filled by HomeLimitListAdapter_two_discount$ViewHolder_ViewBinding through
     * ButterKnife.bind; each id must exist in item_home_two_discout_list_layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_origin_price)
        TextView tvOriginPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void setP(final ViewHolder holder) {
        int corner = ViewUtils.dip2px(mContext, 10);
        float[] outerR = new float[]
                {corner, corner, corner, corner, corner, corner, corner, corner};

        RoundRectShape rr = new RoundRectShape(outerR, null, null);
        ShapeDrawable bgProgressPrimary = new ShapeDrawable();
        bgProgressPrimary.setShape(rr);
        bgProgressPrimary.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        bgProgressPrimary
                .getPaint()
                .setColor(
                        TextUtils.isEmpty(MyApplication.basePreferences
                                .getMainTextColorString()) ? mContext.getResources()
                                .getColor(R.color.main_color) : Color.parseColor(MyApplication.basePreferences
                                .getMainTextColorString()));

        ClipDrawable progress = new ClipDrawable(bgProgressPrimary, Gravity.START,
                ClipDrawable.HORIZONTAL);
        ShapeDrawable bgProgressPrimary2 = new ShapeDrawable();
        bgProgressPrimary2.setShape(rr);
        bgProgressPrimary2.getPaint().setStyle(Paint.Style.STROKE);
        bgProgressPrimary2
                .getPaint()
                .setColor(
                        TextUtils.isEmpty(MyApplication.basePreferences
                                .getMainTextColorString()) ? mContext.getResources()
                                .getColor(R.color.main_color) : Color.parseColor(MyApplication.basePreferences
                                .getMainTextColorString()));

        ClipDrawable progress2 = new ClipDrawable(bgProgressPrimary,
                Gravity.NO_GRAVITY, ClipDrawable.HORIZONTAL);

        RoundRectShape rr2 = new RoundRectShape(outerR, null, null);
        ShapeDrawable bgProgressBg = new ShapeDrawable();
        bgProgressBg.setShape(rr2);
        bgProgressBg.getPaint().setColor(Color.parseColor("#f1f1f1"));

        Drawable[] progressPrimaryArray = {bgProgressBg, progress, progress2};
        LayerDrawable bgProgressPrimaryArray = new LayerDrawable(progressPrimaryArray);
        bgProgressPrimaryArray.setId(0, android.R.id.background);
        bgProgressPrimaryArray.setId(1, android.R.id.progress);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with one.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type for every row.
        return 8;
    }

}
