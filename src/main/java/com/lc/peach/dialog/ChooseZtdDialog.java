/*
 * Lists self-pickup points as rows built in code and lets the user pick one. The constructor
 * either draws the given list at once or fetches the points with DistributionInstructionsPost and
 * draws them in the success callback. show sets the list and the starting choice, and refresh
 * rebuilds every row from points and chosen after each tap. The selection is held both in chosen
 * and in each item's isSelect flag, which row clicks rewrite on the shared list objects. Confirm
 * requires a choice and passes it to onComplete before closing.
 */
package com.lc.peach.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.DistributionInstructionsPost;
import com.lc.peach.entity.SelfLiftingItem;
import com.lc.peach.recycler.item.DistributionInsInfo;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择自提点（退货送回门店时用）：列出店铺的自提点，点一个选中，点确定回调 onComplete。
 * 没有给出自提点列表时按店铺 id 向服务器取。
 */
public abstract class ChooseZtdDialog extends BaseDialog {

    private final LinearLayout listLayout;
    private final TextView empty;
    /**
     * Starts as an empty list so refresh has something to iterate before any data arrives.
     */
    private List<SelfLiftingItem> points = new ArrayList<>();
    private SelfLiftingItem chosen;

    /**
     * @param store_id 店铺 id
     * @param list     已有的自提点，null 时从服务器取
     */
    public ChooseZtdDialog(Context context, String store_id, List<SelfLiftingItem> list) {
        super(context);
        setContentView(R.layout.dialog_choose_ztd);
        getWindow().setGravity(Gravity.BOTTOM);
        listLayout = findViewById(R.id.choose_ztd_list);
        empty = findViewById(R.id.choose_ztd_empty);
        findViewById(R.id.choose_ztd_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.choose_ztd_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chosen == null) {
                    ToastUtils.showShort("请选择自提点");
                    return;
                }
                onComplete(chosen);
                dismiss();
            }
        });
        if (list != null) {
            show(list);
        } else {
            DistributionInstructionsPost post = new DistributionInstructionsPost(new AsyCallBack<DistributionInsInfo>() {
                @Override
                public void onSuccess(String toast, int type, DistributionInsInfo info) throws Exception {
                    show(info.list);
                }
            });
            post.store_id = store_id;
            // Only store_id drives this lookup; goods_id is sent as an empty string.
            post.goods_id = "";
            // Location is set only when the preferences object exists; otherwise lat and lng keep
            // the post object's starting values.
            if (MyApplication.basePreferences != null) {
                post.lat = MyApplication.basePreferences.readLat();
                post.lng = MyApplication.basePreferences.readLng();
            }
            post.execute(context, false);
        }
    }

    private void show(List<SelfLiftingItem> list) {
        // A null list from the caller or the server is treated as empty, which shows the empty
        // view.
        points = list == null ? new ArrayList<SelfLiftingItem>() : list;
        chosen = null;
        // If several items arrive flagged, the last one wins: with flags on items 1 and 3, chosen
        // ends up as item 3.
        for (SelfLiftingItem point : points) {
            if (point.isSelect) {
                chosen = point;
            }
        }
        refresh();
    }

    private void refresh() {
        // Each call discards and recreates all rows, so every tap rebuilds the whole list.
        listLayout.removeAllViews();
        empty.setVisibility(points.isEmpty() ? View.VISIBLE : View.GONE);
        float density = getContext().getResources().getDisplayMetrics().density;
        int mainColor = getContext().getResources().getColor(R.color.main_color);
        for (final SelfLiftingItem point : points) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            // Padding is given in dp and converted with the screen density: at density 3, 15dp
            // becomes 45px and 10dp becomes 30px.
            row.setPadding((int) (15 * density), (int) (10 * density), (int) (15 * density), (int) (10 * density));
            // Compared by reference, so only the exact object held in chosen is drawn in the main
            // color.
            boolean selected = point == chosen;
            TextView name = new TextView(getContext());
            name.setText(point.anme);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            name.setTextColor(selected ? mainColor : Color.parseColor("#333333"));
            row.addView(name);
            TextView address = new TextView(getContext());
            StringBuilder text = new StringBuilder();
            // Address parts are joined with no separator and null parts become empty; business
            // hours and phone go on new lines only when present.
            text.append(nonNull(point.province)).append(nonNull(point.city)).append(nonNull(point.area)).append(nonNull(point.address));
            if (!TextUtils.isEmpty(point.start_time)) {
                text.append("\n营业时间：").append(point.start_time).append("-").append(nonNull(point.end_time));
            }
            if (!TextUtils.isEmpty(point.phone)) {
                text.append("\n电话：").append(point.phone);
            }
            address.setText(text);
            address.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            address.setTextColor(Color.parseColor("#999999"));
            row.addView(address);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the flag on every other item, so only the tapped item stays flagged
                    // in the list objects.
                    for (SelfLiftingItem other : points) {
                        other.isSelect = other == point;
                    }
                    chosen = point;
                    refresh();
                }
            });
            listLayout.addView(row);
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * 选定的自提点
     */
    public abstract void onComplete(SelfLiftingItem item);
}
