/*
 * Shows one bargain (price-cut) activity. initView reads the activity id from the launching
 * intent's "order_id" extra and runs cutDetailsGet. Its callback stores the response in
 * currentinfo and products_id, chooses the buttons, background and countdown row from status and
 * state, and fills in prices, progress and the helper list. The help action runs cutHelpPost; on
 * success it shows the amount cut and reruns cutDetailsGet to refresh the page. The pay button
 * checks login and runs confirmOrderBuyNowPost from currentinfo; its callback adds the bargain
 * item to the returned order list and opens SingleOrderActivity.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.ConfirmOrderBuyNowPost;
import com.lc.peach.conn.CutDetailsGet;
import com.lc.peach.conn.MyCutHelpPost;
import com.lc.peach.deleadapter.CutDetailsFriendsListAdapter;
import com.lc.peach.dialog.CollageSuccessShareDialog;
import com.lc.peach.dialog.CutMoneyDialog;
import com.lc.peach.dialog.RedPocketGzDialog;
import com.lc.peach.entity.MyCutHelpModle;
import com.lc.peach.recycler.item.CutOrderItem;
import com.lc.peach.recycler.item.OrderBottomItem;
import com.lc.peach.recycler.item.OrderGoodItem;
import com.lc.peach.recycler.item.OrderInfo;
import com.lc.peach.recycler.item.OrderPublicItem;
import com.lc.peach.recycler.item.OrderShopItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.utils.TimeContact;
import com.lc.peach.view.CircleImageView;
import com.lc.peach.view.CutDetailTimerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.service.CountDownService;
import com.zcx.helper.util.UtilFormat;
import com.zcx.helper.util.UtilToast;

import java.util.HashMap;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述: 砍价详情
 **/
public class CutDetailsActivity extends BaseActivity implements PlatformActionListener {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.cut_details_avatar)
    CircleImageView mCutDetailsAvatar;
    @BindView(R.id.cut_details_tznickname)
    TextView mCutDetailsTznickname;
    @BindView(R.id.cut_details_pic)
    RoundedImageView mCutDetailsPic;
    @BindView(R.id.cut_details_title)
    TextView mCutDetailsTitle;
    @BindView(R.id.cut_details_gz)
    TextView mCutDetailsGz;
    @BindView(R.id.cut_details_djprice)
    TextView mCutDetailsDjprice;
    /**
     * Shows the countdown whose key is set with setTimerTag in the detail callback.
     */
    @BindView(R.id.cut_details_cutview)
    CutDetailTimerView mCutDetailsCutview;
    @BindView(R.id.cut_details_yjprice)
    TextView mCutDetailsYjprice;
    @BindView(R.id.cut_details_xjprice)
    TextView mCutDetailsXjprice;
    @BindView(R.id.cut_details_pay)
    TextView mCutDetailsPay;
    @BindView(R.id.cut_details_fxhy)
    TextView mCutDetailsFxhy;
    @BindView(R.id.cut_details_rec)
    RecyclerView recyclerView;
    @BindView(R.id.cut_details_ren)
    TextView mCutDetailsRen;
    @BindView(R.id.cut_details_hcmoney)
    TextView mCutDetailsHcmoney;
    @BindView(R.id.cut_details_ykmoney)
    TextView mCutDetailsYkmoney;
    /**
     * Filled with the whole-number percentage of the way from original price to floor price that
     * has already been cut.
     */
    @BindView(R.id.cut_details_pb)
    ZzHorizontalProgressBar mCutDetailsPb;
    @BindView(R.id.cut_details_yjgray2)
    TextView mCutDetailsYjgray2;
    @BindView(R.id.cut_details_djgray2)
    TextView mCutDetailsDjgray2;
    @BindView(R.id.cut_details_rl)
    RelativeLayout bg;
    @BindView(R.id.cut_details_haspay)
    TextView haspay;
    /**
     * Its background changes with status and state, and in several branches it becomes the click
     * target for the next action.
     */
    @BindView(R.id.cut_details_greenbg)
    RelativeLayout greenbg;
    /**
     * Row holding the countdown; shown only while the bargain can still be paid or shared.
     */
    @BindView(R.id.cut_details_cuttime)
    LinearLayout cuttime;
    @BindView(R.id.cut_details_kjb)
    TextView mCutDetailsKjb;

    @BindView(R.id.tv_cut_fail_message)
    TextView tv_cut_fail_message;
    @BindView(R.id.rl_cut_success_msg)
    RelativeLayout rl_cut_success_msg;
    @BindView(R.id.ll_cut_money_msg)
    LinearLayout ll_cut_money_msg;

    @BindView(R.id.cut_details_kjbiv)
    ImageView mCutDetailsKjbIv;
    /**
     * Built on the first share click and then reused, so its member count and floor price come
     * from the response current at that first click.
     */
    public CollageSuccessShareDialog shareDialog;
    /**
     * Created lazily on the first rules click and reused afterwards.
     */
    public RedPocketGzDialog redPocketGzDialog;
    public VirtualLayoutManager virtualLayoutManager;
    /**
     * Cleared and refilled on every successful detail response, so reloads replace the helper list
     * rather than adding another one.
     */
    public DelegateAdapter adapter;
    /**
     * Latest successful detail response; null until the first arrives. The pay click and the order
     * callback both read it.
     */
    public CutDetailsGet.Info currentinfo;
    private String goods_attr;

    /**
     * Sends the "help a friend cut" request. Its parameters are set in the state-3 click listener
     * just before execute. The callback refers to cutHelpPost and cutDetailsGet, which works
     * because it only runs after both fields are initialised.
     */
    private MyCutHelpPost cutHelpPost = new MyCutHelpPost(new AsyCallBack<MyCutHelpModle>() {

        @Override
        public void onSuccess(String toast, int type, MyCutHelpModle modle) throws Exception {
            // The server message is shown even when code is not 0.
            UtilToast.show(modle.message);
            if (modle.code == 0) {
                // Builds a one-off helper entry from the stored nickname and avatar, with the
                // random amount just cut, only to feed CutMoneyDialog. The list itself changes
                // only through the refresh below.
                CutDetailsGet.Info.CutMember member = new CutDetailsGet.Info.CutMember();
                member.help_id = cutHelpPost.cut_activity_id;
                member.nickname = MyApplication.basePreferences.readNickname();
                member.avatar = MyApplication.basePreferences.readAvatar();
                member.cut_price = modle.random_price;
                new CutMoneyDialog(context, member).show();
                // Reruns the detail request with the same activity id, so prices, progress and
                // helper list show the new cut.
                cutDetailsGet.execute(false);
            }
        }
    });


    private void goToPay(CutDetailsGet.Info item) {
        LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
            @Override
            public void login(String nick) {
                confirmOrderBuyNowPost.refreshToken(nick);
                confirmOrderBuyNowPost.store_id = item.store_id;
                confirmOrderBuyNowPost.number = "1";
                confirmOrderBuyNowPost.goods_id = item.goods_id;
                confirmOrderBuyNowPost.price = item.present_price;
                confirmOrderBuyNowPost.products_id = item.products_id;
                confirmOrderBuyNowPost.order_type = "3";
                confirmOrderBuyNowPost.execute();
            }
        }, 200);

    }
    /**
     * Loads the bargain details. Its callback sets shared state first, then the status/state
     * layout, then the common header, prices and list. Listeners on greenbg and haspay are only
     * set, never removed, so one installed by an earlier response stays until another branch
     * replaces it.
     */
    private CutDetailsGet cutDetailsGet = new CutDetailsGet(new AsyCallBack<CutDetailsGet.Info>() {

        @Override
        public void onSuccess(String content, int type, CutDetailsGet.Info info) throws Exception {
            // A non-zero code only shows the message and leaves the previous screen and
            // currentinfo unchanged.
            if (info.code == 0) {
                currentinfo = info;
                products_id = info.products_id;
                goods_attr = info.goods_attr;
                adapter.clear();

                // Status 2: pay and share are hidden, and the themed haspay text offers to leave
                // the page.
                if (info.status.equals("2")){
                    mCutDetailsPay.setVisibility(View.GONE);
                    mCutDetailsFxhy.setVisibility(View.GONE);
                    ChangeUtils.setTextColor(haspay);
                    haspay.setVisibility(View.VISIBLE);
                    greenbg.setBackgroundResource(R.mipmap.kjcomplete);
                    cuttime.setVisibility(View.GONE);
                    haspay.setText("去逛逛其他砍价");
                    haspay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });

                }else if (info.status.equals("1")){
                    /*砍价状态  1砍价中 2砍价成功  3砍价失败*/
                    //已砍到底价
                    if (Float.valueOf(info.present_price) - Float.valueOf(info.cut_price) == 0) {
                        //砍价成功 但是砍价中
                        if (Float.valueOf(info.cut_price) > 0) {
                            // Price is already at the floor and the floor is positive: state 1
                            // keeps the pay button and countdown row; any other state gets the
                            // finished layout.
                            if (info.state.equals("1")) {
                                mCutDetailsPay.setVisibility(View.VISIBLE);
                                mCutDetailsFxhy.setVisibility(View.GONE);
                                haspay.setVisibility(View.GONE);
                                cuttime.setVisibility(View.VISIBLE);
                            } else {
                                greenbg.setBackgroundResource(R.mipmap.kjcomplete);
                                haspay.setVisibility(View.VISIBLE);
                                mCutDetailsFxhy.setVisibility(View.GONE);
                                cuttime.setVisibility(View.GONE);
                                mCutDetailsPay.setVisibility(View.GONE);
                                haspay.setText("去逛逛其他砍价");
                                haspay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
                            }
                        } else {
                            // At the floor with a floor price of zero or less, every state gets
                            // the finished layout that closes the page on tap.
                            greenbg.setBackgroundResource(R.mipmap.kjcomplete);
                            haspay.setVisibility(View.VISIBLE);
                            mCutDetailsFxhy.setVisibility(View.GONE);
                            cuttime.setVisibility(View.GONE);
                            mCutDetailsPay.setVisibility(View.GONE);
                            haspay.setText("去逛逛其他砍价");
                            haspay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });
                        }
                    } else {


                        // Price still above the floor. Here the layout depends on state, and it is
                        // the only path that starts the countdown below.
                        ChangeUtils.setTextColor(mCutDetailsPay);
                        // State 1 gets both pay and share, with the in-progress background and
                        // countdown row.
                        if (info.state.equals("1")) {
                            mCutDetailsPay.setVisibility(View.VISIBLE);
                            ChangeUtils.setTextColor(mCutDetailsFxhy);
                            mCutDetailsFxhy.setVisibility(View.VISIBLE);
                            //分享好友
                            mCutDetailsFxhy.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (shareDialog == null) {
                                        // The share text names the goods and passes the current
                                        // helper count and floor price as strings; this activity
                                        // receives the share result through its listener methods.
                                        shareDialog = new CollageSuccessShareDialog(CutDetailsActivity.this, "https://test.shop.example/index.html", info.file, "我发现一件好货，帮我把价格砍掉吧", info.goods_name, "2", info.cutMembers.size() + "", info.cut_price);
                                        shareDialog.setPlatformActionListener(CutDetailsActivity.this);
                                    }
                                    shareDialog.show();
                                }
                            });
                            haspay.setVisibility(View.GONE);
                            greenbg.setBackgroundResource(R.mipmap.kj_bg);
                            cuttime.setVisibility(View.VISIBLE);
                        } else if (info.state.equals("2")) {
                            // State 2: tapping the green area opens CutPriceActivity with
                            // status=true and closes this page.
                            greenbg.setBackgroundResource(R.mipmap.kjcomplete);
                            haspay.setVisibility(View.VISIBLE);
                            mCutDetailsFxhy.setVisibility(View.GONE);
                            cuttime.setVisibility(View.GONE);
                            mCutDetailsPay.setVisibility(View.GONE);
                            haspay.setText("我也要参加砍价活动");
                            greenbg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(context, CutPriceActivity.class).putExtra("status", true));
                                    finish();
                                }
                            });
                        } else if (info.state.equals("3")) {
                            // State 3: tapping the green area sends a help request for this
                            // activity.
                            greenbg.setBackgroundResource(R.mipmap.kjcomplete);
                            haspay.setVisibility(View.VISIBLE);
                            mCutDetailsFxhy.setVisibility(View.GONE);
                            cuttime.setVisibility(View.GONE);
                            mCutDetailsPay.setVisibility(View.GONE);
                            haspay.setText("帮朋友砍一刀");
                            greenbg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UtilToast.show("帮朋友砍一刀");
                                    // The request fields are copied from the info of the response
                                    // that installed this listener, not from later refreshes.
                                    cutHelpPost.cut_activity_id = info.cut_activity_id;
                                    cutHelpPost.goods_id = info.goods_id;
                                    cutHelpPost.goods_attr = info.goods_attr;
                                    cutHelpPost.execute(true);
                                }
                            });
                        }
                        // Starts the shared countdown service. The timer is keyed by
                        // TimeContact.CUTDTAILS plus the activity id and runs to expiration_time.
                        CountDownService.StartService(new CountDownService.OnServiceCallBack() {
                            @Override
                            public void onService(CountDownService countDownService) {
                                //底部砍价倒计时
                                countDownService.countDown(TimeContact.CUTDTAILS + cutDetailsGet.cut_activity_id, info.expiration_time, new CountDownService.OnTimerStateCallBack() {
                                    @Override
                                    public void onTimerState(boolean finish) throws Exception {
                                        // Closes the page when the timer callback reports
                                        // finish=false while this response's status is "1".
                                        if (!finish && info.status.equals("1")){
                                            finish();
                                        }
                                    }
                                });
                                // Gives the timer view the same key as the countdown above, so
                                // both refer to one timer.
                                mCutDetailsCutview.setTimerTag(TimeContact.CUTDTAILS + cutDetailsGet.cut_activity_id);
                            }
                        });
                    }
                }else if (info.status.equals("3")){
                     // Status 3: pay, share and the countdown are hidden first, then state chooses
                     // the label. Both labels lead to CutPriceActivity.
                     mCutDetailsPay.setVisibility(View.GONE);
                     mCutDetailsFxhy.setVisibility(View.GONE);
                    haspay.setVisibility(View.VISIBLE);
                    greenbg.setBackgroundResource(R.mipmap.kjcomplete);
                    cuttime.setVisibility(View.GONE);
                    // State 1 offers to start a new bargain ("重砍一单").
                    if (info.state.equals("1")){
                        greenbg.setBackgroundResource(R.mipmap.kjcomplete);
                        haspay.setVisibility(View.VISIBLE);
                        mCutDetailsFxhy.setVisibility(View.GONE);
                        cuttime.setVisibility(View.GONE);
                        mCutDetailsPay.setVisibility(View.GONE);
                        haspay.setText("重砍一单");
                        greenbg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(context, CutPriceActivity.class).putExtra("status", true));
                                finish();
                            }
                        });

                    }else {
                        // Every other state gets the "join the bargain" label with the same
                        // navigation.
                        greenbg.setBackgroundResource(R.mipmap.kjcomplete);
                        haspay.setVisibility(View.VISIBLE);
                        mCutDetailsFxhy.setVisibility(View.GONE);
                        cuttime.setVisibility(View.GONE);
                        mCutDetailsPay.setVisibility(View.GONE);
                        haspay.setText("我也要参加砍价活动");
                        greenbg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(context, CutPriceActivity.class).putExtra("status", true));
                                finish();
                            }
                        });
                    }




                }

                // The fields below are filled for every status.
                mCutDetailsTznickname.setText(info.nickname);
                GlideLoader.getInstance().get(CutDetailsActivity.this, info.avatar, mCutDetailsAvatar);
                GlideLoader.getInstance().get(CutDetailsActivity.this, info.file, mCutDetailsPic);
                mCutDetailsTitle.setText(info.goods_name);
                // The floor-price label gets the shape_fd background. When a theme colour is
                // stored, the shape is tinted with it at alpha 40 of 255, about 16% opacity. The
                // cast assumes shape_fd inflates to a GradientDrawable.
                mCutDetailsDjprice.setText("底价" + info.cut_price + "元");
                mCutDetailsDjprice.setBackgroundResource(R.drawable.shape_fd);
                if (!TextUtils.isEmpty(MyApplication.basePreferences.getMainTextColorString())) {
                    GradientDrawable background = (GradientDrawable) mCutDetailsDjprice.getBackground();
                    background.setColor(Color.argb(40, MyApplication.basePreferences.getRed(), MyApplication.basePreferences.getGreen(), MyApplication.basePreferences.getBlue()));//平台主题色
                } else {
                    mCutDetailsDjprice.setBackgroundResource(R.drawable.shape_fd);
                }

                mCutDetailsYjprice.setText("¥" + info.original_price);

                MoneyUtils.setLine(mCutDetailsYjprice);
                mCutDetailsXjprice.setText("¥" + info.present_price);

                mCutDetailsRen.setText(info.cut_success_num + "人砍价成功");

                // Amount already cut = original minus present; e.g. 100 and 70 give 30.
                mCutDetailsYkmoney.setText(UtilFormat.getInstance().formatPrice(Float.valueOf(info.original_price) - Float.valueOf(info.present_price)));

                // Amount still to cut = present minus floor; e.g. 70 and 50 give 20.
                mCutDetailsHcmoney.setText(UtilFormat.getInstance().formatPrice(Float.valueOf(info.present_price) - Float.valueOf(info.cut_price)));

                // The divisor works out to original minus floor, so the result is
                // floor((original-present)/(original-floor)*100); e.g. 100, 70 and 50 give
                // 30/50*100 = 60.
                mCutDetailsPb.setProgress((int) Math.floor((Float.valueOf(info.original_price) - Float.valueOf(info.present_price)) / (Float.valueOf(info.original_price) - Float.valueOf(info.present_price) + Float.valueOf(info.present_price) - Float.valueOf(info.cut_price)) * 100));

                mCutDetailsYjgray2.setText("原价" + info.original_price);
                MoneyUtils.setLine(mCutDetailsYjgray2);
                mCutDetailsDjgray2.setText("底价" + info.cut_price);

                // The helper list also gets the launching intent's "status" flag, which defaults
                // to false.
                adapter.addAdapter(new CutDetailsFriendsListAdapter(context, info.cutMembers, getIntent().getBooleanExtra("status", false)));
                recyclerView.setAdapter(adapter);
            } else {
                UtilToast.show(info.message);
            }
        }
    });
    /**
     * Products id from the latest detail response; passed on to the shop item and
     * SingleOrderActivity in the order callback.
     */
    private String products_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cut_details);
        // Views must exist before initView binds them and starts the first request.
        initView();
    }

    /**
     * 初始化控件
     */
    public void initView() {
        // Binding must come first, because every @BindView field is null until it runs.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.kjxq));
        // Temporary colour; the detail callback replaces it with the shape_fd background.
        mCutDetailsDjprice.setBackgroundColor(Color.parseColor("#ffecec"));
        virtualLayoutManager = new VirtualLayoutManager(this);
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setLayoutManager(virtualLayoutManager);
        // The "order_id" extra is sent as the cut activity id; the same id also keys the countdown
        // timer.
        cutDetailsGet.cut_activity_id = getIntent().getStringExtra("order_id");
        // First load. Everything else on screen waits for this response's callback.
        cutDetailsGet.execute(context, true);
    }


    /**
     * 砍价详情点击事件
     */
    @OnClick({R.id.cut_details_gz
            , R.id.cut_details_pay
    })
    public void onClick(View view) {
        // Handles the rules link and the pay button.
        switch (view.getId()) {
            case R.id.cut_details_gz:
                // The rules page is shown in a dialog that is created once and reused.
                if (redPocketGzDialog == null) {
                    redPocketGzDialog = new RedPocketGzDialog(this, getResources().getString(R.string.kjgz), "https://online.shop.example/v2.0/html/article_view?article_id=21");
                }
                redPocketGzDialog.show();
                break;
            case R.id.cut_details_pay:
                // Runs after the login check. It needs currentinfo from a successful detail
                // response, because every order field is read from it.
                LoginActivity.CheckLoginStartActivity(this, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String nick) {
                        confirmOrderBuyNowPost.refreshToken(nick);
                        confirmOrderBuyNowPost.store_id = currentinfo.store_id;
                        confirmOrderBuyNowPost.number = "1";
                        confirmOrderBuyNowPost.products_id = currentinfo.products_id;
                        confirmOrderBuyNowPost.goods_id = currentinfo.goods_id;
                        confirmOrderBuyNowPost.price = currentinfo.present_price;
                        // Order type "3" is the same value the order callback writes into the shop
                        // item and public item.
                        confirmOrderBuyNowPost.order_type = "3";
                        confirmOrderBuyNowPost.execute(CutDetailsActivity.this);
                    }
                }, 200);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts a CutOrderItem event after the normal back handling; the order callback posts the
        // same event before finishing.
        EventBus.getDefault().post(new CutOrderItem());
    }
    
    /**
     * Handles the buy-now order preview. When position 2 holds an OrderShopItem, it inserts this
     * bargain's goods item right after it and rewrites the totals from that single item, then
     * opens SingleOrderActivity. A non-zero code does nothing.
     */
    public ConfirmOrderBuyNowPost confirmOrderBuyNowPost = new ConfirmOrderBuyNowPost(new AsyCallBack<OrderInfo>() {

        @Override
        public void onSuccess(String content, int type, Object o, OrderInfo info) throws Exception {
            if (info.code == 0) {
                // Needs at least three entries; get(2) throws otherwise. Any other type at that
                // position skips the patching but still opens the order page.
                if (info.list.get(2).getClass().equals(OrderShopItem.class)) {
                    OrderShopItem shop = (OrderShopItem) info.list.get(2);
                    // The goods item is built from the shop entry, then overwritten with the
                    // bargain's title, image, attributes, a quantity of 1 and the present price.
                    OrderGoodItem item = new OrderGoodItem((OrderShopItem) info.list.get(2));
                    shop.products_id=products_id;
                    item.isCar = false;
                    shop.order_type = "3";
                    shop.cut_activity_id=currentinfo.cut_activity_id;
                    shop.group_activity_id="";
                    item.goods_id = currentinfo.goods_id;
                    item.title=currentinfo.goods_name;
                    item.thumb_img=currentinfo.file;
                    item.attr=currentinfo.attr;
                    item.goods_attr=currentinfo.goods_attr;
                    item.number = 1;
                    item.price = Float.valueOf(currentinfo.present_price);
                    // Inserting at 3 shifts later entries, so the size-based lookups below find
                    // the last two entries after the insert.
                    info.list.add(3, item);

                    if (info.list.get(info.list.size() - 2).getClass().equals(OrderBottomItem.class)) {
                        OrderBottomItem bottomItem = (OrderBottomItem) info.list.get(info.list.size() - 2);
                        // Quantity is always 1, so the total equals the present price; e.g. "70"
                        // gives 70.0.
                        bottomItem.total = item.number * item.price;
                        bottomItem.count = item.number;
                    }
                    if (info.list.get(info.list.size() - 1).getClass().equals(OrderPublicItem.class)) {
                        OrderPublicItem publicItem = (OrderPublicItem) info.list.get(info.list.size() - 1);
                        publicItem.total = item.number * item.price;
                        publicItem.id_set = item.goods_id;
                        publicItem.order_type = shop.order_type;
                    }
                }
                // Passes the request's own fields and products_id, notifies subscribers with
                // CutOrderItem, and closes this page.
                SingleOrderActivity.startActivity(CutDetailsActivity.this, info,confirmOrderBuyNowPost.goods_id, confirmOrderBuyNowPost.price, confirmOrderBuyNowPost.number, confirmOrderBuyNowPost.store_id, confirmOrderBuyNowPost.order_type, "0", products_id);
                EventBus.getDefault().post(new CutOrderItem());
                finish();
            }
        }
    });

    /**
     * Share callbacks from the dialog's platform; each only shows a toast.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.showShort("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Shows the failure toast, then logs the message, the exception text and the stack trace.
        ToastUtils.showShort("分享失败");
        // getMessage can be null. String.valueOf keeps Log.e from receiving a null message here.
        Log.e("onError: ", String.valueOf(throwable.getMessage()));
        Log.e("onError: ", throwable.toString());
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShort("分享取消");
    }
}
