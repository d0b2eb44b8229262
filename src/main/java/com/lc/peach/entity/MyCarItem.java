/*
 * Selection and delete flags; serialVersionUID is fixed at 1L.
 */
package com.lc.peach.entity;

import java.io.Serializable;

public class MyCarItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public boolean isSelect;
    public boolean isDelete;

}
