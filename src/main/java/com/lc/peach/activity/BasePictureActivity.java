/*
 * Base for the app's picture-capable screens: it sets up the status bar when the screen is created
 * and resizes the title-bar spacer views once content is attached. onCreate installs a VM
 * StrictMode policy and switches the status bar to light mode with a transparent color.
 * setContentView(View) then calls onRelationID, which looks up each spacer frame by id and sets
 * its height to the value from PropertyUtils.getNoticeHeight. Subclasses also get a title setter
 * and a back handler, and each resume logs the top activity's class name.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jaeger.library.StatusBarUtil;
import com.lc.peach.R;
import com.lc.peach.utils.ConverUtils;
import com.lc.peach.utils.PropertyUtils;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.activity.AppPictureActivity;

public abstract class BasePictureActivity extends AppPictureActivity {

    /**
     * Each field holds the spacer frame found for its id, or null when the current layout lacks
     * that id.
     */
    private FrameLayout titleBarHigh;
    private FrameLayout titleBarHigh1;
    private FrameLayout titleBarHigh2;
    private FrameLayout titleBarHigh3;
    private FrameLayout titleBarHigh4;
    private FrameLayout titleBarHigh5;
    private FrameLayout titleBarHigh6;
    private FrameLayout titleBarHigh7;

    /**
     * Runs seven separate look-up-and-resize steps, each in its own try block. A missing id
     * returns null and is skipped, and a thrown exception is swallowed, so one failing frame never
     * stops the ones after it.
     */
    public void onRelationID() {
        try {
            titleBarHigh = findViewById(R.id.title_bar_high);
            // The notice height is read again for each frame rather than once for all of them.
            if (titleBarHigh != null)
                ConverUtils.setStatusBarHeight(titleBarHigh, PropertyUtils.getNoticeHeight(this));
        } catch (Exception e) {
        }

        try {
            titleBarHigh1 = findViewById(R.id.title_bar_high1);
            if (titleBarHigh1 != null)
                ConverUtils.setStatusBarHeight(titleBarHigh1, PropertyUtils.getNoticeHeight(this));
        } catch (Exception e) {
        }
        try {
            titleBarHigh2 = findViewById(R.id.title_bar_high2);
            if (titleBarHigh2 != null)
                ConverUtils.setStatusBarHeight(titleBarHigh2, PropertyUtils.getNoticeHeight(this));
        } catch (Exception e) {
        }

        try {
            titleBarHigh3 = findViewById(R.id.title_bar_high3);
            if (titleBarHigh3 != null)
                ConverUtils.setStatusBarHeight(titleBarHigh3, PropertyUtils.getNoticeHeight(this));
        } catch (Exception e) {
        }

        try {
            titleBarHigh4 = findViewById(R.id.title_bar_high4);
            if (titleBarHigh4 != null)
                ConverUtils.setStatusBarHeight(titleBarHigh4, PropertyUtils.getNoticeHeight(this));
        } catch (Exception e) {
        }

        try {
            titleBarHigh5 = findViewById(R.id.title_bar_high5);
            if (titleBarHigh5 != null)
                ConverUtils.setStatusBarHeight(titleBarHigh5, PropertyUtils.getNoticeHeight(this));
        } catch (Exception e) {
        }
        try {
            titleBarHigh6 = findViewById(R.id.title_bar_high6);
            if (titleBarHigh6 != null)
                ConverUtils.setStatusBarHeight(titleBarHigh6, PropertyUtils.getNoticeHeight(this));
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs a policy built from a fresh builder, which replaces any VM policy already set
        // for the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        StatusBarUtil.setLightMode(this); //修改文字颜色
        // Sets the status bar color to transparent, with an extra status-bar alpha of 0.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, android.R.color.transparent), 0);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Must run after super.setContentView, because the findViewById lookups only succeed once
        // the view is attached.
        onRelationID();
    }

    public void setTitleName(String name) {
        // On a layout without title_name the lookup gives null; the exception from setText is
        // swallowed, so the call does nothing.
        try {
            ((TextView) findViewById(R.id.title_name)).setText(name);
        } catch (Exception e) {

        }
    }

    /**
     * Takes a View so it matches a click-handler signature, and simply finishes the screen.
     */
    public void onBack(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged at error level on every resume, so the log shows which activity is on top of
        // ActivityStack.
        Log.e("onResume: ", ActivityStack.getTopActivity().getLocalClassName());
    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
