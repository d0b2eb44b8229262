/*
 * Shows a list of timed-sale goods as one vertical section of a vlayout DelegateAdapter page, one
 * row per HomeDataBean limit list entry. onBindViewHolder fills the image, name and two prices,
 * and sizes a progress bar from available_sale and exchange_num. It also gives the bar a freshly
 * built rounded drawable through setP. The stored mPosition decides whether the bar, percentage
 * and buy controls show at all: 0 shows them, any other value hides them. setData swaps the list
 * and mPosition together, and clicking a row opens GoodDeatilsActivity with that row's goods id.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.lc.peach.entity.HomeDataBean;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.utils.ViewUtils;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

/**
 * 限时采购的adapter
 */
public class HomeLimitListAdapter extends DelegateAdapter.Adapter<HomeLimitListAdapter.ViewHolder> {
    /**
     * Used for layout inflation, for colour resources and for starting the detail screen.
     */
    private Context mContext;
    /**
     * Created once and returned on every onCreateLayoutHelper call, so the section keeps a single
     * linear layout helper.
     */
    private final LinearLayoutHelper linearLayoutHelper;
    /**
     * May be null, in which case getItemCount reports no rows and no bind reads it.
     */
    private List<HomeDataBean.DataBean.LimitBean.ListBean> mList;
    /**
     * Zero selects the full row with progress and buy controls; any other value makes
     * onBindViewHolder hide them.
     */
    private int mPosition = 0;

    public HomeLimitListAdapter(Context context, List<HomeDataBean.DataBean.LimitBean.ListBean> list, int position) {
        this.mContext = context;
        linearLayoutHelper = new LinearLayoutHelper();
        mList = list;
        mPosition = position;
    }

    public void setData(List<HomeDataBean.DataBean.LimitBean.ListBean> list, int position) {
        mList = list;
        // RecyclerView rebinds on a later layout pass, so the binds this requests already see the
        // mPosition assigned on the next line.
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
        // attachToRoot is false so RecyclerView adds the view itself, while the parent still
        // supplies the layout params.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_home_limit_list_layout_2, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        GlideLoader.getInstance().get(mList.get(position).getFile(), holder.iv);
        holder.tvTitle.setText(mList.get(position).getGoods_name());
        // Both prices are shown as strings with a leading yuan sign. The limit price string goes
        // through MoneyUtils.setSalemoney with 0.8f, and the shop price is set unchanged before
        // MoneyUtils.setLine is applied to it below.
        StringBuffer stringBuffer = new StringBuffer("¥");
        stringBuffer.append(mList.get(position).getTime_limit_price());
        String price = stringBuffer.toString();
        holder.tvPrice.setText(MoneyUtils.setSalemoney(price, 0.8f));
        StringBuffer stringBuffer2 = new StringBuffer("¥");
        holder.tvOriginPrice.setText(stringBuffer2.append(mList.get(position).getShop_price()).toString());
        // The bar's maximum is available_sale cast to int, and its progress is the remainder
        // (available_sale minus exchange_num) rounded up, so the bar shrinks as goods are taken.
        // For 50 available and 0 exchanged the bar is full at 50 of 50 and the label shows "100%".
        // For 50 and 50, both are 0.
        holder.progressbar.setMax((int) (mList.get(position).getAvailable_sale()));
        holder.progressbar.setProgress((int) Math.ceil((mList.get(position).getAvailable_sale() - mList.get(position).getExchange_num())));

        // Remaining share of available_sale as a percentage, rounded up before the int cast and
        // shown with a trailing percent sign.
        holder.tvProgress.setText((int) Math.ceil((mList.get(position).getAvailable_sale() - mList.get(position).getExchange_num()) / mList.get(position).getAvailable_sale() * 100) + "%");

        ChangeUtils.setTextColor(holder.tvPrice);
        ChangeUtils.setTextColor(holder.tvProgress);
        MoneyUtils.setLine(holder.tvOriginPrice);
        ChangeUtils.setViewColor(holder.rlBuy);
        ChangeUtils.setstroke(holder.rl_buy_empty, 1);
        // Replaces the bar's progress drawable on every bind; setP builds it.
        setP(holder);

        // Each branch sets the visibility of every view it controls, so a recycled holder does not
        // keep the visibility an earlier bind gave it.
        if (mPosition != 0) {
            holder.tv_yure.setVisibility(View.GONE);
            holder.progressbar.setVisibility(View.GONE);
            holder.tv.setVisibility(View.GONE);
            holder.tvProgress.setVisibility(View.GONE);
            holder.rlBuy.setVisibility(View.GONE);
            holder.rl_buy_empty.setVisibility(View.GONE);
        } else {
            holder.tv_yure.setVisibility(View.GONE);
            holder.progressbar.setVisibility(View.VISIBLE);
            holder.tv.setVisibility(View.VISIBLE);
            holder.tvProgress.setVisibility(View.VISIBLE);
            // The remainder is truncated to int. When nothing is left the buy button is hidden,
            // otherwise the empty button is hidden.
            int value2 = (int) (mList.get(position).getAvailable_sale() - mList.get(position).getExchange_num());
            int value3 = (int) mList.get(position).getAvailable_sale();
            if (value2 <= 0) {
                holder.rlBuy.setVisibility(View.GONE);
                holder.rl_buy_empty.setVisibility(View.VISIBLE);
            } else {
                holder.rl_buy_empty.setVisibility(View.GONE);
                holder.rlBuy.setVisibility(View.VISIBLE);
            }
        }


        // Each bind installs a new listener, replacing the one a recycled holder had. The listener
        // turns the row's goods id into a string by concatenation and passes it to
        // GoodDeatilsActivity.StartActivity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodDeatilsActivity.StartActivity(mContext, mList.get(position).getGoods_id() + "");
            }
        });
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_origin_price)
        TextView tvOriginPrice;
        @BindView(R.id.progressbar)
        ProgressBar progressbar;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.rl_buy)
        LinearLayout rlBuy;
        @BindView(R.id.rl_buy_empty)
        LinearLayout rl_buy_empty;
        @BindView(R.id.tv_yure)
        TextView tv_yure;
        @BindView(R.id.tv)
        TextView tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds a rounded progress drawable and installs it on the holder's bar. Layer 0 is a light
     * grey rounded background, and layer 1 is a ClipDrawable around a filled rounded shape. setId
     * marks these as android.R.id.background and android.R.id.progress, the ids ProgressBar looks
     * up, so the bar sets layer 1's level from progress over max and the fill is clipped from the
     * start edge.
     */
    private void setP(final ViewHolder holder) {
        int corner = ViewUtils.dip2px(mContext, 10);
        // Eight radii, an x/y pair for each of the four corners, all equal to the 10 converted by
        // ViewUtils.dip2px.
        float[] outerR = new float[]
                {corner, corner, corner, corner, corner, corner, corner, corner};

        RoundRectShape rr = new RoundRectShape(outerR, null, null);
        ShapeDrawable bgProgressPrimary = new ShapeDrawable();
        bgProgressPrimary.setShape(rr);
        bgProgressPrimary.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        // The fill colour is the main text colour string from basePreferences when that string is
        // non-empty, else R.color.main_color. Color.parseColor throws IllegalArgumentException if
        // the stored string is not a colour it can parse.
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

        // A new LayerDrawable is made per bind, so recycled holders never share one drawable whose
        // level the bar changes.
        holder.progressbar.setProgressDrawable(bgProgressPrimaryArray);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has one view type, 8; HomeLimitListAdapter_two_discount returns the same
        // value.
        return 8;
    }

}
