/*
 * Shows the user's chat conversations and a list of recommended goods, and keeps the conversation
 * list fresh. initView wires the adapters, loads both lists, then starts a Timer that every three
 * seconds resets page to 1 and reruns requestList on the UI thread. Pull-to-refresh does the same
 * and also reloads goods, and numCycles makes the list-height setup happen only on the first
 * response after each refresh. Tapping a conversation opens MSGListActivity for the other party,
 * and plain goods go to the cart through the shared addCarPost. A separate WebSocket path, started
 * by WSinit, keeps a connection alive with a text heartbeat and reconnects when no reply comes
 * back.
 */
package com.lc.peach.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.activity.MSGListActivity;
import com.lc.peach.conn.AddCarPost;
import com.lc.peach.conn.AllSeenPost;
import com.lc.peach.conn.CarListPost;
import com.lc.peach.conn.DpMsgListPost;
import com.lc.peach.conn.MSGDelPost;
import com.lc.peach.conn.StoreMsgListPost;
import com.lc.peach.dialog.GoodAttributeDialog;
import com.lc.peach.entity.GoodItem;
import com.lc.peach.entity.Info;
import com.lc.peach.entity.MSGBean;
import com.lc.peach.eventbus.CarNumRefresh;
import com.lc.peach.eventbus.CarRefresh;
import com.lc.peach.eventbus.EventMsgNum;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

public class MsgFragment extends AppV4Fragment {
	/**
	 * Adapter for MSGBean rows; a row uses the store's avatar and name when a store avatar is
	 * given and the user's otherwise.
	 */
	BaseQuickAdapter<MSGBean, BaseViewHolder> adapter;
	@BindView(R.id.rv)
	RecyclerView rv;
	/**
	 * Adapter for the conversations that requestList loads into list2; it is the adapter left on
	 * rv once initView finishes.
	 */
	BaseQuickAdapter<DpMsgListPost.Info.ResultBean, BaseViewHolder> adapter2;
	@BindView(R.id.pull)
	SmartRefreshLayout pull;
	BaseQuickAdapter<GoodItem, BaseViewHolder> goodAdapter;
	@BindView(R.id.rv_product)
	RecyclerView rvGood;
	List<MSGBean> list = new ArrayList<>();
	/**
	 * Rows shown by adapter2: page 1 replaces this reference with the server's list and later
	 * pages append to it, so item clicks index the same list the adapter holds.
	 */
	List<DpMsgListPost.Info.ResultBean> list2 = new ArrayList<>();
	/**
	 * page counts pages of ten rows, starting at 1, and total is compared against page * 10 before
	 * more rows are loaded.
	 */
	private int page = 1, total;
	@BindView(R.id.more_msg_tv)
	TextView moreMsgTv;
	@BindView(R.id.rv_height)
	LinearLayout rvHeight;
	@BindView(R.id.all_seen)
	LinearLayout allSeen;
	/**
	 * Drives the three-second reload and is cancelled in onDestroyView.
	 */
	public Timer timer;
	/**
	 * Counts successful list responses since the last pull-to-refresh; requestList sets up rv's
	 * height only while it is 0.
	 */
	public int numCycles = 0;
	@BindView(R.id.no_msg_tv)
	TextView noMsgTv;

	@Override
	protected int layoutId() {
		return R.layout.fragment_msg;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	public void initView() {
		rv.setAdapter(adapter = new BaseQuickAdapter<MSGBean, BaseViewHolder>(R.layout.item_tomb_m) {
			@Override
			protected void convert(BaseViewHolder helper, MSGBean item) {
				// A null or empty store avatar marks a user conversation, so the user's avatar and
				// name are shown; a failed image load falls back to the app logo.
				if (item.store_avatar == null || item.store_avatar.isEmpty()) {
					Glide.with(getContext()).load(item.user_avatar).error(R.mipmap.app_logo).into((ImageView) helper.getView(R.id.iv_header));
					helper.setText(R.id.tv_name, item.user_name);
				} else {
					Glide.with(getContext()).load(item.store_avatar).error(R.mipmap.app_logo).into((ImageView) helper.getView(R.id.iv_header));
					helper.setText(R.id.tv_name, item.store_name);
				}
				helper.setText(R.id.tv_des, item.last_msg)
						.setText(R.id.tv_time, item.last_time)
						.setText(R.id.tv_num, (item.read_count + ""));
				helper.getView(R.id.tv_sex).setVisibility(View.GONE);
				helper.getView(R.id.tv_age).setVisibility(View.GONE);
				helper.getView(R.id.tv_des).setVisibility(View.VISIBLE);
				// The unread badge appears only for a positive count, so read_count 0 hides it.
				helper.getView(R.id.tv_num).setVisibility(item.read_count > 0 ? View.VISIBLE : View.GONE);
				helper.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Deletes the conversation by tube_id and reloads the list on success so
						// the row disappears; a failure only shows the server's toast.
						new MSGDelPost(item.tube_id, new AsyCallBack<MSGDelPost.Info>() {
							@Override
							public void onSuccess(String toast, int type, MSGDelPost.Info info) throws Exception {
								super.onSuccess(toast, type, info);
								initData();
							}

							@Override
							public void onFail(String toast, int type) throws Exception {
								super.onFail(toast, type);
								ToastUtils.showShort(toast);
							}
						}).execute(getContext());
					}
				});
			}
		});
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				String storeId;
				// Either side may have started the conversation: if member_id is the current user,
				// the other party is to_member_id, otherwise member_id itself. For example, uid 7
				// with member_id 7 and to_member_id 9 opens the chat with 9.
				if (list.get(position).member_id.equals(MyApplication.basePreferences.readUid())) {
					storeId = list.get(position).to_member_id;
				} else {
					storeId = list.get(position).member_id;
				}
				Log.e("---id", storeId);
				startActivity(new Intent(getContext(), MSGListActivity.class)
						.putExtra("id", storeId)
						.putExtra("store", "1")
						.putExtra("blind", 2)
						.putExtra("name", list.get(position).nickname)
						.putExtra("jy", list.get(position).is_banned)
						.putExtra("bei", list.get(position).is_banned_bei));
			}
		});

		// Setting this second adapter replaces the one set above, so rv shows the list2
		// conversations.
		rv.setAdapter(adapter2 = new BaseQuickAdapter<DpMsgListPost.Info.ResultBean, BaseViewHolder>(R.layout.item_tomb_m) {
			@Override
			protected void convert(BaseViewHolder helper, DpMsgListPost.Info.ResultBean item) {
				Glide.with(getContext()).load(item.getTo_member_avatar()).error(R.mipmap.app_logo).into((ImageView) helper.getView(R.id.iv_header));
				// Each row reads the last message and unread count from the nested message data,
				// so both must be present for the row to bind.
				helper.setText(R.id.tv_des, item.getMessage_data().getLast_msg().getMessage())
						.setText(R.id.tv_time, item.getCreate_time())
						.setText(R.id.tv_num, item.getMessage_data().getUnread_count() + "")
						.setText(R.id.tv_name, item.getTo_member_nickname());
				helper.getView(R.id.tv_sex).setVisibility(View.GONE);
				helper.getView(R.id.tv_age).setVisibility(View.GONE);
				helper.getView(R.id.tv_des).setVisibility(View.VISIBLE);
				helper.getView(R.id.iv_del).setVisibility(View.VISIBLE);
				helper.getView(R.id.tv_num).setVisibility(item.getMessage_data().getUnread_count() > 0 ? View.VISIBLE : View.GONE);
				helper.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// tube_id is turned into a string for MSGDelPost, and a successful delete
						// reloads the list through initData.
						new MSGDelPost(item.getTube_id() + "", new AsyCallBack<MSGDelPost.Info>() {
							@Override
							public void onSuccess(String toast, int type, MSGDelPost.Info info) throws Exception {
								super.onSuccess(toast, type, info);
								initData();
							}

							@Override
							public void onFail(String toast, int type) throws Exception {
								super.onFail(toast, type);
								ToastUtils.showShort(toast);
							}
						}).execute(getContext());
					}
				});
			}
		});
		adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				String storeId;
				// Ids are numbers here, so they are turned into strings before being compared with
				// the stored uid; the chat opens for whichever side is not the current user.
				if ((list2.get(position).getMember_id() + "").equals(MyApplication.basePreferences.readUid())) {
					storeId = list2.get(position).getTo_member_id() + "";
				} else {
					storeId = list2.get(position).getMember_id() + "";
				}
				// Besides the other party's id, the conversation's tube_id, avatar and nickname go
				// along as extras; the avatar is joined with an empty string, so a null avatar
				// arrives as the text null.
				startActivity(new Intent(getContext(), MSGListActivity.class)
						.putExtra("id", storeId)
						.putExtra("store", "1")
						.putExtra("blind", 2)
						.putExtra("tube_id", list2.get(position).getTube_id() + "")
						.putExtra("to_member_avatar", list2.get(position).getTo_member_avatar() + "")
						.putExtra("name", list2.get(position).getTo_member_nickname()));
			}
		});

		// Loads the first page before the pull listener and the timer are set up.
		initData();
		pull.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// Pages hold ten rows. With total 25 and page 2, 25 > 20, so page 3 is requested;
				// with total 20 the layout is told there is no more data.
				if (total > page * 10) {
					page++;
					requestList();
					// finishLoadMore runs right after the request starts, so the spinner stops
					// before the response arrives.
					pull.finishLoadMore();
				} else {
					pull.finishLoadMoreWithNoMoreData();
				}
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Resetting numCycles lets the next list response redo the height setup in
				// requestList.
				page = 1;
				numCycles = 0;
				requestList();
				requestProduct();
				pull.finishRefresh();
			}
		});
		timer = new Timer();
		// The task runs on the Timer's background thread, so it moves to the UI thread before
		// touching page and the adapters. A detached fragment has no activity, and that tick is
		// skipped.
		final TimerTask task = new TimerTask() {
			@Override
			public void run() {
				final Activity activity = getActivity();
				if (activity == null) {
					return;
				}
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						page = 1;
						initData();
					}
				});
			}
		};
		// First run after 3000 ms, then every 3000 ms until onDestroyView cancels the timer.
		timer.schedule(task, 3000, 3000);
		rvGood.setAdapter(goodAdapter = new BaseQuickAdapter<GoodItem, BaseViewHolder>(R.layout.item_recommend_home_layout_2) {

			@Override
			protected void convert(BaseViewHolder helper, GoodItem item) {
				GlideLoader.getInstance().get(item.thumb_img, ((ImageView) helper.getView(R.id.iv)));
				((TextView) helper.getView(R.id.tv_name)).setText(item.title);

				final TextView tvNewPrice = helper.getView(R.id.tv_price);
				final TextView tvOldPrice = helper.getView(R.id.tv_price_shop);
				final TextView tvMarketPrice = helper.getView(R.id.tv_price_market);
				final TextView tvLabelOne = helper.getView(R.id.tv_label_one);
				final TextView tvLabelTwo = helper.getView(R.id.tv_label_two);
				final ImageView action = (ImageView) helper.getView(R.id.iv_action);
				final ImageView addCar = (ImageView) helper.getView(R.id.add_car);
				// Holders are recycled, so any add-to-cart listener left by a previous item is
				// cleared first; only the plain-price branch sets it again.
				addCar.setOnClickListener(null);
				// Flags are checked in the order limit, bargain, group, so an item marked both
				// limited and bargain shows as limited. Each flag is compared with equals on the
				// field, so it must not be null.
				if (item.is_limit.equals("1")) {
					tvLabelTwo.setVisibility(View.GONE);
					// Sale prices get the yuan sign and go through MoneyUtils.setSalemoney with
					// 0.8f, while the shop price becomes the second price below it.
					tvNewPrice.setText(MoneyUtils.setSalemoney(new StringBuffer("¥").append(item.limit_price).toString(), 0.8f));
					tvOldPrice.setText(new StringBuffer("¥").append(item.shop_price).toString());
					tvOldPrice.setVisibility(View.VISIBLE);
					action.setImageResource(R.drawable.limit_to_buy_icon);
					action.setOnClickListener(null);
				} else if (item.is_bargain.equals("1")) {
					tvLabelTwo.setVisibility(View.VISIBLE);
					tvLabelTwo.setText("砍价");
					tvNewPrice.setText(MoneyUtils.setSalemoney(new StringBuffer("¥").append(item.cut_price).toString(), 0.8f));
					tvOldPrice.setText(new StringBuffer("¥").append(item.shop_price).toString());
					tvOldPrice.setVisibility(View.VISIBLE);
					action.setImageResource(R.drawable.cut_price_icon);
					action.setOnClickListener(null);
				} else if (item.is_group.equals("1")) {
					tvLabelTwo.setVisibility(View.VISIBLE);
					// The group label joins goods_number with the group suffix, so goods_number 3
					// shows 3人拼.
					tvLabelTwo.setText(new StringBuffer(item.goods_number).append("人拼").toString());
					tvNewPrice.setText(MoneyUtils.setSalemoney(new StringBuffer("¥").append(item.group_price).toString(), 0.8f));
					tvOldPrice.setText(new StringBuffer("¥").append(item.shop_price).toString());
					tvOldPrice.setVisibility(View.VISIBLE);
					action.setImageResource(R.drawable.group_icon);
					action.setOnClickListener(null);
				} else {
					tvLabelTwo.setVisibility(View.GONE);
					tvNewPrice.setText(MoneyUtils.setSalemoney(new StringBuffer("¥").append(item.shop_price).toString(), 0.8f));
					tvOldPrice.setVisibility(View.VISIBLE);
					tvOldPrice.setText(new StringBuffer("¥").append(item.market_price).toString());
					tvMarketPrice.setText("市场价");
					addCar.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							addCar(item);
							// CarNumRefresh is posted as soon as addCar starts, before its request
							// has returned.
							EventBus.getDefault().post(new CarNumRefresh());
						}
					});
				}

				// Theme colours and the line on the second price are applied after the branch, so
				// every row gets them whatever its type.
				ChangeUtils.setTextColor(tvNewPrice);
				MoneyUtils.setLine(tvOldPrice);
				ChangeUtils.setImageColor(action);
				ChangeUtils.setstroke(tvLabelTwo, 1);
				ChangeUtils.setViewColor(tvLabelOne);
				ChangeUtils.setTextColor(tvLabelTwo);
				ChangeUtils.setTextColor(tvNewPrice);

				helper.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						GoodDeatilsActivity.StartActivity(mContext, item.id);
					}
				});
			}
		});
		rvGood.setAdapter(goodAdapter);
		requestProduct();
		//未读消息下拉
		moreMsgTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The label text doubles as the state. The first text means the list is clamped,
				// so a tap expands rv to wrap its content; the second text collapses it back to
				// 1100 pixels and scrolls to the top.
				if (moreMsgTv.getText().equals("已显示最新消息")) {
					moreMsgTv.setText("已显示全部消息");
					ViewGroup.LayoutParams layoutParams = rvHeight.getLayoutParams();
					layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
					layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					rvHeight.setLayoutParams(layoutParams);
				} else if (moreMsgTv.getText().equals("已显示全部消息")) {
					ViewGroup.LayoutParams layoutParams = rvHeight.getLayoutParams();
					layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
					layoutParams.height = 1100;//使用像素
					rvHeight.setLayoutParams(layoutParams);
					moreMsgTv.setText("已显示最新消息");
					rv.scrollToPosition(0);
				}
			}
		});
		//全部已读
		allSeen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reuses the shared allSeenPost, whose callback adds nothing to the base
				// onSuccess, so new counts show only after the next timer or refresh reload.
				allSeenPost.execute();
			}
		});
	}

	/**
	 * Fetches recommended goods through CarListPost and replaces goodAdapter's data with a copy of
	 * info.recommends. goodList is only logged, and failures are ignored.
	 */
	private void requestProduct() {
		new CarListPost(new AsyCallBack<CarListPost.Info>() {
			@Override
			public void onSuccess(String toast, int type, CarListPost.Info info) throws Exception {
				Log.e("====product", info.recommends.size() + "///");
				Log.e("====product", info.goodList.size() + "///");
				List<GoodItem> list = new ArrayList<>();
				for (int i = 0; i < info.recommends.size(); i++) {
					list.add(info.recommends.get(i));
				}
				goodAdapter.setNewData(list);
				goodAdapter.notifyDataSetChanged();
			}

			@Override
			public void onFail(String toast, int type) throws Exception {
			}
		}).execute();
	}

	/**
	 * Every reload, from deletes and from the timer alike, goes through here to requestList.
	 */
	private void initData() {
		requestList();
	}

	private void requestList() {
		new StoreMsgListPost(new AsyCallBack<StoreMsgListPost.Info>() {
			@Override
			public void onSuccess(String toast, int type, StoreMsgListPost.Info info) throws Exception {
				super.onSuccess(toast, type, info);
			}

			@Override
			public void onFail(String toast, int type) throws Exception {
				super.onFail(toast, type);
				ToastUtils.showShort(toast);
			}
		});
		DpMsgListPost dpMsgListPost = new DpMsgListPost(new AsyCallBack<DpMsgListPost.Info>() {
			@Override
			public void onSuccess(String toast, int type, DpMsgListPost.Info info) throws Exception {
				super.onSuccess(toast, type, info);
				// Page 1 swaps in the server list as a whole, so the timer's page reset also drops
				// rows appended from later pages; later pages append and notify.
				if (page == 1) {
					list2 = info.getResult();
					adapter2.setNewData(list2);
				} else {
					list2.addAll(info.getResult());
					adapter2.notifyDataSetChanged();
				}
				// The unread total is broadcast on every response, so listeners get it again on
				// each three-second reload.
				EventBus.getDefault().post(new EventMsgNum(info.getUnread_count()));
				// An empty list shows the no-messages text instead.
				noMsgTv.setVisibility(list2.size() > 0 ? View.GONE : View.VISIBLE);
				// Only the first response after a refresh sets rv's height. More than four rows on
				// page 1 clamps it to 1100 pixels, so six rows clamp and three leave the height
				// alone; either way the toggle label is shown.
				if (numCycles == 0) {
					if (list2.size() > 4 && page == 1) {
						moreMsgTv.setText("已显示最新消息");
						moreMsgTv.setVisibility(View.VISIBLE);
						ViewGroup.LayoutParams layoutParams = rvHeight.getLayoutParams();
						layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
						layoutParams.height = 1100;//使用像素
						rvHeight.setLayoutParams(layoutParams);

						moreMsgTv.setText("已显示最新消息");
					} else {
						moreMsgTv.setText("已显示最新消息");
						moreMsgTv.setVisibility(View.VISIBLE);
					}
				}
				// Counted after every response, so timer reloads leave a height the user toggled
				// untouched.
				numCycles++;
			}

			@Override
			public void onFail(String toast, int type) throws Exception {
				super.onFail(toast, type);
				ToastUtils.showShort(toast);
			}
		});
		// The member id comes from stored preferences through readMemberId, not from the readUid
		// value that the click handlers compare against.
		dpMsgListPost.member_id = MyApplication.basePreferences.readMemberId();
		dpMsgListPost.execute(getContext(), false);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		// Stops the periodic reload once the view is gone; the task's getActivity check covers a
		// tick that is already running.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroyView();
	}

	int msgNum = 0;

	/**
	 * One shared request object serves every mark-all-read tap.
	 */
	public AllSeenPost allSeenPost = new AllSeenPost(new AsyCallBack<AllSeenPost.Info>() {
		@Override
		public void onSuccess(String toast, int type, AllSeenPost.Info info) throws Exception {
			super.onSuccess(toast, type, info);
		}
	});
	/**
	 * Shared by every addCar call, which overwrites its fields before each execute. The server
	 * message is toasted on each success, and code 0 also posts CarRefresh(0).
	 */
	public AddCarPost addCarPost = new AddCarPost(new AsyCallBack<Info>() {
		@Override
		public void onSuccess(String toast, int type, Info info) throws Exception {
			ToastUtils.showShort(info.message);
			if (info.code == 0) {
				EventBus.getDefault().post(new CarRefresh(0));
			}
		}
	});
	private GoodAttributeDialog goodAttributeDialog;

	public void addCar(GoodItem item) {
		Log.e("item", "addCar: " + item.toString());
		if (Utils.notFastClick()) {
			addCarPost.store_id = item.store_id;
			addCarPost.goods_id = item.id;
			addCarPost.goods_name = item.title;
			addCarPost.file = item.cart_file;
			// Items without attributes go straight to the cart as one unit. Items with attributes
			// open GoodAttributeDialog with the item, its attributes and its cart file, and
			// addCarPost is not executed here.
			if (item.attrList.size() == 0) {
				addCarPost.number = "1";
				addCarPost.products_id = item.products_id;
				addCarPost.attr = "";
				addCarPost.goods_attr = "";
				addCarPost.discount = item.discount + "";
				addCarPost.is_vip = item.is_vip;
				addCarPost.execute();
			} else {
				goodAttributeDialog = null;
				goodAttributeDialog = new GoodAttributeDialog(getActivity());
				goodAttributeDialog.addData(item, item.attrList, item.cart_file);
				goodAttributeDialog.show(new GoodAttributeDialog.OnAddCar() {
					@Override
					public void onAdd() {
					}
				});
			}
		}
	}

	private WebSocket mWebSocket;
	private boolean isReceivePong;//是否受到服务器返回
	/**
	 * Runs heartbeat checks on the main thread, with message 10 as the check. If a Heartbeat reply
	 * came in since the last check, it sends another, clears the flag and checks again in 10 s; if
	 * not, it reconnects. Example: opening at t=0 sends a heartbeat and clears the flag, a reply
	 * at t=2 sets it, t=10 sends again, and no reply by t=20 triggers WSConnect.
	 */
	Handler heartHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case 10:
					Log.e("websocket", "WS轮询时，Pong=" + isReceivePong);
					if (isReceivePong) {
						send("Heartbeat");
						isReceivePong = false;
						heartHandler.sendEmptyMessageDelayed(10, 10000);
					} else {
						Log.e("websocket", "关闭重连");
						WSConnect();
					}
					break;
				default:
					break;
			}
			return false;
		}
	});

	//websocket
	private OkHttpClient mClient;
	private Animation operatingAnim;

	/**
	 * Must run before WSConnect, which uses mClient. The client also sends OkHttp's own pings
	 * every 10 seconds, separately from the text heartbeat.
	 */
	public void WSinit() {
		operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.alphaanim);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		mClient = new OkHttpClient.Builder()
				.pingInterval(10, TimeUnit.SECONDS)
				.build();
		WSConnect();
	}

	public void WSConnect() {
		// Clears pending heartbeat checks so that a check left from an earlier connection cannot
		// start another reconnect.
		heartHandler.removeCallbacksAndMessages(null);
		String wsUrl = "http://203.0.113.10:8282";//不要少了http
		Request request = new Request.Builder()
				.url(wsUrl)
				.build();
		// onOpen later stores the socket it is handed into mWebSocket again.
		mWebSocket = mClient.newWebSocket(request, new WsListener());
	}

	/**
	 * OkHttp delivers these callbacks off the main thread. Only onOpen and a text Heartbeat reply
	 * change the heartbeat state; the other callbacks log.
	 */
	class WsListener extends WebSocketListener {
		@Override
		public void onOpen(WebSocket webSocket, Response response) {
			super.onOpen(webSocket, response);
			//连接成功后就发送心跳
			isReceivePong = true;
			// The flag was just set, so this immediate check sends a heartbeat instead of
			// reconnecting.
			heartHandler.sendEmptyMessage(10);
			Message message = new Message();
			message.what = 400;
			mWebSocket = webSocket;
			send("Heartbeat");
		}

		@Override
		public void onMessage(WebSocket webSocket, final String text) {
			super.onMessage(webSocket, text);
			// An echoed Heartbeat marks the connection as alive for the next check.
			if (text.equals("Heartbeat")) {
				isReceivePong = true;
				Log.e("websocket", "WS收到心跳,Pong=" + isReceivePong);
			} else {
				Log.e("websocket", "WS收到消息:" + text);
				Message message = new Message();
				message.what = 0;
				message.obj = text;
			}
		}

		@Override
		public void onMessage(WebSocket webSocket, ByteString bytes) {
			super.onMessage(webSocket, bytes);
			Log.e("websocket", "收到消息" + bytes);
		}

		@Override
		public void onClosing(WebSocket webSocket, int code, String reason) {
			super.onClosing(webSocket, code, reason);
			Log.e("websocket", "连接中！" + code);
		}

		@Override
		public void onClosed(WebSocket webSocket, int code, String reason) {
			super.onClosed(webSocket, code, reason);
			Log.e("websocket", "WS连接关闭！" + code + reason);
		}

		@Override
		public void onFailure(WebSocket webSocket, Throwable t, Response response) {
			super.onFailure(webSocket, t, response);
			Message message = new Message();
			message.what = 401;
			Log.e("websocket", "WS连接错误！错误信息：" + t.getMessage());
		}
	}

	/**
	 * Drops the message when no socket exists yet, and sends heartbeats without logging them.
	 */
	public void send(String s) {
		if (mWebSocket != null) {
			if (!s.equals("Heartbeat")) {
				Log.e("websocket", "WS发送消息：" + s);
			}
			mWebSocket.send(s);
		}
	}

	/**
	 * Closes the current socket with the given close code and reason, and does nothing when no
	 * socket was opened.
	 */
	public void disconnect(int code, String reason) {
		if (mWebSocket != null) {
			mWebSocket.close(code, reason);
		}
	}
}
