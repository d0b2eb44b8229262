/*
 * Event holding a card number string that starts empty instead of null.
 */
package com.lc.peach.eventbus;

public class BankCardEvent {
    public String cardNumber = "";
}
