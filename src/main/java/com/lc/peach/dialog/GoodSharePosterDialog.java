/*
 * Shows a share poster for a good: an image, a title, a price and a QR code built from the content
 * string. Tapping the poster background snapshots the dialog window into a JPEG under the public
 * pictures directory and closes the dialog. It then shows a CollageImageSuccessDialog, and that
 * dialog's completion calls the abstract coShare(), so subclasses supply the sharing step. The
 * snapshot depends on the drawing cache the constructor enables on the window's decor view.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.peach.R;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.utils.QRCodeUtil;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class GoodSharePosterDialog extends BaseDialog {
    @BindView(R.id.good_share_image)
    ImageView mGoodShareImage;
    @BindView(R.id.good_share_price)
    TextView mGoodSharePrice;
    @BindView(R.id.good_share_title)
    TextView mGoodShareTitle;
    @BindView(R.id.good_share_qr)
    ImageView mGoodShareQr;
    @BindView(R.id.good_share_bg)
    LinearLayout bg;

    public Context mContext;
    public String goodImage;
    public String goodPrice;

    public GoodSharePosterDialog(Context context, String image, String title, String price, String content) {
        super(context);
        setContentView(R.layout.dialog_good_share);
        // Binding must follow setContentView so the bound views already exist in the window.
        ButterKnife.bind(this);

        // Turns on and builds the decor view's drawing cache. saveMyBitmap later reads this cache
        // as the poster image.
        getWindow().getDecorView().setDrawingCacheEnabled(true);
        getWindow().getDecorView().buildDrawingCache();

        mContext = context;

        //图片
        GlideLoader.getInstance().get(context, image, mGoodShareImage);

        //标题
        mGoodShareTitle.setText(title);

        //价格
        mGoodSharePrice.setText(MoneyUtils.setMoneyAndSymbol("¥" + price, 0.7f));

        // Both sides come from getWidthHeight(210), so the code is square. Any failure is logged
        // and leaves the QR view without a bitmap while the rest of the poster still shows.
        try {
            Bitmap QRBitmap = QRCodeUtil.Create2DCode(content, ScaleScreenHelperFactory
                    .getInstance().getWidthHeight(210),
                    ScaleScreenHelperFactory.getInstance().getWidthHeight(210));
            mGoodShareQr.setImageBitmap(QRBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @OnClick(R.id.good_share_bg)
    public void onClick() {
        saveMyBitmap();
        dismiss();
        new CollageImageSuccessDialog(getContext()){
            @Override
            public void complete() {
                coShare();
            }
        }.show();
    }

    public void saveMyBitmap() {

        // Images go to an "ishop" folder under the public Pictures directory, which is created
        // with its parents when missing.
        File PICTURE = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        File file1 = new File(PICTURE, "ishop");
        if (!file1.exists()) {
            file1.mkdirs();
        }

        // The name is the current time in milliseconds plus ".jpg".
        String name = System.currentTimeMillis() + ".jpg";
        File file = new File(file1, name);

        FileOutputStream fOut = null;
        try {
            // If the file cannot be opened, the method logs the error and returns without a toast
            // or any media registration.
            fOut = new FileOutputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Bitmap bitMap = getWindow().getDecorView().getDrawingCache();
        // Compresses at quality 100, the top of the JPEG quality range.
        bitMap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
        // Flush and close sit in separate try blocks, so a failed flush still lets close run.
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //保存完提示保存到了
        Toast.makeText(mContext, "图片保存到了" + name, Toast.LENGTH_LONG).show();
        // The saved file is announced three ways: a MediaScannerConnection scan, a MediaStore
        // insert and a scan-file broadcast.
        MediaScannerConnection.scanFile(mContext,
                new String[]{file.getAbsolutePath()}, null, null);
        try {
            MediaStore.Images.Media.insertImage(getContext().getContentResolver(), file.getAbsolutePath(), name, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));

    }

    /**
     * Called only from the success dialog's complete() after a poster has been saved.
     */
    public abstract void coShare();
}
