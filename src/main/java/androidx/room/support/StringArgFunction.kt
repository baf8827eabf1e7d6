/*
 * Binds one string to a function of one item, where kind chooses how they are used. For most kinds
 * the item is an SQLiteConnection, and the string and the connection go to a DAO method that
 * queries or deletes. Kind 0 runs the string as SQL on a SupportSQLiteDatabase. Kind 1 and any
 * kind not listed treat the item as a string, and either test it for equality with the bound text
 * or combine the two.
 */
package androidx.room.support

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.dp.table.MusicListenDao_Impl
import com.health.sleeptracker.dp.table.SleepAnimalDao_Impl
import com.health.sleeptracker.dp.table.SleepDbSyncDao_Impl
import com.health.sleeptracker.dp.table.SleepNewTagRecordDao_Impl
import com.health.sleeptracker.dp.table.SleepSeeMobileDao_Impl
import com.health.sleeptracker.dp.table.SleepSoundDao_Impl
import com.health.sleeptracker.dp.table.SnoreLabelDao_Impl
import com.health.sleeptracker.dp.table.WalkDao_Impl
import com.health.sleeptracker.dp.table.WaterDao_Impl
import com.health.sleeptracker.dp.table.WeightDao_Impl
import kotlin.jvm.functions.Function1

/** Function bound to [text] whose behavior is selected by [kind]. */
class StringArgFunction(val text: String, val kind : Int) : Function1<Any, Any?> {

    override fun invoke(item: Any): Any? {
        // The branches are not in numeric order, but each kind appears once and when matches by
        // value, so reordering them changes nothing.
        return when (kind) {
            9 -> SnoreLabelDao_Impl.querySnoreLabelList(text, item as SQLiteConnection)
            2 -> MusicListenDao_Impl.queryByDateEntity(text, item as SQLiteConnection)
            10 -> WalkDao_Impl.runQueryStepByDate(text, item as SQLiteConnection)
            7 -> SleepSeeMobileDao_Impl.runQueryByDate(text, item as SQLiteConnection)
            6 -> SleepNewTagRecordDao_Impl.queryByDateBlock(text, item as SQLiteConnection)
            3 -> SleepAnimalDao_Impl.querySleepAnimalEntitiesWithConnection(text, item as SQLiteConnection)
            5 -> SleepDbSyncDao_Impl.querySleepDataByDateEntity(text, item as SQLiteConnection)
            4 -> SleepDbSyncDao_Impl.queryByDateEntity(text, item as SQLiteConnection)
            11 -> WalkDao_Impl.runQueryStepByMonth(text, item as SQLiteConnection)
            12 -> WaterDao_Impl.querySomeDayRecords(text, item as SQLiteConnection)
            13 -> WeightDao_Impl.queryByDate(text, item as SQLiteConnection)
            14 -> WeightDao_Impl.removeByDate(text, item as SQLiteConnection)
            // execSQL returns nothing, so the result for kind 0 is Unit.
            0 -> (item as SupportSQLiteDatabase).execSQL(text)
            8 -> SleepSoundDao_Impl.querySleepSoundFileByPathStatement(text, item as SQLiteConnection)
            1 -> {
                item as String
                AdControl.instance
                // The result is a Boolean, true only for exact, case-sensitive equality of the
                // bound text and the item.
                text == item
            }
            
            else -> {
                item as String
                // A blank item (empty or only whitespace) is not joined; instead the longer of
                // item and text is returned, with item winning ties, so item "  " and text "ab"
                // (both length 2) give item.
                if (item.isBlank()) {
                    if (item.length >= text.length) {
                        item
                    } else {
                        text
                    }
                } else {
                    androidx.camera.core.impl.utils.a_2.join(text, item)
                }
            }
        }
    }
}
