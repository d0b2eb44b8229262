/*
 * Merges four lifecycle signals (the user-visible hint, resume, pause and hidden changes) into one
 * visibility flag. dispatchVisible reports only real changes of that flag, so the callbacks never
 * fire twice in a row with the same value.
 */
package com.lc.peach.fragment;

import com.zcx.helper.fragment.AppV4Fragment;

/**
 * 懒加载的基类：页面真正显示给用户时才回调 onFragmentFirstVisible（只一次）和
 * onFragmentVisibleChange。ViewPager 的两种适配方式都能识别：旧方式靠 setUserVisibleHint，
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT 只让当前页进入 resumed。视图重建后再次显示时重新算作第一次显示。
 */
public abstract class BaseFragment extends AppV4Fragment {

    private boolean isFirstVisible = true;
    private boolean isFragmentVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before resume is only stored; onResume reads it back through
        // getUserVisibleHint.
        if (isResumed()) {
            dispatchVisible(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always reports hidden, even for a page that was never shown, and dispatchVisible
        // drops that call as no change.
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(!hidden && getUserVisibleHint());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags makes the next display after a new view count as the first again,
        // and lets it pass the no-change check.
        isFirstVisible = true;
        isFragmentVisible = false;
    }

    private void dispatchVisible(boolean visible) {
        if (visible == isFragmentVisible) {
            return;
        }
        isFragmentVisible = visible;
        if (visible && isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(visible);
    }

    /**
     * 是否正显示给用户。
     */
    public boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    /**
     * 显示状态变化：isVisible 为 true 表示切换到了这一页。
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    /**
     * 第一次显示给用户，适合在这里加载数据。
     */
    protected void onFragmentFirstVisible() {
    }
}
