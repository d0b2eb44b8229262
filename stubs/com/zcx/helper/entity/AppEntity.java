/*
 * Stand-in for the helper library's entity base, written from the app's calls: the base of the
 * rows its tables store.
 */
package com.zcx.helper.entity;

import java.io.Serializable;

public class AppEntity implements Serializable {
}
