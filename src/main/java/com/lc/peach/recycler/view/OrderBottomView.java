/*
 * Binds the checkout foot of a shop block and turns its taps into edits of the OrderBottomItem
 * itself. load paints the rows from the item and wires each tap. The delivery dialog sets paytype,
 * fright and take_id and posts the item, while the pickup and invoice dialogs set their own field
 * and ask the adapter to rebind. The note field is watched once, from the constructor, and writes
 * into whichever item bound names.
 */
package com.lc.peach.recycler.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.dialog.BillDialog;
import com.lc.peach.entity.SelfLiftingItem;
import com.lc.peach.eventbus.ConfirmOrderChange;
import com.lc.peach.recycler.item.OrderBottomItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;
import com.zcx.helper.util.UtilFormat;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Foot of one shop block at checkout: delivery way (express "3", same-city "1", pickup in store
 * "2") with its freight, the pickup point, the invoice, the buyer's note and the block's count and
 * subtotal. A new delivery way is posted as a ConfirmOrderChange, on which the order screen adds
 * up the freight again.
 */
public class OrderBottomView extends ViewHolder<OrderBottomItem> {

    View deliveryRow;
    TextView delivery;
    View takeRow;
    TextView take;
    View invoiceRow;
    TextView invoice;
    EditText message;
    TextView total;

    /**
     * The row the note field writes to; swapped on every bind, as the field is recycled.
     */
    private OrderBottomItem bound;

    public OrderBottomView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
        deliveryRow = itemView.findViewById(R.id.order_bottom_delivery_row);
        delivery = itemView.findViewById(R.id.order_bottom_delivery);
        takeRow = itemView.findViewById(R.id.order_bottom_take_row);
        take = itemView.findViewById(R.id.order_bottom_take);
        invoiceRow = itemView.findViewById(R.id.order_bottom_invoice_row);
        invoice = itemView.findViewById(R.id.order_bottom_invoice);
        message = itemView.findViewById(R.id.order_bottom_message);
        total = itemView.findViewById(R.id.order_bottom_total);
        if (message != null) {
            message.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A null bound makes the watcher ignore text that load sets itself.
                    if (bound != null) {
                        bound.message = s.toString();
                    }
                }
            });
        }
    }

    @Override
    public int resourceId() {
        return R.layout.recycler_order_bottom;
    }

    @Override
    public void load(int position, final OrderBottomItem item) {
        // bound is cleared before setText because setText fires afterTextChanged; if the previous
        // row were still bound, its note would be overwritten with this row's text. Typing writes
        // to this row only once the field shows this row's note.
        bound = null;
        message.setText(item.message);
        bound = item;

        delivery.setText(deliveryName(item));
        deliveryRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDelivery(item);
            }
        });

        // The pickup row needs both pickup ("2") and at least one point; without a point it is
        // hidden even in pickup mode.
        if ("2".equals(item.paytype) && item.list.size() > 0) {
            takeRow.setVisibility(View.VISIBLE);
            SelfLiftingItem point = takePoint(item);
            // When no point's id matches take_id, the choose prompt shows instead of a name and an
            // address.
            take.setText(point == null ? context.getString(R.string.recycler_choose) : point.anme + "  " + point.address);
            takeRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseTake(item);
                }
            });
        } else {
            takeRow.setVisibility(View.GONE);
        }

        invoice.setText(item.invoice.isChoose ? item.invoice.rise_name : context.getString(R.string.recycler_no_invoice));
        invoiceRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // is_added_value_tax "0" opens the dialog with 0; any other value, null included,
                // opens it with 1.
                BillDialog billDialog = new BillDialog(context, "0".equals(item.is_added_value_tax) ? 0 : 1, item.invoice);
                billDialog.isEdit = true;
                billDialog.notifyDataSetChanged();
                // The chosen invoice is marked and stored on the item, and the adapter is asked to
                // rebind so this row shows its title.
                billDialog.setListener(chosen -> {
                    chosen.isChoose = true;
                    item.invoice = chosen;
                    adapter.notifyDataSetChanged();
                });
                billDialog.show();
            }
        });

        // The subtotal line uses the item's count and its total formatted as a price.
        total.setText(context.getString(R.string.recycler_order_subtotal, item.count,
                UtilFormat.getInstance().formatPrice(item.total)));
    }

    /**
     * Name of the chosen delivery way and its freight; a prompt while none is chosen.
     */
    private String deliveryName(OrderBottomItem item) {
        // paytype must be non-null, because switching on a null String throws; an unknown code
        // such as "" falls to the prompt. For example, "1" with a city price of "8" gives the city
        // name followed by the freight text for "8".
        switch (item.paytype) {
            case "1":
                return context.getString(R.string.recycler_delivery_city) + freight(item.city_freight_price);
            case "2":
                return context.getString(R.string.recycler_delivery_shop);
            case "3":
                return context.getString(R.string.recycler_delivery_express) + freight(item.express_freight_price);
            default:
                return context.getString(R.string.recycler_choose);
        }
    }

    private String freight(String price) {
        // An empty price adds nothing, so the way's name stands alone.
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        return "  " + context.getString(R.string.recycler_freight, price);
    }

    /**
     * Offers the delivery ways this shop allows and applies the one picked.
     */
    private void chooseDelivery(final OrderBottomItem item) {
        // types and names are filled in step, so the dialog index which picks the code of the
        // tapped name. For example, with is_express false and is_city and is_shop true, the names
        // are city and shop with codes "1" and "2"; tapping the second sets "2".
        final List<String> types = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (item.is_express) {
            types.add("3");
            names.add(context.getString(R.string.recycler_delivery_express));
        }
        if (item.is_city) {
            types.add("1");
            names.add(context.getString(R.string.recycler_delivery_city));
        }
        if (item.is_shop) {
            types.add("2");
            names.add(context.getString(R.string.recycler_delivery_shop));
        }
        // A shop that allows no way gets no dialog and keeps its paytype.
        if (types.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.recycler_delivery)
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String type = types.get(which);
                        // Same-city delivery can be refused for the address; the server's reason
                        // is shown and the way stays as it was.
                        if ("1".equals(type) && !TextUtils.isEmpty(item.city_freight_msg)) {
                            ToastUtils.showShort(item.city_freight_msg);
                            return;
                        }
                        item.paytype = type;
                        // The freight follows the way: "1" parses city_freight_price, "3" parses
                        // express_freight_price, and pickup "2" is 0.
                        item.fright = "1".equals(type) ? toFloat(item.city_freight_price)
                                : "3".equals(type) ? toFloat(item.express_freight_price) : 0;
                        // Switching to pickup with no point chosen takes the first point, so the
                        // pickup row has something to show.
                        if ("2".equals(type) && TextUtils.isEmpty(item.take_id) && item.list.size() > 0) {
                            item.take_id = item.list.get(0).id;
                        }
                        ConfirmOrderChange change = new ConfirmOrderChange();
                        change.orderBottomItem = item;
                        EventBus.getDefault().post(change);
                    }
                }).show();
    }

    /**
     * Offers the shop's pickup points and keeps the one picked.
     */
    private void chooseTake(final OrderBottomItem item) {
        String[] names = new String[item.list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = item.list.get(i).anme + "  " + item.list.get(i).address;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.recycler_take_point)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes item.list, matching the names built above in the same
                        // order; the rebind refreshes the pickup row text.
                        item.take_id = item.list.get(which).id;
                        adapter.notifyDataSetChanged();
                    }
                }).show();
    }

    private static SelfLiftingItem takePoint(OrderBottomItem item) {
        for (SelfLiftingItem point : item.list) {
            // The null check on point.id keeps equals from being called on null; a null take_id
            // matches nothing, so the result is null.
            if (point.id != null && point.id.equals(item.take_id)) {
                return point;
            }
        }
        return null;
    }

    private static float toFloat(String value) {
        try {
            // Empty or unparseable text counts as zero freight: "12.5" gives 12.5, while "" and
            // "abc" give 0.
            return TextUtils.isEmpty(value) ? 0 : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
