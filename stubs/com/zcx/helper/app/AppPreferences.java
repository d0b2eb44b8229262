/*
 * Stand-in for the helper library's preferences base, written from the app's calls: a named
 * SharedPreferences file of the running application (AppApplication.INSTANCE).
 */
package com.zcx.helper.app;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class AppPreferences {

    private static final String HISTORY = "history";

    private final String name;
    private SharedPreferences preferences;

    public AppPreferences(String name) {
        this.name = name;
    }

    private synchronized SharedPreferences preferences() {
        if (preferences == null) {
            preferences = AppApplication.INSTANCE.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    /** A null set removes the key. */
    public void putStringSet(String key, Set<String> values) {
        preferences().edit().putStringSet(key, values).apply();
    }

    /** The stored search history, newest first; a new list the caller may change. */
    public List<String> getHistory() {
        return getHistory(HISTORY);
    }

    /** The search history kept under key, newest first. */
    public List<String> getHistory(String key) {
        List<String> list = new ArrayList<>();
        String history = preferences().getString(key, "");
        if (history != null && !history.isEmpty()) {
            list.addAll(Arrays.asList(history.split(",")));
        }
        return list;
    }

    /** Puts value first in the search history, once, keeping at most max entries. */
    public void putHistory(String value, int max) {
        putHistory(value, HISTORY, max);
    }

    public void putHistory(String value, String key, int max) {
        if (value == null || value.trim().isEmpty()) {
            return;
        }
        List<String> list = getHistory(key);
        list.remove(value.trim());
        list.add(0, value.trim());
        while (list.size() > max) {
            list.remove(list.size() - 1);
        }
        StringBuilder joined = new StringBuilder();
        for (String entry : list) {
            joined.append(joined.length() == 0 ? "" : ",").append(entry.replace(",", ""));
        }
        putString(key, joined.toString());
    }

    public void clearHistory() {
        clearHistory(HISTORY);
    }

    public void clearHistory(String key) {
        preferences().edit().remove(key).apply();
    }
}
