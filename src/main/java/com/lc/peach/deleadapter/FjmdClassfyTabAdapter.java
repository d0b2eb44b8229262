/*
 * Drives a sticky row of four tabs whose highlight and first label live in the adapter's fields,
 * not in the data. A tab tap records its index, redraws and posts a FjmdTableClickEvent of the
 * matching type. The page can call showPop to highlight a tab and drop a category popup under the
 * row, which needs a bound holder to anchor to. Picking a category marks it in the list, shows its
 * name on tab 0 and posts GOODTYPECHOOSE with its index.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.entity.MultipleView;
import com.lc.peach.eventbus.FjmdTableClickEvent;
import com.lc.peach.popup.FjmdSxTypePopup;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Sticky tab row of the nearby page: all categories, nearest, best sellers and filter. Each tab
 * posts a FjmdTableClickEvent for the page to act on; showPop drops the category list under the
 * row and a chosen category is posted as GOODTYPECHOOSE with its index.
 */
public class FjmdClassfyTabAdapter extends DelegateAdapter.Adapter<FjmdClassfyTabAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Holder from the latest bind; showPop anchors its popup to this itemView and stops early
     * while it is null.
     */
    private ViewHolder holder;
    /**
     * Index of the highlighted tab: 0 categories, 1 nearest, 2 best sellers, 3 filter.
     */
    private int selected = -1;
    /**
     * Category name shown on tab 0; null shows the default "全部分类". Tapping any other tab clears
     * it.
     */
    private String categoryName;

    public FjmdClassfyTabAdapter(Context context) {
        this.context = context;
        // StickyLayoutHelper keeps this row pinned at the top of the list once it scrolls there.
        layoutHelper = new StickyLayoutHelper();
    }

    /**
     * Shows the category list under the tab row, with tab index highlighted.
     */
    public void showPop(final List<MultipleView> list, int index) {
        // The highlight is applied even when no holder exists yet to show the popup.
        selected = index;
        notifyDataSetChanged();
        if (holder == null) {
            return;
        }
        FjmdSxTypePopup popup = new FjmdSxTypePopup(context, new FjmdSxTypePopup.OnItemClickCallBack() {
            @Override
            public void onItemClick(MultipleView item) {
                for (int i = 0; i < list.size(); i++) {
                    // Flags are compared by reference, so only the very object the popup passed
                    // back ends up with isSelect true and every other entry is cleared.
                    list.get(i).isSelect = list.get(i) == item;
                }
                categoryName = item.name;
                notifyDataSetChanged();
                FjmdTableClickEvent event = new FjmdTableClickEvent(FjmdTableClickEvent.EventType.GOODTYPECHOOSE);
                // indexOf compares with equals, and an item missing from the list would give -1.
                event.position = list.indexOf(item);
                EventBus.getDefault().post(event);
            }
        });
        popup.load(list);
        // Dropped under the whole tab row, not under the tapped tab.
        popup.showAsDropDown(holder.itemView);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_fjmd_tab, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Remembered for showPop, since the adapter has no other reference to its row.
        this.holder = holder;
        // Tab 0 is the only label that changes; the others keep their layout text.
        holder.tabs[0].setText(categoryName == null ? "全部分类" : categoryName);
        for (int i = 0; i < holder.tabs.length; i++) {
            // When selected is -1, as before any tap, every tab takes the s20 colour.
            if (i == selected) {
                ChangeUtils.setTextColor(holder.tabs[i]);
            } else {
                holder.tabs[i].setTextColor(context.getResources().getColor(R.color.s20));
            }
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 23;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView[] tabs = new TextView[4];

        public ViewHolder(View itemView) {
            super(itemView);
            tabs[0] = itemView.findViewById(R.id.dele_fjmd_tab_classfy);
            tabs[1] = itemView.findViewById(R.id.dele_fjmd_tab_distance);
            tabs[2] = itemView.findViewById(R.id.dele_fjmd_tab_sales);
            tabs[3] = itemView.findViewById(R.id.dele_fjmd_tab_screen);
            // Indexed in step with tabs, so tab i posts types[i].
            final FjmdTableClickEvent.EventType[] types = {FjmdTableClickEvent.EventType.AllCLASSFY,
                    FjmdTableClickEvent.EventType.PAIXU, FjmdTableClickEvent.EventType.NEARSHOP,
                    FjmdTableClickEvent.EventType.SHAIXUAN};
            for (int i = 0; i < tabs.length; i++) {
                final int index = i;
                tabs[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selected = index;
                        // Only tab 0 keeps a chosen category name; any other tab brings back the
                        // default label.
                        if (index != 0) {
                            categoryName = null;
                        }
                        // Redraws before posting, so the highlight changes even if a subscriber
                        // throws.
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new FjmdTableClickEvent(types[index]));
                    }
                });
            }
        }
    }
}
