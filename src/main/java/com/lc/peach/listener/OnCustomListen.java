/*
 * Callback given an index, a status string and an untyped payload that the implementer interprets.
 */
package com.lc.peach.listener;

public interface OnCustomListen {
    void setListen(int index, String status, Object jsonObject);
}
