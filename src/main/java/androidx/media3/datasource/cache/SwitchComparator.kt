/*
 * Implements one Comparator whose compare call dispatches on the constructor's kind to one of
 * thirteen orderings over unrelated element types: cache spans, slow-motion segments, doubles,
 * files, report attributes, sound-volume entities, UUIDs and instrument or error report data. The
 * kind is fixed at construction, so an instance only works on elements of the type its branch
 * casts to, and any other type throws ClassCastException. Any kind above 11 falls through to the
 * file-name-prefix ordering.
 */
package androidx.media3.datasource.cache

import androidx.media3.extractor.metadata.mp4.SlowMotionData
import app.callback.LibraryInternals
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.health.sleeptracker.dp.table.SleepSoundVolumeEntity
import com.health.sleeptracker.ui.main.report.widget.WaveformSeekBar
import java.io.File
import java.nio.charset.Charset
import java.util.Comparator
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/** Comparator whose ordering is selected by [kind]. */
class SwitchComparator(val kind : Int) : Comparator<Any> {

    @OptIn(ExperimentalUuidApi::class)
    override fun compare(o1: Any, o2: Any): Int {
        // Each branch returns negative, zero or positive in the usual Comparator sense; kinds 0 to
        // 2 hand the whole decision to external static helpers.
        return when (kind) {
            0 -> LeastRecentlyUsedCacheEvictor.a(o1 as CacheSpan, o2 as CacheSpan)
            1 -> SlowMotionData.Segment.b(o1 as SlowMotionData.Segment, o2 as SlowMotionData.Segment)
            2 -> LibraryInternals.compare("com.applovin.impl.n7", "b", o1, o2)
            3 -> (o1 as Double).compareTo(o2 as Double)
            4 -> {
                val file = o1 as File
                // The arguments are swapped, so the newest file sorts first: if o1 has
                // lastModified 100 and o2 has 200, Long.compare(200, 100) is positive and o1 sorts
                // after o2.
                java.lang.Long.compare((o2 as File).lastModified(), file.lastModified())
            }

            5 -> {
                val attribute = o1 as CrashlyticsReport.CustomAttribute
                val attribute1 = o2 as CrashlyticsReport.CustomAttribute
                // This is plain String order on the keys, so it is case-sensitive, and ASCII
                // uppercase keys sort before lowercase ones.
                attribute.key.compareTo(attribute1.key)
            }

            6 -> {
                val entity = o1 as SleepSoundVolumeEntity
                val entity1 = o2 as SleepSoundVolumeEntity
                val defaultIndex = WaveformSeekBar.DEFAULT_INDEX
                // The order is ascending by time, and equal times give 0, so a stable sort keeps
                // such entities in their input order.
                java.lang.Long.compare(entity.time, entity1.time)
            }

            7 -> {
                val uuid = o1 as Uuid
                val uuid1 = o2 as Uuid
                // toLongs passes the two 64-bit halves to its lambda and returns the lambda's
                // value, so the nested lambda's result becomes the comparison result.
                uuid.toLongs { mostBits, leastBits ->
                    uuid1.toLongs { otherMostBits, otherLeastBits ->
                        // The most significant bits decide the order unless they are equal; only
                        // then are the least significant bits compared.
                        if (mostBits != otherMostBits) {
                            // The comparison is unsigned, so a half with its top bit set, such as
                            // 0x8000000000000000, sorts after 0x7FFFFFFFFFFFFFFF instead of before
                            // it as a signed compare would.
                            java.lang.Long.compareUnsigned(mostBits, otherMostBits)
                        } else {
                            java.lang.Long.compareUnsigned(leastBits, otherLeastBits)
                        }
                    }
                }
            }
            8 -> {
                val data = o1 as InstrumentData
                val data1 = o2 as InstrumentData
                // The result stays 0 when the crash check skips the comparison or compareTo
                // throws, so such pairs count as equal.
                var result = 0
                // Skipped while the ANR handler is marked as crashing; failures are reported to the crash shield.
                if (!CrashShieldHandler.isObjectCrashing(ANRHandler::class.java)) {
                    try {
                        // Newer reports first (InstrumentData orders by timestamp, larger first).
                        result = data.compareTo(data1)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, ANRHandler::class.java)
                    }
                }
                result
            }

            // This is the same comparison as kind 8 but without the crash-state check or the
            // catch, so a throw reaches whoever is sorting.
            9 -> (o1 as InstrumentData).compareTo(o2 as InstrumentData)

            10 -> {
                val data = o1 as ErrorReportData
                val data1 = o2 as ErrorReportData
                // Same reversed timestamp order as kind 8 (ErrorReportData.compareTo).
                data.compareTo(data1)
            }

            11 -> {
                val file = o1 as File
                val file1 = o2 as File
                val charset: Charset = Charsets.UTF_8
                // The operands are reversed, so names sort descending, for example "b" before "a".
                file1.name.compareTo(file.name)
            }

            else -> {
                val file = o1 as File
                val file1 = o2 as File
                val charset = Charsets.UTF_8
                // Length of the event file name prefix ("event" plus the counter).
                val length = LibraryInternals.staticField(
                    "com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence",
                    "EVENT_NAME_LENGTH", 15
                ) as Int
                // Both names must be at least length characters long for substring to succeed, and
                // only that prefix is compared, so names that differ only after it compare as 0.
                val substring = file.name.substring(0, length)
                val substring2 = file1.name.substring(0, length)
                substring.compareTo(substring2)
            }
        }
    }
}
