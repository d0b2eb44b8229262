/*
 * Shows a paged, filterable list of member cards, with a same-city/nationwide switch, a row of
 * grade tabs and a filter panel. onActivityCreated wires every view. It also loads the
 * province/city/area picker data from a bundled JSON asset, builds the grade tabs and fetches the
 * filter options, and that fetch starts the first list request. Every filter choice lives in a
 * plain String field, and requestList copies those fields into each Tomb1ListPost along with page.
 * The list response sets page and total from the server, replacing the rows on page 1 and
 * appending them otherwise. Pull-to-refresh, load-more, the filter buttons and onResume all
 * restart or advance that same request.
 */
package com.lc.peach.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lc.peach.R;
import com.lc.peach.activity.DoInfoActivity;
import com.lc.peach.activity.UserInfoActivity;
import com.lc.peach.activity.VipListActivity;
import com.lc.peach.activity.VipPayActivity;
import com.lc.peach.conn.SelectInfoPost;
import com.lc.peach.conn.StateCheckPost;
import com.lc.peach.conn.Tomb1ListPost;
import com.lc.peach.entity.CheckBean;
import com.lc.peach.entity.JsonBean;
import com.lc.peach.entity.SelectBean;
import com.lc.peach.entity.TombBean;
import com.lc.peach.utils.GetJsonDataUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

/**
 * Keeps all filter state in its own fields, so changing a filter is a matter of setting a field,
 * resetting page to 1 and calling requestList.
 */
public class Tomb1Fragment extends AppV4Fragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    /**
     * Member card adapter; its rows come from list, and the click handler reads list by adapter
     * position, so the two must stay in step.
     */
    BaseQuickAdapter<TombBean, BaseViewHolder> adapter;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_do)
    ImageView doIv;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.select_ll)
    LinearLayout selectLl;
    @BindView(R.id.btn_select)
    TextView btnTv;
    @BindView(R.id.tv_cancel)
    TextView cancelTv;
    @BindView(R.id.select_rv)
    RecyclerView selectRv;
    /**
     * Filter panel adapter; each SelectBean is one group (age, height, address and so on) whose
     * CheckBean children are the tags a user picks.
     */
    BaseQuickAdapter<SelectBean, BaseViewHolder> selectAdapter;


    @BindView(R.id.ll_name)
    LinearLayout nameLL;
    @BindView(R.id.title_name_1)
    TextView name1;
    @BindView(R.id.title_name_2)
    TextView name2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_list)
    TextView tvList;
    @BindView(R.id.pull)
    SmartRefreshLayout pull;

    /**
     * Filter values sent with every list request; null or empty means no filter for that field,
     * and the cancel button sets them all back to empty strings.
     */
    private String sex;
    private String age;
    private String height;
    private String education;
    private String work_address;
    private String house;
    private String car;
    private String income;

    /**
     * Current rows; page-1 responses replace this reference and later pages append to it.
     */
    List<TombBean> list = new ArrayList<>();

    List<SelectBean> selectBeanList = new ArrayList<>();

    /**
     * 1-based page number; the server's current_page overwrites it on success, and a failed
     * request steps it back by one when it is above 1.
     */
    private int page = 1;
    private int total;//总条数

    /**
     * Grade tabs shown in rvType; exactly one entry is checked at a time, and its index becomes
     * grade.
     */
    List<CheckBean> checkBeans = new ArrayList<>();
    BaseQuickAdapter<CheckBean, BaseViewHolder> checkAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Every @BindView field must already be bound here, because this method dereferences them
        // directly.
        super.onActivityCreated(savedInstanceState);

        nameLL.setVisibility(View.VISIBLE);
        name1.setText("同城");
        name2.setText("全国");
        name1.setTextColor(Color.parseColor("#01C36A"));
        name2.setTextColor(Color.parseColor("#222222"));
        // The same-city tab: marks itself green, sends city type "1" and reloads from page 1;
        // autoRefresh also shows the refresh header and fires onRefresh.
        name1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name1.setTextColor(Color.parseColor("#01C36A"));
                name2.setTextColor(Color.parseColor("#222222"));
                type = "1";
                page = 1;
                pull.setEnableLoadMore(true);
                pull.autoRefresh();
                requestList();
            }
        });

        // The nationwide tab mirrors the same-city tab but sends type "2".
        name2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name2.setTextColor(Color.parseColor("#01C36A"));
                name1.setTextColor(Color.parseColor("#222222"));
                type = "2";
                page = 1;
                pull.setEnableLoadMore(true);
                pull.autoRefresh();
                requestList();
            }
        });

        // The address picker lists must be filled before any address tag can open the picker, so
        // they are parsed first.
        initJsonData();
        tvSelect.setVisibility(View.VISIBLE);
        // The filter button toggles the panel; an open panel is closed and a closed one is opened.
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectLl.getVisibility() == View.GONE) {
                    selectLl.setVisibility(View.VISIBLE);
                } else {
                    selectLl.setVisibility(View.GONE);
                }
            }
        });
        // A click reaching the panel container itself flips its visibility, so tapping the visible
        // overlay hides it.
        selectLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectLl.getVisibility() == View.VISIBLE) {
                    selectLl.setVisibility(View.GONE);
                } else {
                    selectLl.setVisibility(View.VISIBLE);
                }
            }
        });

        rv.setAdapter(adapter = new BaseQuickAdapter<TombBean, BaseViewHolder>(R.layout.item_tomb_1) {
            @Override
            protected void convert(BaseViewHolder helper, TombBean item) {

                // Binds one member card: avatar with a placeholder, name, sex label chosen from
                // sex == 1, age with a suffix, and grade title.
                Glide.with(getActivity()).load(item.avatar).placeholder(R.mipmap.my_default_big).into((ImageView) helper.getView(R.id.iv_header));
                helper.setText(R.id.tv_name, item.nickname)
                        .setText(R.id.tv_sex, item.sex == 1 ? "男生" : "女生")
                        .setText(R.id.tv_age, item.age + "岁")
                        .setText(R.id.tv_grade, item.grade_title);
                // Hides the grade label when the title is null or empty, so recycled rows don't
                // keep another member's badge.
                if (item.grade_title != null && !item.grade_title.isEmpty()) {
                    helper.getView(R.id.tv_grade).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_grade).setVisibility(View.GONE);
                }
            }
        });

        // Before opening a profile, asks the server for the viewer's state: status 2 leads to the
        // membership payment screen; any other status opens the profile with the row's member_id
        // and blind_member_id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                new StateCheckPost(new AsyCallBack<StateCheckPost.Info>() {
                    @Override
                    public void onSuccess(String toast, int type, StateCheckPost.Info info) throws Exception {
                        super.onSuccess(toast, type, info);
                        if (info.result.status == 2) {
                            startActivity(new Intent(getActivity(), VipPayActivity.class));
                        } else {
                            // Reads list at the clicked position when the response arrives, so it
                            // relies on list still matching what the adapter shows at that moment.
                            startActivity(new Intent(getActivity(), UserInfoActivity.class).putExtra("mid", list.get(position).member_id).putExtra("bid", list.get(position).blind_member_id));

                        }
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        ToastUtils.showShort(toast);
                    }
                }).execute(getActivity());

            }
        });

        // The side icon opens DoInfoActivity with the boolean extra "list" set to true.
        doIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), DoInfoActivity.class).putExtra("list", true));
            }
        });
        // The expiry text, filled by each list response, doubles as a link to the payment screen.
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), VipPayActivity.class));

            }
        });
        tvList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), VipListActivity.class));
            }
        });


        // Binds one filter group; how the group is shown depends on its title.
        selectRv.setAdapter(selectAdapter = new BaseQuickAdapter<SelectBean, BaseViewHolder>(R.layout.item_select) {
            @Override
            protected void convert(BaseViewHolder helper, SelectBean item) {
                helper.setText(R.id.tv_title, item.ptitle);
                TextView cityTv = helper.getView(R.id.tv_city);
                RecyclerView cRv = helper.getView(R.id.c_rv);
                // The work-address group shows a single tappable text that opens a three-level
                // picker instead of a tag grid.
                if (item.ptitle.equals("工作地址")) {
                    cityTv.setVisibility(View.VISIBLE);
                    // On first bind the view's tag stores the layout's default text, so that text
                    // can come back once work_address is cleared by the cancel button.
                    if (cityTv.getTag() == null) cityTv.setTag(cityTv.getText().toString());
                    cityTv.setText(work_address == null || work_address.isEmpty() ? (String) cityTv.getTag() : work_address);
                    cRv.setVisibility(View.GONE);
                    cityTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The picker's three levels line up by index with options1Items,
                            // options2Items and options3Items, so options1 picks the province,
                            // options2 a city in it, and options3 an area in that city.
                            OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {

                                @Override
                                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                    //返回的分别是三个级别的选中位置
                                    String province = options1Items.get(options1).getPickerViewText();
                                    String addr = options2Items.get(options1).get(options2);
                                    String area = options3Items.get(options1).get(options2).get(options3);

                                    // Builds "province city area" with the spaces inside each name
                                    // removed and single spaces between the parts; for example "A
                                    // 省", "B市" and "C区" give "A省 B市 C区".
                                    addr_param = options1Items.get(options1).getPickerViewText().replace(" ", "") + " "
                                            + options2Items.get(options1).get(options2).replace(" ", "") + " " +
                                            options3Items.get(options1).get(options2).get(options3).replace(" ", "");

                                    Tomb1Fragment.this.province = options1Items.get(options1).getPickerViewText().replace(" ", "");
                                    Tomb1Fragment.this.city = options2Items.get(options1).get(options2).replace(" ", "");
                                    Tomb1Fragment.this.area = options3Items.get(options1).get(options2).get(options3).replace(" ", "");

                                    cityTv.setText(addr_param);
                                    // Storing the text in work_address is what makes the next
                                    // requestList filter by it, and it keeps the label when this
                                    // row is rebound.
                                    work_address = addr_param;
                                }
                            }).setSubmitColor(Color.parseColor("#FC8609"))//确定按钮文字颜色
                                    .setCancelColor(Color.parseColor("#222222"))//取消按钮文字颜色
                                    .build();
                            pvOptions.setPicker(options1Items, options2Items, options3Items);
                            pvOptions.show();
                        }
                    });
                } else if (item.ptitle.equals("性别")) {
                    helper.getView(R.id.tv_title).setVisibility(View.GONE);
                    cityTv.setVisibility(View.GONE);
                    cRv.setVisibility(View.GONE);
                } else {
                    cityTv.setVisibility(View.GONE);
                    cRv.setVisibility(View.VISIBLE);
                }


                // Each bind builds a fresh tag adapter over this group's own list, so the check
                // flags stored on the CheckBean objects are what survive rebinding.
                BaseQuickAdapter<CheckBean, BaseViewHolder> adapter = new BaseQuickAdapter<CheckBean, BaseViewHolder>(R.layout.item_tag) {
                    @Override
                    protected void convert(BaseViewHolder helper, CheckBean citem) {
                        helper.setText(R.id.tv_tag, citem.title);
                        View view = helper.getView(R.id.tv_tag);
                        // Checked tags get the green background and the rest the gray one.
                        view.setBackground(citem.check ? getResources().getDrawable(R.drawable.bg_green_10) : getResources().getDrawable(R.drawable.bg_gray_10));

                        helper.getView(R.id.tv_tag).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unchecks every tag in the same group before checking the tapped
                                // one, giving single choice per group.
                                for (CheckBean checkBean : item.list) {
                                    checkBean.check = false;
                                }
                                citem.check = true;
                                // Maps the tag's group title to a filter field; age and height
                                // send the tag id, while education, house, car and income send the
                                // tag's visible title.
                                switch (citem.ptitle) {
                                    case "性别":
                                        // Sends "1" only when the title is exactly "男", and "2"
                                        // for any other title.
                                        sex = citem.title.equals("男") ? "1" : "2";
                                        break;
                                    case "年龄":
                                        age = citem.id;
                                        break;
                                    case "身高":
                                        height = citem.id;
                                        break;
                                    case "学历":
                                        education = citem.title;
                                        break;
                                    case "购房情况":
                                        house = citem.title;
                                        break;
                                    case "购车情况":
                                        car = citem.title;
                                        break;
                                    case "月收入":
                                        income = citem.title;
                                        break;

                                }
                                // Redraws the group's tag grid so the old choice loses its green
                                // background.
                                notifyDataSetChanged();
                            }
                        });
                    }
                };
                cRv.setAdapter(adapter);
                adapter.setNewData(item.list);
            }
        });

        // Grade tabs: the checked tab gets green text and a green underline, and the others get
        // dark text with a white underline.
        rvType.setAdapter(checkAdapter = new BaseQuickAdapter<CheckBean, BaseViewHolder>(R.layout.item_tomb_type) {
            @Override
            protected void convert(BaseViewHolder helper, CheckBean item) {
                TextView view = helper.getView(R.id.tv_name);
                TextView viewLine = helper.getView(R.id.tv_line);
                view.setText(item.title);
                if (item.check) {
                    view.setTextColor(Color.parseColor("#01C36A"));
                    viewLine.setBackgroundColor(Color.parseColor("#01C36A"));
                } else {
                    view.setTextColor(Color.parseColor("#222222"));
                    viewLine.setBackgroundColor(Color.parseColor("#ffffff"));
                }

            }
        });
        // Moves the check to the tapped tab and turns its index into grade; index 0 ("全部") sends
        // an empty grade, and for example index 3 ("金卡") sends "3".
        checkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < checkBeans.size(); i++) {
                    checkBeans.get(i).check = false;
                }
                checkBeans.get(position).check = true;
                checkAdapter.notifyDataSetChanged();
                grade = position == 0 ? "" : "" + position;
                page = 1;
                requestList();
            }
        });


        // Fills the grade tabs before any list request, so the first tab is shown as checked.
        requestType();

        // Fetches the filter options; its method also fires the first list request.
        iniData();

        pull.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Treats each page as ten rows; with total 25, page 2 passes (25 > 20) and loads
                // page 3, while page 3 fails (25 > 30 is false) and shows the no-more-data footer.
                if (total > page * 10) {
                    page++;
                    requestList();

                    // Ends the footer animation as soon as the request is sent, not when the
                    // response arrives.
                    pull.finishLoadMore();
                } else {
                    pull.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 with the current filters, and the header is
                // closed right after the request is sent.
                page = 1;
                requestList();

                pull.finishRefresh();
            }
        });

        // The confirm button closes the panel and reloads page 1 with whatever tags and address
        // are currently stored.
        btnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLl.setVisibility(View.GONE);
                page = 1;
                requestList();

            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the check flags on every group and tag; groups with a null list (getList
                // gives null for empty server data) are skipped by the inner loop's guard.
                for (int i = 0; i < selectBeanList.size(); i++) {
                    selectBeanList.get(i).check = false;
                    for (int j = 0; selectBeanList.get(i).list != null && j < selectBeanList.get(i).list.size(); j++) {
                        selectBeanList.get(i).list.get(j).check = false;
                    }
                }

                selectAdapter.notifyDataSetChanged();

                selectLl.setVisibility(View.GONE);
                page = 1;

                // Empty strings stand for "no filter", and an empty work_address also makes the
                // address row show its default text again.
                sex = "";
                age = "";
                height = "";
                education = "";
                work_address = "";
                house = "";
                car = "";
                income = "";

                requestList();

            }
        });
    }

    /**
     * 初始化等级筛选项
     */
    private void requestType() {
        // Five grade tabs with "全部" checked first; a tab's index in this list is the grade value
        // that gets sent.
        checkBeans.add(new CheckBean("全部", true));
        checkBeans.add(new CheckBean("普通", false));
        checkBeans.add(new CheckBean("银卡", false));
        checkBeans.add(new CheckBean("金卡", false));
        checkBeans.add(new CheckBean("钻石", false));

        // Attaches the adapter again and hands it the tab list; calling this twice would add the
        // five tabs again.
        rvType.setAdapter(checkAdapter);
        checkAdapter.setNewData(checkBeans);
        checkAdapter.notifyDataSetChanged();
    }

    /**
     * Picker data with three levels, aligned by index: provinces, each province's city names, and
     * each city's area names.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Last address picked, kept both as one joined string and as its separate parts.
     */
    private String addr_param = "";
    private String province = "";
    private String city = "";
    private String area = "";

    private void initJsonData() {//解析数据

        // Reads the bundled province.json asset as one JSON string.
        String JsonData = new GetJsonDataUtil().getJson(getActivity(), "province.json");//获取json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // For each province, builds its city list and a matching list of area lists, so every city
        // index has an area list.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() != null
                        && jsonBean.get(i).getCityList().get(c).getArea().size() != 0) {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应所有区
                        String AreaList = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        City_AreaList.add(AreaList);//添加该城市所有地区数据
                    }
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                } else {
                    City_AreaList.add("");
                    Province_AreaList.add(City_AreaList);
                }
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Parses a JSON array of province objects one at a time with Gson. On any exception it prints
     * the trace and returns what was parsed so far, which can be an empty list, so the picker then
     * offers nothing.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    /**
     * Asks the server for the filter options and builds the panel groups from the response; the
     * list request below is sent right away and does not wait for that response.
     */
    private void iniData() {
        new SelectInfoPost(new AsyCallBack<SelectInfoPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, SelectInfoPost.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                // The sex group uses fixed tags with ids "1" and "2"; its tags are hidden in the
                // panel because of the title check in the group binder.
                selectBeanList.add(new SelectBean(
                        "性别",
                        false,
                        Arrays.asList(new CheckBean[]{
                                new CheckBean("1", "性别", "男生", false),
                                new CheckBean("2", "性别", "女生", false)
                        })
                ));
                selectBeanList.add(new SelectBean(
                        "年龄",
                        false,
                        getList("年龄", info.result.age_data)));
                // Height tags are fixed locally, with ids "1" to "5" in range order, and the
                // tapped tag's id is what gets sent.
                selectBeanList.add(new SelectBean(
                        "身高",
                        false,
                        Arrays.asList(new CheckBean[]{
                                new CheckBean("1", "身高", "155-165", false),
                                new CheckBean("2", "身高", "166-175", false),
                                new CheckBean("3", "身高", "176-185", false),
                                new CheckBean("4", "身高", "186-195", false),
                                new CheckBean("5", "身高", "195以上", false)
                        }
                        )));
                selectBeanList.add(new SelectBean(
                        "学历", false,
                        getList("学历", info.result.education_data)));
                // The address group is shown as picker text, not tags, so any tags built here are
                // not shown in the panel.
                selectBeanList.add(new SelectBean(
                        "工作地址",
                        false,
                        getList("工作地址", info.result.age_data)));
                selectBeanList.add(new SelectBean(
                        "购房情况",
                        false,
                        getList("购房情况", info.result.house_data)));
                selectBeanList.add(new SelectBean("购车情况", false, getList("购车情况", info.result.car_data)));
                selectBeanList.add(new SelectBean(
                        "月收入",
                        false,
                        getList("月收入", info.result.income_data)));

                // Groups are appended on each successful response, so this method is meant to run
                // once per view.
                selectAdapter.setNewData(selectBeanList);
                selectAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).execute(getContext());

        requestList();
    }

    public String type = "1";
    public String grade = "";

    /**
     * Sends one list request using the current page and every filter field; the success and fail
     * callbacks change page, total and list.
     */
    private void requestList() {
        Tomb1ListPost post = new Tomb1ListPost(new AsyCallBack<Tomb1ListPost.Info>() {
            @Override
            public void onSuccess(String toast, int type, Tomb1ListPost.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                // The server's current page and total count replace the local ones; total drives
                // the load-more check.
                page = info.result.data.current_page;
                total = info.result.data.total;
                // Page 1 swaps in a new row list for the adapter, and any later page appends to
                // list and asks the adapter to redraw.
                if (page == 1) {
                    list = info.result.data.data;
                    adapter.setNewData(list);
                } else {
                    list.addAll(info.result.data.data);
                    adapter.notifyDataSetChanged();
                }
                // The membership expiry date comes with every list response and is shown in the
                // header text.
                tvTime.setText("会员到期：" + info.result.expiration_date);
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // On failure, steps page back so the next load-more asks for the same page again;
                // page 1 stays put.
                if (page > 1) {
                    page--;
                }
                ToastUtils.showShort(toast);
            }
        });

        post.page = page;
        // The same-city/nationwide choice goes out in the request's city field as "1" or "2".
        post.city = type;
        post.grade = grade;
        post.sex = sex;
        post.age = age;
        post.height = height;
        post.education = education;
        post.work_address = work_address;
        post.house = house;
        post.car = car;
        post.income = income;


        post.execute(getContext());
    }

    /**
     * Turns server strings into tags with 1-based string ids in order; for example ["a", "b"]
     * gives ids "1" and "2". A null or empty input gives null, not an empty list.
     */
    private List<CheckBean> getList(String title, List<String> datas) {
        if (datas == null || datas.size() == 0) return null;
        int i = 1;
        List<CheckBean> list = new ArrayList<>();
        for (String str : datas) {
            list.add(new CheckBean(i + "", title, str, false));
            i++;
        }
        return list;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_tomb_1;
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        requestList();
    }
}
