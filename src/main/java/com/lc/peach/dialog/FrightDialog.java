/*
 * Runs a four-level region picker (province, city, district, street) as one tab and one list per
 * level, all backed by province.json. chosen holds the pick for each level and adapters holds the
 * list for each level. choose records a pick, clears every deeper level and loads the next list.
 * showLevel then switches the visible list and refreshes the tab labels from chosen. A pick at
 * street level hands all four picks to GetAddress and closes the dialog. When an existing address
 * is passed in, preselect replays its names through choose before the first level is shown.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.peach.R;
import com.lc.peach.entity.Address;
import com.lc.peach.entity.JsonBean;
import com.lc.peach.recycler.item.ExpressAddressItem;
import com.lc.peach.utils.GetJsonDataUtil;
import com.lc.peach.view.MyRecyclerview;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择所在地区：省、市、区县、街道逐级选择，选完街道回调 GetAddress。
 * 省市区来自 assets/province.json；街道没有数据，只有“暂不选择”。
 */
public class FrightDialog extends BaseDialog {

    private static final String NO_STREET = "暂不选择";

    ImageView close;
    MyRecyclerview provincelist;
    MyRecyclerview citylist;
    MyRecyclerview arealist;
    MyRecyclerview streetlist;
    LinearLayout mGoodFrightExpressProvince;
    LinearLayout mGoodFrightExpressCity;
    LinearLayout mGoodFrightExpressArea;
    LinearLayout mGoodFrightExpressStreet;

    private final GetAddress getAddress;
    private List<JsonBean> provinces = new ArrayList<>();
    /**
     * Index 0 is province and index 3 is street; a null entry means that level has no pick yet.
     */
    private final ExpressAddressItem[] chosen = new ExpressAddressItem[4];
    private final LevelAdapter[] adapters = new LevelAdapter[4];

    /**
     * @param address    已有的地址（编辑时），按它的省市区预先选好；新增时为 null
     * @param getAddress 选完后的回调
     */
    public FrightDialog(Context context, Address address, GetAddress getAddress) {
        super(context);
        setContentView(R.layout.dialog_fright);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        this.getAddress = getAddress;

        MyRecyclerview[] lists = {provincelist, citylist, arealist, streetlist};
        for (int level = 0; level < 4; level++) {
            adapters[level] = new LevelAdapter(level);
            lists[level].setLayoutManager(new LinearLayoutManager(context));
            lists[level].setAdapter(adapters[level]);
        }

        // If parsing yields null, provinces stays an empty list, so the province list shows no
        // rows.
        List<JsonBean> parsed = new Gson().fromJson(new GetJsonDataUtil().getJson(context, "province.json"),
                new TypeToken<List<JsonBean>>() {
                }.getType());
        if (parsed != null) {
            provinces = parsed;
        }
        adapters[0].setItems(names(provinces));

        int level = 0;
        if (address != null) {
            // preselect returns how far it got, and showLevel opens the list at that level.
            level = preselect(address);
        }
        showLevel(level);
    }

    /**
     * 按已有地址的名称逐级选中，返回应显示的级别
     */
    private int preselect(Address address) {
        // Matches names exactly against the current list items. For example, if the province and
        // city match but the area does not, the loop stops with level 2 and the district list is
        // shown. If all three match, it returns 3 and the street list opens.
        String[] names = {address.province, address.city, address.area};
        int level = 0;
        for (; level < 3; level++) {
            int index = adapters[level].indexOf(names[level]);
            if (index < 0) {
                break;
            }
            // finish is false here, so no callback fires and showLevel is not called.
            choose(level, index, false);
        }
        return level;
    }

    private static List<String> names(List<JsonBean> beans) {
        List<String> names = new ArrayList<>();
        for (JsonBean bean : beans) {
            names.add(bean.getName());
        }
        return names;
    }

    /**
     * The item's id stores the row index as text, not a region code. The city step later parses
     * chosen[0].id back into an index into provinces, so ids must stay row indexes.
     */
    private void choose(int level, int index, boolean finish) {
        ExpressAddressItem item = new ExpressAddressItem();
        item.id = String.valueOf(index);
        item.name = adapters[level].items.get(index);
        chosen[level] = item;
        adapters[level].selected = index;
        adapters[level].notifyDataSetChanged();
        // Deeper picks are cleared so that stale cities or districts from an earlier province
        // cannot reach the callback.
        for (int next = level + 1; next < 4; next++) {
            chosen[next] = null;
            adapters[next].selected = -1;
        }
        // Only the level directly below is reloaded. Levels further down keep their old rows until
        // a pick reaches them, but their tabs stay hidden because the level above them has no pick
        // yet.
        if (level == 0) {
            List<String> cities = new ArrayList<>();
            for (JsonBean.CityBean city : provinces.get(index).getCityList()) {
                cities.add(city.getName());
            }
            adapters[1].setItems(cities);
        } else if (level == 1) {
            JsonBean province = provinces.get(Integer.parseInt(chosen[0].id));
            adapters[2].setItems(new ArrayList<>(province.getCityList().get(index).getArea()));
        } else if (level == 2) {
            // There is no street data, so the street list always contains only NO_STREET, and
            // chosen[3] then has id "0".
            List<String> streets = new ArrayList<>();
            streets.add(NO_STREET);
            adapters[3].setItems(streets);
        }
        // When preselect replays picks, it stops here and decides the visible level itself.
        if (!finish) {
            return;
        }
        if (level == 3) {
            if (getAddress != null) {
                getAddress.getAddress(chosen[0], chosen[1], chosen[2], chosen[3]);
            }
            dismiss();
        } else {
            showLevel(level + 1);
        }
    }

    /**
     * A tab is shown only when the level before it has a pick. For example, with a province picked
     * and no city yet, the province and city tabs show and the district and street tabs are GONE.
     * The active level's label is drawn in the main color.
     */
    private void showLevel(int level) {
        MyRecyclerview[] lists = {provincelist, citylist, arealist, streetlist};
        LinearLayout[] tabs = {mGoodFrightExpressProvince, mGoodFrightExpressCity, mGoodFrightExpressArea, mGoodFrightExpressStreet};
        for (int i = 0; i < 4; i++) {
            lists[i].setVisibility(i == level ? View.VISIBLE : View.GONE);
            boolean reachable = i == 0 || chosen[i - 1] != null;
            tabs[i].setVisibility(reachable ? View.VISIBLE : View.GONE);
            TextView label = (TextView) tabs[i].getChildAt(0);
            label.setText(chosen[i] != null ? chosen[i].name : "请选择");
            label.setTextColor(i == level ? getContext().getResources().getColor(R.color.main_color) : Color.parseColor("#333333"));
        }
    }

    /**
     * Each tab click checks that the level above has a pick, which mirrors the reachable rule in
     * showLevel.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.good_fright_close) {
            dismiss();
        } else if (id == R.id.good_fright_express_province) {
            showLevel(0);
        } else if (id == R.id.good_fright_express_city && chosen[0] != null) {
            showLevel(1);
        } else if (id == R.id.good_fright_express_area && chosen[1] != null) {
            showLevel(2);
        } else if (id == R.id.good_fright_express_street && chosen[2] != null) {
            showLevel(3);
        }
    }

    /**
     * 一级地区的列表
     */
    private class LevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int level;
        private List<String> items = new ArrayList<>();
        private int selected = -1;

        LevelAdapter(int level) {
            this.level = level;
        }

        /**
         * Replacing the items also drops the highlight, because an old index would point at an
         * unrelated name.
         */
        void setItems(List<String> items) {
            this.items = items;
            selected = -1;
            notifyDataSetChanged();
        }

        int indexOf(String name) {
            return name == null ? -1 : items.indexOf(name);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            float density = parent.getResources().getDisplayMetrics().density;
            // Sizes are in dp converted by density, so on a density of 3 a row is 132 px tall with
            // 45 px side padding.
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setPadding((int) (15 * density), 0, (int) (15 * density), 0);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            TextView text = (TextView) holder.itemView;
            text.setText(items.get(position));
            text.setTextColor(position == selected ? getContext().getResources().getColor(R.color.main_color) : Color.parseColor("#333333"));
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the row is tapped rather than captured at bind
                    // time, and taps on a row that is no longer in the adapter are ignored.
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {
                        choose(level, index, true);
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
     * Receives the province, city, district and street picks in that order; the street item is
     * always the NO_STREET entry.
     */
    public interface GetAddress {
        void getAddress(ExpressAddressItem provinceItem, ExpressAddressItem cityItem, ExpressAddressItem areaItem, ExpressAddressItem streetItem);
    }
}
