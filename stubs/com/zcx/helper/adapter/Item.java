/*
 * Stand-in for the helper library's list item base, written from the app's calls: every row model
 * shown through AppRecyclerAdapter extends it. It is Serializable because whole item lists travel
 * in Intents (OrderInfo.list).
 */
package com.zcx.helper.adapter;

import java.io.Serializable;

public class Item implements Serializable {
}
