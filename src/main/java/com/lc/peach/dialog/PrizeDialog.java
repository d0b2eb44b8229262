/*
 * Centred dialog that shows the prize layout. It closes on a tap outside or on the delete image,
 * whose click ButterKnife routes to onClick.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.peach.R;

public class PrizeDialog extends BaseDialog {

    @BindView(R.id.prize_delete)
    ImageView mPrizeDelete;
    @BindView(R.id.prize_money)
    TextView mPrizeMoney;

    public PrizeDialog(Context context) {
        super(context);

        setContentView(R.layout.prize);
        Window window = getWindow();

        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        // Binding must follow setContentView, because both required views come from the prize
        // layout.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.prize_delete)
    public void onClick() {
        dismiss();
    }
}
