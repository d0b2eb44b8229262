/*
 * Stand-in for the helper library's cart list item, written from the app's calls: only used as
 * an element type of item lists.
 */
package com.zcx.helper.adapter;

public class CarItem extends Item {
}
