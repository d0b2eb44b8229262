/*
 * Lists level progress rows, one per MyLevelDytjItem, as a vlayout section. Each row shows a name,
 * a start and end value, a progress bar, and a current-value label. onBindViewHolder computes the
 * bar's percentage from the item's current and end strings. It then shifts the label's left margin
 * so the label follows the bar's filled length.
 */
package com.lc.peach.deleadapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.recycler.item.MyLevelDytjItem;
import com.lc.peach.utils.MoneyUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class MyLevelDytjView extends DelegateAdapter.Adapter<MyLevelDytjView.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Activity activity;
    private List<MyLevelDytjItem> cashConItem;

    public MyLevelDytjView(Activity activity, List<MyLevelDytjItem> cashConItem) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.cashConItem = cashConItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.distribution_my_level_dytj, parent, false))));
    }

    @Override
    public int getItemViewType(int position) {
        return 7;
    }

    @Override
    public int getItemCount() {
        // One row per list entry. The list is read live, so it must not be null.
        return cashConItem.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        MyLevelDytjItem item =cashConItem.get(position);
        // Positions 0 and 2 show the current value as given. Other rows pass it through
        // MoneyUtils.clearD.
        if(position==0||position==2){
            holder.mMylevelDytjStart.setText("0.00");
            holder.jd.setText(item.current);
        }else {
            holder.jd.setText(MoneyUtils.clearD(item.current));
        }
        holder.mMylevelDytjName.setText(item.name);
        holder.mMylevelDytjStart.setText(item.startNumber);
        // An end of "∞" has no numeric bound, so the bar takes the item's precomputed pb value
        // directly.
        if("∞".equals(item.endNumber)){
            holder.mMylevelDytjProgressbar.setProgress(item.pb);
            holder.mMylevelDytjEnd.setText("∞");
        }else {
            holder.mMylevelDytjEnd.setText(item.endNumber);
            // Both strings must parse as floats, or Float.valueOf throws. A current value at or
            // above the end fills the bar. Otherwise the percentage is truncated to an int, so
            // current 30 with end 120 gives 25.
            if(Float.valueOf(item.current)>=Float.valueOf(item.endNumber)){
                holder.mMylevelDytjProgressbar.setProgress(100);
            }else {
                holder.mMylevelDytjProgressbar.setProgress((int) (Float.valueOf(item.current) * 100 / Float.valueOf(item.endNumber)));
            }
        }
        // Maps 0..100 progress to a left offset of 5..581. For progress 25 this is 25*576/100 =
        // 144, plus 5, giving 149.
        int c=holder.mMylevelDytjProgressbar.getProgress()*576/100+5;
        Log.e("load: ", "距离："+c);
        // Left margin c and top margin 57 go through the scale helper, so the label moves with the
        // filled part of the bar.
        ScaleScreenHelperFactory.getInstance().loadViewMargin(holder.jd,c,57,0,0);
    }

    /**
     * The fields are package-private so MyLevelDytjView$ViewHolder_ViewBinding can assign them
     * during ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mylevel_dytj_name)
        TextView mMylevelDytjName;
        @BindView(R.id.mylevel_dytj_progressbar)
        ZzHorizontalProgressBar mMylevelDytjProgressbar;
        @BindView(R.id.mylevel_dytj_start)
        TextView mMylevelDytjStart;
        @BindView(R.id.mylevel_dytj_end)
        TextView mMylevelDytjEnd;
        @BindView(R.id.mylevel_dytj_jd)
        TextView jd;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
