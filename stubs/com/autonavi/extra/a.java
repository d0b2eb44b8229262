/*
 * Stand-in for an entry type of the AMap SDK's internal com.autonavi.extra package, written from
 * its one user in the first commit (com/autonavi/extra/b.java, which keeps a list of them): an
 * entry gives a text (a()) and a value (b()). Nothing in the app makes one.
 */
package com.autonavi.extra;

public interface a {

    String a();

    Object b();
}
