/*
 * code, message, level and a list of ClassFyOneItem entries that starts empty.
 */
package com.lc.peach.entity;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class ClassfyFragmentInfo {

    public int code;
    public String message;
    public String level;
    public List<ClassFyOneItem> classFyOneItems = new ArrayList<>();

    /**
     * A non-static inner class, so each instance needs an enclosing ClassfyFragmentInfo. thumb
     * defaults to "" and isSelect to false.
     */
    public class ClassFyOneItem extends Item {

        public String adv_id;
        public String title;
        public String thumb = "";
        public String goods_classify_id;
        public boolean isSelect;
    }

}
