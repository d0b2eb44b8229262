/*
 * Runs the camera QR scanner screen. StartActivity stores the caller's callback in a static field
 * and launches the screen. onResume restarts the scanner view and camera preview, then asks for
 * camera permission with request code 100. Once permission is granted, onCamera sweeps a scan line
 * down the frame forever. onPause stops the animation and closes the camera driver, and onDestroy
 * releases the scanner view.
 */
package com.lc.peach.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import butterknife.BindView;

import com.lc.peach.R;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.view.ScanQRCodeView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class ScanQRCodeActivity extends BaseActivity {

    @BindView(R.id.scan_qr_code_view)
    ScanQRCodeView scanQRCodeView;
    /**
     * Static, so the callback survives across activity instances. Each StartActivity call
     * overwrites the previous one.
     */
    public static QRCode qrCode;
    @BindView(R.id.scan_qr_line)
    View line;
    private TranslateAnimation animation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_code);
        setTitleName("扫描二维码");
        ChangeUtils.setViewBackground(line);

    }

    @Override
    protected void onResume() {
        super.onResume();
        scanQRCodeView.onResume();
        scanQRCodeView.getCameraManager().startPreview();
        // Request code 100 must match the @PermissionSuccess annotation on onCamera.
        PermissionGen.needPermission(this, 100, "android.permission.CAMERA");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The animation is still null if camera permission was never granted.
        if (animation != null)
            animation.cancel();
        scanQRCodeView.onPause();
        scanQRCodeView.getCameraManager().closeDriver();
    }

    @Override
    protected void onDestroy() {
        scanQRCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        /**
         * 申请权限结果处理
         */
        PermissionGen.onRequestPermissionsResult(ScanQRCodeActivity.this, requestCode, permissions, grantResults);
    }

    /**
     * 摄像头权限允许
     */
    @PermissionSuccess(requestCode = 100)
    public void onCamera() {
        // The line stays at a fixed x of 90 scaled units and moves in y from 282 to 760 scaled
        // units. All values are scaled to the screen by the helper.
        animation = new TranslateAnimation(ScaleScreenHelperFactory.getInstance().getWidthHeight(90),
                ScaleScreenHelperFactory.getInstance().getWidthHeight(90),
                ScaleScreenHelperFactory.getInstance().getWidthHeight(282),
                ScaleScreenHelperFactory.getInstance().getWidthHeight(760));
        animation.setDuration(2000);
        // Each 2000 ms sweep repeats forever. Under the default restart mode the line jumps back
        // to the top after each pass.
        animation.setRepeatCount(Animation.INFINITE);
        // The line stays hidden until permission is granted.
        line.setVisibility(View.VISIBLE);
        line.startAnimation(animation);
        animation.start();
    }


    public static void StartActivity(Context context, QRCode qr) {
        qrCode = qr;
        context.startActivity(new Intent(context, ScanQRCodeActivity.class));
    }


    public static interface QRCode {
        public void onQr(String qr);
    }


}
