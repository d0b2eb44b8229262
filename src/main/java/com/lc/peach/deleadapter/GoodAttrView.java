/*
 * Supplies one fixed row to a vlayout DelegateAdapter page and holds no goods data. Its only
 * behaviour is posting a ScrollProgress event on the default EventBus, so the subscriber on the
 * goods page decides what a tap does.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.eventbus.ScrollProgress;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * "Choose specification" line of a goods with attributes; a tap asks the goods page for the
 * attribute dialog (ScrollProgress 4).
 */
public class GoodAttrView extends DelegateAdapter.Adapter<GoodAttrView.ViewHolder> {
    private Activity context;
    private LayoutHelper layoutHelper;


    /**
     * The activity is kept only for inflating the row; the linear helper stacks rows one per line.
     */
    public GoodAttrView(Activity context) {
        this.context = context;

        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, since RecyclerView attaches the holder itself,
        // then passes the root through the scaling helper before wrapping it.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_good_attr, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries only its code, 4, and no field is set on it.
                ScrollProgress progress = new ScrollProgress(4);
                EventBus.getDefault().post(progress);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, so this section has a single position.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 226;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
