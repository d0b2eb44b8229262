/*
 * Notice-details screen: it shows a shop title and two messages passed in as intent extras. Its
 * copy button puts a link from the extras on the clipboard. All data arrives through the intent
 * when the screen is created, and nothing is loaded over the network.
 */
package com.lc.peach.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.utils.ChangeUtils;

public class AuditSuccessActivity extends BaseActivity {
    @BindView(R.id.success_shop_tv)
    TextView shopTv;
    @BindView(R.id.success_message_tv)
    TextView messageTv;
    @BindView(R.id.copy_tv)
    TextView copyTv;
    @BindView(R.id.success_message2_tv)
    TextView message2Tv;
    @BindView(R.id.top_bg_img)
    ImageView topBgImg;

    /**
     * All four come from intent extras and stay null if the sender left them out.
     */
    private String shop_title;
    private String message1;
    private String message2;
    private String copy_url;
    private ClipboardManager clipboardManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_success_layout);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.notice_details));

        shop_title = getIntent().getStringExtra("shop_title");
        message1 = getIntent().getStringExtra("message1");
        message2 = getIntent().getStringExtra("message2");
        copy_url = getIntent().getStringExtra("copy_url");
        // Themes the title text, the copy button and the top image before the texts are filled in.
        ChangeUtils.setTextColor(shopTv);
        ChangeUtils.setViewColor(copyTv);
        ChangeUtils.setImageColor(topBgImg);
        shopTv.setText(shop_title);
        messageTv.setText(message1);
        message2Tv.setText(message2);
        // Fetched once here and reused on every copy click.
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @OnClick(R.id.copy_tv)
    public void onViewClicked() {
        // The clip is plain text under a fixed label; if copy_url is null, the clip holds null
        // text.
        ClipData clipData = ClipData.newPlainText("Label", copy_url);
        clipboardManager.setPrimaryClip(clipData);
        // The toast echoes the copied text so the user can see what went to the clipboard.
        ToastUtils.showShort("地址:" + copy_url + " 复制成功");
    }
}
