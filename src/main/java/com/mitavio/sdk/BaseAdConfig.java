/*
 * Gson-mapped base configuration holding a tag, an expiry time, an id list and a priority under
 * short serialized names. Absent JSON fields leave the defaults: null for tag and list, 0 for the
 * numbers.
 */
package com.mitavio.sdk;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class BaseAdConfig {

    @SerializedName("pp")
    @Nullable
    private String tag = null;
    @SerializedName("po")
    private long expireTime = 0L;
    @SerializedName("pn")
    @Nullable
    private List<Integer> idList = null;
    /**
     * Read and written only through Gson; no accessor is shown for it.
     */
    @SerializedName("pm")
    private int priority = 0;

    public final String getTag() {
        return this.tag;
    }

    public final void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public final void setIdList(List<Integer> idList) {
        this.idList = idList;
    }

    /**
     * Returns a raw List. It is null until the JSON supplies it or setIdList is called.
     */
    public final List getIdList() {
        return this.idList;
    }

    public final long getExpireTime() {
        return this.expireTime;
    }
}
