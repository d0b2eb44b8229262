/*
 * Event holding one boolean isShow, passed to the constructor.
 */
package com.lc.peach.eventbus;

public class FragmentB {

    public boolean isShow;
    public FragmentB(boolean isShow) {
      this.isShow = isShow;
    }

}
