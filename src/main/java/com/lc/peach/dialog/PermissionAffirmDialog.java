/*
 * Two-button confirmation dialog that shows a title and a message. Subclasses implement onAffirm
 * and onCancel, and a tap on either button runs the matching callback and then dismisses. The
 * button labels can be changed after construction with the two setters.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.peach.R;

public abstract class PermissionAffirmDialog extends BaseDialog implements View.OnClickListener {

    private TextView affirmTv;
    private TextView cancleTv;
    private TextView title_tv;

    public PermissionAffirmDialog(Context context, String title, String msg) {
        super(context);

        setContentView(R.layout.dialog_permission_affirm);

        // The view with id affirm_title receives the message, while the title argument goes to
        // title_tv further down.
        TextView titleTv = findViewById(R.id.affirm_title);
        titleTv.setText(msg);
        affirmTv = findViewById(R.id.affirm_affirm);
        cancleTv = findViewById(R.id.affirm_cancel);
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText(title);

        affirmTv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.affirm_affirm:
                onAffirm();
                break;
            case R.id.affirm_cancel:
                onCancel();
                break;
        }
        // Dismissal follows the callback for both buttons, and for any other view routed to this
        // listener.
        dismiss();
    }

    /**
     * Works only after the constructor has run, since affirmTv is assigned there.
     */
    public void setAffirmName(String name) {
        affirmTv.setText(name);
    }

    public void setCancleName(String name) {
        cancleTv.setText(name);
    }

    public abstract void onAffirm();

    public abstract void onCancel();

}
