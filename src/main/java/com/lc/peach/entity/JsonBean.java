package com.lc.peach.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A province of assets/province.json with its cities and their areas, mapped with Gson; the
 * picker shows the province name.
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area = new ArrayList<>();

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
