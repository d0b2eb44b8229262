/*
 * Shows red packets in the same bottom sheet layout as the coupon picker, with a DelegateAdapter
 * holding one ConfirmOrderPocketAdapter that reports the whole list back after each change. The
 * dialog tracks no chosen id; the selection lives in the list items, and confirm passes the latest
 * list to onComplete before closing. The close button dismisses without the callback.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.peach.R;
import com.lc.peach.deleadapter.ConfirmOrderPocketAdapter;
import com.lc.peach.recycler.item.RedPocketItem;

import java.util.List;

/**
 * 确认订单时选红包：列出可用红包，点选，点确定回调 onComplete。
 */
public abstract class ConfirmOrderPocketDialog extends BaseDialog {

    private List<RedPocketItem> pocketList;

    public ConfirmOrderPocketDialog(Context context, List<RedPocketItem> list) {
        super(context);
        setContentView(R.layout.dialog_order_choose);
        getWindow().setGravity(Gravity.BOTTOM);
        // Until the adapter reports a change, confirm returns the caller's own list.
        pocketList = list;
        ((TextView) findViewById(R.id.order_choose_title)).setText("红包");
        RecyclerView recyclerView = findViewById(R.id.order_choose_rec);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        DelegateAdapter adapter = new DelegateAdapter(layoutManager);
        adapter.addAdapter(new ConfirmOrderPocketAdapter(context, list, new ConfirmOrderPocketAdapter.OnChoose() {
            @Override
            public void date(List<RedPocketItem> data) {
                // Replaced with whatever list the adapter passes, and that list is the one
                // returned on confirm.
                pocketList = data;
            }
        }));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.order_choose_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.order_choose_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onComplete(pocketList);
                dismiss();
            }
        });
    }

    /**
     * @param pocketList 红包（isChoose 标出选中的）
     */
    public abstract void onComplete(List<RedPocketItem> pocketList);
}
