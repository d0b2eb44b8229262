package com.lc.peach.listener;

/**
 * Every hook has an empty body, so subclasses override only the events they need.
 */
public abstract class ShopCarCallBack {

    /**
     * 是否删除状态改变
     * @param bol 是否是删除状态
     */
    public void onDeleteTypeChange(boolean bol) {
    }

    /**
     * 全选状态变化
     * @param bol 是否全选
     */
    public void onSelectAllChange(boolean bol) {

    }

    public void onAccountingEnd() {

    }

    /**
     * Total is passed as a float.
     */
    public void onTotalChange(float total) {

    }
}
