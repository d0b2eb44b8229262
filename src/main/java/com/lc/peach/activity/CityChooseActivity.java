/*
 * Lets the user pick a city and hands the name to a static callback. onCreate shows the located
 * city from preferences, then loadCities parses province.json with Gson, derives a spell and group
 * letter for each unique name, sorts the rows, marks group heads and fills the adapter. The
 * index-bar letters are taken from those heads. Search re-filters the same CityRow objects, and
 * tapping the located city or a row goes through choose. StartActivity must set the callback
 * before launching, and onDestroy clears it only when the screen is really finishing.
 */
package com.lc.peach.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.entity.JsonBean;
import com.lc.peach.recycler.item.LetterItem;
import com.lc.peach.utils.GetJsonDataUtil;
import com.lc.peach.utils.Pinyin4jUtil;
import com.lc.peach.view.QuickIndexBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 选择城市：顶部是当前定位的城市，下面是全国城市（assets/province.json 里各省的城市）按拼音首字母
 * 分组排列，右侧字母条跳到对应分组，搜索框按名称或拼音首字母筛选。选中的城市交给 StartActivity
 * 传入的回调，然后关闭。
 */
public class CityChooseActivity extends BaseActivity {

    /**
     * 选中城市后的回调；StartActivity 设置，页面关闭时清掉。
     */
    public static AddressCallBack addressCallBack;

    /**
     * Full sorted list; the adapter is given either a copy of it or a filtered subset, so
     * filtering never loses rows.
     */
    private final List<CityRow> allCities = new ArrayList<>();
    private BaseQuickAdapter<CityRow, BaseViewHolder> cityAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Stores the callback in a static field before launching, so it outlives this call and is read
     * later by choose.
     */
    public static void StartActivity(Context context, AddressCallBack callBack) {
        addressCallBack = callBack;
        context.startActivity(new Intent(context, CityChooseActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_choose);
        setTitleName(getResources().getString(R.string.sa_city_choose));
        // Captured as final for the click listener; when it is empty, the label shows the
        // no-location text and tapping it does nothing.
        final String located = MyApplication.basePreferences.readCity();
        TextView current = findViewById(R.id.city_choose_current);
        current.setText(TextUtils.isEmpty(located) ? getString(R.string.sa_no_location) : located);
        current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(located)) {
                    choose(located);
                }
            }
        });
        RecyclerView recyclerView = findViewById(R.id.city_choose_rec);
        // Kept as a field so the index bar can scroll a group's head row to the top.
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(context));
        recyclerView.setAdapter(cityAdapter = new BaseQuickAdapter<CityRow, BaseViewHolder>(R.layout.sa_item_city) {
            @Override
            protected void convert(BaseViewHolder helper, CityRow item) {
                helper.setText(R.id.city_item_letter, item.letter)
                        .setText(R.id.city_item_name, item.name);
                // Only the first row of each letter group shows its letter, which turns the flat
                // list into sections.
                helper.getView(R.id.city_item_letter).setVisibility(item.head ? View.VISIBLE : View.GONE);
            }
        });
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                choose(cityAdapter.getData().get(position).name);
            }
        });
        // Must run before the letters are built below, because they are read from the heads that
        // loadCities marks in allCities.
        loadCities();
        final QuickIndexBar quickIndexBar = findViewById(R.id.city_choose_quickIndexBar);
        List<LetterItem> letters = new ArrayList<>();
        for (CityRow row : allCities) {
            if (row.head) {
                letters.add(new LetterItem(row.letter));
            }
        }
        quickIndexBar.setList(letters);
        quickIndexBar.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // Searches the adapter's current data, not allCities, so while a filter is active
                // a letter with no matching rows leaves the list where it is; equalsIgnoreCase
                // lets a lower-case index letter match.
                List<CityRow> rows = cityAdapter.getData();
                for (int i = 0; i < rows.size(); i++) {
                    if (rows.get(i).head && rows.get(i).letter.equalsIgnoreCase(letter)) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        EditText search = findViewById(R.id.city_choose_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit; trimming means a key of only spaces restores the full list.
                filter(s.toString().trim());
            }
        });
    }

    /**
     * 读出所有城市，去重后按拼音首字母排序，每组第一行带字母标题。
     */
    private void loadCities() {
        // The LinkedHashSet drops a city name that appears under more than one province and keeps
        // first-seen order before sorting.
        Set<String> names = new LinkedHashSet<>();
        try {
            List<JsonBean> provinces = new Gson().fromJson(new GetJsonDataUtil().getJson(this, "province.json"),
                    new TypeToken<List<JsonBean>>() {
                    }.getType());
            if (provinces != null) {
                for (JsonBean province : provinces) {
                    if (province.getCityList() == null) {
                        continue;
                    }
                    for (JsonBean.CityBean city : province.getCityList()) {
                        if (city.getName() != null && !city.getName().isEmpty()) {
                            names.add(city.getName());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A missing or malformed file is only logged; the list and the index bar then stay
            // empty.
            e.printStackTrace();
        }
        List<CityRow> rows = new ArrayList<>();
        for (String name : names) {
            CityRow row = new CityRow();
            row.name = name;
            row.spell = Pinyin4jUtil.converterToSpell(name).toUpperCase();
            // A name whose spell is empty or starts with a non-letter goes into the '#' group; a
            // spell of "BJ" gives the letter "B".
            char first = row.spell.isEmpty() ? '#' : row.spell.charAt(0);
            row.letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
            rows.add(row);
        }
        Collections.sort(rows, new Comparator<CityRow>() {
            @Override
            public int compare(CityRow a, CityRow b) {
                // Sorts by letter first, then by the whole spell. '#' is 0x23 and sorts before
                // 'A', so that group comes first; inside group "B", a spell "BJ" comes before
                // "BZ".
                int c = a.letter.compareTo(b.letter);
                return c != 0 ? c : a.spell.compareTo(b.spell);
            }
        });
        allCities.clear();
        allCities.addAll(rows);
        markHeads(allCities);
        cityAdapter.setNewData(new ArrayList<>(allCities));
    }

    /**
     * A row is a head when its letter differs from the previous row's letter; last starts as null,
     * so the first row is always a head. This rewrites the head flag on CityRow objects shared
     * with allCities, which is why a markHeads on the shown list comes before every setNewData.
     */
    private static void markHeads(List<CityRow> rows) {
        String last = null;
        for (CityRow row : rows) {
            row.head = !row.letter.equals(last);
            last = row.letter;
        }
    }

    /**
     * An empty key restores all rows and re-marks their heads, undoing the marks a previous filter
     * left on the shared rows. Otherwise a row matches if its name contains the key as typed or
     * its spell starts with the upper-cased key, so "bj" matches a spell beginning "BJ".
     */
    private void filter(String key) {
        if (key.isEmpty()) {
            markHeads(allCities);
            cityAdapter.setNewData(new ArrayList<>(allCities));
            return;
        }
        List<CityRow> found = new ArrayList<>();
        String upper = key.toUpperCase();
        for (CityRow row : allCities) {
            if (row.name.contains(key) || row.spell.startsWith(upper)) {
                found.add(row);
            }
        }
        markHeads(found);
        cityAdapter.setNewData(found);
    }

    private void choose(String city) {
        // With no callback set the choice is dropped, but the screen still closes.
        if (addressCallBack != null) {
            addressCallBack.onAddress(city);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A destroy that is not a finish, such as a configuration change, keeps the static
        // callback so the recreated screen can still deliver the choice.
        if (isFinishing()) {
            addressCallBack = null;
        }
    }

    public interface AddressCallBack {
        void onAddress(String address);
    }

    /**
     * 列表的一行：城市名、拼音首字母串和分组字母；head 为 true 时显示字母标题。
     */
    private static class CityRow {
        String name, spell, letter;
        boolean head;
    }
}
