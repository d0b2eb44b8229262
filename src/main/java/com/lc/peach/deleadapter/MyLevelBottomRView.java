/*
 * Supplies a vlayout section holding exactly one row, inflated from the distribution level bottom
 * layout and scaled by the screen helper. Nothing is bound per position, so the row shows only
 * what the layout itself defines.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class MyLevelBottomRView extends DelegateAdapter.Adapter<MyLevelBottomRView.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity activity;
    /**
     * The activity is used only as the inflation context. Each instance gets its own linear layout
     * helper.
     */
    public MyLevelBottomRView(Activity activity) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.distribution_my_level_bottom, parent, false))));
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same view type, 7, as MyLevelDytjView.
        return 7;
    }

    @Override
    public int getItemCount() {
        // One static row.
        return 1;
    }

    /**
     * Nothing to bind, because the row has no data-driven views.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding has no effect here because the holder declares no annotated fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
