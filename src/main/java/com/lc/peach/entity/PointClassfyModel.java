package com.lc.peach.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Categories of the points mall, mapped with Gson; select marks the tab shown.
 */
public class PointClassfyModel {

    public int code;
    public String message;
    public List<ResultBean> result = new ArrayList<>();

    public static class ResultBean {
        private String title;
        private boolean select;

        public String getTitle() {
            return title;
        }

        public boolean isSelect() {
            return select;
        }
    }
}
