package com.lc.peach.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The item click listener that UserInfoActivity hands, unqualified, to a BaseQuickAdapter: the
 * adapter's own listener under a name of this package.
 */
public interface OnItemClickListener extends BaseQuickAdapter.OnItemClickListener {
}
