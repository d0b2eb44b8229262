/*
 * Shows a three-page guide. Once its end is reached, it marks the guide as seen in the shared
 * preferences, opens MainActivity and closes itself.
 */
package com.lc.peach;

import android.os.Bundle;

import com.lc.peach.activity.BaseActivity;
import com.lc.peach.view.GuideView;
import com.zcx.helper.pager.Guide;

public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initView();
    }

    public void initView() {
        GuideView guide_guide_view = ((GuideView) findViewById(R.id.guide_guide_view));
        guide_guide_view.addLayoutId(R.layout.item_guide_one, R.layout.item_guide_two, R.layout.item_guide_three);
        guide_guide_view.setOnEndListener(new Guide.OnEndListener() {
            @Override
            public void onEnd() {
                BasePreferences basePreferences = MyApplication.basePreferences;
                // Saved before navigating, so readIsGuide returns true from then on.
                basePreferences.saveIsGuide(true);
                startVerifyActivity(MainActivity.class);
                // Closes the guide so it does not stay below MainActivity.
                finish();
            }
        });
    }

}
