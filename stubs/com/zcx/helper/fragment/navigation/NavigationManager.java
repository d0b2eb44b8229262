/*
 * Stand-in for the helper library's fragment navigation, written from the app's calls. Fragments
 * are given by class; show(cls) makes the fragment of that class on first use, puts it in the
 * container and hides the others, then tells the callback.
 */
package com.zcx.helper.fragment.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NavigationManager {

    private final FragmentManager fragmentManager;
    private final int containerViewId;
    private final List<Class<?>> classes = new ArrayList<>();
    private final Map<Class<?>, Fragment> fragments = new LinkedHashMap<>();
    private OnNavigationChangeCallBack onNavigationChangeCallBack;

    NavigationManager(FragmentManager fragmentManager, int containerViewId) {
        this.fragmentManager = fragmentManager;
        this.containerViewId = containerViewId;
    }

    /** Adds fragment classes, in the order of their positions. */
    public void addFragment(Class... fragmentClasses) {
        for (Class<?> c : fragmentClasses) {
            if (!classes.contains(c)) {
                classes.add(c);
            }
        }
    }

    public void setOnNavigationChangeCallBack(OnNavigationChangeCallBack onNavigationChangeCallBack) {
        this.onNavigationChangeCallBack = onNavigationChangeCallBack;
    }

    /** Shows the fragment of that class (added first if addFragment did not name it). */
    public void show(Class<?> fragmentClass) {
        if (!classes.contains(fragmentClass)) {
            classes.add(fragmentClass);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment shown = fragments.get(fragmentClass);
        if (shown == null) {
            try {
                shown = (Fragment) fragmentClass.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot make " + fragmentClass, e);
            }
            fragments.put(fragmentClass, shown);
            transaction.add(containerViewId, shown, fragmentClass.getName());
        }
        for (Fragment fragment : fragments.values()) {
            if (fragment == shown) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
        if (onNavigationChangeCallBack != null) {
            onNavigationChangeCallBack.onNavigationChange(shown, classes.indexOf(fragmentClass));
        }
    }
}
