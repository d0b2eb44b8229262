/*
 * Stand-in for the AMap search SDK's Inputtips, written from the app's calls: the app only
 * implements its listener and never asks for suggestions.
 */
package com.amap.api.services.help;

import java.util.List;

public class Inputtips {

    private Inputtips() {
    }

    /** Hears the suggestions for typed text. */
    public interface InputtipsListener {

        void onGetInputtips(List<Tip> tips, int code);
    }
}
