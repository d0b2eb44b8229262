/*
 * Class with no members, used only by its type.
 */
package com.lc.peach.eventbus;

public class Dist {
}
