/*
 * Shows the coupons offered on the order confirmation dialog as a single-choice list in a vlayout
 * section, and reports each choice to the caller. Rows are drawn from the caller's list, whose
 * is_check flags hold the selection. A tap rewrites those flags so that at most one stays set,
 * refreshes every row, and passes the list to OnChoose with the chosen coupon id, or null.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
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
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.recycler.item.GoodCouponItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderCouponAdapter extends DelegateAdapter.Adapter<ConfirmOrderCouponAdapter.ViewHolder> {
	private Context context;
	private LayoutHelper layoutHelper;
	public OnChoose onChoose;
	private List<GoodCouponItem.Coupon> mList = new ArrayList<>();
	private List<GoodCouponItem.Coupon> list;

	public ConfirmOrderCouponAdapter(Context context, List<GoodCouponItem.Coupon> list,
			OnChoose mon) {
		this.context = context;
		this.list = list;
		// Returned by onCreateLayoutHelper, so DelegateAdapter stacks this adapter's rows in one
		// linear column.
		this.layoutHelper = new LinearLayoutHelper();
		this.onChoose = mon;
		// The list is read here at once, so a null list fails in the constructor rather than at
		// the first bind.
		for (int i = 0; i < list.size(); i++) {
			GoodCouponItem goodCouponItem = new GoodCouponItem();
			GoodCouponItem.Coupon coupon = goodCouponItem.new Coupon();
			coupon.coupon_id = list.get(i).coupon_id;
			coupon.title = list.get(i).title;
			coupon.actual_price = list.get(i).actual_price;
			coupon.full_subtraction_price = list.get(i).full_subtraction_price;
			coupon.start_time = list.get(i).start_time;
			coupon.end_time = list.get(i).end_time;
			coupon.isChoose = list.get(i).is_check;
			coupon.store_id = list.get(i).store_id;
			mList.add(coupon);
		}
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return layoutHelper;
	}


	@Override
	public ConfirmOrderCouponAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The row layout's root must be a ViewGroup, since it is cast before it goes through the
		// scale helper.
		View view = LayoutInflater.from(context).inflate(R.layout.confirm_order_dialog_coupon_item, parent, false);
		return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view));
	}

	@Override
	public void onBindViewHolder(final ConfirmOrderCouponAdapter.ViewHolder holder, final int position) {
		final GoodCouponItem.Coupon coupon = list.get(position);
		GoodCouponItem.Coupon data = mList.get(position);
		ChangeUtils.setImageColor(holder.red);
		holder.act_money.setText(MoneyUtils.setSymbol("¥" + MoneyUtils.clearD(coupon.actual_price), Float.parseFloat("0.4")));
		// Shows the spending threshold from full_subtraction_price as "满X元可用", meaning the coupon
		// is usable from X yuan.
		holder.big_money.setText("满" + MoneyUtils.clearD(coupon.full_subtraction_price) + "元可用");
		holder.title.setText(coupon.title);
		holder.time.setText(coupon.start_time + "-" + coupon.end_time);
		// A recycled holder keeps its last icon and tint, so each branch sets the image again. A
		// stored theme colour string must be one that Color.parseColor accepts, such as #RRGGBB,
		// or it throws.
		if (coupon.is_check) {
			if (!TextUtil.isNull(MyApplication.basePreferences.getImageColor())) {
				holder.choose.setImageResource(R.mipmap.public_check_on);
				holder.choose.setColorFilter(Color.parseColor(MyApplication.basePreferences.getImageColor()));
			} else {
				holder.choose.setImageResource(R.mipmap.syt_choose);
			}
		} else {
			holder.choose.setImageResource(R.mipmap.syt_nochoose);
			// Drops any tint left behind by a checked row that this holder showed before.
			holder.choose.setColorFilter(null);
		}
		holder.bg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the checked coupon clears every flag and reports null, so no coupon is
				// applied; tapping any other clears all flags and checks only that one. Example:
				// with the second of three checked, tapping it leaves all three false and reports
				// id null, while tapping the third leaves only the third true and reports its
				// coupon_id.
				if (list.get(position).is_check) {
					for (int j = 0; j < list.size(); j++) {
						list.get(j).is_check = false;
					}
					notifyDataSetChanged();
					onChoose.date(list, null);
				} else {
					for (int j = 0; j < list.size(); j++) {
						list.get(j).is_check = false;
					}
					// notifyDataSetChanged only requests a rebind on a later layout pass, so the
					// flag set just below is still what the rows show.
					notifyDataSetChanged();
					list.get(position).is_check = true;
					onChoose.date(list, coupon.coupon_id);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * Receives the whole list with its updated is_check flags, plus the chosen coupon_id, or null
	 * when the choice was cleared.
	 */
	public interface OnChoose {
		void date(List<GoodCouponItem.Coupon> data, String id);
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.confirmorder_act_money)
		TextView act_money;
		@BindView(R.id.confirmorder_big_money)
		TextView big_money;
		@BindView(R.id.confirmorder_title)
		TextView title;
		@BindView(R.id.confirmorder_time)
		TextView time;
		@BindView(R.id.confirmorder_choose)
		ImageView choose;
		@BindView(R.id.confirmorder_dialog_coupon_red)
		ImageView red;
		@BindView(R.id.confirmorder_dialog_coupon)
		RelativeLayout bg;

		public ViewHolder(View itemView) {
			super(itemView);
			// Fills the @BindView fields from itemView; they stay null until this line runs.
			ButterKnife.bind(this, itemView);
		}
	}
}
