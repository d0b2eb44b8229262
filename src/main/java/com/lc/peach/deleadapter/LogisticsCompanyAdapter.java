/*
 * Single-row adapter for one company in a selection list. It shows the company's name, and a tap
 * reports the Company through the static companyCallBack on LogisticsCompanyActivity and then
 * closes the hosting screen. The context must be an Activity because finish is called on it.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.LogisticsCompanyActivity;
import com.lc.peach.recycler.item.Company;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * One express company; a tap hands it to the waiting LogisticsCompanyActivity.companyCallBack and
 * closes the list.
 */
public class LogisticsCompanyAdapter extends DelegateAdapter.Adapter<LogisticsCompanyAdapter.ViewHolder> {
    /**
     * An Activity rather than a plain Context, because the tap handler finishes it.
     */
    private Activity context;
    private LayoutHelper layoutHelper;
    /**
     * The exact object passed to the callback on tap.
     */
    private Company item;

    public LogisticsCompanyAdapter(Activity context, Company item) {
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
        holder.name.setText(item.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no callback is set, the tap still closes the screen but reports no choice.
                if (LogisticsCompanyActivity.companyCallBack != null) {
                    LogisticsCompanyActivity.companyCallBack.onAddress(item);
                }
                // Runs on every tap, after the callback when there is one.
                context.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per company; the list is built from one adapter per entry.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 134 separates company rows from the letter headers, which use 133.
        return 134;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.dele_logistics_company_name);
        }
    }
}
