/*
 * Supplies the single header row of the order success page to a vlayout DelegateAdapter, laid out
 * by a LinearLayoutHelper. The constructor stores the membership model, payment order type, trade
 * number, activity and item. onBindViewHolder themes the header from saved colors, shows the paid
 * amount and wires the buttons. The buttons post MainItem events or start an activity after
 * trimming the activity stack through retainActivity. ButterKnife binds the ViewHolder fields in
 * its constructor.
 */
package com.lc.peach.recycler.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.MainActivity;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.activity.EndorsementGoodActivity;
import com.lc.peach.entity.IsBecomeModel;
import com.lc.peach.eventbus.MainItem;
import com.lc.peach.recycler.item.OrderSuccessTitleItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.Utils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

public class OrderSuccessTitleView extends DelegateAdapter.Adapter<OrderSuccessTitleView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Activity activity;
    private OrderSuccessTitleItem orderSuccessTitleItem;
    private String mOutTradeNo;
    private String pay_order_type;
    private IsBecomeModel mModel;

    /**
     * model.data.is_first_tobe must be non-null, because onBindViewHolder calls equals on it.
     */
    public OrderSuccessTitleView(IsBecomeModel model,String pay_order_type, String mOutTradeNo, Activity activity, OrderSuccessTitleItem orderSuccessTitleItem) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.orderSuccessTitleItem = orderSuccessTitleItem;
        this.mOutTradeNo = mOutTradeNo;
        this.pay_order_type = pay_order_type;
        this.mModel = model;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout without a parent and passes the tree through
        // ScaleScreenHelperFactory before wrapping it.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) View.inflate(activity, R.layout.order_success_title, null)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        ChangeUtils.setTextColor( holder.tc);
        ChangeUtils.setImageColor( holder.ivBG);
        // A non-empty saved main color paints ivBG with a left-to-right gradient from that color
        // to the saved gradient color. Color.parseColor throws IllegalArgumentException if either
        // string is not a valid color.
        if (!MyApplication.basePreferences.getMainTextColorString().equals("")) {
            GradientDrawable drawable =
                    new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                            new int[]{Color.parseColor(MyApplication.basePreferences.getMainTextColorString()), Color.parseColor(MyApplication.basePreferences.getJianbianColorString())});
            holder.ivBG.setBackgroundDrawable(drawable);

        }
        // is_first_tobe "0" hides both the dyr row and the tv_dyzq link; any other value shows
        // them.
        holder.dyr.setVisibility(mModel.data.is_first_tobe.equals("0") ? View.GONE : View.VISIBLE);
        holder.tv_dyzq.setVisibility(mModel.data.is_first_tobe.equals("0") ? View.GONE : View.VISIBLE);
        holder.ddxq.setText(activity.getResources().getString(R.string.fhwd));
        // Both navigation buttons post a MainItem with an index and then keep only MainActivity
        // through retainActivity.
        holder.ddxq.setOnClickListener(v -> {
          EventBus.getDefault().post(new MainItem(4));
                    MyApplication.INSTANCE.retainActivity(MainActivity.class);

        });
        holder.home.setText(activity.getResources().getString(R.string.fhsy));
        holder.home.setOnClickListener(v -> {
                    EventBus.getDefault().post(new MainItem(0));
                    MyApplication.INSTANCE.retainActivity(MainActivity.class);

        });

        holder.tv_dyzq.setText(R.string.swdyzx);
        // Trims the stack to MainActivity first, then starts EndorsementGoodActivity from this
        // activity.
        holder.tv_dyzq.setOnClickListener(v -> {
            MyApplication.INSTANCE.retainActivity(MainActivity.class);
            activity.startActivity(new Intent(activity, EndorsementGoodActivity.class));
        });


        // The amount goes through Utils.money2points before the prefix is added.
        holder.money.setText("实付¥" + Utils.money2points(orderSuccessTitleItem.money));

        // Only pay_order_type "2" changes the title; null or any other value keeps the title from
        // the layout.
        if (pay_order_type != null) {
            if (pay_order_type.equals("2")) {

                holder.tv_title.setText(R.string.zfcg);
            }
        }
    }


    @Override
    public int getItemCount() {
        // The adapter supplies exactly one header row.
        return 1;
    }


    @Override
    public int getItemViewType(int position) {
        // A fixed view type returned for every position of this adapter.
        return 7;
    }

    /**
     * The fields are package-visible so the generated binding class can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.success_title_money)
        TextView money;
        @BindView(R.id.success_title_ddxq)
        TextView ddxq;
        @BindView(R.id.success_title_dyr)
        RelativeLayout dyr;
        @BindView(R.id.success_title_home)
        TextView home;
        @BindView(R.id.tv_dyzq)
        TextView tv_dyzq;
        @BindView(R.id.success_title_tc)
        TextView tc;
        @BindView(R.id.success_title_bs)
        ImageView bs;
        @BindView(R.id.iv_bg)
        ImageView ivBG;
        @BindView(R.id.tv_title)
        TextView tv_title;

        public ViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }
    }


}
