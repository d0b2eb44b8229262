/*
 * Shows one row of six function entries and turns each tap into navigation. Three entries, zjf,
 * dhjl and hdyj, run their action inside a LoginActivity.CheckLoginStartActivity callback, while
 * wyx, hhj and wdcj start their activity at once. The hdyj entry opens a RechargeMoneyDialog and
 * passes it the points from the MemberInfo given to the constructor, when there is one. The hhj
 * entry is hidden or shown on each bind from the global MyApplication.swichInfo.is_coupon flag.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.activity.GetCouponActivity;
import com.lc.peach.activity.IntegralRecordActivity;
import com.lc.peach.activity.IntegralTaskActivity;
import com.lc.peach.activity.LoginActivity;
import com.lc.peach.activity.LotteryActivity;
import com.lc.peach.activity.MyLuckDrawActivity;
import com.lc.peach.dialog.RechargeMoneyDialog;
import com.lc.peach.entity.IntegralHomeInfo;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

//积分功能
public class InteFuunAdapter extends DelegateAdapter.Adapter<InteFuunAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Stays null when the one-argument constructor is used, and is read only when the hdyj dialog
     * is built.
     */
    IntegralHomeInfo.MemberInfo info;

    public InteFuunAdapter(Context context,IntegralHomeInfo.MemberInfo info) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        this.info = info;
    }

    /**
     * Leaves info null, so the hdyj dialog opens without setJIFEN.
     */
    public InteFuunAdapter(Context context) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
    }


    public  class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.inte_four_wyx)//抽奖活动
        LinearLayout mInteFourWyx;
        @BindView(R.id.inte_four_zjf)//增加积分
        LinearLayout mInteFourZjf;
        @BindView(R.id.inte_four_hhj)//好货价
        LinearLayout mInteFourHhj;
        @BindView(R.id.inte_four_dhjl)//兑换记录
        LinearLayout mInteFourDhjl;
        @BindView(R.id.inte_four_hdyj)//充话费
        LinearLayout mInteFourHdyj;
        @BindView(R.id.inte_four_wdcj)//我的抽奖
        LinearLayout mInteFourWdcj;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root must be a ViewGroup for the cast to succeed. The view goes through the
        // ScaleScreenHelperFactory singleton's loadViewGroup before it is wrapped.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(
                R.layout.home_fourfun_item, parent, false)));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
       // Listeners are set again on every bind. Each setOnClickListener replaces the previous one,
       // so rebinding a recycled holder does not stack listeners.
       holder. mInteFourZjf.setOnClickListener(new View.OnClickListener() {//增加积分
            @Override
            public void onClick(View view) {
                // Unlike the hhj, wyx and wdcj taps, this one starts IntegralTaskActivity only
                // from the LoginCallBack's login method.
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String logintoken) {
                        context.startActivity(new Intent(context, IntegralTaskActivity.class));
                    }
                },200);
            }
        });

        holder. mInteFourDhjl.setOnClickListener(new View.OnClickListener() {//兑换记录
            @Override
            public void onClick(View view) {
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String logintoken) {
                        context.startActivity(new Intent(context, IntegralRecordActivity.class));
                    }
                },200);

            }
        });
        holder. mInteFourHhj.setOnClickListener(new View.OnClickListener() {//好货价
            @Override
            public void onClick(View view) {
                // Opens GetCouponActivity with the extra status set to the string "1", not an int.
                context.startActivity(new Intent(context, GetCouponActivity.class).putExtra("status","1"));
            }
        });
        holder.  mInteFourWyx.setOnClickListener(new View.OnClickListener() {//抽奖活动
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, LotteryActivity.class));

            }
        });
        // Evaluated on every bind, so a change to is_coupon shows after rebinding. The string "0"
        // gives GONE, which frees the entry's space, and any other value shows the entry.
        holder. mInteFourHhj.setVisibility(MyApplication.swichInfo.is_coupon.equals("0")?View.GONE:View.VISIBLE);
        holder.  mInteFourHdyj.setOnClickListener(new View.OnClickListener() {//充话费
            @Override
            public void onClick(View view) {
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String logintoken) {
                        // info is read when the callback runs, not when the listener was set.
                        final RechargeMoneyDialog dialog2 = new RechargeMoneyDialog(context);
                        // The dialog reads info.pay_points only when info is set.
                        if (info != null) {
                            dialog2.setJIFEN(info.pay_points);
                        }
                        dialog2.show();
                    }
                },200);
            }
        });

        holder.  mInteFourWdcj.setOnClickListener(new View.OnClickListener() {//我的抽奖
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, MyLuckDrawActivity.class));

            }
        });
    }

    @Override
    public int getItemCount() {
        // One row holds all six entries.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 2, distinct from the 3 of InteDuTypeAdapter.
        return 2;
    }

}
