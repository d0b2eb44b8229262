/*
 * Shows one row in which two TextViews, jfdh and jfhg, act as a two-way switch, and reports each
 * change of choice on the default EventBus as an IntegralBean carrying 0 or 1. The adapter-wide
 * type field holds the current choice. onBindViewHolder paints the row from it through setType.
 * Each click listener updates the field, repaints and posts, but only when the choice actually
 * changes. The row sits in a vlayout DelegateAdapter and is laid out by the LinearLayoutHelper
 * made in the constructor.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.eventbus.IntegralBean;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import org.greenrobot.eventbus.EventBus;

//选择兑换方式
public class InteDuTypeAdapter extends DelegateAdapter.Adapter<InteDuTypeAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Holds the current choice: 0 means jfdh and any other value means jfhg. The constructor
     * overwrites the default of 1.
     */
    public int type =1;
    public InteDuTypeAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        layoutHelper = new LinearLayoutHelper();
    }


    public  class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.type_choose_jfdh)
        TextView jfdh;
        @BindView(R.id.type_choose_jfhg)
        TextView jfhg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated root must be a ViewGroup for the cast to succeed. Inflating with
        // attachToRoot false leaves attaching the view to RecyclerView.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(
                R.layout.integral_type_choose, parent, false)));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        setType(type,holder);
        holder.jfdh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the field at click time, so clicking the side already chosen posts
                // nothing. For example, a jfdh click while type is 0 has no effect.
                if (type!=0){
                    type =0;
                    setType(0,holder);
                    EventBus.getDefault().post(new IntegralBean(0));
                }

            }
        });
        holder.jfhg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type!=1){
                    type =1;
                    setType(1,holder);
                    EventBus.getDefault().post(new IntegralBean(1));
                }

            }
        });
    }

    /**
     * Uses its parameter rather than the field. Only 0 highlights jfdh, so a type of 2 would paint
     * jfhg as chosen, yet a jfhg click would still post 1 because 2 is not 1.
     */
    private void setType(int type,ViewHolder holder) {
        if (type ==0){
            //积分兑换
            holder.jfdh.setBackgroundResource(R.drawable.shape_e7_solid_corners_left);
            holder.jfdh.setTextColor(context.getResources().getColor(R.color.white));
            ChangeUtils.setViewColor(holder.jfdh);
            holder.jfhg.setBackgroundResource(R.drawable.shape_white_solid_e7_corners_right);
            ChangeUtils.setTextColor(holder.jfhg);
            ChangeUtils.setstroke(holder.jfhg,1);
        }else {
            //积分回馈
            holder.jfhg.setBackgroundResource(R.drawable.shape_e7_solid_corners_right);
            holder.jfhg.setTextColor(context.getResources().getColor(R.color.white));
            ChangeUtils.setViewColor(holder.jfhg);
            holder.jfdh.setBackgroundResource(R.drawable.shape_white_stroke_e7_corners_left);
            ChangeUtils.setTextColor(holder.jfdh);
            ChangeUtils.setstroke(holder.jfdh,1);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 3 for the single row; it differs from the 2 that InteFuunAdapter
        // returns.
        return 3;
    }

}
