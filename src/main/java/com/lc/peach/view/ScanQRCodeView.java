/*
 * Shows a rear camera preview in a child SurfaceView and tries to decode a QR code from each
 * preview frame. Opening the camera depends on two flags: hasSurface, set by the surface
 * callbacks, and resumed, set by the host through onResume and onPause. surfaceCreated opens the
 * camera when the view is already resumed, and onResume opens it when the surface already exists.
 * The first decoded text is posted to the main thread, where the delivered flag blocks repeats.
 * There the camera is released, the text goes to ScanQRCodeActivity.qrCode and the hosting
 * activity is finished.
 */
package com.lc.peach.view;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lc.peach.activity.ScanQRCodeActivity;

/**
 * 扫码取景框：用后置摄像头预览，逐帧识别二维码；识别到后交给 ScanQRCodeActivity.qrCode 并关闭扫码页。
 */
public class ScanQRCodeView extends FrameLayout implements SurfaceHolder.Callback {

    private static final String TAG = "ScanQRCodeView";

    private final SurfaceView surfaceView;
    private final CameraManager cameraManager = new CameraManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean hasSurface;
    private boolean resumed;
    /**
     * Set once a code has been handed over. It stops frame decoding and repeat delivery until
     * onResume clears it.
     */
    private boolean delivered;

    public ScanQRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
    }

    public void onResume() {
        resumed = true;
        // Clearing delivered lets a resumed page scan again after an earlier result.
        delivered = false;
        if (hasSurface) {
            cameraManager.openDriver(surfaceView.getHolder());
        }
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        cameraManager.closeDriver();
        // Removing the callback stops later surface events from reopening the camera after
        // destruction.
        surfaceView.getHolder().removeCallback(this);
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (resumed) {
            cameraManager.openDriver(holder);
            cameraManager.startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        // Releases the camera while its preview surface is going away. A later surfaceCreated
        // reopens it if the view is still resumed.
        cameraManager.closeDriver();
    }

    /**
     * 识别到内容：只交出一次，然后关闭扫码页
     */
    private void onDecoded(final String text) {
        // Posting to the main looper runs the handover on the UI thread, in order with lifecycle
        // calls that also touch the camera and the delivered flag.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Several frames may decode before the first posted task runs; only the first one
                // gets through.
                if (delivered) {
                    return;
                }
                delivered = true;
                cameraManager.closeDriver();
                if (ScanQRCodeActivity.qrCode != null) {
                    ScanQRCodeActivity.qrCode.onQr(text);
                }
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    /**
     * 摄像头的打开、预览和关闭
     */
    public class CameraManager implements Camera.PreviewCallback {

        private Camera camera;
        private boolean previewing;
        private final QRCodeReader reader = new QRCodeReader();

        void openDriver(SurfaceHolder holder) {
            if (camera != null) {
                return;
            }
            try {
                // Camera.open with no argument returns the first back-facing camera, or null when
                // the device has none.
                camera = Camera.open();
                if (camera == null) {
                    return;
                }
                // Rotates the on-screen preview 90 degrees for a portrait layout; the frame data
                // given to onPreviewFrame is not rotated by this.
                camera.setDisplayOrientation(90);
                camera.setPreviewDisplay(holder);
            } catch (Exception e) {
                // 没有摄像头或没有权限
                Log.w(TAG, "openDriver", e);
                // Releases a camera that opened but failed to attach to the surface, leaving
                // camera null so a later call can retry.
                closeDriver();
            }
        }

        public void startPreview() {
            // Opens the camera first if it is closed and a surface exists, so this can be called
            // after closeDriver.
            if (camera == null && hasSurface) {
                openDriver(surfaceView.getHolder());
            }
            if (camera != null && !previewing) {
                try {
                    camera.setPreviewCallback(this);
                    camera.startPreview();
                    previewing = true;
                } catch (RuntimeException e) {
                    Log.w(TAG, "startPreview", e);
                }
            }
        }

        public void closeDriver() {
            if (camera == null) {
                return;
            }
            try {
                camera.setPreviewCallback(null);
                if (previewing) {
                    camera.stopPreview();
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "closeDriver", e);
            }
            // The flag is reset and the camera released even when stopping the preview threw, so
            // the next openDriver starts from a closed state.
            previewing = false;
            camera.release();
            camera = null;
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (data == null || delivered) {
                return;
            }
            try {
                Camera.Size size = camera.getParameters().getPreviewSize();
                // Treats the whole preview frame, uncropped, as the luminance plane of the YUV
                // data.
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                        0, 0, size.width, size.height, false);
                Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
                // Any decode failure, including a frame with no code, lands in the catch, and
                // decoding waits for the next frame.
                onDecoded(result.getText());
            } catch (Exception e) {
                // 这一帧里没有二维码，等下一帧
            } finally {
                // Resetting after every attempt keeps the reader's state from one frame out of the
                // next.
                reader.reset();
            }
        }
    }
}
