/*
 * Builds the grid of counters on the personal page, each showing a number and a title from one
 * entry of the list. Tapping an entry switches on its key and runs a login check, and the target
 * screen is started from the callback once the user is logged in. The goods and store keys open
 * the same collection screen, told apart by a boolean extra.
 */
package com.lc.peach.adapter.basequick;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lc.peach.R;
import com.lc.peach.activity.BrowseHistoryActivity;
import com.lc.peach.activity.ContentActivity;
import com.lc.peach.activity.LoginActivity;
import com.lc.peach.activity.MyCollectActivity;
import com.lc.peach.entity.MineModle;
import com.lc.peach.listener.OnCustomListen;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class MyFansAdapter extends BaseAdapter {
    /**
     * The empty list set here is replaced by the constructor's argument, so passing null makes
     * getCount throw.
     */
    private List<MineModle.AssistantData_Center> orderStatList = new ArrayList<>();
    private OnCustomListen onCustomListen;
    private Context context;

    public MyFansAdapter(Context context, List<MineModle.AssistantData_Center> orderStatList) {
        this.context = context;
        this.orderStatList = orderStatList;
    }

    @Override
    public int getCount() {
        return orderStatList.size();
    }

    @Override
    public MineModle.AssistantData_Center getItem(int position) {
        return orderStatList.get(position);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // A new row is inflated on every call; the passed-in view is not reused.
        view = LayoutInflater.from(context).inflate(R.layout.my_fensi_layout, viewGroup, false);
        // Scales the freshly inflated row to the screen size before its views are looked up.
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        TextView first_num = view.findViewById(R.id.fans_num);
        TextView first_name = view.findViewById(R.id.fans_name);
        first_num.setText(orderStatList.get(position).count);
        first_name.setText(orderStatList.get(position).title);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null key throws NullPointerException in a string switch, and an unknown key
                // does nothing.
                switch (orderStatList.get(position).key) {
                    case "goodsFoll":
                        // The screen is started inside the login callback, so it opens only after
                        // the login check calls back.
                        LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                            @Override
                            public void login(String from) {
                                // The status extra is true for goods collections and false for
                                // store collections on the same screen.
                                context.startActivity(new Intent(context, MyCollectActivity.class).putExtra("status", true));
                            }
                        }, 200);
                        break;
                    case "storeFoll":
                        LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                            @Override
                            public void login(String from) {
                                context.startActivity(new Intent(context, MyCollectActivity.class).putExtra("status", false));

                            }
                        }, 200);

                        break; case "contentColl":
                        LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                            @Override
                            public void login(String from) {
                                // The content and browse cases start their screens with no extras.
                                context.startActivity(new Intent(context, ContentActivity.class));
                            }
                        }, 200);
                        break; case "browseRec":
                        LoginActivity.CheckLoginStartActivity(context, new LoginActivity.LoginCallBack() {
                            @Override
                            public void login(String from) {
                                context.startActivity(new Intent(context, BrowseHistoryActivity.class));
                            }
                        }, 200);
                        break;
                }
            }
        });
        return view;
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so ids are not stable if the list changes.
        return i;
    }
}
