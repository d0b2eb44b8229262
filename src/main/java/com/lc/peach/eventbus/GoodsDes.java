package com.lc.peach.eventbus;

/**
 * The url can be null, since no default is set.
 */
public class GoodsDes {
    /**
     * 1 常见问题   2  服务协议  3 资质证明
     */
    public int type;
    public String url;
}
