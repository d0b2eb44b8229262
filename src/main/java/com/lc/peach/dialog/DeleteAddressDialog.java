/*
 * Builds a two-button confirmation dialog whose title and button labels all come from the caller,
 * so any delete-style prompt can reuse it. Cancel only closes the dialog and never calls onDelete.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lc.peach.R;

/**
 * 删除地址的确认框：标题、取消、删除三项文字由调用方给出，点删除回调 onDelete（由它决定何时关闭）。
 */
public abstract class DeleteAddressDialog extends BaseDialog {

    public DeleteAddressDialog(Context context, String title, String cancel, String delete) {
        super(context);
        setContentView(R.layout.dialog_delete_address);
        ((TextView) findViewById(R.id.delete_address_title)).setText(title);
        TextView cancelTv = findViewById(R.id.delete_address_cancel);
        TextView deleteTv = findViewById(R.id.delete_address_delete);
        cancelTv.setText(cancel);
        deleteTv.setText(delete);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDelete();
            }
        });
    }

    public abstract void onDelete();
}
