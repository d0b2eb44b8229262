/*
 * Groups a parent title, its checked flag and a list of CheckBean entries.
 */
package com.lc.peach.entity;

import java.util.List;

public class SelectBean {
    public String ptitle;
    public boolean check;
    public List<CheckBean> list;

    /**
     * Stores the list reference as passed, so later changes to that list show here too.
     */
    public SelectBean(String ptitle, boolean check, List<CheckBean> list) {
        this.ptitle = ptitle;
        this.check = check;
        this.list = list;
    }
}
