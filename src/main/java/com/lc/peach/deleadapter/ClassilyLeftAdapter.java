/*
 * Keeps the selection in each item's isSelect flag. selectItem clears every flag, sets the given
 * item's flag, redraws all rows and forwards the item to the OnItemSeletcCallBack.
 * onBindViewHolder then styles each row from its own flag. A row tap reaches selectItem only when
 * that row is not already selected. The callback may be null, in which case a selection changes
 * only the look.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.entity.ClassfyFragmentInfo;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Left column of first-level categories; exactly one row is selected (bold, marked, white
 * background) and choosing a row reports it to the callback, which loads the right-hand side.
 */
public class ClassilyLeftAdapter extends DelegateAdapter.Adapter<ClassilyLeftAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private List<ClassfyFragmentInfo.ClassFyOneItem> list;
    private OnItemSeletcCallBack callBack;

    public ClassilyLeftAdapter(Context context, List<ClassfyFragmentInfo.ClassFyOneItem> list, OnItemSeletcCallBack callBack) {
        this.context = context;
        this.list = list;
        this.callBack = callBack;
        layoutHelper = new LinearLayoutHelper();
    }

    /**
     * Marks item as the only selected row, redraws, and reports it with the given flag.
     */
    public void selectItem(ClassfyFragmentInfo.ClassFyOneItem item, boolean isselect) {
        // Clearing every flag first means at most one row in the list is selected. If item is not
        // in the list, no listed row ends up selected, but the callback still receives item.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isSelect = false;
        }
        item.isSelect = true;
        // The whole list is redrawn because two rows change look at once: the row that was
        // selected and the row that now is.
        notifyDataSetChanged();
        if (callBack != null) {
            // isselect is passed on unchanged. A row tap always sends true, while other callers of
            // selectItem choose the flag themselves.
            callBack.onItemClick(item, isselect);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_classily_left, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ClassfyFragmentInfo.ClassFyOneItem item = list.get(position);
        holder.title.setText(item.title);
        // The selected style is a white background and a bold title, with the title and the marker
        // line coloured through ChangeUtils.
        if (item.isSelect) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ChangeUtils.setTextColor(holder.title);
            holder.line.setVisibility(View.VISIBLE);
            ChangeUtils.setViewColor(holder.line);
        } else {
            // Every attribute set in the selected branch is reset here, because a recycled holder
            // may arrive still styled as selected. The background becomes an opaque light grey.
            holder.itemView.setBackgroundColor(0xfff5f5f5);
            holder.title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.title.setTextColor(context.getResources().getColor(R.color.s20));
            // INVISIBLE rather than GONE keeps the marker's space, so the title does not shift
            // when the selection moves.
            holder.line.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row already selected reloads nothing.
                if (!item.isSelect) {
                    selectItem(item, true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnItemSeletcCallBack {
        void onItemClick(ClassfyFragmentInfo.ClassFyOneItem t, boolean isselect);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.dele_classily_left_title);
            line = itemView.findViewById(R.id.dele_classily_left_line);
        }
    }
}
