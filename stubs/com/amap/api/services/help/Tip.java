/*
 * Stand-in for the AMap search SDK's input tip, written from the app's calls: one suggestion for
 * typed text, which the app only names as the listener's element type.
 */
package com.amap.api.services.help;

public class Tip {
}
