/*
 * Presents a bottom sheet listing the given service tags in a vertical RecyclerView, with a close
 * button that dismisses it.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.peach.R;
import com.lc.peach.adapter.basequick.ServiceTagAdapter;
import com.lc.peach.entity.TagEntity;

import java.util.List;

/**
 * 商品的服务说明：逐条列出服务名称和说明。
 */
public class ServiceTagDialog extends BaseDialog {

    public ServiceTagDialog(Context context, List<TagEntity> tags) {
        super(context);
        setContentView(R.layout.dialog_service_tag);
        getWindow().setGravity(Gravity.BOTTOM);
        RecyclerView list = findViewById(R.id.service_tag_rec);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Each tag is bound into the item_service_tag layout by ServiceTagAdapter.
        list.setAdapter(new ServiceTagAdapter(R.layout.item_service_tag, tags));
        findViewById(R.id.service_tag_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
