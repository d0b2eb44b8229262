/*
 * Shows two images under a fixed title. Their URLs come from the "business_file" and
 * "licence_file" extras and are loaded through GlideLoader into the two bound ImageViews.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.peach.R;
import com.zcx.helper.glide.GlideLoader;

public class ZhIdentificationActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.identification_yyzz)
    ImageView mIdentificationYyzz;
    @BindView(R.id.identification_xzykz)
    ImageView mIdentificationXzykz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identification);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.zzxx));
        // A missing extra passes null to the loader, and what is shown then depends on
        // GlideLoader.
        GlideLoader.getInstance().get(this, getIntent().getStringExtra("business_file"), mIdentificationYyzz);
        GlideLoader.getInstance().get(this, getIntent().getStringExtra("licence_file"), mIdentificationXzykz);
    }
}
