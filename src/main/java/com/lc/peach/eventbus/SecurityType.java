/*
 * Event with one string type field and no constructor.
 */
package com.lc.peach.eventbus;

public class SecurityType {
    public String type;
}
