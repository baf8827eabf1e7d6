/*
 * Keeps one EcpmRecord per key in a static map. On first access a record is loaded from the
 * MMKV-backed store, or created empty and persisted when nothing can be loaded. An EcpmRecord
 * keeps a rolling window of up to six samples. Each addSample recomputes their average and writes
 * the record back through saveEcpm. Whenever the app context is null, storage is skipped and
 * records live only in memory.
 */
package com.mitavio.sdk;

import com.google.gson.annotations.SerializedName;
import com.mitavio.sdk.api.OMAdSdk;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Per-key record cache backed by persistent storage.
 */
public final class EcpmCache {

    /**
     * In-memory copy of the records. A key missing here makes getEcpm go to storage once and then
     * fill this map.
     */
    public static final HashMap<String, EcpmRecord> cache = new HashMap<>();

    public static double getEcpm(String key) {
        EcpmRecord record = cache.get(key);
        if (record == null) {
            if (OMAdSdk.getAppContext() != null) {
                String json = MmkvStore.getString("mXjfXlsJ" + key);
                if (json == null) {
                    // A missing stored value is parsed as the empty string instead of being passed
                    // on as null.
                    json = "";
                }
                record = (EcpmRecord) GsonHelper.INSTANCE.fromJson(json, EcpmRecord.class);
            }
            // Reached with null when there is no app context or nothing parsed. The fresh record
            // has ecpm 0.0 and is saved at once.
            if (record == null) {
                record = new EcpmRecord(key);
                saveEcpm(key, record);
            }
            // Stored whether it was loaded or newly created, so storage is read at most once per
            // key while this map holds it.
            cache.put(key, record);
        }
        return record.getEcpm();
    }

    public static void saveEcpm(String key, EcpmRecord record) {
        // Without an app context, nothing is written and the change exists only in memory.
        if (OMAdSdk.getAppContext() != null) {
            MmkvStore.putString("mXjfXlsJ" + key, GsonHelper.INSTANCE.toJson(record));
        }
    }

    public static final class EcpmRecord {

        @SerializedName("NZgpLYzQ")
        @NotNull
        private final String key;
        @SerializedName("AcHo0rAj")
        private double ecpm;
        @SerializedName("GtYXr0wC")
        private int count;
        @SerializedName("B_vftjfk5")
        @NotNull
        private final ArrayList<Double> history;

        public EcpmRecord(String key) {
            this.key = key;
            this.history = new ArrayList<>();
        }

        public final double getEcpm() {
            return this.ecpm;
        }

        /** Keeps the last six samples and stores their average. */
        public final double addSample(double sample) {
            // count picks the slot once the window is full. For samples 1 to 7, the first six are
            // appended; the seventh has idx 6 % 6 = 0 and replaces the 1, giving [7,2,3,4,5,6]
            // with an average of 27/6 = 4.5.
            int idx = count++ % 6;
            if (this.history.size() < 6) {
                this.history.add(sample);
            } else {
                this.history.set(idx, sample);
            }

            double total = 0.0;
            for (Double value : this.history) {
                total += value;
            }

            // The history always holds at least the sample just added, so the division never
            // divides by zero.
            this.ecpm = total / this.history.size();
            // Every sample causes a write to storage.
            saveEcpm(this.key, this);
            return this.ecpm;
        }

        public static final class RecordMarker {}
    }
}
