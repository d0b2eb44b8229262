package com.lc.peach.recycler.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.peach.deleadapter.ClassilyTwoAdapter;
import com.lc.peach.recycler.item.ClassilyItem;

import java.util.List;

/**
 * Horizontal row of second-level category chips. load shows a category's children with the
 * first one selected unless one already is; a tap selects the chip, centres it and reports it.
 */
public class ClassilyTwoTabView extends RecyclerView {

    private ClassilyTwoAdapter adapter;
    private OnItemClickCallBack onItemClickCallBack;

    public ClassilyTwoTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ClassilyTwoAdapter(context) {
            @Override
            public void onItemCallBack(ClassilyItem item, int pst) {
                smoothScrollToPosition(pst);
                if (onItemClickCallBack != null) {
                    onItemClickCallBack.onItemClick(item);
                }
            }
        };
        setLayoutManager(adapter.horizontalLayoutManager(context));
        setAdapter(adapter);
    }

    /**
     * Shows the given chips, keeping the list by reference.
     */
    public void load(List<ClassilyItem> list) {
        boolean hasSelect = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect) {
                hasSelect = true;
                break;
            }
        }
        if (!hasSelect && list.size() > 0) {
            list.get(0).isSelect = true;
        }
        adapter.setList(list);
        scrollToPosition(0);
    }

    public void setOnItemClickCallBack(OnItemClickCallBack onItemClickCallBack) {
        this.onItemClickCallBack = onItemClickCallBack;
    }

    /**
     * Told which chip was tapped.
     */
    public interface OnItemClickCallBack {
        void onItemClick(ClassilyItem item);
    }
}
