/*
 * Gson-mapped configuration in which the "pd" key holds the list of placement items and "pc" an
 * integer count; toString returns an empty string.
 */
package com.mitavio.sdk;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PlacementConfig {

    @Override
    public final String toString() {
        return "";
    }

    @SerializedName("pd")
    @NotNull
    private List<PlacementItem> placements;

    public final List getPlacements() {
        return placements;
    }

    public final int getCount() {
        return count;
    }

    @SerializedName("pc")
    private int count;
}
