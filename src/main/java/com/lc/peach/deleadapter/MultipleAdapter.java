/*
 * Shows a list of MultipleView options as item_search_hot rows in a vlayout block, marking
 * selected rows with a tinted text color and a visible icon. A tap calls selectItem, which clears
 * isSelect on every entry, sets it on the tapped one, then refreshes the list and notifies
 * OnItemSeletcCallBack. The option list is the caller's own object: selection flags and setList
 * both change it in place.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.entity.MultipleView;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilAsyHandler;

import java.util.List;

public class MultipleAdapter extends DelegateAdapter.Adapter<MultipleAdapter.ViewHolder> {

    private Context activity;
    /**
     * The helper is created once and returned every time onCreateLayoutHelper is called.
     */
    private LayoutHelper layoutHelper;
    /**
     * This is the caller's list, not a copy.
     */
    private List<MultipleView> wntjItem;
    private OnItemSeletcCallBack onItemSeletcCallBack;

    public MultipleAdapter(Context activity, List<MultipleView> wntjItem,OnItemSeletcCallBack onItemSeletcCallBack) {
        this.activity = activity;
        this.layoutHelper = new LinearLayoutHelper();
        this.wntjItem = wntjItem;
        this.onItemSeletcCallBack = onItemSeletcCallBack;
    }

    @Nullable
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_search_hot, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MultipleView multipleView = wntjItem.get(position);
        holder.name.setText(multipleView.name);
        // Both branches set a color because holders are recycled; without the else branch, a row
        // that was selected earlier would keep the highlight color after being rebound to an
        // unselected item.
        if (multipleView.isSelect){
            ChangeUtils.setTextColor(holder.name);
        }else {
            holder.name.setTextColor(activity.getResources().getColor(R.color.blacke6));
        }
        // The icon is shown only for selected rows, but it is tinted on every bind so it already
        // has the right color when it becomes visible.
        holder.pic.setVisibility(multipleView.isSelect?View.VISIBLE:View.GONE);
        ChangeUtils.setImageColor(holder.pic);
        holder.bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap by the user always passes isShow as true.
                selectItem(multipleView,true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return wntjItem.size();
    }

    /**
     * 添加数据
     *
     * @param list 数据源
     */
    public void setList(List<MultipleView> list) {
        // Clearing before copying means list must be a different object from wntjItem; passing the
        // same list would leave it empty.
        wntjItem.clear();
        wntjItem.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 7.
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.multiple_itme_tv)
        TextView name;
        @BindView(R.id.multiple_itme_iv)
        ImageView pic;
        @BindView(R.id.multiple_itme)
        RelativeLayout bg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The flag changes happen in doHandler. The refresh and the callback happen in doComplete,
     * which receives doHandler's result (null here). So the callback sees the flags already
     * updated: the tapped entry true, and every entry in the list false apart from it.
     */
    public void selectItem(MultipleView multipleView,boolean isShow) {
        new UtilAsyHandler() {
            @Override
            protected Object doHandler() {
                for (int i = 0; i < wntjItem.size(); i++) {
                    // A failure on one entry, such as a null element, is swallowed so the
                    // remaining entries are still cleared.
                    try {
                        wntjItem.get(i).isSelect = false;
                    } catch (Exception e) {
                    }
                }
                // The passed entry is marked selected even if it is not an element of wntjItem.
                multipleView.isSelect=true;
                return null;
            }

            @Override
            protected void doComplete(final Object object) {
                notifyDataSetChanged();
                onItemSeletcCallBack.onItemClick(multipleView,isShow);
            }
        };
    }
    /**
     * Receives the chosen entry and the isShow flag given to selectItem.
     */
    public interface OnItemSeletcCallBack{
        void onItemClick(MultipleView multipleView,boolean isShow);
    }
}
