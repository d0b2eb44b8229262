/*
 * Dropdown that lists MultipleView entries through a MultipleAdapter laid out by a
 * VirtualLayoutManager. Choosing an entry forwards it to the callback and dismisses. Clicking the
 * bg_all background also dismisses. load replaces the shown list.
 */
package com.lc.peach.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.deleadapter.MultipleAdapter;
import com.lc.peach.entity.MultipleView;

import java.util.ArrayList;
import java.util.List;

public class ClassilyTabPopup extends BasePopup {


    /**
     * The annotation is not acted on here, because no ButterKnife bind call is made. The field is
     * set by findViewById in the constructor.
     */
    @BindView(R.id.popwin_rec)
    RecyclerView recyclerView;
    LinearLayout bg_all;
    public MultipleAdapter adapter;

    public ClassilyTabPopup(Context context, OnItemClickCallBack onItemClickCallBack) {
        super(context, R.layout.popup_classily_tab);
        setOutsideTouchable(true);
        setFocusable(true);
        // A background drawable is set together with outside-touchable so that touches outside the
        // window can dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        bg_all = getContentView().findViewById(R.id.bg_all);
        recyclerView = getContentView().findViewById(R.id.popwin_rec);

        recyclerView.setLayoutManager(new VirtualLayoutManager(context));
        recyclerView.setAdapter(adapter = new MultipleAdapter(context, new ArrayList<MultipleView>(), new MultipleAdapter.OnItemSeletcCallBack() {
            @Override
            public void onItemClick(MultipleView item, boolean select) {
                // The select flag from the adapter is ignored. Every choice is forwarded and
                // closes the popup.
                onItemClickCallBack.onItemClick(item);
                dismiss();
            }
        }));

        // When the layout has no bg_all, a short "null" toast is shown and no dismiss-on-click
        // listener is attached.
        if (bg_all==null){
            ToastUtils.showShort("null");
        }else {
            bg_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

    }

    public void load(List<MultipleView> aList) {
        adapter.setList(aList);
    }

    public interface OnItemClickCallBack {
        public void onItemClick(MultipleView item);
    }

}
