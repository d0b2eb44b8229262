/*
 * A Serializable attribute group: attr_id and attr_name with the values that belong to it.
 */
package com.lc.peach.entity;

import com.zcx.helper.view.line.LineEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodAttributeEntity implements Serializable {
    public String attr_id;
    public String attr_name;
    public List<Attribute> list = new ArrayList<>();
    
    /**
     * Static, so an Attribute can be built without a GoodAttributeEntity. It repeats attr_id,
     * which links it back to its group.
     */
    public static class Attribute extends LineEntity implements Serializable {
        public String attr_id;
        public String attr_value;
        public String goods_attr_id;
    }
}
