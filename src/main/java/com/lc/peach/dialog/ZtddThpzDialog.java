/*
 * Fills a pickup voucher dialog from a PrivateStoreItem: the code text, the name and address on
 * two lines, and two images of the code rendered at runtime. The time, goods and money views are
 * hidden. Both images are made only when the code is non-empty, and an exception from either
 * encoder is reported with a toast instead of being thrown out of the constructor. onClick either
 * closes the dialog or copies the name and address, joined by a space, to the clipboard.
 */
package com.lc.peach.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.lc.peach.R;
import com.lc.peach.recycler.item.PrivateStoreItem;
import com.lc.peach.utils.QRCodeUtil;

/**
 * 到店自提的提货凭证：提货码、它的二维码和条形码，以及自提点名称和地址（点地址可复制）。
 */
public class ZtddThpzDialog extends BaseDialog {

    TextView mZtddDiaAddress;
    TextView thm;
    TextView mZtddDiaTime;
    TextView mZtddDiaGood;
    TextView mZtddDiaMoney;
    ImageView qrcode;
    ImageView hcode;

    private final PrivateStoreItem item;

    public ZtddThpzDialog(Context context, PrivateStoreItem item) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_ztdd_thpz);
        ButterKnife.bind(this);
        this.item = item;

        // A null code becomes an empty string, so the label never shows "null" and the image step
        // below is skipped.
        String code = item.documentTitle == null ? "" : item.documentTitle;
        thm.setText("提货码：" + code);
        mZtddDiaAddress.setText(item.address_name + "\n" + item.address_address);
        mZtddDiaTime.setVisibility(View.GONE);
        mZtddDiaGood.setVisibility(View.GONE);
        mZtddDiaMoney.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(code)) {
            // The QR code is a 180 dp square, and the barcode gets 1.5 times that width and a
            // third of that height; at density 3 the QR code is 540 px square and the barcode 810
            // by 180 px.
            int size = (int) (180 * context.getResources().getDisplayMetrics().density);
            try {
                qrcode.setImageBitmap(QRCodeUtil.Create2DCode(code, size, size));
                hcode.setImageBitmap(barcode(code, size * 3 / 2, size / 3));
            } catch (Exception e) {
                ToastUtils.showShort("提货码生成失败");
            }
        }
    }

    private static Bitmap barcode(String content, int width, int height) throws Exception {
        // The writer can return a matrix larger than requested when the content needs more room,
        // so the bitmap is sized from the matrix rather than from width and height.
        BitMatrix matrix = new Code128Writer().encode(content, BarcodeFormat.CODE_128, width, height);
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Set modules become black pixels and the rest white, written row by row into the
                // flat array.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.good_attribut_close) {
            dismiss();
        } else if (id == R.id.ztdd_dia_address) {
            ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (manager != null) {
                manager.setPrimaryClip(ClipData.newPlainText("address", item.address_name + " " + item.address_address));
                ToastUtils.showShort("地址已复制");
            }
        }
    }
}
