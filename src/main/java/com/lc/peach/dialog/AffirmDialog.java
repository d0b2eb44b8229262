/*
 * Builds a two-choice confirmation dialog from the dialog_affirm layout with a title given by the
 * caller. The background frame and the cancel text send clicks to onClick, which calls the
 * subclass's onAffirm only for the frame and dismisses in every case. setAffirmName and
 * setCancleName relabel the two texts after construction.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lc.peach.R;
import com.lc.peach.utils.ChangeUtils;

public abstract class AffirmDialog extends BaseDialog implements View.OnClickListener{

    private TextView affirmTv,cancleTv;
    private FrameLayout affirmBg;
    public AffirmDialog(Context context, String title) {
        super(context);
        setContentView(R.layout.dialog_affirm);

        TextView titleTv = findViewById(R.id.affirm_title);
        titleTv.setText(title);

        // The affirm text gets no listener of its own, so only the background frame triggers
        // onAffirm.
        affirmTv = findViewById(R.id.affirm_affirm);
        cancleTv = findViewById(R.id.affirm_cancel);
        affirmBg = findViewById(R.id.affirm_iv_bg);
        affirmBg.setOnClickListener(this);
        cancleTv.setOnClickListener(this);

        ChangeUtils.setViewColor(affirmBg);
    }

    public void setAffirmName(String affirmName){
        affirmTv.setText(affirmName);
    }

    public void setCancleName(String cancleName){
        cancleTv.setText(cancleName);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.affirm_iv_bg){
            onAffirm();
        }
        dismiss();
    }

    public abstract void onAffirm();

}
