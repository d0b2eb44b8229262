/*
 * Draws every level rule inside a single row. The adapter reports one item, and on bind it
 * inflates one sub-row per MyLevelRuleItem into the holder's LinearLayout. Each sub-row shows the
 * rule's picture, its title and its upgrade and downgrade texts. Because all rules share one row,
 * the list's length changes the row's height, not the item count.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.recycler.item.MyLevelRuleItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Spokesman level rules: one block per level with its picture, name and the rules for moving up
 * and down.
 */
public class MyLevelRuleView extends DelegateAdapter.Adapter<MyLevelRuleView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Read on each bind, so entries the owner changes show after a rebind.
     */
    private List<MyLevelRuleItem> list;

    public MyLevelRuleView(Context context, List<MyLevelRuleItem> list) {
        this.context = context;
        this.list = list;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_my_level_rule, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Clearing first stops a rebound holder from showing every rule twice.
        holder.rules.removeAllViews();
        for (MyLevelRuleItem rule : list) {
            // The sub-row is inflated against the container with attachToRoot false, so it gets
            // the container's layout params and addView attaches it.
            View row = LayoutInflater.from(context).inflate(R.layout.dele_my_level_rule_row, holder.rules, false);
            GlideLoader.getInstance().get(context, rule.pic, (ImageView) row.findViewById(R.id.dele_my_level_rule_pic));
            ((TextView) row.findViewById(R.id.dele_my_level_rule_title)).setText(rule.title);
            ((TextView) row.findViewById(R.id.dele_my_level_rule_up)).setText("升级规则：" + rule.uprule);
            ((TextView) row.findViewById(R.id.dele_my_level_rule_down)).setText("降级规则：" + rule.downrule);
            holder.rules.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        // Always one row; an empty list leaves the container empty.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 125 is the key this row's holders are recycled under.
        return 125;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rules;

        public ViewHolder(View itemView) {
            super(itemView);
            rules = itemView.findViewById(R.id.dele_my_level_rule_list);
        }
    }
}
