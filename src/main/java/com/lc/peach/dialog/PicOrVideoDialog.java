/*
 * Bottom dialog with three option views, created in onCreate rather than the constructor, so its
 * views exist only once the dialog is first created. The first two views call onMan or onWoman,
 * and the third only closes the dialog. Every click ends in dismiss.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lc.peach.R;

public abstract class PicOrVideoDialog extends BaseDialog implements View.OnClickListener{

    public PicOrVideoDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pic_video);

        Window window = getWindow();
        window.getAttributes();
        // ADJUST_NOTHING keeps the window from resizing or panning when a soft keyboard appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setGravity(Gravity.BOTTOM);
        findViewById(R.id.sex_man).setOnClickListener(this);
        findViewById(R.id.sex_woman).setOnClickListener(this);
        findViewById(R.id.sex_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.sex_man:
                onMan();
                break;
            case R.id.sex_woman:
                onWoman();
                break;
            // The sex_cancel view lands here and only dismisses.
            default:
                break;
        }

        dismiss();

    }

    protected abstract void onMan();

    protected abstract void onWoman();
}
