/*
 * A selectable option that also serves as a picker row through IPickerViewData.
 */
package com.lc.peach.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class CheckBean implements IPickerViewData {

    /**
     * The field initializer sets type to 0 before this body runs, so this is the only constructor
     * that changes it.
     */
    public CheckBean(int type) {
        this.type = type;
    }

    /**
     * Fields not passed to a constructor stay null, and check stays false unless a constructor
     * sets it.
     */
    public CheckBean(String id, String ptitle, String title, boolean check) {
        this.id = id;
        this.ptitle = ptitle;
        this.title = title;
        this.check = check;
    }
    public CheckBean(String id, String title, boolean check) {
        this.id = id;
        this.title = title;
        this.check = check;
    }
    public CheckBean(String title, String web_file, String classify_adv_id, String goods_classify_id, boolean check) {
        this.title = title;
        this.web_file = web_file;
        this.classify_adv_id = classify_adv_id;
        this.goods_classify_id = goods_classify_id;
        this.check = check;
    }
    public CheckBean(String title, boolean check) {
        this.title = title;
        this.check = check;
    }

    public String classify_adv_id;
    public String goods_classify_id;
    public String title;
    public String web_file;
    public boolean check;
    public int type = 0;
    public String ptitle;
    public String id;
    public String price;
    public String content;
    public String blind_member_grade_id;

    /**
     * The picker shows title as the row text, so an option built with a null title shows no text.
     */
    @Override
    public String getPickerViewText() {
        return title;
    }
}
