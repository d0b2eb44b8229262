package com.lc.peach.deleadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.listener.ShopCarCallBack;
import com.zcx.helper.adapter.GoodItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the editable collection lists (goods, articles, browsing history). Rows are GoodItems;
 * in delete mode (isDeleteType) each row toggles its isDelete flag and calls accounting(), which
 * redraws and tells the ShopCarCallBack whether every row is now marked. getSelected hands the
 * marked rows to the caller, deleteGood drops them after the server removed them.
 */
public abstract class BaseCarAdapter<VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected List<Item> l;
    protected boolean isDeleteType;
    protected VirtualLayoutManager layoutManager;
    private LayoutHelper layoutHelper = new LinearLayoutHelper();
    private ShopCarCallBack shopCarCallBack;

    public BaseCarAdapter(List<Item> list, Context context, VirtualLayoutManager layoutManager) {
        this.l = list;
        this.context = context;
        this.layoutManager = layoutManager;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return l.size();
    }

    public List<Item> getList() {
        return l;
    }

    public void setList(List<? extends Item> list) {
        l.clear();
        l.addAll(list);
        notifyDataSetChanged();
    }

    public void addList(List<? extends Item> list) {
        l.addAll(list);
        notifyDataSetChanged();
    }

    public void setShopCarCallBack(ShopCarCallBack shopCarCallBack) {
        this.shopCarCallBack = shopCarCallBack;
    }

    public boolean isDeleteType() {
        return isDeleteType;
    }

    /**
     * Enters or leaves delete mode with no row marked.
     */
    public void deleteType(boolean deleteType) {
        isDeleteType = deleteType;
        mark(false);
        if (shopCarCallBack != null) {
            shopCarCallBack.onDeleteTypeChange(deleteType);
        }
        accounting();
    }

    public void selectAll(boolean select) {
        mark(select);
        accounting();
    }

    private void mark(boolean select) {
        for (Item item : l) {
            if (item instanceof GoodItem) {
                ((GoodItem) item).isDelete = select;
            }
        }
    }

    /**
     * Redraws and reports whether all rows are marked (an empty list counts as not all).
     */
    public void accounting() {
        int selected = selectedGoods().size();
        notifyDataSetChanged();
        if (shopCarCallBack != null) {
            shopCarCallBack.onSelectAllChange(selected > 0 && selected == l.size());
            shopCarCallBack.onAccountingEnd();
        }
    }

    private List<GoodItem> selectedGoods() {
        List<GoodItem> goods = new ArrayList<>();
        for (Item item : l) {
            if (item instanceof GoodItem && ((GoodItem) item).isDelete) {
                goods.add((GoodItem) item);
            }
        }
        return goods;
    }

    public void getSelected(OnSelectedCallBack callBack) {
        List<GoodItem> goods = selectedGoods();
        callBack.onSelected(goods, goods.size());
    }

    /**
     * Removes the given rows (those the server has just deleted) and recounts.
     */
    public void deleteGood(List<?> goods) {
        l.removeAll(goods);
        accounting();
    }

    public interface OnSelectedCallBack {
        void onSelected(List<GoodItem> goodItems, int selected);
    }
}
