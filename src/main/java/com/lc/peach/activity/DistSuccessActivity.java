/*
 * Shows a success screen whose single dist_success view is styled by ChangeUtils.setViewColor and
 * closes the activity when tapped.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.peach.R;
import com.lc.peach.utils.ChangeUtils;

public class DistSuccessActivity extends  BaseActivity{

    @BindView(R.id.dist_success)
    TextView dist;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_dist_success);
        initView();
    }

    public void initView() {
        // Must run before setViewColor, which receives the bound dist field.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.godist));
        ChangeUtils.setViewColor(dist);
    }

    @OnClick({R.id.dist_success})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // Finishing returns the user to the previous screen in the task.
            case R.id.dist_success:
                finish();
                break;
        }
    }
}
