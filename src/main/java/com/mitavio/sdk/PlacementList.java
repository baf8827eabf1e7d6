/*
 * Gson model that holds the list of IntestConfig items under one serialized name.
 */
package com.mitavio.sdk;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class PlacementList {
    @Nullable
    @SerializedName("l68s")
    private final List<IntestConfig> items;

    public PlacementList(ArrayList<IntestConfig> items) {
        this.items = items;
    }

    public final List<IntestConfig> getItems() {
        return items;
    }

    @Override
    public final String toString() {
        // Always empty, so logging shows none of the items.
        return "";
    }
}
