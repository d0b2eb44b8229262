/*
 * Stand-in for the helper library's cart adapter, written from the app's calls. On top of
 * AppRecyclerAdapter it keeps the cart's two check marks on each GoodItem of the list (isSelect
 * for checkout, isDelete in edit mode), totals the checked goods (price x number), removes goods
 * together with their emptied shop block, and reports each change to a ShopCarCallBack.
 */
package com.zcx.helper.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppCarAdapter extends AppRecyclerAdapter {

    /** True while the cart is in edit mode, where the check marks pick goods for removal. */
    private boolean deleteType;

    private ShopCarCallBack shopCarCallBack;

    public AppCarAdapter(Context context) {
        super(context);
    }

    public void setShopCarCallBack(ShopCarCallBack shopCarCallBack) {
        this.shopCarCallBack = shopCarCallBack;
    }

    /**
     * Enters (true) or leaves (false) edit mode. Entering starts with no goods marked for
     * removal. The rows are redrawn with the mode's check marks, then the callback hears the new
     * mode and whether every goods row carries the mode's mark.
     */
    public void deleteType(boolean deleteType) {
        this.deleteType = deleteType;
        if (deleteType) {
            for (GoodItem good : goods()) {
                good.isDelete = false;
            }
        }
        notifyDataSetChanged();
        if (shopCarCallBack != null) {
            shopCarCallBack.onDeleteTypeChange(deleteType);
            shopCarCallBack.onSelectAllChange(isAllMarked());
        }
    }

    boolean isDeleteType() {
        return deleteType;
    }

    /** Marks (or unmarks) item with the current mode's check mark, then recounts. */
    public void goodSelect(GoodItem item, boolean selected) {
        mark(item, selected);
        notifyDataSetChanged();
        accounting();
    }

    /** Marks (or unmarks) every goods row with the current mode's check mark, then recounts. */
    public void selectAll(boolean selected) {
        for (GoodItem good : goods()) {
            mark(good, selected);
        }
        notifyDataSetChanged();
        accounting();
    }

    /**
     * Totals price x number over the goods checked for checkout and reports it, then whether
     * every goods row carries the current mode's mark, then the end of the count.
     */
    public void accounting() {
        float total = 0;
        for (GoodItem good : goods()) {
            if (good.isSelect) {
                total += good.price * good.number;
            }
        }
        if (shopCarCallBack != null) {
            shopCarCallBack.onTotalChange(total);
            shopCarCallBack.onSelectAllChange(isAllMarked());
            shopCarCallBack.onAccountingEnd();
        }
    }

    /**
     * Hands callBack the goods carrying the current mode's mark (checkout marks normally, removal
     * marks in edit mode), in list order, with their total number of pieces.
     */
    public void getSelected(OnSelectedCallBack callBack) {
        List<GoodItem> selected = new ArrayList<>();
        int count = 0;
        for (GoodItem good : goods()) {
            if (deleteType ? good.isDelete : good.isSelect) {
                selected.add(good);
                count += good.number;
            }
        }
        callBack.onSelected(selected, count);
    }

    /**
     * Takes item out of the list and out of its shop block. A shop block left without goods
     * loses its head and footer rows too. Then redraws and recounts.
     */
    public void deleteGood(GoodItem item) {
        List<Item> list = getList();
        list.remove(item);
        ShopItem shop = item.shopItem;
        if (shop != null) {
            shop.goods.remove(item);
            if (shop.goods.isEmpty()) {
                Iterator<Item> iterator = list.iterator();
                while (iterator.hasNext()) {
                    Item row = iterator.next();
                    if (row == shop || (row instanceof CarBottomItem && ((CarBottomItem) row).shopItem == shop)) {
                        iterator.remove();
                    }
                }
            }
        }
        notifyDataSetChanged();
        accounting();
    }

    private void mark(GoodItem good, boolean marked) {
        if (deleteType) {
            good.isDelete = marked;
        } else {
            good.isSelect = marked;
        }
    }

    /** True when the list has goods rows and each carries the current mode's mark. */
    private boolean isAllMarked() {
        List<GoodItem> goods = goods();
        if (goods.isEmpty()) {
            return false;
        }
        for (GoodItem good : goods) {
            if (!(deleteType ? good.isDelete : good.isSelect)) {
                return false;
            }
        }
        return true;
    }

    /** The goods rows of the list, in order. */
    private List<GoodItem> goods() {
        List<GoodItem> goods = new ArrayList<>();
        for (Item item : getList()) {
            if (item instanceof GoodItem) {
                goods.add((GoodItem) item);
            }
        }
        return goods;
    }

    /** Receives the marked goods (see getSelected). */
    public interface OnSelectedCallBack {
        void onSelected(List<GoodItem> selectedList, int selectedCount);
    }

    /** Hears the cart's totals, its select-all state and its mode. */
    public abstract static class ShopCarCallBack {

        /** The total price of the goods checked for checkout. */
        protected abstract void onTotalChange(float total);

        /** Whether every goods row carries the current mode's mark. */
        protected abstract void onSelectAllChange(boolean b);

        /** Sent after each count. */
        protected abstract void onAccountingEnd();

        /** The new mode: true for edit mode. */
        protected abstract void onDeleteTypeChange(boolean b);
    }
}
