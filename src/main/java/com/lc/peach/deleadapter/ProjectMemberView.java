/*
 * Lists the entries of one ClassilyTabItem as single-line rows in a vlayout DelegateAdapter
 * section. The constructor keeps the context and the tab item, and it builds the
 * LinearLayoutHelper that onCreateLayoutHelper returns. onBindViewHolder reads item.list by
 * position for each title and wires the tap. A tap calls the static
 * MainProjectActivity.companyCallBack when one is set, and then finishes the hosting Activity. If
 * no callback is set before the tap, the choice is not delivered and the screen still closes.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.MainProjectActivity;
import com.lc.peach.recycler.item.ClassilyItem;
import com.lc.peach.recycler.item.ClassilyTabItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Main-business choices of a new shop; a tap hands the chosen ClassilyItem to the waiting
 * MainProjectActivity.companyCallBack and closes the list.
 */
public class ProjectMemberView extends DelegateAdapter.Adapter<ProjectMemberView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Tab whose list supplies every row, read live at bind time and for the count; a change to
     * item.list shows only after the adapter is notified.
     */
    private ClassilyTabItem item;

    public ProjectMemberView(Context context, ClassilyTabItem item) {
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
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_logistics_company, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener below captures the entry bound at this position rather than
        // a later one.
        final ClassilyItem classilyItem = item.list.get(position);
        holder.name.setText(classilyItem.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is static and shared through MainProjectActivity; with no callback
                // set, the tap skips delivery and goes straight to closing.
                if (MainProjectActivity.companyCallBack != null) {
                    MainProjectActivity.companyCallBack.onAddress(classilyItem);
                }
                // Only an Activity context can be finished; with any other context the choice is
                // still delivered but the list stays on screen.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return item.list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same fixed type, so all rows share one holder layout.
        return 174;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.dele_logistics_company_name);
        }
    }
}
