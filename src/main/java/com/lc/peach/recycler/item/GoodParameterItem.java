/*
 * Holds a product's parameter list as name and value string pairs. The list is created empty per
 * instance, so entries can be added without a null check.
 */
package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class GoodParameterItem extends Item {
    public List<Parameter> list = new ArrayList<>();

    /**
     * A plain holder, not an adapter Item, for one name and value pair.
     */
    public static class Parameter {
        public String parameter_name;
        public String parameter_val;
    }
}
