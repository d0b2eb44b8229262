/*
 * Shows a QR code image whose source comes from the "qr" intent extra, loaded through GlideLoader.
 * The image sits inside a refresh layout with both pull-to-refresh and load-more turned off.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.peach.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.glide.GlideLoader;

//二维码图片展示页
public class ScanningCodeActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView mTitleName; //标题
    @BindView(R.id.scanning_code_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.scanning_code_iv)
    ImageView pic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanning_code);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.mdmsm));
        // With both gestures disabled, the listener below normally never fires.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }
        });
        // If the "qr" extra is absent, null is passed as the image source.
        GlideLoader.getInstance().get(context, getIntent().getStringExtra("qr"), pic);
    }


}
