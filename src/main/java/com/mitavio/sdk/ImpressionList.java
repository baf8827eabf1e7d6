/*
 * Gson wrapper that serializes a list of impression entries under one short JSON key. The
 * constructor stores the given list itself, not a copy.
 */
package com.mitavio.sdk;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ImpressionList {
    @SerializedName("l68s")
    @NotNull
    private final List<ImpressionEntry> impressions;

    public ImpressionList(ArrayList<ImpressionEntry> placeholders) {
        this.impressions = placeholders;
    }
}
