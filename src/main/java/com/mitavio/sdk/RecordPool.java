/*
 * Holds PlacementEcpmRecord entries, merging duplicates by equals, and answers the highest ecpm,
 * optionally among one format type only. Both methods synchronize on the pool, so a merge and a
 * max scan never interleave; direct use of the public list does not take that lock.
 */
package com.mitavio.sdk;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public abstract class RecordPool {
    public final ArrayList<PlacementEcpmRecord> records = new ArrayList<>();

    /** Highest ecpm among records of the given type, or among all records when type is null. */
    public final synchronized double getMaxValue(Integer type) {
        // A null type keeps every record; otherwise only records whose format equals the type are
        // kept.
        ArrayList<PlacementEcpmRecord> matching = new ArrayList<>();
        for (PlacementEcpmRecord record : this.records) {
            if (type != null && record.format != type.intValue()) {
                continue;
            }
            matching.add(record);
        }

        // The max is found with Double.compare, so ties keep the earlier record and a NaN ecpm
        // ranks above all numbers. For ecpms 1.5, 3.0, 3.0 the first 3.0 is kept.
        Iterator<PlacementEcpmRecord> it = matching.iterator();
        PlacementEcpmRecord max = null;

        if (it.hasNext()) {
            max = it.next();
            if (it.hasNext()) {
                double maxScore = max.ecpm;

                do {
                    PlacementEcpmRecord next = it.next();
                    double nextScore = next.ecpm;
                    if (Double.compare(maxScore, nextScore) < 0) {
                        max = next;
                        maxScore = nextScore;
                    }
                } while (it.hasNext());
            }
        }

        // 0.0 when nothing matched, the same answer as a matching record with ecpm 0.
        return max != null ? max.ecpm : 0.0;
    }

    public final synchronized void addRecord(String name, String format, String placementId, int type,
                                             double ecpm, boolean force) {
        PlacementEcpmRecord record = new PlacementEcpmRecord(type, name, format, ecpm, placementId);
        // Matching relies on PlacementEcpmRecord.equals. A new record is appended only when none
        // matches.
        int index = this.records.indexOf(record);
        boolean exists = index >= 0;

        if (exists) {
            PlacementEcpmRecord existing = this.records.get(index);
            // keep the higher value unless the update is forced
            if (ecpm > existing.ecpm || force) {
                existing.ecpm = ecpm;
            }
        }

        if (!exists) {
            this.records.add(record);
        }
    }

    @Override
    public final String toString() {
        // Joins every record with ", ", with no prefix, suffix or limit, formatting each one
        // through StringFunction.
        return CollectionsKt.joinToString(records, ", ", "", "", -1, "...", new StringFunction(0));
    }
}
