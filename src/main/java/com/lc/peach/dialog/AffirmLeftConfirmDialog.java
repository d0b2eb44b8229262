/*
 * Shows a confirmation dialog from the dialog_affirm2 layout, with two text lines and a
 * caller-labelled confirm button, all set in the constructor from t1, t2 and t3. Confirm and
 * cancel both route to onClick: confirm calls the subclass's onAffirm and then closes, while
 * cancel only closes.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.peach.R;
import com.lc.peach.utils.ChangeUtils;

public abstract class AffirmLeftConfirmDialog extends BaseDialog implements View.OnClickListener {

    public AffirmLeftConfirmDialog(Context context, String t1, String t2, String t3) {
        super(context);

        setContentView(R.layout.dialog_affirm2);
        TextView titleTv = findViewById(R.id.affirm2_title1);
        titleTv.setText(t1);

        titleTv = findViewById(R.id.affirm2_title2);
        titleTv.setText(t2);

        titleTv = findViewById(R.id.affirm2_confirm);
        titleTv.setText(t3);

        ChangeUtils.setViewColor((TextView) findViewById(R.id.affirm2_confirm));

        findViewById(R.id.affirm2_confirm).setOnClickListener(this);
        findViewById(R.id.affirm2_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Any other id, which here can only be the cancel view, skips onAffirm but still reaches
        // dismiss.
        if (i == R.id.affirm2_confirm){
            onAffirm();
        }
        dismiss();
    }

    public abstract void onAffirm();
}
