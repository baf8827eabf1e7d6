/*
 * Serves as a key whose equality and hash use format, network name, app key and ad id but not
 * ecpm, so ecpm can change while the record sits in a hash set or map.
 */
package com.mitavio.sdk

/**
 * Composite identity for a placement instance cache entry. The ecpm is mutable and
 * not part of equality.
 */
internal class PlacementEcpmRecord(
    @JvmField val format: Int,
    @JvmField val networkName: String,
    @JvmField val appKey: String,
    @JvmField var ecpm: Double,
    @JvmField val adId: String
) {
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is PlacementEcpmRecord) return false
        val e = other

        if (this.networkName != e.networkName) return false
        if (this.appKey != e.appKey) return false
        if (this.format != e.format) return false
        if (this.adId != e.adId) return false

        return true
    }

    /**
     * Folds the same four fields that equals compares, using multiplier 31, so equal records
     * always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = networkName.hashCode()
        result = 31 * result + appKey.hashCode()
        result = 31 * result + adId.hashCode()
        result = 31 * result + format
        return result
    }
}
