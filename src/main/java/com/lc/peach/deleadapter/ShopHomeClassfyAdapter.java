/*
 * Backs an AdapterView with MultipleView entries, and setList swaps the whole list. getView
 * inflates a row only when no convertView is offered, then rebinds the name, colour and tap
 * handler on every call. The selection lives in the entries' own isSelect flags, which the tap
 * handler rewrites across the whole list before redrawing.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lc.peach.R;
import com.lc.peach.entity.MultipleView;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Category list of a shop's classify popup. The chosen entry is drawn in the theme colour; a tap
 * marks it as the only chosen one and reports it.
 */
public class ShopHomeClassfyAdapter extends BaseAdapter {
    private Context context;
    private List<MultipleView> list = new ArrayList<>();
    private OnItemSeletcCallBack callBack;

    public ShopHomeClassfyAdapter(Context context, OnItemSeletcCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    /**
     * Replaces the reference, not the contents; a null list shows no rows.
     */
    public void setList(List<MultipleView> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public MultipleView getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reuses the filter heading's layout; its title view carries the name.
            convertView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_screen_text, parent, false));
        }
        final MultipleView item = list.get(position);
        TextView name = convertView.findViewById(R.id.dele_screen_text_title);
        name.setText(item.name);
        // Both branches set a colour, so a reused view drops the previous entry's look.
        if (item.isSelect) {
            ChangeUtils.setTextColor(name);
        } else {
            name.setTextColor(context.getResources().getColor(R.color.s20));
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (MultipleView view : list) {
                    view.isSelect = false;
                }
                item.isSelect = true;
                notifyDataSetChanged();
                // select is always true here. callBack has no null check, so the constructor needs
                // a non-null one.
                callBack.onItemClick(item, true);
            }
        });
        return convertView;
    }

    public interface OnItemSeletcCallBack {
        void onItemClick(MultipleView item, boolean select);
    }
}
