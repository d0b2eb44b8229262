/*
 * Lets the user pick a province, then a city inside it, then a district inside that city, from the
 * tree parsed out of the bundled province.json asset. One RecyclerView shows whichever level is
 * current. chosen keeps each pick with its list position as id, and names() walks back down the
 * parsed tree through those positions. Picking at a level clears every deeper pick and moves on;
 * picking a district hands all three picks to the static callback and closes. The header tabs
 * mirror chosen and let the user jump back to any level whose parent is already picked.
 */
package com.lc.peach.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.peach.R;
import com.lc.peach.entity.JsonBean;
import com.lc.peach.recycler.item.ExpressAddressItem;
import com.lc.peach.utils.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺所在地区：省、市、区逐级选择（数据来自 assets/province.json），选完区后把三级交给
 * StartActivity 传入的回调并关闭。顶部三个标签显示已选的名称，点它回到那一级重新选。
 */
public class ShopAddressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Province, city and district tabs in level order; tabs[i] always reflects chosen[i].
     */
    private TextView[] tabs;
    private LevelAdapter adapter;
    /**
     * Starts as an empty list, so names(0) yields no rows rather than failing when the asset does
     * not parse into a list.
     */
    private List<JsonBean> provinces = new ArrayList<>();
    /**
     * 已选的省、市、区；id 是它在上一级列表里的位置
     */
    private final ExpressAddressItem[] chosen = new ExpressAddressItem[3];
    /**
     * Index 0 to 2 of the level being listed; choose() writes the tapped row into chosen at this
     * index.
     */
    private int level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_address);
        setTitleName(getResources().getString(R.string.shop_address_title));

        tabs = new TextView[]{findViewById(R.id.shop_address_province), findViewById(R.id.shop_address_city),
                findViewById(R.id.shop_address_area)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }

        RecyclerView recyclerView = findViewById(R.id.shop_address_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new LevelAdapter());

        List<JsonBean> parsed = new Gson().fromJson(new GetJsonDataUtil().getJson(context, "province.json"),
                new TypeToken<List<JsonBean>>() {
                }.getType());
        // When parsing gives null the empty list is kept and level 0 simply shows no rows.
        if (parsed != null) {
            provinces = parsed;
        }
        // Must run after the adapter and tabs exist, since showLevel writes to both.
        showLevel(0);
    }

    /**
     * 列出第 level 级的名称（省，或已选省的市，或已选市的区）
     */
    private List<String> names(int level) {
        List<String> names = new ArrayList<>();
        if (level == 0) {
            for (JsonBean province : provinces) {
                names.add(province.getName());
            }
        } else if (level == 1) {
            // Cities come from the province at chosen[0]'s position, so names(1) needs chosen[0]
            // to be set.
            for (JsonBean.CityBean city : provinces.get(Integer.parseInt(chosen[0].id)).getCityList()) {
                names.add(city.getName());
            }
        } else {
            // Districts follow both stored positions: with chosen[0].id "3" and chosen[1].id "0",
            // these are the areas of the first city of the fourth province.
            names.addAll(provinces.get(Integer.parseInt(chosen[0].id)).getCityList()
                    .get(Integer.parseInt(chosen[1].id)).getArea());
        }
        return names;
    }

    private void showLevel(int level) {
        this.level = level;
        // Hands over the stored position of this level's pick, or -1 when nothing is picked yet,
        // so the row is highlighted again when the user returns through a tab.
        adapter.setItems(names(level), chosen[level] == null ? -1 : Integer.parseInt(chosen[level].id));
        for (int i = 0; i < tabs.length; i++) {
            // A tab shows only once its parent level is picked; for example, after picking just a
            // province, chosen[1] is null and the district tab is GONE.
            tabs[i].setVisibility(i == 0 || chosen[i - 1] != null ? View.VISIBLE : View.GONE);
            tabs[i].setText(chosen[i] != null ? chosen[i].name : getString(R.string.shop_address_choose));
            // Only the tab of the level being listed takes the main color.
            tabs[i].setTextColor(i == level ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.s33));
        }
    }

    /**
     * index is the adapter position of the tapped row; storing it as the id is what lets names()
     * find the same entry again.
     */
    private void choose(int index) {
        ExpressAddressItem item = new ExpressAddressItem();
        item.id = String.valueOf(index);
        item.name = adapter.items.get(index);
        chosen[level] = item;
        // 换了上一级，下面几级都要重选
        for (int next = level + 1; next < chosen.length; next++) {
            chosen[next] = null;
        }
        // Province and city picks advance one level; only a district pick reaches the callback.
        if (level < chosen.length - 1) {
            showLevel(level + 1);
            return;
        }
        // With no registered callback the picks are dropped, but the screen still closes.
        if (companyCallBack != null) {
            companyCallBack.onAddress(chosen[0], chosen[1], chosen[2]);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            // Taps on a tab whose parent level is not picked yet are ignored.
            if (v == tabs[i] && (i == 0 || chosen[i - 1] != null)) {
                showLevel(i);
            }
        }
    }

    /**
     * 当前一级的名称列表，已选的那项用主色
     */
    private class LevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Names of the current level; choose() reads the picked name from here by position.
         */
        private List<String> items = new ArrayList<>();
        /**
         * Position drawn in the main color; -1 highlights nothing.
         */
        private int selected = -1;

        void setItems(List<String> items, int selected) {
            this.items = items;
            this.selected = selected;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            float density = parent.getResources().getDisplayMetrics().density;
            // Row height of 44dp converted to pixels, e.g. density 3.0 gives 132 px.
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setPadding((int) (15 * density), 0, (int) (15 * density), 0);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            TextView text = (TextView) holder.itemView;
            text.setText(items.get(position));
            text.setTextColor(position == selected ? getResources().getColor(R.color.main_color) : Color.parseColor("#333333"));
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because setItems can replace the list
                    // after binding; NO_POSITION clicks, while the row has no data, are dropped.
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {
                        choose(index);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * 打开前先记下回调；静态保存，只留最后一个调用者。
     */
    public static void StartActivity(Context context, CompanyCallBack companyCallBack) {
        // Set before launching so the new instance can call it from choose(); a second call
        // replaces the earlier caller's callback.
        ShopAddressActivity.companyCallBack = companyCallBack;
        context.startActivity(new Intent(context, ShopAddressActivity.class));
    }

    public interface CompanyCallBack {
        void onAddress(ExpressAddressItem provinceItem, ExpressAddressItem cityItem, ExpressAddressItem areaItem);
    }

    public static CompanyCallBack companyCallBack;

    @Override
    protected void onDestroy() {
        // Clearing the static field releases the caller's callback once this screen closes.
        companyCallBack = null;
        super.onDestroy();
    }
}
