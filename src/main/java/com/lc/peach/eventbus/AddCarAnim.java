/*
 * Event that carries the clicked view, its position and the adapter it belongs to, all set once in
 * the constructor.
 */
package com.lc.peach.eventbus;

import android.view.View;

import com.zcx.helper.adapter.AppRecyclerAdapter;

public class AddCarAnim {
    public View view;
    public int position;
    public AppRecyclerAdapter adapter;

    public AddCarAnim(View view, int position, AppRecyclerAdapter adapter) {
        this.view = view;
        this.position = position;
        this.adapter = adapter;
    }
}
