/*
 * Event holding a single boolean named type.
 */
package com.lc.peach.eventbus;

public class NewShopMove {

    public boolean type;

    public NewShopMove(boolean type) {
        this.type = type;
    }
}
