/*
 * Supplies a vlayout DelegateAdapter with a single home-page block: an optional ad image, a
 * limited-time sale panel with a countdown, two-image rows for new goods, brand picks and hot
 * sellers, and entry tiles to other screens. onBindViewHolder does all the work. The three goods
 * lists given to the constructor are drawn straight away, while HomeLimitPost and GETONLINEPost
 * fetch the sale panel and the feature switches and write into the holder when their callbacks
 * run. The running CountDownTimer lives in a field, so each new sale response, or a call to
 * cancelTimer, stops the previous one before it keeps ticking. Binding fires both requests again,
 * including the rebind that the timer's own finish triggers.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.activity.AuthActivity;
import com.lc.peach.activity.BrandSelectionActivity;
import com.lc.peach.activity.CollageActivity;
import com.lc.peach.activity.CutPriceActivity;
import com.lc.peach.activity.DoInfoActivity;
import com.lc.peach.activity.GoTombActivity;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.activity.LoginActivity;
import com.lc.peach.activity.NewShopActivity;
import com.lc.peach.activity.RandkingListActivity;
import com.lc.peach.activity.RushActivity;
import com.lc.peach.activity.SearchResultActivity;
import com.lc.peach.activity.WebActivity;
import com.lc.peach.conn.GETONLINEPost;
import com.lc.peach.conn.HomeLimitPost;
import com.lc.peach.conn.StateCheckPost;
import com.lc.peach.entity.HomeDataBean;
import com.lc.peach.httpresult.BaseDataResult;
import com.lc.peach.httpresult.HomeLimitResult;
import com.lc.peach.httpresult.HomeLimitSingleResult;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.util.List;

public class HomeFragmentRushAdapter extends DelegateAdapter.Adapter<HomeFragmentRushAdapter.HomeRushViewHolder> {

    /**
     * Used to inflate the layout, load images and start every activity opened from this block. The
     * blind-box status check also runs its request with it.
     */
    private Context mContext;
    /**
     * Built once per adapter and returned by onCreateLayoutHelper, so the single item is laid out
     * as a plain vertical run.
     */
    private final LinearLayoutHelper linearLayoutHelper;
    /**
     * Read only at indexes 0 and 1 during binding. A list with fewer than two entries throws
     * inside the try block, and the rest of that block is skipped.
     */
    private List<HomeDataBean.DataBean.NewListBean> newListBeans;
    private List<HomeDataBean.DataBean.BigListBean> bigListBeans;
    private List<HomeDataBean.DataBean.WordListBean> wordListBeans;
    /**
     * Left null by the shorter constructor. The ad image is bound only when this holds exactly one
     * entry.
     */
    List<HomeDataBean.DataBean.AdvListBean> adv_list;
    /**
     * Shared across sale responses so the previous countdown can be cancelled. It is not cleared
     * after cancel, so cancelling twice just repeats a harmless call.
     */
    private CountDownTimer countDownTimer;

    /**
     * Stops the current countdown, if one exists. Does nothing before the first sale response has
     * created a timer.
     */
    public void cancelTimer() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    /**
     * Variant without ads: adv_list stays null, so the ad image keeps whatever the layout gives it
     * and gets no click handler.
     */
    public HomeFragmentRushAdapter(Context mContext, List<HomeDataBean.DataBean.NewListBean> newListBeans, List<HomeDataBean.DataBean.BigListBean> bigListBeans,
                                   List<HomeDataBean.DataBean.WordListBean> wordListBeans) {
        this.mContext = mContext;
        linearLayoutHelper = new LinearLayoutHelper();
        this.newListBeans = newListBeans;
        this.bigListBeans = bigListBeans;
        this.wordListBeans = wordListBeans;
    }

    /**
     * Same as the other constructor, plus the ad list that drives the ad image at the top of the
     * block.
     */
    public HomeFragmentRushAdapter(Context mContext, List<HomeDataBean.DataBean.NewListBean> newListBeans, List<HomeDataBean.DataBean.BigListBean> bigListBeans,
                                   List<HomeDataBean.DataBean.WordListBean> wordListBeans,
                                   List<HomeDataBean.DataBean.AdvListBean> adv_list) {
        this.mContext = mContext;
        linearLayoutHelper = new LinearLayoutHelper();
        this.newListBeans = newListBeans;
        this.bigListBeans = bigListBeans;
        this.wordListBeans = wordListBeans;
        this.adv_list = adv_list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    /**
     * Every position reports type 3. With one item there is only one layout, so onCreateViewHolder
     * ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return 3;
    }

    @NonNull
    @Override
    public HomeRushViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_rush_adapter_layout, parent, false);
        return new HomeRushViewHolder(view);
    }

    /**
     * Created lazily on the first bind and reused afterwards. Its callback captures the holder
     * from that first bind, so later responses keep writing into that same holder.
     */
    private HomeLimitPost limitPost;

    /**
     * Binds the whole block. Data-driven parts sit inside the try, so a short list or a bad cast
     * only stops those parts, and the section-header click handlers after the catch are still
     * attached.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull HomeRushViewHolder holder, int position) {
        try {
            // An empty list or a list with several ads leaves the image and its click handler
            // untouched.
            if (adv_list != null && adv_list.size() == 1) {
                Glide.with(mContext).load(adv_list.get(0).getFile()).crossFade().into(holder.adIv);
                holder.adIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The ad type picks the target: 0 opens a web page from title and content,
                        // 1 opens goods detail with content as the goods id, 2 passes content as
                        // "integral_order_id". Any other type does nothing.
                        switch (adv_list.get(0).getType()) {
                            case 0:
                                WebActivity.startActivitys(mContext, adv_list.get(0).getTitle(), adv_list.get(0).getContent());
                                break;
                            case 1:
                                GoodDeatilsActivity.StartActivity(mContext, adv_list.get(0).getContent());
                                break;
                            case 2:
                                mContext.startActivity(new Intent(mContext, NewShopActivity.class).putExtra("integral_order_id", adv_list.get(0).getContent()));
                                break;
                            default:
                        }
                    }
                });
            }
            // The null check keeps one request object, so repeated binds re-execute it rather than
            // building new callbacks.
            if (limitPost == null) {
                limitPost = new HomeLimitPost(new AsyCallBack<BaseDataResult>() {
                    @Override
                    public void onSuccess(String toast, int type, BaseDataResult result) throws Exception {
                        // Only code 0 updates the sale panel. Any other code leaves it as it was.
                        if (result.code == 0) {
                            // The request's type decides which result class to cast to. Only type
                            // 1 drives the panel; the other branch casts and stops.
                            if (limitPost.type == 1) {
                                HomeLimitResult result1 = (HomeLimitResult) result;
                                // The size check runs first, so an empty result goes to the hide
                                // branch instead of throwing. A first session with count_down 0 or
                                // less also hides the panel.
                                if (result1.result.size() > 0 && result1.result.get(0).count_down > 0) {
                                    holder.limitLayout.setVisibility(View.VISIBLE);
                                    // Each response cancels any running timer and builds a new one
                                    // from its own count_down. count_down is in seconds, for example
                                    // 3600 gives a one-hour timer ticking every second.
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                    }
                                        countDownTimer = new CountDownTimer(result1.result.get(0).count_down * 1000, 1000) {
                                            @SuppressLint("SetTextI18n")
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                // Runs on the thread that started the timer, which
                                                // is the callback's thread. It splits the remaining
                                                // milliseconds into the three two-digit fields.
                                                setSecond(millisUntilFinished, holder.tv_hours, holder.tv_minutes, holder.tv_seconds);
                                            }

                                            @SuppressLint("SetTextI18n")
                                            @Override
                                            public void onFinish() {
                                                // Shows zeros first, because the last onTick can
                                                // leave a value of one second or more on screen.
                                                holder.tv_hours.setText("00");
                                                holder.tv_minutes.setText("00");
                                                holder.tv_seconds.setText("00");
                                                // Forces a rebind, which re-executes limitPost and
                                                // GETONLINEPost. That is how the next sale session
                                                // gets loaded.
                                                notifyDataSetChanged();
                                            }
                                        };
                                    countDownTimer.start();
                                    // With no goods, both slots show placeholders. With one, only
                                    // the first slot is filled and the second shows its
                                    // placeholder. With two or more, only the first two are
                                    // used.
                                    if (result1.result.get(0).list.size() == 0) {
                                        // Listeners are cleared so that a tap can't open goods
                                        // from an earlier response that had filled these slots.
                                        holder.ivLimitOne.setImageResource(R.mipmap.zanwu_iv);
                                        holder.ivLimitTwo.setImageResource(R.mipmap.shangpin_iv);
                                        holder.ivLimitOne.setOnClickListener(null);
                                        holder.ivLimitTwo.setOnClickListener(null);
                                    } else if (result1.result.get(0).list.size() == 1) {
                                        holder.ivLimitTwo.setImageResource(R.mipmap.shangpin_iv);
                                        holder.ivLimitTwo.setOnClickListener(null);
                                        GlideLoader.getInstance().get(result1.result.get(0).list.get(0).file, holder.ivLimitOne);
                                        holder.ivLimitOne.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Reads result1 when tapped. The listener therefore
                                                // keeps the goods id from the response that set it,
                                                // even after newer responses arrive.
                                                GoodDeatilsActivity.StartActivity(mContext, result1.result.get(0).list.get(0).goods_id);
                                            }
                                        });
                                    } else if (result1.result.get(0).list.size() > 1) {
                                        GlideLoader.getInstance().get(result1.result.get(0).list.get(0).file, holder.ivLimitOne);
                                        holder.ivLimitOne.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                GoodDeatilsActivity.StartActivity(mContext, result1.result.get(0).list.get(0).goods_id);
                                            }
                                        });
                                        GlideLoader.getInstance().get(result1.result.get(0).list.get(1).file, holder.ivLimitTwo);
                                        holder.ivLimitTwo.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                GoodDeatilsActivity.StartActivity(mContext, result1.result.get(0).list.get(1).goods_id);
                                            }
                                        });
                                    }
                                } else {
                                    // With no active session the whole panel is hidden. The images
                                    // and listeners are also reset, so showing the panel again
                                    // starts from placeholders.
                                    holder.limitLayout.setVisibility(View.GONE);
                                    holder.ivLimitOne.setImageResource(R.mipmap.zanwu_iv);
                                    holder.ivLimitTwo.setImageResource(R.mipmap.shangpin_iv);
                                    holder.ivLimitOne.setOnClickListener(null);
                                    holder.ivLimitTwo.setOnClickListener(null);
                                }
                            } else {
                                HomeLimitSingleResult result2 = (HomeLimitSingleResult) result;
                            }
                        }
                    }

                    @Override
                    public void onEnd(String toast, int type) throws Exception {

                    }
                });
            }
            // Runs on every bind, so each rebind, including the one from the timer's onFinish,
            // asks for fresh sale data.
            limitPost.execute(false, 0);
            //新品1
            GlideLoader.getInstance().get(newListBeans.get(0).getFile(), holder.ivNewOne);
            //新品2
            GlideLoader.getInstance().get(newListBeans.get(1).getFile(), holder.ivNewTwo);
            // Goods ids are turned into strings with + "". The list is read when tapped, so
            // changes to the list passed in the constructor show up in later clicks.
            holder.ivNewOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDeatilsActivity.StartActivity(mContext, newListBeans.get(0).getGoods_id() + "");
                }
            });
            holder.ivNewTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDeatilsActivity.StartActivity(mContext, newListBeans.get(1).getGoods_id() + "");
                }
            });
            // Opens the new-goods search with empty name and classify filters and fromNew true.
            // Unlike rl_new below, it also passes an empty isTwo extra.
            holder.llnew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, SearchResultActivity.class).putExtra("status", 0).putExtra("goods_name", "").putExtra("goods_classify_id", "").putExtra("fromNew", true).putExtra("isTwo", ""));
                }
            });
            //大牌推荐1
            GlideLoader.getInstance().get(bigListBeans.get(0).getFile(), holder.ivRecommendOne);
            //大牌推荐2
            GlideLoader.getInstance().get(bigListBeans.get(1).getFile(), holder.ivRecommendTwo);
            // Same pattern as the new-goods pair: slot 0 and slot 1 each open goods detail for the
            // matching brand entry.
            holder.ivRecommendOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDeatilsActivity.StartActivity(mContext, bigListBeans.get(0).getGoods_id() + "");
                }
            });
            holder.ivRecommendTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDeatilsActivity.StartActivity(mContext, bigListBeans.get(1).getGoods_id() + "");
                }
            });
            //今日热卖
            //热卖1
            GlideLoader.getInstance().get(wordListBeans.get(0).getFile(), holder.ivTodayOne);
            //热卖2
            GlideLoader.getInstance().get(wordListBeans.get(1).getFile(), holder.ivTodayTwo);
            // The hot-seller pair follows the same pattern, using wordListBeans at indexes 0 and
            // 1.
            holder.ivTodayOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDeatilsActivity.StartActivity(mContext, wordListBeans.get(0).getGoods_id() + "");
                }
            });
            holder.ivTodayTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDeatilsActivity.StartActivity(mContext, wordListBeans.get(1).getGoods_id() + "");
                }
            });
        } catch (Exception e) {
            // Any exception in the data-driven part, for example IndexOutOfBounds from a short
            // list or ClassCastException from the cast, is printed and swallowed. Bindings before
            // the failure stay, the ones after it are skipped.
            e.printStackTrace();
        }
        // The section headers and tiles below get their handlers whatever the data looked like,
        // since they sit outside the try.
        holder.rl_limit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, RushActivity.class));
            }
        });
        // Same search screen as llnew, but without the isTwo extra.
        holder.rl_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, SearchResultActivity.class).putExtra("status", 0).putExtra("goods_name", "").putExtra("goods_classify_id", "").putExtra("fromNew", true));
            }
        });
        holder.llPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, CollageActivity.class).putExtra("status", true));
            }
        });
        holder.llKan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, CutPriceActivity.class).putExtra("status", true));
            }
        });
        holder.rl_dapai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, BrandSelectionActivity.class));
            }
        });
        holder.rl_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, RandkingListActivity.class));
            }
        });
        // A new request is made on each bind. In show_switch, 1 shows the blind-box image or the
        // cut-price card and any other value hides it. is_blind is also saved to preferences for
        // other screens to read.
        new GETONLINEPost(new AsyCallBack<GETONLINEPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, GETONLINEPost.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                holder.tombIv.setVisibility(info.result.show_switch.is_blind == 1 ? View.VISIBLE : View.GONE);
                holder.cutCard.setVisibility(info.result.show_switch.is_cut == 1 ? View.VISIBLE : View.GONE);
                int isBling = info.result.show_switch.is_blind;
                MyApplication.basePreferences.saveBLIND(isBling);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                // Only calls the superclass. On failure the two switch-driven views keep their
                // current visibility.
                super.onFail(toast, type);
            }
        }).execute(MyApplication.getContext());

        // With an empty token the user is sent to login. Otherwise the server status picks the
        // screen: 1 to verification, 2 or 4 to the blind-box screen, 3 to the personal-info form
        // with list false. Any other status does nothing.
        holder.tombIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyApplication.basePreferences.getToken().equals("")) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    new StateCheckPost(new AsyCallBack<StateCheckPost.Info>() {
                        @Override
                        public void onSuccess(String toast, int type, StateCheckPost.Info info) throws Exception {
                            super.onSuccess(toast, type, info);
                            if (info.result.status == 1) {
                                //去认证
                                mContext.startActivity(new Intent(mContext, AuthActivity.class));
                            } else if (info.result.status == 2) {
                                mContext.startActivity(new Intent(mContext, GoTombActivity.class));
                            } else if (info.result.status == 3) {
                                //去填写个人信息
                                mContext.startActivity(new Intent(mContext, DoInfoActivity.class).putExtra("list", false));
                            } else if (info.result.status == 4) {
                                mContext.startActivity(new Intent(mContext, GoTombActivity.class));
                            }
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            // Failure messages from the status check are shown as a short toast,
                            // and no screen is opened.
                            ToastUtils.showShort(toast);
                        }
                    }).execute(mContext);
                }
            }
        });
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds, and subtracts the larger units at
     * each step. Example: 90061000 ms is 90061 s, so day = 1, hour = 25 - 24 = 1, minute = 1501 -
     * 1440 - 60 = 1, second = 90061 - 86400 - 3600 - 60 = 1, shown as 01:01:01. Days are never
     * displayed, so a 25-hour wait reads 01 hours.
     */
    @SuppressLint("SetTextI18n")
    public void setSecond(long lastTime, TextView tv_hours, TextView tv_minutes, TextView tv_seconds) {
        int day = (int) (lastTime / 1000 / (24 * 60 * 60));
        int hour = (int) (lastTime / 1000 / 60 / 60 - (24 * day));
        int minute = (int) (lastTime / 1000 / 60 - (24 * 60 * day) - (60 * hour));
        // Integer division drops leftover milliseconds, so 1999 ms shows as 01 seconds.
        int second = (int) (lastTime / 1000 - (24 * 60 * 60 * day) - (60 * 60 * hour) - (60 * minute));

        // Pads single digits to two characters, for example 7 becomes "07". Values of 10 and above
        // are written unchanged.
        if (hour < 10) {
            tv_hours.setText("0" + hour);
        } else {
            tv_hours.setText("" + hour);
        }
        if (minute < 10) {
            tv_minutes.setText("0" + minute);
        } else {
            tv_minutes.setText("" + minute);
        }
        if (second < 10) {
            tv_seconds.setText("0" + second);
        } else {
            tv_seconds.setText("" + second);
        }
    }

    /**
     * The whole block is one RecyclerView item, which is why position is never used when binding.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Holds every view in the block, located by ButterKnife from the ids in BindView. ButterKnife
     * needs these fields to be non-private.
     */
    class HomeRushViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_label)
        ImageView ivLabel;
        @BindView(R.id.rl_limit)
        RelativeLayout rl_limit;
        @BindView(R.id.tv_limit_title)
        TextView tvLimitTitle;
        @BindView(R.id.tv_limit_des)
        TextView tvLimitDes;
        @BindView(R.id.iv_limit_one)
        ImageView ivLimitOne;
        @BindView(R.id.iv_limit_two)
        ImageView ivLimitTwo;
        @BindView(R.id.rl_new)
        RelativeLayout rl_new;
        @BindView(R.id.tv_new_title)
        TextView tvNewTitle;
        @BindView(R.id.tv_new_des)
        TextView tvNewDes;
        @BindView(R.id.iv_new_one)
        ImageView ivNewOne;
        @BindView(R.id.iv_new_two)
        ImageView ivNewTwo;
        @BindView(R.id.ll_new)
        LinearLayout llnew;
        @BindView(R.id.rl_today)
        RelativeLayout rl_today;
        @BindView(R.id.tv_today_title)
        TextView tvTodayTitle;
        @BindView(R.id.tv_today_des)
        TextView tvTodayDes;
        @BindView(R.id.iv_today_one)
        ImageView ivTodayOne;
        @BindView(R.id.iv_today_two)
        ImageView ivTodayTwo;
        @BindView(R.id.rl_dapai)
        RelativeLayout rl_dapai;
        @BindView(R.id.tv_recommend_title)
        TextView tvRecommendTitle;
        @BindView(R.id.tv_recommend_des)
        TextView tvRecommendDes;
        @BindView(R.id.iv_recommend_one)
        ImageView ivRecommendOne;
        @BindView(R.id.iv_recommend_two)
        ImageView ivRecommendTwo;
        @BindView(R.id.ll_pin)
        LinearLayout llPin;
        @BindView(R.id.ll_kan)
        LinearLayout llKan;
        @BindView(R.id.ad_iv)
        ImageView adIv;
        /**
         * The limited-time sale block, shown only while the first sale session has time left.
         */
        @BindView(R.id.new_home_rush_layout)
        LinearLayout limitLayout;
        /**
         * The three countdown fields are written by setSecond on each tick and set to "00" when
         * the timer finishes.
         */
        @BindView(R.id.tv_hours)
        TextView tv_hours;
        @BindView(R.id.tv_minutes)
        TextView tv_minutes;
        @BindView(R.id.tv_seconds)
        TextView tv_seconds;
        /**
         * Visibility comes from the is_blind switch. Taps go through the token and status checks
         * in onBindViewHolder.
         */
        @BindView(R.id.tomb_iv)
        ImageView tombIv;
        /**
         * Shown or hidden by the is_cut switch from the same online-settings response.
         */
        @BindView(R.id.card_cut)
        CardView cutCard;

        public HomeRushViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every annotated field from itemView. It must run before the holder is used in
            // binding, otherwise the fields stay null.
            ButterKnife.bind(this, itemView);
        }
    }
}
