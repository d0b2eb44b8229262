/*
 * Shows a single-choice notice built on the dialog_affirm layout, with the cancel view removed.
 * That leaves only the background frame, whose click runs onAffirm and then dismisses.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lc.peach.R;
import com.lc.peach.utils.ChangeUtils;

public abstract class AffirmDialog3 extends BaseDialog implements View.OnClickListener {

    private TextView affirmTv;
    private FrameLayout affirmBg;

    public AffirmDialog3(Context context, String title) {
        super(context);
        setContentView(R.layout.dialog_affirm);

        TextView titleTv = findViewById(R.id.affirm_title);
        titleTv.setText(title);

        affirmBg = findViewById(R.id.affirm_iv_bg);
        affirmBg.setOnClickListener(this);
        ChangeUtils.setViewColor(affirmBg);

        findViewById(R.id.affirm_cancel).setVisibility(View.GONE);

        // Overrides the outside-touch cancelling set by BaseDialog and also blocks the back key,
        // so the dialog can close only through the frame click.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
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
