/*
 * Shows a confirm dialog from the dialog_affirm_shouyin layout, where the background frame and the
 * cancel view both send clicks to onClick. A background click calls the subclass's onAffirm and
 * then closes the dialog, while a cancel click only closes it. The start time passed in is kept in
 * a final field.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;

import com.lc.peach.R;
import com.lc.peach.utils.ChangeUtils;

public abstract class Affirm2Dialog extends BaseDialog implements View.OnClickListener{

    private FrameLayout affirmBg;

    private long totalTime = 900000;    //总计 15分钟       收银台显示
    private long timeInterval = 1000;
    private final long startTime;
    private CountDownTimer timer = new CountDownTimer(totalTime,timeInterval) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
        }
    };

    public Affirm2Dialog(Context context, long startTime) {
        super(context);

        setContentView(R.layout.dialog_affirm_shouyin);

        affirmBg = findViewById(R.id.affirm_iv_bg);
        affirmBg.setOnClickListener(this);

        ChangeUtils.setViewColor(affirmBg);

        findViewById(R.id.affirm_cancel).setOnClickListener(this);

        // 获取订单时间
        this.startTime = startTime;
    }

    @Override
    public void onClick(View v) {
        // Both clickable views end in dismiss(), so onAffirm always runs before the dialog closes,
        // and cancel needs no branch of its own.
        int id = v.getId();
        if (id == R.id.affirm_iv_bg){
            onAffirm();
        }
        dismiss();
    }

    public abstract void onAffirm();

}
