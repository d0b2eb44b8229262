/*
 * Switches a container among fragments registered by class, showing one and hiding the others in a
 * single transaction. Each slot in fragments stays null until it is needed. show first looks a
 * fragment up by its class-name tag, which finds one the FragmentManager restored after the
 * activity was recreated. It creates and adds a new instance only when none exists. Classes must
 * be registered with addFragment before show is called.
 */
package com.lc.peach.view.helper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航对应的几个 Fragment：按序号显示其中一个，其余隐藏；每个 Fragment 第一次显示时才创建。
 */
public class EV4FragmentManager {

    private final int containerId;
    private final FragmentActivity activity;
    private final List<Class<? extends Fragment>> classes = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    public EV4FragmentManager(int containerId, FragmentActivity activity) {
        this.containerId = containerId;
        this.activity = activity;
    }

    @SafeVarargs
    public final void addFragment(Class<? extends Fragment>... fragmentClasses) {
        for (Class<? extends Fragment> cls : fragmentClasses) {
            classes.add(cls);
            // Keeps fragments the same length as classes so their indexes line up.
            fragments.add(null);
        }
    }

    /**
     * 显示第 index 个 Fragment
     */
    public void show(int index) {
        // Out-of-range indexes are ignored instead of throwing.
        if (index < 0 || index >= classes.size()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (fragment == null) {
                    // The class name serves as the tag, so each class should be registered only
                    // once.
                    String tag = classes.get(i).getName();
                    fragment = manager.findFragmentByTag(tag);
                    if (fragment == null) {
                        try {
                            // newInstance needs a public no-argument constructor; any failure is
                            // rethrown as IllegalStateException.
                            fragment = classes.get(i).newInstance();
                        } catch (Exception e) {
                            throw new IllegalStateException("Cannot create " + classes.get(i).getName(), e);
                        }
                        transaction.add(containerId, fragment, tag);
                    }
                    fragments.set(i, fragment);
                }
                transaction.show(fragment);
            } else {
                if (fragment == null) {
                    // Also looks up hidden slots, so fragments restored by the system are hidden
                    // rather than shown on top of the selected one.
                    fragment = manager.findFragmentByTag(classes.get(i).getName());
                    fragments.set(i, fragment);
                }
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            }
        }
        // Allows the commit even after the activity has saved its state, in which case the change
        // may be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
