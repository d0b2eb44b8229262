/*
 * Shows saved addresses as rows in a vlayout linear section, one row per Address in the given
 * list. Each row shows the name, a masked phone number, a default tag and the joined address
 * parts. The edit icon opens EditAddressActivity with the address and the fromOrder flag. A tap
 * passes the address to AddressActivity.AddressCallBack and closes AddressActivity. A long press
 * asks for confirmation, then sends DeleteAddressPost for that row's id. A successful delete is
 * announced through an AddressResult event; the list here is left unchanged.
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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.activity.AddressActivity;
import com.lc.peach.activity.EditAddressActivity;
import com.lc.peach.conn.DeleteAddressPost;
import com.lc.peach.dialog.AffirmDialog;
import com.lc.peach.dialog.AffirmLeftConfirmDialog;
import com.lc.peach.entity.Address;
import com.lc.peach.entity.Info;
import com.lc.peach.eventbus.AddressResult;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.PhoneUtils;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressAdapter extends DelegateAdapter.Adapter<AddressAdapter.ViewHolder> {


    private Context context;
    private LayoutHelper layoutHelper;
    public List<Address> list;
    public boolean fromOrder = false;

    public AddressAdapter(Context context, List<Address> list, boolean fromOrder) {
        // The empty list is replaced two lines below by the caller's list, so the adapter reads
        // the caller's list object itself and shows whatever it holds.
        this.list = new ArrayList<>();
        this.context = context;
        this.list = list;
        this.layoutHelper = new LinearLayoutHelper();
        this.fromOrder = fromOrder;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public AddressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The address_item layout passes through ScaleScreenHelperFactory before the holder binds
        // its views.
        AddressAdapter.ViewHolder holder = new AddressAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.address_item, parent, false)));
        return holder;
    }

    @Override
    public void onBindViewHolder(AddressAdapter.ViewHolder holder, final int position) {
        Address address = list.get(position);
        holder.mAddressItemName.setText(address.name);
        holder.mAddressItemPhone.setText(PhoneUtils.getAsteriskPhone(address.phone));
        // The default tag shows only when is_default is exactly the string "1"; any other value
        // hides it with GONE.
        holder.mAddressItemMoren.setVisibility(address.is_default.equals("1") ? View.VISIBLE : View.GONE);
        ChangeUtils.setViewColor(holder.mAddressItemMoren);
        // The parts are joined with two spaces between each, so province "A" and city "B" begin
        // the text as "A  B  ".
        holder.mAddressItemAddress.setText(address.province + "  " + address.city + "  " + address.area + "  " + address.street + "  " + address.address);
        holder.mAddressItemChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, EditAddressActivity.class).putExtra("address",
                        address).putExtra("fromOrder", fromOrder));
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing unless the static AddressCallBack has been set. When it is
                // set, the chosen address is handed over before AddressActivity is finished.
                if (AddressActivity.AddressCallBack != null){
                    AddressActivity.AddressCallBack.onAddress(address);
                    ActivityStack.finishActivity(AddressActivity.class);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position captured at bind time is the one whose address is deleted.
                showDeleteDialog(position);
                // Returning true consumes the long press, so the click does not also fire.
                return true;
            }
        });
    }

    private void showDeleteDialog(final int position) {

        new AffirmLeftConfirmDialog(context, context.getString(R.string.ts),
                context.getString(R.string.delete_address_tip), context.getString(R.string.sure)) {
            @Override
            public void onAffirm() {
                // The id is read from the list only when the user confirms. The single shared
                // request object is reused, and its member_address_id is overwritten on each
                // delete.
                deleteAddressPost.member_address_id = list.get(position).member_address_id;
                deleteAddressPost.execute(context,true);
            }
        }.show();
    }

    /**
     * Asks for confirmation, then does what a row tap does: it hands the address to
     * AddressCallBack and closes AddressActivity.
     */
    private void showAffirmDialog(final Address address) {
        new AffirmDialog(context, "确定使用该地址吗") {
            @Override
            public void onAffirm() {
                if (AddressActivity.AddressCallBack != null){
                    AddressActivity.AddressCallBack.onAddress(address);
                    ActivityStack.finishActivity(AddressActivity.class);
                }
            }
        }.show();
    }

    /**
     * The server message is shown as a toast for every reply. Only code 0 posts AddressResult(0,
     * new Address()), leaving it to the event's receiver to refresh the list.
     */
    private DeleteAddressPost deleteAddressPost = new DeleteAddressPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                EventBus.getDefault().post(new AddressResult(0,new Address()));
            }
        }
    });

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The LinearLayout field named itemView hides RecyclerView.ViewHolder's own itemView. The
     * click and long-click listeners set in onBindViewHolder therefore attach to the
     * address_item_itemview view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.address_item_name)
        TextView mAddressItemName;
        @BindView(R.id.address_item_phone)
        TextView mAddressItemPhone;
        @BindView(R.id.address_item_moren)
        TextView mAddressItemMoren;
        @BindView(R.id.address_item_address)
        TextView mAddressItemAddress;
        @BindView(R.id.address_item_itemview)
        LinearLayout itemView;
        @BindView(R.id.address_item_change)
        ImageView mAddressItemChange;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
