/*
 * Binds content rows, each a ContentItem with a picture, title, date and collect count, in an
 * adapter that builds on BaseCarAdapter and reads its inherited context and isDeleteType. In
 * normal mode a tap opens HotDetailsActivity for the article. When isDeleteType is set, a check
 * box is shown instead, and a tap toggles the item's isDelete flag and calls accounting().
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.peach.R;
import com.lc.peach.activity.HotDetailsActivity;
import com.lc.peach.recycler.item.ContentItem;
import com.lc.peach.view.CheckView;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

public class ContentView extends BaseCarAdapter<ContentView.ViewHolder> {

	public ContentView(ArrayList<Item> list, Context context, VirtualLayoutManager layoutManager) {
		super(list, context, layoutManager);
	}

	@Override
	public ContentView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context)
				.inflate(R.layout.content_item, parent, false);
		ViewHolder viewHolder = new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view));
		return viewHolder;
	}

	@Override
	public int getItemViewType(int position) {
		// Every position reports the same type, so one holder kind serves all rows.
		return 2;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final ViewHolder viewHolder = (ViewHolder) holder;
		// Every entry bound here must be a ContentItem, or the cast throws ClassCastException.
		final ContentItem collectGoodItem = (ContentItem) l.get(position);
		viewHolder.checkLayout.setVisibility(isDeleteType ? View.VISIBLE : View.GONE);
		viewHolder.title.setText(collectGoodItem.title);
		GlideLoader.getInstance().get(context, collectGoodItem.file, viewHolder.pic);
		viewHolder.collect.setText(collectGoodItem.collect+"人收藏");
		viewHolder.time.setText(collectGoodItem.date_time);
		// A null is_invalid makes this String switch throw NullPointerException. A value other
		// than the two cases changes none of these views, so a recycled holder keeps its previous
		// state.
		switch (collectGoodItem.is_invalid){
			case "0":
				viewHolder.tv_deleted.setVisibility(View.GONE);
				viewHolder.collect.setVisibility(View.VISIBLE);
				viewHolder.ll_bg.setBackgroundColor(context.getResources().getColor(R.color.white));
				break;
			//0 正常 1删除
			case "1":
				viewHolder.tv_deleted.setVisibility(View.VISIBLE);
				viewHolder.collect.setVisibility(View.GONE);
				viewHolder.ll_bg.setBackgroundColor(context.getResources().getColor(R.color.back_ground));
				break;

		}
		// Both branches replace the click listener, so a recycled holder never keeps the action
		// from its previous mode.
		if (isDeleteType) {
			viewHolder.checkLayout.setVisibility(View.VISIBLE);
			viewHolder.check.setCheck(collectGoodItem.isDelete, false);
			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The flag is flipped on the item itself, so the choice survives rebinding;
					// the inherited accounting() is then called.
					collectGoodItem.isDelete = !collectGoodItem.isDelete;
					accounting();
				}
			});
		} else {
			viewHolder.checkLayout.setVisibility(View.GONE);
			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The article_id is sent under the extra key "order_id".
					context.startActivity(new Intent(context, HotDetailsActivity.class)
							.putExtra("order_id",collectGoodItem.article_id));
				}
			});
		}
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.content_item_layout)
		View checkLayout;
		@BindView(R.id.content_item_check)
		CheckView check;
		@BindView(R.id.content_item_pic)
		ImageView pic;
		@BindView(R.id.content_item_title)
		TextView title;
		@BindView(R.id.content_item_time)
		TextView time;
		@BindView(R.id.content_item_collect)
		TextView collect;
		@BindView(R.id.tv_deleted)
		TextView tv_deleted;
		@BindView(R.id.ll_bg)
		LinearLayout ll_bg;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

	}
}
