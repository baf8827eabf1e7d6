/*
 * Gson model for a rule config. It holds a rule version under a short key, plus an update time, an
 * ad-type list and a rule string under intest_ keys. Setters can replace every field except the
 * version.
 */
package com.mitavio.sdk;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class IntestConfig {
    /**
     * The version is a boxed Integer, so a missing key leaves null, while a missing update time
     * leaves 0.
     */
    @SerializedName("db4v")
    @Nullable
    private Integer ruleVersion;
    @SerializedName("intest_update_time")
    private long updateTime;
    @SerializedName("intest_ad_types")
    @Nullable
    private List<Integer> adTypes;
    @SerializedName("intest_rule")
    @Nullable
    private String rule;

    public List<Integer> getAdTypes() {
        return adTypes;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setRule(@Nullable String rule) {
        this.rule = rule;
    }

    public void setAdTypes(@Nullable List<Integer> adTypes) {
        this.adTypes = adTypes;
    }

    public Integer getRuleVersion() {
        return ruleVersion;
    }

    public String getRule() {
        return rule;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns an empty string, so logging hides every field.
     */
    @Override
    public String toString() {
        return "";
    }
}
