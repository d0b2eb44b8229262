/*
 * Stand-in for the helper library's activity stack, written from the app's calls. It follows every
 * activity of the application through the activity lifecycle callbacks (the application registers
 * them at its start, AppActivity too in case it was not), newest on top; a resumed activity moves to
 * the top.
 */
package com.zcx.helper.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ActivityStack {

    private static final List<Activity> STACK = new ArrayList<>();
    private static Application watched;

    private ActivityStack() {
    }

    /** The activity on top (the last created or resumed one still alive), or null. */
    public static synchronized Activity getTopActivity() {
        return STACK.isEmpty() ? null : STACK.get(STACK.size() - 1);
    }

    /** Finishes every live activity of that class. */
    public static void finishActivity(Class<?> cls) {
        for (Activity activity : snapshot()) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public static void finishActivity(Activity activity) {
        if (activity != null) {
            remove(activity);
            activity.finish();
        }
    }

    /** Finishes every live activity not of class keep (AppApplication.retainActivity). */
    public static void retain(Class<?> keep) {
        for (Activity activity : snapshot()) {
            if (activity.getClass() != keep) {
                activity.finish();
            }
        }
    }

    /** Starts following the activities of the application; once per application. */
    public static synchronized void watch(Application application) {
        if (application == null || watched == application) {
            return;
        }
        watched = application;
        STACK.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                push(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                synchronized (ActivityStack.class) {
                    STACK.remove(activity);
                    STACK.add(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                remove(activity);
            }
        });
    }

    static synchronized void push(Activity activity) {
        if (!STACK.contains(activity)) {
            STACK.add(activity);
        }
    }

    private static synchronized void remove(Activity activity) {
        STACK.remove(activity);
    }

    private static synchronized List<Activity> snapshot() {
        return new ArrayList<>(STACK);
    }
}
