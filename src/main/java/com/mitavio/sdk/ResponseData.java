/*
 * Holder for a message and a JSON array of items; toString returns an empty string.
 */
package com.mitavio.sdk;

import org.json.JSONArray;

public final class ResponseData {

    @Override
    public final String toString() {
        return "";
    }

    public String message;
    public JSONArray items;
}
