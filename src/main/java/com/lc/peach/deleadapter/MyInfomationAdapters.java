/*
 * Supplies a single-row vlayout section for the profile header, bound from a MineModle plus values
 * read from MyApplication.basePreferences. onBindViewHolder fills avatar, nickname, badges, wallet
 * and order grids, and click handlers. It also caches the wallet grid, its adapter and the wallet
 * container in fields, which setWallet then uses. Every header tap except the all-orders row goes
 * through LoginActivity.CheckLoginStartActivity, and the target screen is opened only inside its
 * callback. Order-type taps and the all-orders row are reported to the OnCustomListen given at
 * construction.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.lc.peach.activity.LoginActivity;
import com.lc.peach.activity.MessageActivity;
import com.lc.peach.activity.MineWalletActivity;
import com.lc.peach.activity.PersonalInfoActivity;
import com.lc.peach.activity.SettingActivity;
import com.lc.peach.activity.WebActivity;
import com.lc.peach.adapter.MineWalletItem;
import com.lc.peach.entity.MineModle;
import com.lc.peach.entity.MyWalletModle;
import com.lc.peach.listener.OnCustomListen;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.Utils;
import com.lc.peach.view.CircleImageView;
import com.lc.peach.view.CostomGridview;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class MyInfomationAdapters extends DelegateAdapter.Adapter<MyInfomationAdapters.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * A value of 1 selects the logged-in rendering in onBindViewHolder, and any other value shows
     * the login prompt.
     */
    public int state = 0;//是否登陆
    public MineModle info;
    private List<MyWalletModle> walletModles;
    private MineWalletItem mineWalletItem;
    /**
     * Set from the bound holder in onBindViewHolder, so it always points at the most recently
     * bound grid.
     */
    private CostomGridview mine_wallet_cg;
    private MineOrderTypeAdapter mineOrderTypeAdapter;
    private OnCustomListen onCustomListen;
    private LinearLayout qianbaoLayout;

    public MyInfomationAdapters(Context context, int state, MineModle info) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        this.state = state;
        this.info = info;
    }

    /**
     * Same as the three-argument constructor, but also stores the listener that order taps and the
     * all-orders row report to.
     */
    public MyInfomationAdapters(Context context, int state, MineModle info, OnCustomListen onCustomListen) {
        this.context = context;
        this.state = state;
        this.info = info;
        this.onCustomListen = onCustomListen;
        layoutHelper = new LinearLayoutHelper();
    }

    /**
     * Relies on qianbaoLayout, mineWalletItem and mine_wallet_cg, which onBindViewHolder assigns.
     * The list is also stored, so a later bind applies it again.
     */
    public void setWallet(List<MyWalletModle> walletModles) {
        this.walletModles = walletModles;

        // An empty list hides the wallet section. Otherwise the grid gets one column per entry, so
        // 3 wallets lay out as 3 columns in a single row.
        if (walletModles.size() == 0) {
            qianbaoLayout.setVisibility(View.GONE);
        } else {
            qianbaoLayout.setVisibility(View.VISIBLE);
            mineWalletItem.setWallet(walletModles);
            mine_wallet_cg.setNumColumns(walletModles.size());

        }

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView can attach the view itself, then passes
        // the view group through the screen-scale helper before wrapping it.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(((ViewGroup) LayoutInflater.from(context).inflate(R.layout.my_infomation_items, parent, false))));
    }

    @Override
    public int getItemViewType(int position) {
        // Every row of this adapter uses the same view type.
        return 1;
    }

    @Override
    public int getItemCount() {
        // The whole header is one row, so position is always 0.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A count of "0" hides the unread badge. Any other string is shown as the badge text.
        if (info.data.userInfo.information.equals("0")) {
            holder.mine_message_num.setVisibility(View.GONE);
        } else {
            ChangeUtils.setTextColor(holder.mine_message_num);
            holder.mine_message_num.setVisibility(View.VISIBLE);
            holder.mine_message_num.setText(info.data.userInfo.information);
        }
        // Cached so setWallet can toggle the section. The balance preference sets the visibility
        // first, and setWallet below may then override it.
        qianbaoLayout = holder.qianbaoLayout;
        if (MyApplication.basePreferences.getBalanceString().equals("0")) {
            qianbaoLayout.setVisibility(View.GONE);
        } else {
            qianbaoLayout.setVisibility(View.VISIBLE);
        }
        //会员卡显示
        if (MyApplication.basePreferences.getVipString().equals("0")) {
            holder.huiyuanka.setVisibility(View.GONE);
        } else {
            holder.huiyuanka.setVisibility(View.VISIBLE);
        }

        // mutate() gives this view its own drawable state, so the stroke change does not spread to
        // other views that share the same background resource.
        GradientDrawable gd = (GradientDrawable) (holder.lijijinru.getBackground()).mutate();
        // An empty main color keeps the layout's own stroke and text color. Otherwise the string
        // must be parseable by Color.parseColor.
        if (!MyApplication.basePreferences.getMainTextColorString().equals("")) {

            gd.setStroke(Utils.dp2px(context, 1), Color.parseColor(MyApplication.basePreferences.getMainTextColorString()));
            holder.lijijinru.setTextColor(Color.parseColor(MyApplication.basePreferences.getMainTextColorString()));
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.BR_TL, new int[]{Color.parseColor(MyApplication.basePreferences.getMainTextColorString()), Color.parseColor(MyApplication.basePreferences.getJianbianColorString())});

        }


        // A new wallet adapter is created on every bind and replaces the one setWallet fills.
        mineWalletItem = new MineWalletItem(context);
        holder.mine_wallet_cg.setAdapter(mineWalletItem);
        mine_wallet_cg = holder.mine_wallet_cg;
        // Applies wallets that arrived before this bind, possibly overriding the balance-based
        // visibility set above.
        if (walletModles != null) {
            setWallet(walletModles);
        }
        // Order-type taps pass through MineOrderTypeClickListen to onCustomListen.
        mineOrderTypeAdapter = new MineOrderTypeAdapter(context, new MineOrderTypeClickListen(), info.data.orderStat);
        holder.mine_order_cg.setAdapter(mineOrderTypeAdapter);

        //全部订单
        holder.order_click_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the bound position with the all-orders tag and an empty payload.
                onCustomListen.setListen(position, "全部订单", "");
            }
        });
        holder.lijijinru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is dropped whenever Utils.notFastClick returns false.
                if (!Utils.notFastClick()) {
                    return;
                }
                // The wallet screen is started only from the callback, after the login check
                // passes.
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String tag) {
                        context.startActivity(new Intent(context, MineWalletActivity.class));
                    }
                }, 200);
            }
        });
        // The logged-in state shows the nickname, the avatar (or a default image when the URL is
        // empty) and the rank icon.
        if (state == 1) {
            holder.mine_level.setVisibility(View.VISIBLE);
            holder.mine_phone.setText(info.data.userInfo.nickname);
            if (!TextUtils.isEmpty(info.data.userInfo.avatar)) {
                GlideLoader.getInstance().get(info.data.userInfo.avatar, holder.rounded_img, R.mipmap.my_default_big);
            } else {
                holder.rounded_img.setImageResource(R.mipmap.my_default_big);
            }

            // An empty rank image hides the level icon that was made visible just above.
            if (info.data.userInfo.rank_img.equals("")) {
                holder.mine_level.setVisibility(View.GONE);
            } else {
                GlideLoader.getInstance().get(info.data.userInfo.rank_img, holder.mine_level, 0);
            }

        } else {
            // The logged-out state shows the login/register prompt with the default avatar and no
            // level icon.
            holder.mine_phone.setText("登录/注册");
            holder.mine_level.setVisibility(View.GONE);
            holder.rounded_img.setImageResource(R.mipmap.my_default_big);
        }


        holder.mine_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick()) {
                    return;
                }
                // The callback is empty, so tapping the name only runs the login check.
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String tag) {

                    }

                }, 200);
            }
        });

        holder.mine_xiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick()) {
                    return;
                }
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String tag) {
                        context.startActivity(new Intent(context, MessageActivity.class).putExtra("status", "0"));
                    }

                }, 200);
            }
        });

        holder.mine_shezhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick()) {
                    return;
                }
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String tag) {
                        context.startActivity(new Intent(context, SettingActivity.class));
                    }

                }, 200);
            }
        });

        holder.rounded_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick()) {
                    return;
                }
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String tag) {
                        context.startActivity(new Intent(context, PersonalInfoActivity.class));
                        MyApplication.basePreferences.readBLIND().intValue();
                    }
                }, 200);
            }
        });

        holder.huiyuanka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.notFastClick()) {
                    return;
                }
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String tag) {
                        // Opens the membership card page in WebActivity, appending the stored
                        // parameter to the URL query.
                        context.startActivity(new Intent(context, WebActivity.class).putExtra("goods_name", "会员卡").putExtra("file", "https://online.shop.example/v2.0/my/index_web?parameter=" + MyApplication.basePreferences.getParamter()).putExtra("type", "1"));
                    }
                }, 200);
            }
        });


    }

    /**
     * Passes order-type grid events straight through to the adapter's outer listener.
     */
    private class MineOrderTypeClickListen implements OnCustomListen {

        @Override
        public void setListen(int whichItem, String type, Object object) {
            onCustomListen.setListen(whichItem, type, object);
        }
    }

    /**
     * The fields are package-private so the generated ViewHolder_ViewBinding can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lijijinru)
        TextView lijijinru;
        @BindView(R.id.qianbao_name)
        TextView qianbao_name;
        @BindView(R.id.mine_level)
        ImageView mine_level;
        @BindView(R.id.mine_phone)
        TextView mine_phone;
        @BindView(R.id.rounded_img)
        CircleImageView rounded_img;
        @BindView(R.id.mine_xiaoxi)
        ImageView mine_xiaoxi;
        @BindView(R.id.mine_shezhi)
        ImageView mine_shezhi;
        @BindView(R.id.myinfo_bg)
        RelativeLayout myinfo_bg;
        @BindView(R.id.mine_message_num)
        TextView mine_message_num;
        @BindView(R.id.huiyuanka)
        ImageView huiyuanka;
        @BindView(R.id.qianbao_layout)
        LinearLayout qianbaoLayout;

        @BindView(R.id.mine_order_cg)
        CostomGridview mine_order_cg;
        @BindView(R.id.order_click_all)
        LinearLayout order_click_all;

        @BindView(R.id.mine_wallet_cg)
        CostomGridview mine_wallet_cg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
