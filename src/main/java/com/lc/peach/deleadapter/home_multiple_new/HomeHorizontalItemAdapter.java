/*
 * Renders each advertisement as a rounded image in the horizontal banner strip and routes a tap to
 * a screen chosen by the item's type and content key. Binding sizes the image specially when the
 * list has exactly one entry and loads the file with Glide. It also installs a click listener that
 * reads the item at the bound position when tapped. Activity-type entries go through
 * LoginActivity's login check, and the destination is started from the callback.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.lc.peach.R;
import com.lc.peach.activity.CollageActivity;
import com.lc.peach.activity.CutPriceActivity;
import com.lc.peach.activity.GetCouponActivity;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.activity.IntegralActivity;
import com.lc.peach.activity.LoginActivity;
import com.lc.peach.activity.NewShopActivity;
import com.lc.peach.activity.RushActivity;
import com.lc.peach.activity.WebActivity;
import com.lc.peach.entity.HomeDataBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class HomeHorizontalItemAdapter extends DelegateAdapter.Adapter<HomeHorizontalItemAdapter.ViewHolder> {

    private Context mContext;
    private final LinearLayoutHelper linearLayoutHelper;
    /**
     * The same list object the outer horizontal adapter holds and refills. The item count and
     * every lookup read it live.
     */
    private List<HomeDataBean.DataBean.AdvListBean> mAdvList;

    public HomeHorizontalItemAdapter(Context context, List<HomeDataBean.DataBean.AdvListBean> adv_list) {
        this.mContext = context;
        linearLayoutHelper = new LinearLayoutHelper();
        this.mAdvList = adv_list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return linearLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_fragment_horizontal_adv_item_layout, parent, false);
        //使其支持分辨率适配
        View v = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A lone banner gets a fixed 400 by 125 dp size with 7 dp left and right margins,
        // converted to pixels. With two or more banners, the params captured when the holder was
        // created are put back.
        if (mAdvList.size() == 1) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ConvertUtils.dp2px(400), ConvertUtils.dp2px(125));
            params.setMargins(ConvertUtils.dp2px(7), 0, ConvertUtils.dp2px(7), 0);
            // Other sizes restore the layout's own params, so a recycled holder does not keep these.
            holder.riv.setLayoutParams(params);
        } else {
            holder.riv.setLayoutParams(holder.defaultParams);
        }
        // Glide loads getFile() into riv with a cross-fade animation.
        Glide.with(mContext).load(mAdvList.get(position).getFile()).crossFade().into(holder.riv);
        // A new listener replaces the old one on each bind, so a recycled holder routes taps for
        // its current position.
        holder.riv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 opens WebActivity with the item's title and content, and type 1 opens
                // GoodDeatilsActivity with the content. Type 4 dispatches on content_key, and type
                // 2 opens NewShopActivity with the content as integral_order_id. Any other type
                // does nothing.
                switch (mAdvList.get(position).getType()) {
                    //三方网页
                    case 0:
                        WebActivity.startActivitys(mContext, mAdvList.get(position).getTitle(), mAdvList.get(position).getContent());
                        break;
                    //商品详情
                    case 1:
                        GoodDeatilsActivity.StartActivity(mContext, mAdvList.get(position).getContent());
                        break;
                    //活动
                    case 4:
                        // content_key 1 to 5 pick GetCouponActivity, CollageActivity,
                        // CutPriceActivity, RushActivity and IntegralActivity in that order. A key
                        // outside 1 to 5 makes the tap do nothing.
                        if (mAdvList.get(position).content_key == 1) {
                            // The login check and the callbacks both start activities from
                            // mContext.
                            LoginActivity.CheckLoginStartActivity(mContext, new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token) {
                                    // This callback passes status as the string "0", whereas the
                                    // CollageActivity and CutPriceActivity callbacks pass status
                                    // as the boolean false.
                                    mContext.startActivity(new Intent(mContext, GetCouponActivity.class).putExtra("status", "0"));
                                }
                            }, 200);
                        } else if (mAdvList.get(position).content_key == 2) {
                            LoginActivity.CheckLoginStartActivity(mContext, new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token) {
                                    mContext.startActivity(new Intent(mContext, CollageActivity.class).putExtra("status", false));
                                }
                            }, 200);
                        } else if (mAdvList.get(position).content_key == 3) {
                            LoginActivity.CheckLoginStartActivity(mContext, new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token) {
                                    mContext.startActivity(new Intent(mContext, CutPriceActivity.class).putExtra("status", false));
                                }
                            }, 200);
                        } else if (mAdvList.get(position).content_key == 4) {
                            LoginActivity.CheckLoginStartActivity(mContext, new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token) {
                                    mContext.startActivity(new Intent(mContext, RushActivity.class));
                                }
                            }, 200);
                        } else if (mAdvList.get(position).content_key == 5) {
                            LoginActivity.CheckLoginStartActivity(mContext, new LoginActivity.LoginCallBack() {
                                @Override
                                public void login(String token) {
                                    mContext.startActivity(new Intent(mContext, IntegralActivity.class));
                                }
                            }, 200);
                        }
                        break;
                    //积分
                    case 2:
                        mContext.startActivity(new Intent(mContext, NewShopActivity.class).putExtra("integral_order_id", mAdvList.get(position).getContent()));
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One item per banner, so an empty list leaves the strip blank.
        return mAdvList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 5, distinct from the 4 and 6 returned by HomeHorizontalAdapter and
        // HomeLimitBuyAdapter.
        return 5;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riv)
        RoundedImageView riv;
        /**
         * The inflated layout's own params, kept so a holder once bound with the single-banner
         * size can be reset.
         */
        ViewGroup.LayoutParams defaultParams;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Read only after ButterKnife.bind, because riv is not assigned before the binding
            // runs.
            defaultParams = riv.getLayoutParams();
        }
    }

}
