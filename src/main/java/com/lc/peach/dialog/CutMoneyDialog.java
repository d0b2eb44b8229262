/*
 * Shows a one-button dialog filled from a CutMember: the avatar is loaded through GlideLoader with
 * R.mipmap.my_default_big passed to the loader, followed by the nickname and the amount cut. The
 * OK button only closes the dialog. It is created with the R.style.Dialog theme.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.peach.R;
import com.lc.peach.conn.CutDetailsGet;
import com.zcx.helper.glide.GlideLoader;

/**
 * 砍价成功的提示：显示帮砍人的头像、昵称和砍掉的金额。
 */
public class CutMoneyDialog extends BaseDialog {

    public CutMoneyDialog(Context context, CutDetailsGet.Info.CutMember member) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_cut_money);
        ImageView avatar = findViewById(R.id.cut_money_avatar);
        GlideLoader.getInstance().get(context, member.avatar, avatar, R.mipmap.my_default_big);
        ((TextView) findViewById(R.id.cut_money_name)).setText(member.nickname);
        ((TextView) findViewById(R.id.cut_money_price)).setText("成功砍掉 ¥" + member.cut_price);
        findViewById(R.id.cut_money_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
