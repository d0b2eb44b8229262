/*
 * Encodes content with ZXing's QR writer, which scales the code to the requested size, then copies
 * the resulting bit matrix into an ARGB bitmap; an encoding failure reaches the caller as
 * WriterException.
 */
package com.lc.peach.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws QR codes for the share posters.
 */
public class QRCodeUtil {

    /**
     * A black-on-white QR code of content, width x height pixels, UTF-8 encoded with a one-module
     * margin and medium error correction.
     */
    public static Bitmap Create2DCode(String content, int width, int height) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        // The matrix can come out larger than width x height when the code needs more modules than
        // fit, so the loop and the bitmap use its own size.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Row-major: pixel (x, y) sits at y * w + x, the layout setPixels reads with
                // stride w.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
