/*
 * Bottom-anchored dialog that lists parameter rows in a vlayout RecyclerView and closes when its
 * complete button is tapped. The constructor inflates the layout, binds the views with
 * ButterKnife, then attaches a DelegateAdapter that holds a single ParaneterAdapter fed with the
 * given list. Subclasses implement onComplete, which runs before the dialog dismisses.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.peach.R;
import com.lc.peach.deleadapter.ParaneterAdapter;
import com.lc.peach.recycler.item.GoodParameterItem;
import com.lc.peach.utils.ChangeUtils;

import java.util.List;

public abstract class ParameterDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.good_parameter_rec)
    RecyclerView mRec;
    @BindView(R.id.good_parameter_complete)
    TextView mComplete;

    public ParameterDialog(Context context, List<GoodParameterItem.Parameter> data) {
        super(context);

        setContentView(R.layout.dialog_parameter);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);

        // Binding must come after setContentView, since the required mRec and mComplete are looked
        // up in the inflated layout and a missing view throws.
        ButterKnife.bind(this);

        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        // The DelegateAdapter shares the VirtualLayoutManager given to the RecyclerView, and rows
        // come only from the sub-adapters added to it afterwards.
        final DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        mRec.setLayoutManager(virtualLayoutManager);
        mRec.setAdapter(delegateAdapter);
        // A null data list fails here with a NullPointerException, before any adapter is added.
        Log.e("@@", "ParameterDialog: " + data.toString());
        delegateAdapter.addAdapter(new ParaneterAdapter(context, data));
        ChangeUtils.setViewBackground(mComplete);
    }

    @Override
    @OnClick(R.id.good_parameter_complete)
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.good_parameter_complete: {
                onComplete();
                break;
            }
        }
        // Dismissal happens after the switch for every clicked view, so onComplete sees the dialog
        // still showing.
        dismiss();
    }

    public abstract void onComplete();

}
