package androidx.media3.datasource.cache

import androidx.media3.extractor.metadata.mp4.SlowMotionData
import com.applovin.impl.n7
import com.applovin.impl.o7
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import com.health.sleeptracker.dp.table.SleepSoundVolumeEntity
import com.health.sleeptracker.ui.main.report.widget.WaveformSeekBar
import java.io.File
import java.nio.charset.Charset
import java.util.Comparator
import kotlin.uuid.Uuid

/** Comparator whose ordering is selected by [kind]. */
class SwitchComparator(val kind : Int) : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        // Every branch casts both arguments, so [kind] must match the element type being sorted,
        // or the cast throws ClassCastException.
        return when (kind) {
            0 -> LeastRecentlyUsedCacheEvictor.a(o1 as CacheSpan, o2 as CacheSpan)
            1 -> SlowMotionData.Segment.b(o1 as SlowMotionData.Segment, o2 as SlowMotionData.Segment)
            2 -> n7.b(o1 as o7, o2 as o7)
            3 -> (o1 as Double).compareTo(o2 as Double)
            4 -> {
                val file = o1 as File
                // The arguments are swapped, so files sort newest-modified first.
                java.lang.Long.compare((o2 as File).lastModified(), file.lastModified())
            }

            5 -> {
                val attribute = o1 as CrashlyticsReport.CustomAttribute
                val attribute1 = o2 as CrashlyticsReport.CustomAttribute
                attribute.key.compareTo(attribute1.key)
            }

            6 -> {
                val entity = o1 as SleepSoundVolumeEntity
                val entity1 = o2 as SleepSoundVolumeEntity
                val defaultIndex = WaveformSeekBar.DEFAULT_INDEX
                // Ascending by time; equal times compare as 0.
                java.lang.Long.compare(entity.time, entity1.time)
            }

            7 -> {
                val uuid = o1 as Uuid
                val uuid1 = o2 as Uuid
                val mostBits = uuid.n
                val otherMostBits = uuid1.n
                // The `n` values decide the order unless they are equal; only then are the `u`
                // values compared.
                if (mostBits != otherMostBits) {
                    val unsigned = ULong
                    // The comparison is unsigned, so -1L (all bits set) sorts after Long.MAX_VALUE
                    // rather than before zero.
                    java.lang.Long.compareUnsigned(mostBits, otherMostBits)
                } else {
                    val unsigned2 = ULong
                    java.lang.Long.compareUnsigned(uuid.u, uuid1.u)
                }
            }
            8 -> {
                val data = o1 as InstrumentData
                val data1 = o2 as InstrumentData
                val anConstants = ANRHandler.a
                // The result stays 0, treating the pair as equal, when the shield check skips the
                // block or the block throws.
                var result = 0
                // Skipped while the ANR handler is marked as crashing; failures are reported to the crash shield.
                if (!CrashShieldHandler.a.contains(ANRHandler::class.java)) {
                    try {
                        var order = -1
                        val timestamp = data.g
                        // The order stays -1 when the first `g` is null. A null on the second side
                        // only yields 1. Non-null values compare in reverse, larger first.
                        if (timestamp != null) {
                            val otherTimestamp = data1.g
                            order = if (otherTimestamp != null) otherTimestamp.compareTo(timestamp)
                            else 1
                        }
                        result = order
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(ANRHandler::class.java, e)
                    }
                }
                result
            }

            9 -> CrashHandler.Companion.b(o1 as InstrumentData, o2 as InstrumentData)

            10 -> {
                val data = o1 as ErrorReportData
                val data1 = o2 as ErrorReportData
                val timestamp = data.c
                // A null `c` on the first argument yields -1 whatever the second holds. Otherwise
                // this uses the same reversed order as kind 8.
                if (timestamp == null) -1
                else {
                    val otherTimestamp = data1.c
                    if (otherTimestamp != null) otherTimestamp.compareTo(timestamp)
                    else 1
                }
            }

            11 -> {
                val file = o1 as File
                val file1 = o2 as File
                val charset: Charset = CrashlyticsReportPersistence.e
                // Names sort in reverse order, so "b.txt" comes before "a.txt".
                file1.name.compareTo(file.name)
            }

            else -> {
                val file = o1 as File
                val file1 = o2 as File
                val charset = CrashlyticsReportPersistence.e
                val length = CrashlyticsReportPersistence.f
                // Only the first `f` characters are compared. A name shorter than that throws
                // StringIndexOutOfBoundsException.
                val substring = file.name.substring(0, length)
                val substring2 = file1.name.substring(0, length)
                substring.compareTo(substring2)
            }
        }
    }
}
