/*
 * Stand-in for the helper library's loading/empty page support, written from the app's calls:
 * only its AsyList, the content of an empty page, is used.
 */
package com.zcx.helper.view.asy;

import java.util.ArrayList;
import java.util.List;

public class AsyViewLayout {

    /**
     * What an empty page shows: list holds, in order, a picture resource, a title string
     * resource and optionally a description string resource; comeType tells which page asks.
     */
    public static class AsyList {

        public String comeType;

        public List<Integer> list = new ArrayList<>();
    }
}
