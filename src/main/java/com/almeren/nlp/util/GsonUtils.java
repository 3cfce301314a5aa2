/*
 * Turns any object into a JSON string through one Gson instance shared by all calls.
 */
package com.almeren.nlp.util;

import com.google.gson.Gson;

/**
 * Gson序列化
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static String toJson(Object value) {
        return gson.toJson(value);
    }
}
