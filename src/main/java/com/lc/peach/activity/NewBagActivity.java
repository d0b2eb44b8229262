/*
 * Shows the new-member gift bag. onCreate sets up the coupon list with the claim button disabled
 * and runs newPeopleCouponPost. Its callback fills the total, the description and the coupon rows,
 * and enables the button only when there are coupons. Clicking the button runs getNewCouponPost;
 * when that reports code 0, the button switches to the claimed text and stays disabled.
 * CouponAdapter reads the shared coupons list by index, and the load callback refills that list in
 * place.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.GetNewCouponPost;
import com.lc.peach.conn.NewPeopleCouponPost;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.entity.Info;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 新人礼包（首页新人弹框“领取”后打开，需登录）：NewPeopleCouponPost 给出礼包里的优惠券和总额、说明，
 * “立即领取”用 GetNewCouponPost 领到账户里。
 */
public class NewBagActivity extends BaseActivity {

    private TextView moneyTv;
    private TextView contentTv;
    private TextView getTv;
    /**
     * The activity owns this backing list and CouponAdapter reads it by position, so it is cleared
     * and refilled, never reassigned.
     */
    private final List<Item> coupons = new ArrayList<>();
    private final CouponAdapter couponAdapter = new CouponAdapter();

    private NewPeopleCouponPost newPeopleCouponPost = new NewPeopleCouponPost(new AsyCallBack<NewPeopleCouponPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, NewPeopleCouponPost.Info info) throws Exception {
            // money() drops a whole-number fraction before formatting, so 20.0 is shown as "20" in
            // the total.
            moneyTv.setText(getString(R.string.sb_new_bag_money, money(info.money)));
            contentTv.setText(info.content);
            // Hides the description view when the server sends no text.
            contentTv.setVisibility(TextUtil.isNull(info.content) ? View.GONE : View.VISIBLE);
            // Clearing before addAll means a repeated load replaces the rows instead of appending
            // to them.
            coupons.clear();
            coupons.addAll(info.baseArrayList);
            couponAdapter.notifyDataSetChanged();
            // The button is enabled only if at least one coupon arrived; an empty bag leaves it
            // disabled.
            getTv.setEnabled(!coupons.isEmpty());
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    private GetNewCouponPost getNewCouponPost = new GetNewCouponPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            // The server message is shown whatever the code; only code 0 marks the bag as claimed.
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                getTv.setText(getString(R.string.sb_new_bag_got));
                // Disabling the button after a successful claim stops this screen from sending a
                // second claim request.
                getTv.setEnabled(false);
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_bag);
        setTitleName(getString(R.string.sb_new_bag));
        moneyTv = findViewById(R.id.new_bag_money);
        contentTv = findViewById(R.id.new_bag_content);
        getTv = findViewById(R.id.new_bag_get);
        RecyclerView recyclerView = findViewById(R.id.new_bag_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(couponAdapter);
        ChangeUtils.setViewColor(getTv);
        ChangeUtils.setTextColor(moneyTv);
        // The button starts disabled until the coupon list arrives, so no claim can be sent before
        // the bag's contents are known.
        getTv.setEnabled(false);
        getTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true shows a loading dialog while the claim request runs.
                getNewCouponPost.execute(context, true);
            }
        });
        newPeopleCouponPost.execute(context, true);
    }

    /**
     * 12.0 → "12"，15.5 → "15.5"
     */
    static String money(float value) {
        // Casting to long drops the fraction, so a value equal to its cast is whole. For example,
        // 0.5 casts to 0, which differs, so the result is "0.5".
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    private class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_bag_coupon, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Rows are cast to GoodItem; the list is filled only from info.baseArrayList.
            GoodItem item = (GoodItem) coupons.get(position);
            // The price is prefixed with the yuan sign; the limit line formats shop_price into the
            // minimum-spend string.
            holder.price.setText("¥" + item.price);
            ChangeUtils.setTextColor(holder.price);
            holder.title.setText(item.title);
            holder.limit.setText(getString(R.string.sb_coupon_full, item.shop_price));
        }

        @Override
        public int getItemCount() {
            return coupons.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView price;
            TextView title;
            TextView limit;

            Holder(View itemView) {
                super(itemView);
                price = itemView.findViewById(R.id.item_new_bag_price);
                title = itemView.findViewById(R.id.item_new_bag_title);
                limit = itemView.findViewById(R.id.item_new_bag_limit);
            }
        }
    }
}
