/*
 * Renders one product row of an order confirmation, filling the title, attribute, quantity,
 * formatted price and thumbnail from an OrderGoodItem. For cart items it also shows a quantity
 * stepper. The stepper's callbacks change the item's number in place and post a ConfirmOrderChange
 * carrying that same item on the default EventBus. The view fields are filled by
 * OrderGoodView_ViewBinding.
 */
package com.lc.peach.recycler.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lc.peach.R;
import com.lc.peach.eventbus.ConfirmOrderChange;
import com.lc.peach.recycler.item.OrderGoodItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.view.ConfirmOrderCalculateView;
import com.zcx.helper.adapter.AppCarAdapter;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.CarGoodViewHolder;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.util.UtilFormat;

import org.greenrobot.eventbus.EventBus;

/**
 * RecyclerView ViewHolder特征类
 */
public class OrderGoodView extends CarGoodViewHolder<OrderGoodItem> {

  @BindView(R.id.car_order_good_image)
  ImageView image;
  @BindView(R.id.car_order_good_name)
  TextView name;
  @BindView(R.id.car_order_good_attr)
  TextView attr;
  @BindView(R.id.car_order_good_number)
  TextView number;
  @BindView(R.id.car_order_good_price)
  TextView price;
  @BindView(R.id.confirm_order_culate)
  ConfirmOrderCalculateView calculateView;
  @BindView(R.id.confirm_order_cu)
  LinearLayout ca;

  public OrderGoodView(AppRecyclerAdapter adapter, Context context, View itemView) {
    super(adapter, context, itemView);
  }


  @Override
  public int resourceId() {
    return R.layout.item_order_good;
  }

  @Override
  public void load(Context context, AppCarAdapter adapter, OrderGoodItem orderGoodItem, boolean edit) {


    name.setText(orderGoodItem.title);
    // The attribute shows blank when it is null, empty or the literal text "null", so a missing
    // value is never printed as that word.
    attr.setText(orderGoodItem.attr != null && !orderGoodItem.attr.equals("null") && !orderGoodItem.attr.equals("") ? orderGoodItem.attr : "");
    number.setText("x" + orderGoodItem.number);
    // The price goes through Float.valueOf and formatPrice, gets the ¥ prefix, and is then passed
    // to MoneyUtils.
    price.setText(MoneyUtils.setMoneyAndSymbol("¥" + UtilFormat.getInstance().formatPrice(Float.valueOf(orderGoodItem.price))));
    GlideLoader.getInstance().get(object, orderGoodItem.thumb_img, image);
    ChangeUtils.setTextColor(price);
    // The quantity stepper is only made visible for cart items and is hidden again when isCar is
    // false, so a recycled holder does not keep the previous row's visibility.
    if (orderGoodItem.isCar) {

      ca.setVisibility(View.VISIBLE);
      // The stepper is reset to this item's number and given a fresh callback on every load, so a
      // recycled holder never changes the previous row's item.
      calculateView.setNumber(orderGoodItem.number + "");
      calculateView.setOnCalculateCallBack(new ConfirmOrderCalculateView.OnCalculateCallBack() {
        @Override
        public void addNum(int num) {
          // addNum ignores its argument and raises the stored number by one.
          orderGoodItem.number++;
          ConfirmOrderChange change = new ConfirmOrderChange();
          change.orderGoodItem = orderGoodItem;
          EventBus.getDefault().post(change);
        }

        @Override
        public void delNum(int num) {
          // When num is 1, nothing is lowered and no event is posted.
          if (num != 1) {
            orderGoodItem.number--;
            ConfirmOrderChange change = new ConfirmOrderChange();
            change.orderGoodItem = orderGoodItem;
            EventBus.getDefault().post(change);
          }
        }

        @Override
        public void setNum(int num) {
          // setNum overwrites the number with the given value instead of stepping it.
          orderGoodItem.number = num;
          ConfirmOrderChange change = new ConfirmOrderChange();
          change.orderGoodItem = orderGoodItem;
          EventBus.getDefault().post(change);
        }
      });
    } else {
      ca.setVisibility(View.GONE);
    }
  }



}
