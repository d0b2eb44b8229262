/*
 * Lists licence entries, each as a name plus a picture loaded through GlideLoader. A tap on a
 * picture does not pass only that entry. It rebuilds an AdvertItem from the whole list and starts
 * MedioPhoneActivity with it and the tapped index. The list is held by reference, and a null list
 * yields no rows.
 */
package com.lc.peach.deleadapter;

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
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.MedioPhoneActivity;
import com.lc.peach.entity.BusinessLicenseList;
import com.lc.peach.recycler.item.AdvertItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * The shop's licences, business licence first: name and picture of each. A tap opens the picture
 * viewer over all licence pictures at the one tapped.
 */
public class BuccessLienceView extends DelegateAdapter.Adapter<BuccessLienceView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private List<BusinessLicenseList.DataBean.OtherLicenceBean> list;

    public BuccessLienceView(Context context, List<BusinessLicenseList.DataBean.OtherLicenceBean> list) {
        this.context = context;
        this.list = list;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_licence_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        BusinessLicenseList.DataBean.OtherLicenceBean licence = list.get(position);
        holder.name.setText(licence.name);
        GlideLoader.getInstance().get(context, licence.path, holder.pic);
        // Only the picture is clickable, not the whole row.
        holder.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery is built at tap time, so it reflects the list as it is then. For
                // three licences and a tap on the second, the PicItems get positions 0, 1 and 2,
                // and the position extra is 1.
                AdvertItem advertItem = new AdvertItem();
                for (int i = 0; i < list.size(); i++) {
                    // PicItem is an inner class of AdvertItem, so each PicItem has to be created
                    // through the advertItem instance.
                    AdvertItem.PicItem picItem = advertItem.new PicItem();
                    picItem.picUrl = list.get(i).path;
                    picItem.position = i;
                    advertItem.list.add(picItem);
                }
                // pics is pointed at the same list that was just filled, so both fields carry the
                // pictures.
                advertItem.pics = advertItem.list;
                // position is the bound adapter position, captured as final. It indexes the same
                // list the pictures were built from, so it names the tapped picture as long as the
                // list has not changed since this row was bound.
                context.startActivity(new Intent(context, MedioPhoneActivity.class).putExtra("position", position).putExtra("shop_goods", advertItem));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 173;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView pic;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.dele_licence_name);
            pic = itemView.findViewById(R.id.dele_licence_pic);
        }
    }
}
