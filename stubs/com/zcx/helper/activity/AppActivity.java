/*
 * Stand-in for the helper library's base activity, written from the app's calls: an
 * AppCompatActivity with a context field and a guarded way to open another screen.
 */
package com.zcx.helper.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AppActivity extends AppCompatActivity {

    /** This activity, as a Context for the screens' calls. */
    protected AppActivity context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityStack.watch(getApplication());
        ActivityStack.push(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Opens activityClass unless it is already the screen on top, so a double tap opens it once.
     */
    public void startVerifyActivity(Class<?> activityClass) {
        Activity top = ActivityStack.getTopActivity();
        if (top != null && top != this && top.getClass() == activityClass && !top.isFinishing()) {
            return;
        }
        startActivity(new Intent(this, activityClass));
    }
}
