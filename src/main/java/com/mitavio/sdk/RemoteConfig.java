/*
 * Gson model of the remote ad configuration: an optional Strategy holds ad groups with their
 * network instances, a list of network placements, and settings with one threshold. Fields bind by
 * their SerializedName keys, so renaming a Java field is harmless but changing a key stops it
 * being read. Absent keys leave numbers at 0, booleans false and references null, and Gson does
 * not check the NotNull or Nullable annotations.
 */
package com.mitavio.sdk;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RemoteConfig {
    @SerializedName("k1rr")
    private int interval;
    @SerializedName("s4ix")
    private boolean enabled;
    @SerializedName("xjkq")
    @Nullable
    private Strategy strategy;

    public final Strategy getStrategy() {
        return this.strategy;
    }

    /**
     * One network instance inside an AdGroup; all its values come straight from JSON with no
     * validation, and a missing key leaves 0 or null.
     */
    public static final class Instance {
        @SerializedName("hj0w")
        @NotNull
        private String key;
        /**
         * Instance and Placement2 read networkId from the same JSON key.
         */
        @SerializedName("db4v")
        private int networkId;
        @SerializedName("xqtc")
        private long timeout;
        @SerializedName("wkzo")
        private int priority;
        @SerializedName("l2xr")
        private int level;
        @SerializedName("ojn0")
        private int weight;
        @SerializedName("p57k")
        private double price;

        public final String getKey() {
            return this.key;
        }

        public final int getNetworkId() {
            return this.networkId;
        }

        public final int getWeight() {
            return this.weight;
        }

        public final double getPrice() {
            return this.price;
        }

        public final long getTimeout() {
            return this.timeout;
        }

        public final int getPriority() {
            return this.priority;
        }

        public final int getLevel() {
            return this.level;
        }
    }

    public static final class Placement2 {
        @SerializedName("db4v")
        private int networkId;
        @SerializedName("f1pe")
        @NotNull
        private String name;

        public final int getNetworkId() {
            return this.networkId;
        }

        public final String getName() {
            return this.name;
        }
    }

    /**
     * Each part is null when the JSON omits it, so callers check getGroups, getPlacements and
     * getSettings before use.
     */
    public static final class Strategy {
        @SerializedName("oaxh")
        @Nullable
        private List<AdGroup> groups;
        @SerializedName("y2g6")
        @Nullable
        private List<Placement2> placements;
        @SerializedName("lcqc")
        @Nullable
        private Settings settings;

        public final List<Placement2> getPlacements() {
            return this.placements;
        }

        public final List<AdGroup> getGroups() {
            return this.groups;
        }

        public final Settings getSettings() {
            return this.settings;
        }
    }

    /**
     * A placement group; type and count read 0 when missing, and instances may be null rather than
     * empty.
     */
    public static final class AdGroup {
        /** The placement id the app loads by (its unit id, e.g. "IAD_PUB_1004180"); AdConfigManager keys placements by it. */
        @SerializedName("n7do")
        private String id;
        @SerializedName("de6j")
        private int type;
        @SerializedName("o2k8")
        @NotNull
        private String name;
        @SerializedName("xyft")
        @Nullable
        private List<Instance> instances;
        @SerializedName("jl85")
        private int count;

        public final String getId() {
            return this.id;
        }

        public final List<Instance> getInstances() {
            return this.instances;
        }

        public final int getType() {
            return this.type;
        }

        public final String getName() {
            return this.name;
        }

        public final int getCount() {
            return this.count;
        }
    }

    /**
     * Holds a single double, 0.0 when its key is absent.
     */
    public static final class Settings {
        @SerializedName("s1lg")
        private double threshold;

        public final double getThreshold() {
            return this.threshold;
        }
    }
}
