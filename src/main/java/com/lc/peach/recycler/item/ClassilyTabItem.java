package com.lc.peach.recycler.item;

import com.lc.peach.view.ClassilyTabView;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of category tabs and the callback its taps go to.
 */
public class ClassilyTabItem extends Item {
    public List<ClassilyItem> list = new ArrayList<>();
    /**
     * Set by the screen before the tab row is loaded; told which tab was tapped.
     */
    public ClassilyTabView.OnItemClickCallBack onItemClickCallBack;
}
