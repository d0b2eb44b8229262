/*
 * Lists one store's product categories as a single flat list, with each top-level category
 * followed directly by its subcategories. ShopClassfyPost fetches them for the store id taken from
 * the integral_order_id extra. Its success handler flattens the result into rows, which
 * ClassifyAdapter reads by position. Tapping a row opens ShopGoodActivity filtered by that
 * category's id, the "all" entry passes an empty id, and the search bar opens ShopSearchActivity
 * for the same store.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.ShopClassfyPost;
import com.lc.peach.entity.ShopClassfyInfo;
import com.lc.peach.recycler.item.ClassilyItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺分类（打开者以 integral_order_id 给出店铺 id）：ShopClassfyPost 取店铺的两级商品分类；
 * 点“全部商品”或任一分类打开该店的商品列表（ShopGoodActivity，按分类筛选），顶部搜索框去店内搜索。
 */
public class ShopClassilyActivity extends BaseActivity {

    private String storeId;
    private TextView emptyTv;
    /**
     * Flat row list shared by the request handler, which rewrites it, and the adapter, which only
     * reads it.
     */
    private final List<ClassilyItem> rows = new ArrayList<>();
    private final ClassifyAdapter classifyAdapter = new ClassifyAdapter();

    private ShopClassfyPost shopClassfyPost = new ShopClassfyPost(new AsyCallBack<ShopClassfyInfo>() {
        @Override
        public void onSuccess(String toast, int type, ShopClassfyInfo info) throws Exception {
            // Cleared first so a repeated request does not append duplicate rows.
            rows.clear();
            // Each top-level entry is followed by its own list of subcategories; two parents with
            // 3 and 0 children give 5 rows: parent, three children, parent.
            for (Item item : info.list) {
                ClassilyItem first = (ClassilyItem) item;
                rows.add(first);
                rows.addAll(first.list);
            }
            classifyAdapter.notifyDataSetChanged();
            // The empty hint shows only when no category at all came back.
            emptyTv.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_classily);
        setTitleName(getString(R.string.sb_shop_classify));
        storeId = getIntent().getStringExtra("integral_order_id");
        emptyTv = findViewById(R.id.shop_classily_empty);
        RecyclerView recyclerView = findViewById(R.id.shop_classily_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(classifyAdapter);
        findViewById(R.id.shop_classily_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ShopSearchActivity.class).putExtra("store_id", storeId));
            }
        });
        findViewById(R.id.shop_classily_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty classify id stands for every product of the store.
                openGoods("");
            }
        });
        // A missing store id is sent as an empty string rather than null.
        shopClassfyPost.store_id = storeId == null ? "" : storeId;
        shopClassfyPost.execute(context, true);
    }

    private void openGoods(String classifyId) {
        startActivity(new Intent(context, ShopGoodActivity.class)
                .putExtra("store_id", storeId)
                .putExtra("classify_id", classifyId)
                .putExtra("fromShop", true));
    }

    /**
     * 一级分类一行（粗体），其下的二级分类各一行（缩进）。
     */
    private class ClassifyAdapter extends RecyclerView.Adapter<ClassifyAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_classily, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final ClassilyItem item = rows.get(position);
            // A row with no parent id is drawn as a top-level category; any other row is a
            // subcategory.
            boolean first = item.parenTid == null || item.parenTid.isEmpty();
            holder.title.setText(item.title);
            holder.title.getPaint().setFakeBoldText(first);
            // Subcategories are indented to 35dp against 15dp for top-level rows.
            holder.title.setPadding(first ? dp(15) : dp(35), 0, dp(15), 0);
            holder.title.setTextColor(getResources().getColor(first ? R.color.s33 : R.color.s66));
            // The listener is set again on every bind, so a recycled row opens the category it now
            // shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGoods(item.id);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView title;

            Holder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.item_shop_classily_title);
            }
        }
    }

    private int dp(int value) {
        // Converts dp to whole pixels, e.g. 15dp at density 2.75 is 41.25, rounded to 41.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
