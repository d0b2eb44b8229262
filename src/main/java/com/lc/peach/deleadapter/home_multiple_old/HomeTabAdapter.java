/*
 * Binds the home shortcut grid from a SalesItem whose list sets the item count and, once at
 * construction, the column count. Each cell shows an icon and a title and passes the entry's name
 * and is_lgn flag to onNavClick. onNavClick may first wrap the work in a login check, then calls
 * openNav, which switches on the name. Most names start a screen directly, some go through
 * onNavLogin for a login check of their own, and two make a network request first and pick the
 * screen from its reply. The routing methods are static and use no adapter state.
 */
package com.lc.peach.deleadapter.home_multiple_old;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.activity.ApplyEndorsementActivity;
import com.lc.peach.activity.AuthActivity;
import com.lc.peach.activity.BrandSelectionActivity;
import com.lc.peach.activity.CollageActivity;
import com.lc.peach.activity.CutPriceActivity;
import com.lc.peach.activity.DoInfoActivity;
import com.lc.peach.activity.EndorsementActivity;
import com.lc.peach.activity.EndorsementGoodActivity;
import com.lc.peach.activity.EndorsenmentGoodNewActivity;
import com.lc.peach.activity.GetCouponActivity;
import com.lc.peach.activity.GoTombActivity;
import com.lc.peach.activity.IntegralActivity;
import com.lc.peach.activity.InvitationActivity;
import com.lc.peach.activity.LoginActivity;
import com.lc.peach.activity.MemberInfomationActivity;
import com.lc.peach.activity.RandkingListActivity;
import com.lc.peach.activity.RechargeActivity;
import com.lc.peach.activity.RushActivity;
import com.lc.peach.activity.SearchResultActivity;
import com.lc.peach.activity.ShopAdmissionActivity;
import com.lc.peach.activity.WebActivity;
import com.lc.peach.conn.DistributionShareJumpPost;
import com.lc.peach.conn.StateCheckPost;
import com.lc.peach.entity.Invoke;
import com.lc.peach.recycler.item.NewHomeBannerBean;
import com.lc.peach.recycler.item.SalesItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * The home page's shortcut grid (nav): icon and title of each entry, five to a row when there are
 * more than eight, else four. A tap opens the entry's function by its name, after a login when the
 * entry asks for one, see {@link #onNavClick}.
 */
public class HomeTabAdapter extends DelegateAdapter.Adapter<HomeTabAdapter.ViewHolder> {
    private static final int TYPE = 321;
    private Context context;
    private GridLayoutHelper layoutHelper;
    /**
     * Must be non-null with a non-null list, because the constructor reads its size at once.
     */
    private SalesItem salesItem;

    public HomeTabAdapter(Context context, SalesItem salesItem, RecyclerView.RecycledViewPool viewPool) {
        this.context = context;
        this.salesItem = salesItem;
        // The column count is fixed here and is not recomputed if the list later changes size:
        // nine entries give five columns, eight give four.
        layoutHelper = new GridLayoutHelper(salesItem.list.size() > 8 ? 5 : 4);
        // With auto expand off, a short last row keeps the normal cell width instead of
        // stretching; seven entries in four columns leave three normal-width cells on the second
        // row.
        layoutHelper.setAutoExpand(false);
        if (viewPool != null) {
            // Lets the shared pool keep up to ten spare cells of this type, enough for two full
            // rows of five.
            viewPool.setMaxRecycledViews(TYPE, 10);
        }
    }

    /**
     * Opens the function of a home shortcut by its server name (sign_in, group, cut, coupon, ...);
     * needLogin asks for a login first. Unknown names do nothing.
     */
    public static void onNavClick(final Context context, final String name, boolean needLogin) {
        if (needLogin) {
            // openNav runs only from the login callback; when that callback fires is up to
            // LoginActivity.
            LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                @Override
                public void login(String token) {
                    openNav(context, name);
                }
            }, 200);
        } else {
            openNav(context, name);
        }
    }

    private static void openNav(final Context context, String name) {
        // A null name becomes empty so the String switch cannot throw; it falls to default
        // instead.
        switch (name == null ? "" : name) {
            case "distribution":
                // Asks the server where the distribution entry leads. Nothing opens unless is_open
                // is "1", and an app_click value other than the four handled ones also opens
                // nothing.
                new DistributionShareJumpPost(new AsyCallBack<Invoke>() {
                    @Override
                    public void onSuccess(String toast, int type, Invoke invoke) throws Exception {
                        if ("1".equals(invoke.data.is_open)) {
                            if ("form".equals(invoke.data.app_click)) {
                                context.startActivity(new Intent(context, EndorsementActivity.class));
                            } else if ("speaker".equals(invoke.data.app_click)) {
                                context.startActivity(new Intent(context, EndorsementGoodActivity.class));
                            } else if ("UnderReview".equals(invoke.data.app_click)) {
                                context.startActivity(new Intent(context, ApplyEndorsementActivity.class));
                            } else if ("appointSpeaker".equals(invoke.data.app_click)) {
                                context.startActivity(new Intent(context, EndorsenmentGoodNewActivity.class));
                            }
                        }
                    }
                }).execute(true);
                break;
            case "sign_in":
                context.startActivity(new Intent(context, IntegralActivity.class));
                break;
            case "group":
                // group and cut send status as a boolean extra, while coupon below sends it as the
                // String "0"; a change of type here must be matched where the screen reads the
                // extra.
                context.startActivity(new Intent(context, CollageActivity.class).putExtra("status", true));
                break;
            case "cut":
                context.startActivity(new Intent(context, CutPriceActivity.class).putExtra("status", true));
                break;
            case "coupon":
                context.startActivity(new Intent(context, GetCouponActivity.class).putExtra("status", "0"));
                break;
            case "ranking":
                context.startActivity(new Intent(context, RandkingListActivity.class));
                break;
            case "invit":
                // invit and vip always go through a login check, whatever the entry's is_lgn flag
                // says; with is_lgn true the check runs twice in a row.
                onNavLogin(context, new Intent(context, InvitationActivity.class));
                break;
            case "brand":
                context.startActivity(new Intent(context, BrandSelectionActivity.class));
                break;
            case "vip":
                onNavLogin(context, new Intent(context, MemberInfomationActivity.class));
                break;
            case "limit":
                context.startActivity(new Intent(context, RushActivity.class));
                break;
            case "recharge":
                context.startActivity(new Intent(context, RechargeActivity.class));
                break;
            case "merchant":
                context.startActivity(new Intent(context, ShopAdmissionActivity.class));
                break;
            case "plus":
                // plus also checks the login itself before opening a fixed web page.
                LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token) {
                        WebActivity.startActivitys(context, "会员权益", "https://online.shop.example/v2.0/html/article_view?article_id=88");
                    }
                }, 200);
                break;
            // two and especially share the search screen with an empty name and category; only
            // isTwo differs, "1" for two and "2" for especially.
            case "two":
            case "especially":
                context.startActivity(new Intent(context, SearchResultActivity.class)
                        .putExtra("status", 0)
                        .putExtra("goods_name", "")
                        .putExtra("goods_classify_id", "")
                        .putExtra("fromNew", false)
                        .putExtra("isTwo", "two".equals(name) ? "1" : "2"));
                break;
            case "blind":
                // An empty stored token opens the login screen instead of asking for the state.
                if (MyApplication.basePreferences.getToken().equals("")) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    new StateCheckPost(new AsyCallBack<StateCheckPost.Info>() {
                        @Override
                        public void onSuccess(String toast, int type, StateCheckPost.Info info) throws Exception {
                            // The status picks the screen: 1 opens auth, 2 and 4 open the same
                            // screen, 3 opens the info screen with list false, and any other
                            // status opens nothing.
                            if (info.result.status == 1) {
                                context.startActivity(new Intent(context, AuthActivity.class));
                            } else if (info.result.status == 2 || info.result.status == 4) {
                                context.startActivity(new Intent(context, GoTombActivity.class));
                            } else if (info.result.status == 3) {
                                context.startActivity(new Intent(context, DoInfoActivity.class).putExtra("list", false));
                            }
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            // A failure only shows the server's message.
                            ToastUtils.showShort(toast);
                        }
                    }).execute();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts the given intent from the login callback, for entries that need a login whatever
     * their flag says.
     */
    private static void onNavLogin(final Context context, final Intent intent) {
        LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
            @Override
            public void login(String token) {
                context.startActivity(intent);
            }
        }, 200);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_home_nav_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes the same list whose size getItemCount reports.
        final NewHomeBannerBean bean = salesItem.list.get(position);
        GlideLoader.getInstance().get(context, bean.img, holder.icon);
        holder.title.setText(bean.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // is_lgn decides whether onNavClick checks the login before routing.
                onNavClick(context, bean.name, bean.is_lgn);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list as it is held now, while the columns keep the size read at
        // construction.
        return salesItem.list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.dele_home_nav_icon);
            title = itemView.findViewById(R.id.dele_home_nav_title);
        }
    }
}
