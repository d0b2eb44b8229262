/*
 * Shows a list of dynamic goods in a bottom dialog through a vlayout RecyclerView, all set up in
 * the constructor. The list goes into a single DynamicDialogView sub-adapter inside a
 * DelegateAdapter, which is public so callers can reach it. The container's height is capped
 * through the scaling helper and, for more than three goods, fixed at the scaled value.
 */
package com.lc.peach.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.peach.R;
import com.lc.peach.deleadapter.DynamicDialogView;
import com.lc.peach.entity.HotDetailsBean;
import com.lc.peach.view.MyRecyclerview;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class DynamicGoodsDialog extends BaseDialog {


    @BindView(R.id.dynamic_good_rec)
    MyRecyclerview recyclerView;
    @BindView(R.id.dynamic_good_bg)
    LinearLayout bg;


    public DelegateAdapter adapter;

    public DynamicGoodsDialog(Activity context, List<HotDetailsBean.ResultBean.GoodsBean> map) {
        super(context);
        setContentView(R.layout.dynamic_good_dia);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        // Binding must follow setContentView so the views exist when they are looked up.
        ButterKnife.bind(this);

        ScaleScreenHelperFactory.getInstance().loadViewMaxHeight(bg, 884);
        VirtualLayoutManager mainLayoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(mainLayoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        // The pool keeps up to 10 recycled views of view type 0.
        recycledViewPool.setMaxRecycledViews(0, 10);
        adapter = new DelegateAdapter(mainLayoutManager);
        recyclerView.setAdapter(adapter);
        DynamicDialogView dialogView = new DynamicDialogView(context, map);
        adapter.addAdapter(dialogView);

        try {
            // With more than three goods the height is fixed at the scaled value rather than only
            // capped. Any exception here, such as bg's params not being
            // RelativeLayout.LayoutParams, is swallowed, and the height stays as it was.
            if (map.size() > 3) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bg.getLayoutParams();
                layoutParams.height = ScaleScreenHelperFactory.getInstance().getWidthHeight(884);
                bg.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {

        }
    }



}
