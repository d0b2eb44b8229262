/*
 * Shows the insurance types as rows built at runtime in a bottom sheet. Tapping a row marks only
 * that entry as checked, reports it through onSelect and closes. Any other way of closing, such as
 * the cancel button, the back key or an outside tap, reports onCancel through the dismiss
 * listener. The selected flag links these two paths.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.peach.R;
import com.lc.peach.activity.InsuranceActivity;

import java.util.List;

/**
 * 选择保险类型：列出各类型，点一项选中它、回调 onSelect 并关闭；点取消或关掉回调 onCancel。
 */
public class InsureceListDialog extends BaseDialog {

    private final List<InsuranceActivity.CheckBean> list;
    private OnInsuranceListener onInsuranceListener;
    /**
     * Set just before a pick dismisses the dialog, so that the dismiss listener can tell a pick
     * apart from a cancel.
     */
    private boolean selected;

    public InsureceListDialog(Context context, List<InsuranceActivity.CheckBean> list) {
        super(context);
        setContentView(R.layout.dialog_insurece_list);
        getWindow().setGravity(Gravity.BOTTOM);
        this.list = list;
        LinearLayout listLayout = findViewById(R.id.insurece_list);
        float density = context.getResources().getDisplayMetrics().density;
        int mainColor = context.getResources().getColor(R.color.main_color);
        // The entry already checked is highlighted in the main color; the rest use dark grey.
        for (final InsuranceActivity.CheckBean bean : list) {
            TextView row = new TextView(context);
            row.setText(bean.name);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setTextColor(bean.check ? mainColor : Color.parseColor("#333333"));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Changes the check flags on the caller's own bean objects, so the caller's
                    // list reflects the new choice.
                    for (InsuranceActivity.CheckBean other : InsureceListDialog.this.list) {
                        other.check = other == bean;
                    }
                    selected = true;
                    if (onInsuranceListener != null) {
                        onInsuranceListener.onSelect(bean);
                    }
                    dismiss();
                }
            });
            // Each row is 48 dp tall, for example 144 px at a density of 3.
            listLayout.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        }
        findViewById(R.id.insurece_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Resetting selected afterwards means a reshown dialog starts out in the cancelled
                // state again.
                if (!selected && onInsuranceListener != null) {
                    onInsuranceListener.onCancel();
                }
                selected = false;
            }
        });
    }

    public void setOnInsuranceListener(OnInsuranceListener onInsuranceListener) {
        this.onInsuranceListener = onInsuranceListener;
    }

    public interface OnInsuranceListener {
        void onSelect(InsuranceActivity.CheckBean checkBean);

        void onCancel();
    }
}
