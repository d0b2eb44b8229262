/*
 * Places one cell in a vlayout DelegateAdapter, inflated from my_endorsement and laid out by a
 * linear layout helper. The holder binds six views of that cell through ButterKnife.
 * onBindViewHolder sets no content, so the cell shows the layout as inflated. state and info are
 * stored from the constructor as public fields.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.entity.MineModle;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class MyEndorsementAdapter extends DelegateAdapter.Adapter<MyEndorsementAdapter.ViewHolder> {

    private Context activity;
    private LayoutHelper layoutHelper;
    /**
     * Exposed as public fields; the constructor takes them as they are, without any check.
     */
    public int state;
    public MineModle info;

    public MyEndorsementAdapter(Context activity, int state, MineModle info) {
        this.activity = activity;
        this.state = state;
        this.info = info;
        // Created once here and returned on every onCreateLayoutHelper call.
        layoutHelper = new LinearLayoutHelper();
    }

    @Nullable
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated row is passed through the scale helper before the holder binds its views.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.my_endorsement, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Always a single cell.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 2.
        return 2;
    }

    /**
     * The constructor fills the six fields through ButterKnife and
     * MyEndorsementAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.myendorsement_rl)
        RelativeLayout rl;
        @BindView(R.id.myendorsement_ll_dyzx)
        LinearLayout mMyendorsementLlDyzx;
        @BindView(R.id.myendorsement_ll_sy)
        LinearLayout mMyendorsementLlSy;
        @BindView(R.id.myendorsement_ll_fs)
        LinearLayout mMyendorsementLlFs;
        @BindView(R.id.myendorsement_ll_yq)
        LinearLayout mMyendorsementLlYq;
        @BindView(R.id.myendorsement_dis_title)
        TextView disTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
