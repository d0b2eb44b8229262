/*
 * Shows the camera, album and cancel choices and forwards the first two to the subclass callbacks.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.view.View;

import com.lc.peach.R;

/**
 * 换头像等选图片的方式：拍照、从相册选、取消。
 */
public abstract class HeadDialog extends BaseDialog implements View.OnClickListener {

    public HeadDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_head);
        findViewById(R.id.head_camera).setOnClickListener(this);
        findViewById(R.id.head_album).setOnClickListener(this);
        findViewById(R.id.head_cancel).setOnClickListener(this);
    }

    /**
     * Every button closes the dialog; cancel only closes it.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.head_camera) {
            onCamera();
        } else if (id == R.id.head_album) {
            onAlbum();
        }
        dismiss();
    }

    public abstract void onCamera();

    public abstract void onAlbum();
}
