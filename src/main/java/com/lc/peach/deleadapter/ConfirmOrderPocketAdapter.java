/*
 * Lists the pockets offered on the order confirmation dialog in a vlayout section, where at most
 * one can be picked. Each bind rewrites the item's dates in place and sets the check icon from
 * isChoose. A tap toggles that item and clears the others. The helper's doComplete step then
 * refreshes all rows and passes the whole list to OnChoose, leaving the caller to find the chosen
 * item by its isChoose flag.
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
import com.lc.peach.recycler.item.RedPocketItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.utils.TextUtil;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilAsyHandler;

import java.util.List;

public class ConfirmOrderPocketAdapter extends DelegateAdapter.Adapter<ConfirmOrderPocketAdapter.ViewHolder> {
	private Context context;
	private LayoutHelper layoutHelper;
	public OnChoose onChoose;
	/**
	 * The caller's list is used directly: selection flags and reformatted dates are written into
	 * its items.
	 */
	private List<RedPocketItem> list;

	public ConfirmOrderPocketAdapter(Context context, List<RedPocketItem> list,
			OnChoose mon) {
		this.context = context;
		this.list = list;
		this.layoutHelper = new LinearLayoutHelper();
		this.onChoose = mon;
	}

	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return layoutHelper;
	}


	@Override
	public ConfirmOrderPocketAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.confirm_order_dialog_pocket_item, parent, false);
		return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view));
	}

	@Override
	public void onBindViewHolder(final ConfirmOrderPocketAdapter.ViewHolder holder, final int position) {
		final RedPocketItem coupon = list.get(position);
		holder.act_money.setText(MoneyUtils.setSymbol("¥" + MoneyUtils.clearD(coupon.actual_price), Float.parseFloat("0.4")));
		holder.title.setText(coupon.title);
		ChangeUtils.setImageColor(holder.red);
		// When the time contains a space, only the text before the first space is kept and passed
		// with "-" and "." to ChangeLineToPoint. The result is written back to the item, so later
		// binds find no space and leave the value as it is.
		if (coupon.start_time.contains(" ")) {
			String[] data = coupon.start_time.split(" ");
			coupon.start_time = MoneyUtils.ChangeLineToPoint(data[0], "-", ".");
		}
		if (coupon.end_time.contains(" ")) {
			String[] data = coupon.end_time.split(" ");
			coupon.end_time = MoneyUtils.ChangeLineToPoint(data[0], "-", ".");
		}
		holder.time.setText(coupon.start_time + "-" + coupon.end_time);
		// Same icon rules as the coupon list: a stored theme colour tints the check icon, and the
		// unchecked branch clears any tint a recycled holder still carries.
		if (coupon.isChoose) {
			if (!TextUtil.isNull(MyApplication.basePreferences.getImageColor())) {
				holder.choose.setImageResource(R.mipmap.public_check_on);
				holder.choose.setColorFilter(Color.parseColor(MyApplication.basePreferences.getImageColor()));
			} else {
				holder.choose.setImageResource(R.mipmap.syt_choose);
			}
		} else {
			holder.choose.setImageResource(R.mipmap.syt_nochoose);
			holder.choose.setColorFilter(null);
		}

		holder.bg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The list update runs in doHandler; doComplete receives its return value and then
				// refreshes the rows and reports the list.
				new UtilAsyHandler<Integer>() {
					@Override
					protected Integer doHandler() {
						try {
							for (int i = 0; i < list.size(); i++) {
								// Items are compared by reference, so the tapped object is the
								// only one that keeps its flag before the toggle. Tapping an
								// unchecked pocket selects just that one; tapping the checked one
								// leaves none selected.
								if (list.get(i) != coupon) {
									list.get(i).isChoose = false;
								}
							}
							coupon.isChoose = !coupon.isChoose;
						} catch (Exception e) {

						}
						return 1;
					}

					@Override
					protected void doComplete(Integer integer) {
						notifyDataSetChanged();
						onChoose.date(list);
					}
				};
			}
		});
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public interface OnChoose {
		/**
		 * Receives the whole list after the toggle; unlike the coupon callback, no id is passed.
		 */
		void date(List<RedPocketItem> data);
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.confirmorder_act_pocket)
		TextView act_money;
		@BindView(R.id.confirmorder_big_pocket)
		TextView big_money;
		@BindView(R.id.confirmorder_title_pocket)
		TextView title;
		@BindView(R.id.confirmorder_time_pocket)
		TextView time;
		@BindView(R.id.confirmorder_choose_pocket)
		ImageView choose;
		@BindView(R.id.confirmorder_dialog_pocket_red)
		ImageView red;
		@BindView(R.id.confirmorder_dialog_pocket)
		RelativeLayout bg;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
