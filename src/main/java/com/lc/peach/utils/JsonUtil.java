package com.lc.peach.utils;

import com.google.gson.Gson;

/**
 * Maps a JSON reply onto an entity class with Gson.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * Returns the entity filled from json. Malformed text or a type mismatch throws Gson's
     * JsonSyntaxException, which the requests catch and turn into a null result.
     */
    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
