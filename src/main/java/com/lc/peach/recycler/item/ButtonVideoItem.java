package com.lc.peach.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;

/**
 * One picture cell of an upload grid; an entry without a path is the add button.
 */
public class ButtonVideoItem extends Item implements Serializable {
    /**
     * Local path or URL of the picture; empty for the trailing "add" cell.
     */
    public String path;
}
