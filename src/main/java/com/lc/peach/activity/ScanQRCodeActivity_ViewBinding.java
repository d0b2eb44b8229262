/*
 * Connects ScanQRCodeActivity's scanner view and scan-line view to their layout ids. A missing
 * view fails at once, and unbind, which may be called only once, clears both fields.
 */
package com.lc.peach.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.ScanQRCodeView;

public class ScanQRCodeActivity_ViewBinding implements Unbinder {
    private ScanQRCodeActivity target;

    public ScanQRCodeActivity_ViewBinding(ScanQRCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScanQRCodeActivity_ViewBinding(ScanQRCodeActivity target, View source) {
        this.target = target;

        target.scanQRCodeView = Utils.findRequiredViewAsType(source, R.id.scan_qr_code_view, "field 'scanQRCodeView'", ScanQRCodeView.class);
        // The scan line is bound as a plain View, so no cast check is made.
        target.line = Utils.findRequiredView(source, R.id.scan_qr_line, "field 'line'");
    }

    @Override
    public void unbind() {
        ScanQRCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scanQRCodeView = null;
        target.line = null;
    }
}
