/*
 * Draws the category tabs of a ClassilyTabItem into one sticky DelegateAdapter row and decides
 * from classfy_id which tab is current. The selection is recomputed on every bind and written back
 * to each ClassilyItem.isSelect, which the tap handler reads to ignore taps on the current tab.
 * classfy_id is public so the owner can change it and rebind to move the highlight. The adapter
 * never updates it itself and leaves that to the callback.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.recycler.item.ClassilyItem;
import com.lc.peach.recycler.item.ClassilyTabItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Sticky row of points-goods categories. The tab whose id equals classfy_id is highlighted (the
 * "全部" tab while classfy_id is "0"); a tap on another tab hands it to the item's onItemClickCallBack, which sets classfy_id and reloads.
 */
public class GoodTypeListAdapter extends DelegateAdapter.Adapter<GoodTypeListAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private ClassilyTabItem item;
    /**
     * Current category id; it is read at each bind and never written inside this class.
     */
    public String classfy_id;

    public GoodTypeListAdapter(Context context, ClassilyTabItem item, String classfy_id) {
        this.context = context;
        this.item = item;
        this.classfy_id = classfy_id;
        // The sticky helper keeps this row pinned to the top of the list once it scrolls there.
        layoutHelper = new StickyLayoutHelper();
    }

    /**
     * The "全部" tab has an empty id while the page asks for all goods with "0"; both mean all.
     */
    private static boolean isAll(String id) {
        return TextUtils.isEmpty(id) || "0".equals(id);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_good_type_list, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Tabs are rebuilt from scratch on each bind; without clearing first, a rebind would
        // append a second set after the first.
        holder.tabs.removeAllViews();
        for (int i = 0; i < item.list.size(); i++) {
            final ClassilyItem classilyItem = item.list.get(i);
            View tab = LayoutInflater.from(context).inflate(R.layout.dele_good_type_tab, holder.tabs, false);
            TextView title = tab.findViewById(R.id.dele_good_type_tab_title);
            View line = tab.findViewById(R.id.dele_good_type_tab_line);
            title.setText(classilyItem.title);
            // An all-type tab matches only when classfy_id also means all, and any other tab needs
            // an exact string match; e.g. with classfy_id 0 the tab with an empty id is selected,
            // with 12 only the tab whose id is 12. A null tab id goes through isAll, so equals is
            // never called on null.
            boolean select = isAll(classilyItem.id) ? isAll(classfy_id) : classilyItem.id.equals(classfy_id);
            // Stored on the item so the click handler below knows whether this tab is already
            // current.
            classilyItem.isSelect = select;
            if (select) {
                ChangeUtils.setTextColor(title);
                ChangeUtils.setViewColor(line);
                line.setVisibility(View.VISIBLE);
            } else {
                title.setTextColor(context.getResources().getColor(R.color.s20));
                line.setVisibility(View.INVISIBLE);
            }
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the current tab, or one made with no callback set, does nothing;
                    // the highlight moves only after the owner changes classfy_id and rebinds.
                    if (!classilyItem.isSelect && item.onItemClickCallBack != null) {
                        item.onItemClickCallBack.onItemClick(classilyItem);
                    }
                }
            });
            // Tabs are added in list order, so the row shows them in the item's order.
            holder.tabs.addView(tab);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 5;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout tabs;

        public ViewHolder(View itemView) {
            super(itemView);
            tabs = itemView.findViewById(R.id.dele_good_type_list_tabs);
        }
    }
}
