/*
 * Renders the title block of a product detail page as a single-row vlayout section, choosing one
 * of several layouts from flags on GoodTitleItem. onCreateViewHolder inflates one layout that
 * holds every variant. onBindViewHolder hides them all, then shows the group, bargain, limit or
 * normal block, with is_two as a second style of normal. The bargain and limit blocks start a
 * countdown through CountDownService and post the item on EventBus whenever the timer callback
 * reports it is not finished; every share button posts ScrollProgress(6). The deduction rows also
 * read app-wide state from MyApplication, while the item itself is fixed at construction.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.activity.LoginActivity;
import com.lc.peach.activity.PriceReductionActivity;
import com.lc.peach.eventbus.ScrollProgress;
import com.lc.peach.recycler.item.GoodTitleItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.utils.TimeContact;
import com.lc.peach.view.CutRushView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.service.CountDownService;

import org.greenrobot.eventbus.EventBus;

public class GoodTitleView extends DelegateAdapter.Adapter<GoodTitleView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private GoodTitleItem titleItem;
    String matao_price = "";

    @Override
    public int getItemCount() {
        // The section always has exactly one row, so onBindViewHolder ignores position and always
        // binds the same titleItem.
        return 1;
    }

    public GoodTitleView(Activity activity, GoodTitleItem titleItem) {
        this.activity = activity;
        // The helper is created once per adapter and returned unchanged by onCreateLayoutHelper,
        // so the section keeps the same layout helper for its whole life.
        layoutHelper = new LinearLayoutHelper();
        this.titleItem = titleItem;
    }

    public GoodTitleView(Activity activity, GoodTitleItem titleItem, String matao_price) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.titleItem = titleItem;
        this.matao_price = matao_price;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public GoodTitleView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the holder's view itself. The cast
        // requires the layout root to be a ViewGroup before loadViewGroup receives it.
        return new GoodTitleView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.good_detail_normal_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(GoodTitleView.ViewHolder holder, int position) {
        // equals is called on the item's fields, so is_distribution and distribution_accumulative
        // must be non-null; a null value throws NullPointerException during binding.
        holder.fx.setVisibility(titleItem.is_distribution.equals("1") ? View.VISIBLE : View.GONE);
        // The first child of fx must be a TextView. Its text embeds
        // distribution_accumulative_price when the flag is "1" and otherwise comes from the gmsp
        // string resource.
        if(titleItem.distribution_accumulative.equals("1")){
            ((TextView)(holder.fx.getChildAt(0))).setText("下单满" + (titleItem.distribution_accumulative_price) + "元即可代言");
        }else {
            ((TextView)(holder.fx.getChildAt(0))).setText(activity.getResources().getString(R.string.gmsp));
        }
        // All variant blocks are hidden first so a rebound holder does not keep a block shown by
        // an earlier bind; the branches below show what the current item needs.
        holder.normal.setVisibility(View.GONE);
        holder.collage.setVisibility(View.GONE);
        holder.cutDetails.setVisibility(View.GONE);
        holder.limit.setVisibility(View.GONE);

        //拼团item展示

        if (titleItem.is_group) {
            holder.collage.setVisibility(View.VISIBLE);
            ChangeUtils.setViewBackground(holder.collagemoneybg);
            // The second argument to setMoneyAndSymbol2 is 0.6 for promotional prices here and in
            // the bargain and limit blocks. It is 1.0 for the struck-through shop price below and
            // 0.8 for the normal price.
            holder.collagePrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + titleItem.group_price, (float) 0.6));
            holder.collageYjPrice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + titleItem.shop_price, 1.0f));
            MoneyUtils.setLine(holder.collageYjPrice);
            holder.collageTitle.setText(titleItem.title);
            holder.collageNumber.setText(titleItem.group_num + "人拼");
            // The cast to GradientDrawable requires collage_rl_rt's background to be a shape
            // drawable. Without a main colour string the view falls back to a fixed drawable
            // resource instead.
            if (!TextUtils.isEmpty(MyApplication.basePreferences.getMainTextColorString())) {
                // mutate() keeps the recolour off the drawable shared with other views that use
                // the same resource. The bargain and limit branches do the same for their
                // background.
                GradientDrawable myGrad = (GradientDrawable) holder.collageNumber.getBackground().mutate();
                myGrad.setColor(Color.rgb(MyApplication.basePreferences.getRed(), MyApplication.basePreferences.getGreen(), MyApplication.basePreferences.getBlue()));
            } else {
                holder.collageNumber.setBackgroundResource(R.drawable.shape_e7_solid_white_corners3_right);
            }
        }
        //砍价判断
        else if (titleItem.is_bargain) {
            holder.cutDetails.setVisibility(View.VISIBLE);
            // This reaches the first child of cutDetails' first child by position, so reordering
            // those children in the layout changes which view is recoloured.
            ChangeUtils.setViewBackground(((ViewGroup) holder.cutDetails.getChildAt(0)).getChildAt(0));
            if (!TextUtils.isEmpty(MyApplication.basePreferences.getMainTextColorString())) {
                GradientDrawable myGrad = (GradientDrawable) holder.kjbg.getBackground().mutate();
                // An alpha of 40 out of 255 gives a faint tint of the theme colour, while the
                // group block above uses the same colour fully opaque.
                myGrad.setColor(Color.argb(40, MyApplication.basePreferences.getRed(), MyApplication.basePreferences.getGreen(), MyApplication.basePreferences.getBlue()));
            } else {
                holder.kjbg.setBackgroundResource(R.drawable.shape_ff0);
            }
            ChangeUtils.setTextColor(holder.cutJljs);
            holder.cutTitle.setText(titleItem.title);
            holder.cutCutMoney.setText(MoneyUtils.setMoneyAndSymbol2("¥" + titleItem.cut_price, (float) 0.6));
            holder.cutYjMoney.setText("¥" + titleItem.shop_price);
            MoneyUtils.setLine(holder.cutYjMoney);
            holder.cutSuccessPeople.setText(titleItem.cut_success_num + "人砍成功");
            // The timer key is GOODTITILE plus good_id, so a bargain timer and a limit timer for
            // the same good use different keys.
            CountDownService.StartService(new CountDownService.OnServiceCallBack() {
                @Override
                public void onService(CountDownService countDownService) {
                    countDownService.countDown(TimeContact.GOODTITILE + titleItem.good_id, titleItem.continue_time, new CountDownService.OnTimerStateCallBack() {
                                @Override
                                public void onTimerState(boolean isFinish) throws Exception {
                                    if (!isFinish) {
                                        // When continue_time equals -1000 the callback returns
                                        // without posting anything.
                                        if (titleItem.continue_time == -1000)
                                            return;
                                        // The item object itself is the event, so subscribers
                                        // receive the same GoodTitleItem instance this adapter
                                        // holds.
                                        EventBus.getDefault().post(titleItem);
                                    }
                                }
                            }
                    );
                    // mCutTvCut gets the same key string that was passed to countDown, set inside
                    // the service callback once the service is available.
                    holder.mCutTvCut.setTimerTag(TimeContact.GOODTITILE + titleItem.good_id);
                }
            });
        }
        //限时购判断
        else if (titleItem.is_limit) {
            // The limit variant reuses the cutDetails block for its prices and countdown, and also
            // shows the separate limit block with its own title.
            holder.cutDetails.setVisibility(View.VISIBLE);
            ChangeUtils.setViewBackground(((ViewGroup) holder.cutDetails.getChildAt(0)).getChildAt(0));
            ChangeUtils.setViewBackground(((ViewGroup) holder.cutDetails.getChildAt(0)).getChildAt(0));
            if (!TextUtils.isEmpty(MyApplication.basePreferences.getMainTextColorString())) {
                GradientDrawable myGrad = (GradientDrawable) holder.kjbg.getBackground().mutate();
                myGrad.setColor(Color.argb(40, MyApplication.basePreferences.getRed(), MyApplication.basePreferences.getGreen(), MyApplication.basePreferences.getBlue()));
            } else {
                holder.kjbg.setBackgroundResource(R.drawable.shape_ff0);
            }
            // The second child of cutDetails is hidden only in this variant; the bargain branch
            // does not reset it, and the earlier hiding of cutDetails covers it only while
            // cutDetails stays hidden.
            holder.cutDetails.getChildAt(1).setVisibility(View.GONE);
            holder.limit.setVisibility(View.VISIBLE);
            holder.limitTitle.setText(titleItem.title);
            holder.saleLimit.setText("销量: " + titleItem.sale + "    " + titleItem.province + titleItem.city);
            holder.saleLimit.setVisibility(View.GONE);
            ChangeUtils.setTextColor(holder.cutJljs);
            holder.cutCutMoney.setText(MoneyUtils.setMoneyAndSymbol2("¥" + titleItem.time_limit_price, (float) 0.6));
            holder.cutYjMoney.setText("¥" + titleItem.shop_price);
            MoneyUtils.setLine(holder.cutYjMoney);
            holder.cutSuccessPeople.setText("已抢" + titleItem.limit_sales_volume + "件");
            CountDownService.StartService(new CountDownService.OnServiceCallBack() {
                @Override
                public void onService(CountDownService countDownService) {
                    // GOODLIMIT plus good_id keys this timer, mirroring the bargain branch's key
                    // scheme.
                    countDownService.countDown(TimeContact.GOODLIMIT + titleItem.good_id, titleItem.continue_time, new CountDownService.OnTimerStateCallBack() {
                                @Override
                                public void onTimerState(boolean isFinish) throws Exception {
                                    if (!isFinish) {
                                        if (titleItem.continue_time == -1000)
                                            return;
                                        EventBus.getDefault().post(titleItem);
                                    }
                                }
                            }
                    );
                    holder.mCutTvCut.setTimerTag(TimeContact.GOODLIMIT + titleItem.good_id);
                }
            });
        } else if (titleItem.is_two) {
            // Unlike the default branch, is_two writes the shop price as plain concatenated text
            // without setMoneyAndSymbol2 styling.
            holder.normal.setVisibility(View.VISIBLE);
            holder.normalprice.setText(new StringBuffer("¥").append(titleItem.shop_price).toString());
            ChangeUtils.setTextColor(holder.normalprice);
            holder.marketprice.setText(titleItem.market_price);
            MoneyUtils.setLine(holder.marketprice);
            holder.name.setText(titleItem.title);
            holder.sale.setText("销量 : " + titleItem.sale);
            holder.address.setText(titleItem.province + titleItem.city);
            // Both normal styles hide the sales and address row, even though the sale and address
            // texts are filled just above.
            holder.ll_sale_address.setVisibility(View.GONE);
        } else {
            holder.normal.setVisibility(View.VISIBLE);
            holder.normalprice.setText(MoneyUtils.setMoneyAndSymbol2("¥" + titleItem.shop_price, 0.8f));
            ChangeUtils.setTextColor(holder.normalprice);
            holder.marketprice.setText(titleItem.market_price);
            MoneyUtils.setLine(holder.marketprice);
            holder.name.setText(titleItem.title);
            holder.sale.setText("销量 : " + titleItem.sale);
            holder.address.setText(titleItem.province + titleItem.city);
            holder.ll_sale_address.setVisibility(View.GONE);
        }


        // The tests compare text, so the row hides only for exactly "0" or "0.00"; a value such as
        // "0.0" shows it. A balance string of "0" also hides it, whatever the item's value.
        if (titleItem.attr_maodou_deduct.equals("0") || titleItem.attr_maodou_deduct.equals("0.00") || MyApplication.basePreferences.getBalanceString().equals("0")) {
            holder.mao_bean_ll.setVisibility(View.GONE);
        } else {
            holder.mao_bean_ll.setVisibility(View.VISIBLE);
            holder.maoBeanTv.setText(titleItem.attr_maodou_deduct);
        }
        // Both point views hide or show together. The same text comparison applies, plus the
        // app-wide is_integral switch being "0".
        if (titleItem.attr_point_deduct.equals("0") || titleItem.attr_point_deduct.equals("0.00") || MyApplication.swichInfo.is_integral.equals("0")) {
            holder.point_deduct.setVisibility(View.GONE);
            holder.point_deduct_left.setVisibility(View.GONE);
        } else {
            holder.point_deduct.setVisibility(View.VISIBLE);
            holder.point_deduct_left.setVisibility(View.VISIBLE);
            holder.point_deduct.setText(titleItem.attr_point_deduct);
        }

        Log.e("@@", "onBindViewHolder: "+MyApplication.swichInfo.is_coupon+titleItem.youhuijuan_deduct );
        // Only null hides the coupon view; any other value, including empty text, makes it visible
        // with that text.
        if ((titleItem.youhuijuan_deduct == null)){
            holder.youhuijuan.setVisibility(View.GONE);
        }else {
            holder.youhuijuan.setVisibility(View.VISIBLE);
            holder.youhuijuan.setText(titleItem.youhuijuan_deduct);
        }

        // Listeners are set again on every bind, replacing those from earlier binds, so each click
        // uses the current titleItem.
        holder.jjtz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.CheckLoginStartActivity(activity, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        // The price extra is shop_price parsed and turned back into text, so "12"
                        // is sent as "12.0". A non-numeric shop_price throws NumberFormatException
                        // when the click runs.
                        activity.startActivity(new Intent(activity, PriceReductionActivity.class)
                                .putExtra("goods_id", titleItem.good_id)
                                .putExtra("store_id", titleItem.store_id)
                                .putExtra("price", "" + Float.parseFloat(titleItem.shop_price)));
                    }
                }, 200);
            }
        });

        // The four share buttons, one per layout variant, all post the same ScrollProgress(6)
        // event, so a subscriber cannot tell which block was tapped.
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ScrollProgress(6));
            }
        });

        holder.collageshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ScrollProgress(6));
            }
        });

        holder.cutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ScrollProgress(6));
            }
        });

        holder.limitshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ScrollProgress(6));
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Every row of this adapter reports the same view type, 1.
        return 1;
    }

    /**
     * Holds the views of every variant at once; binding decides which are visible. The fields are
     * package-private so the binding class in this package can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.normal_good_detail)
        LinearLayout normal;
        @BindView(R.id.collage_good_details)
        LinearLayout collage;
        @BindView(R.id.collage_rl_moneyTgj)
        TextView collagePrice;
        @BindView(R.id.good_collage_title)
        TextView collageTitle;
        @BindView(R.id.collage_rl_moneyYj)
        TextView collageYjPrice;
        @BindView(R.id.collage_rl_rt)
        TextView collageNumber;
        @BindView(R.id.normal_good_title_normalprice)
        TextView normalprice;
        @BindView(R.id.normal_good_title_bigprice)
        TextView marketprice;
        @BindView(R.id.normal_good_title_name)
        TextView name;
        @BindView(R.id.normal_good_title_sale)
        TextView sale;
        @BindView(R.id.normal_good_title_address)
        TextView address;
        @BindView(R.id.normal_good_title_jjtz)
        LinearLayout jjtz;

        @BindView(R.id.cut_good_details)
        LinearLayout cutDetails;
        @BindView(R.id.cut_tv_jlhs_kj)
        RelativeLayout kjbg;
        @BindView(R.id.good_cut_title)
        TextView cutTitle;
        @BindView(R.id.collage_rl_moneybg)
        RelativeLayout collagemoneybg;
        @BindView(R.id.cut_rl_moneyTgj)
        TextView cutCutMoney;
        @BindView(R.id.cut_rl_moneyYj)
        TextView cutYjMoney;
        @BindView(R.id.cut_tv_jlhs)
        TextView cutJljs;
        @BindView(R.id.cut_rl_ren)
        TextView cutSuccessPeople;
        @BindView(R.id.cut_tv_cut)
        CutRushView mCutTvCut;
        @BindView(R.id.limit_good_details)
        RelativeLayout limit;
        @BindView(R.id.limit_good_title)
        TextView limitTitle;
        @BindView(R.id.limit_good_sale)
        TextView saleLimit;
        @BindView(R.id.normal_good_title_fx)
        RelativeLayout fx;
        @BindView(R.id.normal_good_title_share)
        LinearLayout share;
        @BindView(R.id.normal_good_title_limitshare)
        LinearLayout limitshare;
        @BindView(R.id.collage_good_share)
        LinearLayout collageshare;
        @BindView(R.id.cut_good_share)
        LinearLayout cutShare;
        @BindView(R.id.ll_sale_address)
        LinearLayout ll_sale_address;
        @BindView(R.id.mao_bean_tv)
        TextView maoBeanTv;
        @BindView(R.id.mao_bean_ll)
        LinearLayout mao_bean_ll;
        @BindView(R.id.normal_good_title_jifen)
        TextView point_deduct;
        @BindView(R.id.normal_good_title_jifen_left)
        TextView point_deduct_left;
        @BindView(R.id.youhuijuan)
        TextView youhuijuan;


        public ViewHolder(View view) {
            super(view);
            // bind fills every @BindView field and throws if any id is missing from the view. The
            // Unbinder it returns is not kept here, so the unbind method is not called from this
            // class.
            ButterKnife.bind(this, view);
        }
    }

}
