/*
 * Draws one heading row from the HomeWntjItem fixed at construction. Subclasses only choose the
 * texts, so any change here to the layout, colour or view type reaches every heading that extends
 * this class.
 */
package com.lc.peach.deleadapter.home_single_fresh;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.recycler.item.HomeWntjItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Section heading of a home page: the main title in the theme colour and a smaller second line,
 * e.g. "猜你喜欢" / "为你推选好物". The other home headings are this one with fixed texts.
 */
public class HomeWntjAdapter extends DelegateAdapter.Adapter<HomeWntjAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private HomeWntjItem item;

    public HomeWntjAdapter(Context context, HomeWntjItem item) {
        this.context = context;
        this.item = item;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_home_title, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title1.setText(item.title1);
        // The text is set first and then coloured through ChangeUtils.
        ChangeUtils.setTextColor(holder.title1);
        holder.title2.setText(item.title2);
        // When the second line's text is null or empty, the line is set to GONE rather than left
        // blank, so a one-line heading takes no room for it.
        holder.title2.setVisibility(TextUtils.isEmpty(item.title2) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // Each heading adapter always has exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // All subclasses share this view type, holder class and layout, so a holder made for one
        // heading can be reused for another.
        return 311;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title1;
        TextView title2;

        public ViewHolder(View itemView) {
            super(itemView);
            title1 = itemView.findViewById(R.id.dele_home_title_title1);
            title2 = itemView.findViewById(R.id.dele_home_title_title2);
        }
    }
}
