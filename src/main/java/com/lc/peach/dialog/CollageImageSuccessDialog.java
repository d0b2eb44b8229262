/*
 * Shows a centered two-button prompt whose share button gets a rounded background built in code.
 * Both buttons route to one onClick, which calls complete for share and then closes the dialog in
 * both cases.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lc.peach.R;
import com.lc.peach.utils.ChangeUtils;

/**
 * 海报图片保存成功的提示：“去分享”先回调 complete() 再关闭，“取消”只关闭。
 */
public abstract class CollageImageSuccessDialog extends BaseDialog implements View.OnClickListener {

    public CollageImageSuccessDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_collage_image_success);
        getWindow().setGravity(Gravity.CENTER);

        TextView share = findViewById(R.id.collage_success_share);
        TextView cancel = findViewById(R.id.collage_success_cancel);
        share.setOnClickListener(this);
        cancel.setOnClickListener(this);

        // 默认用主色的圆角底，店铺设置了主题色时换成主题色
        GradientDrawable background = new GradientDrawable();
        background.setColor(context.getResources().getColor(R.color.main_color));
        // The radius is 20dp converted to pixels, for example 60px at density 3.
        background.setCornerRadius(20 * context.getResources().getDisplayMetrics().density);
        share.setBackground(background);
        // Runs after the default background is set, so it can replace that color.
        ChangeUtils.setViewColor(share);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.collage_success_share) {
            // complete runs before dismiss, so the callback runs while the dialog is still
            // showing.
            complete();
        }
        dismiss();
    }

    /**
     * 点了“去分享”
     */
    public abstract void complete();
}
