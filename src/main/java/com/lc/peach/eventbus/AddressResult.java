/*
 * Event pairing an Address with an int type. The constructor takes type first, then address.
 */
package com.lc.peach.eventbus;

import com.lc.peach.entity.Address;

public class AddressResult {
    public Address address;
    public int type;

    public AddressResult(int type, Address address) {
        this.type = type;
        this.address = address;
    }
}
