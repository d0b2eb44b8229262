/*
 * An edit-mode bottom bar whose select-all box is a CheckView flipped by taps anywhere on the
 * select-all area. User taps flip the box and report the new state through onCheckChange, and the
 * action button reports onDelete. The owner keeps the box in step with its list through setCheck,
 * which neither animates nor calls back, so syncing does not loop back into onCheckChange.
 */
package com.lc.peach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.peach.R;

/**
 * 编辑状态下的底栏：左边“全选”勾选框，右边操作按钮（如取消关注）。
 */
public class CollectionBarBottomView extends LinearLayout {

    private final CheckView check;
    private final TextView button;
    private OnCollectAllCallBack onCollectAllCallBack;

    public CollectionBarBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_collection_bar_bottom, this);
        check = findViewById(R.id.collection_bar_check);
        button = findViewById(R.id.collection_bar_button);
        findViewById(R.id.collection_bar_all).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box is flipped before the callback, so onCheckChange receives the new state:
                // an unchecked box passes true.
                check.setCheck(!check.isCheck());
                if (onCollectAllCallBack != null) {
                    onCollectAllCallBack.onCheckChange(check.isCheck());
                }
            }
        });
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCollectAllCallBack != null) {
                    onCollectAllCallBack.onDelete();
                }
            }
        });
    }

    /**
     * 操作按钮的文字
     */
    public void setBottomText(String text) {
        button.setText(text);
    }

    /**
     * 同步全选框的状态，不回调
     */
    public void setCheck(boolean check) {
        // animate false skips the scale pulse that user taps get.
        this.check.setCheck(check, false);
    }

    public void setOnCollectAllCallBack(OnCollectAllCallBack onCollectAllCallBack) {
        this.onCollectAllCallBack = onCollectAllCallBack;
    }

    public interface OnCollectAllCallBack {
        void onCheckChange(boolean check);

        void onDelete();
    }
}
