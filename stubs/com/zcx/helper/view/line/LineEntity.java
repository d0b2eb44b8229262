/*
 * Stand-in for the helper library's line option entity, written from the app's calls: an option
 * shown by RadioLineView, with its selected mark.
 */
package com.zcx.helper.view.line;

import java.io.Serializable;

public class LineEntity implements Serializable {

    public boolean isSelect;
}
