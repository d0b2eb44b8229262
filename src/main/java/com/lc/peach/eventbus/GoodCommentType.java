package com.lc.peach.eventbus;

public class GoodCommentType {
    /**
     * The type value follows the codes listed below.
     */
    public GoodCommentType(int type) {
        this.type = type;
    }

    /**
     * type  0:全部评论  1:差评 2:中评 3:好评
     */
    public int type;
}
