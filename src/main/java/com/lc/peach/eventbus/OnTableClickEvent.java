package com.lc.peach.eventbus;

public class OnTableClickEvent {
    public EventType eventType;

    public OnTableClickEvent(EventType eventType) {
        this.eventType = eventType;
    }

    /**
     * Shop tab and sort choices sent to shop page listeners.
     */
    public enum EventType {
        STOREHOME, //商家主页
        ALL_GOODS, //全部商品
        NEW, //商家新品
        DYNAMIC,//店铺动态
        RECOMMEND,//推荐商品
        VOLUME,//销量
        PRICE_LTOH,//由低到高
        PRICE_HOLT,//由高到低
        SINGLEFORM,//单列
        GLIDEFORM,//多列
    }
}
