/*
 * Binds one two-cell column per position from two parallel lists, top and bottom, read at the same
 * index. The column count is the longer list's size, so the shorter list runs out first and its
 * missing cells are blanked. Both cells go through one bind helper, which either fills or blanks a
 * cell and sets its tap handler in both cases.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.peach.R;
import com.lc.peach.deleadapter.home_multiple_old.HomeTabAdapter;
import com.lc.peach.entity.HomeDataBean;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Sideways shortcut strip of the home page: column i shows top entry i over bottom entry i (a
 * column without a bottom entry leaves it empty). A tap opens the entry's function by its name,
 * after a login when is_lgn is "1".
 */
public class HomeTabHorizontalAdapter extends RecyclerView.Adapter<HomeTabHorizontalAdapter.ViewHolder> {
    private Context context;
    private List<HomeDataBean.DataBean.NavBean> top;
    private List<HomeDataBean.DataBean.NavBean> bottom;

    /**
     * Neither list is copied, and neither may be null, since their sizes are read on every count
     * and bind.
     */
    public HomeTabHorizontalAdapter(Context context, List<HomeDataBean.DataBean.NavBean> top, List<HomeDataBean.DataBean.NavBean> bottom) {
        this.context = context;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_home_tab_column, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bind(holder.top, position < top.size() ? top.get(position) : null);
        // For example, a top of 5 and a bottom of 3 give 5 columns, and positions 3 and 4 get a
        // null bottom entry.
        bind(holder.bottom, position < bottom.size() ? bottom.get(position) : null);
    }

    private void bind(View cell, final HomeDataBean.DataBean.NavBean bean) {
        if (bean == null) {
            // INVISIBLE keeps the empty cell's space, so a column with one entry is as tall as a
            // full one.
            cell.setVisibility(View.INVISIBLE);
            // Drops the handler a recycled cell may still hold from an entry it showed earlier.
            cell.setOnClickListener(null);
            return;
        }
        cell.setVisibility(View.VISIBLE);
        GlideLoader.getInstance().get(context, bean.getImg(), (ImageView) cell.findViewById(R.id.dele_home_nav_icon));
        ((TextView) cell.findViewById(R.id.dele_home_nav_title)).setText(bean.getTitle());
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login flag is true only for exactly "1".
                HomeTabAdapter.onNavClick(context, bean.getName(), "1".equals(bean.getIs_lgn()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero when both lists are empty.
        return Math.max(top.size(), bottom.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View top;
        View bottom;

        public ViewHolder(View itemView) {
            super(itemView);
            top = itemView.findViewById(R.id.dele_home_tab_top);
            bottom = itemView.findViewById(R.id.dele_home_tab_bottom);
        }
    }
}
