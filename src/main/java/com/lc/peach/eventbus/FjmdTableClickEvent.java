/*
 * Click event built either from an EventType or from a position. Each constructor sets only its
 * own field, so the other stays null or 0.
 */
package com.lc.peach.eventbus;

public class FjmdTableClickEvent {
    public EventType eventType;

    public FjmdTableClickEvent(EventType eventType) {
        this.eventType = eventType;
    }

    public enum EventType {
        AllCLASSFY,
        NEARSHOP,
        PAIXU,
        SHAIXUAN,
        GOODTYPECHOOSE,
        XIAOHUI
    }

    public int position;

    public FjmdTableClickEvent(int position) {
        this.position = position;
    }

}
