/*
 * Packs one of four deferred actions into a no-argument function whose three untyped slots mean
 * different things per kind: opening a database through a driver, expanding a chat message, hiding
 * a record popup and recoloring a view, or deleting a reminder time and saving the remaining list.
 * Each branch casts its slots when invoke runs, not at construction, so a wrong type fails only on
 * invocation. Kind 0 returns whatever open returns, and every other branch returns Unit.
 */
package androidx.room

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.table.MessageContent
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.model.SleepRecordPlayBean
import com.health.sleeptracker.network.entity.model.RemindTime
import com.health.sleeptracker.ui.torvimex.TorviMexChatAdapter
import com.health.sleeptracker.ui.torvimex.ChatItemData
import com.health.sleeptracker.ui.record.delegate.RecordAdapterSetImpl
import com.health.sleeptracker.ui.remind.ReminderEditActivity
import kotlin.jvm.functions.Function0

/** Deferred action whose behavior is selected by [kind]. */
class DeferredUiAction(val first : Any?,
                       val second : Any?,
                       val kind : Int,
                       val third : Any?) : Function0<Any?> {

    override fun invoke(): Any {
        return when (kind) {
            // Opens the database file through the connection manager's driver.
            0 -> (second as androidx.sqlite.SQLiteDriver).open(third as String)

            1 -> {
                first as MessageContent.AiTextMessage
                second as TorviMexChatAdapter
                third as ChatItemData
                // The flag on the message is set before the observed value is published, so
                // anything reading contentShowAll after the update sees true.
                first.contentShowAll = true
                second.uiObserver.expandedMessage.value = third.message
                Unit
            }

            2 -> {
                // Only the item at position 0 hides its popup and gets the new background; for
                // every other position this branch does nothing.
                if ((first as RecordAdapterSetImpl).position == 0) {
                    (second as SleepRecordPlayBean).showPop = false
                    val color = getColor(2131166391)
                    (third as ViewGroup).setBackgroundColor(color)
                }
                Unit
            }

            else -> {
                first as ReminderEditActivity.RemindAdapter
                val items = first.items as ArrayList<RemindTime>
                // remove drops only the first equal entry, so the list saved below already lacks
                // the removed time.
                items.remove(second as RemindTime)
                third as ReminderEditActivity
                // The ordinal picks which reminder list in CacheControl receives the updated
                // items; ordinal 0 or anything above 4 saves nothing, but the adapter refresh and
                // the toast still happen.
                when (third.articlesType.ordinal) {
                    1 -> {
                        CacheControl.fcmToken
                        CacheControl.pressureMeasureTimes = first.items as ArrayList<RemindTime>
                    }

                    2 -> {
                        CacheControl.fcmToken
                        CacheControl.heartMeasureTimes = first.items as ArrayList<RemindTime>
                    }

                    3 -> {
                        CacheControl.fcmToken
                        CacheControl.sugarMeasureTimes = first.items as ArrayList<RemindTime>
                    }

                    4 -> {
                        CacheControl.fcmToken
                        CacheControl.waterTimes = first.items as ArrayList<RemindTime>
                    }
                }
                first.notifyDataSetChanged()
                ToastUtils.showShort(2130772997)
                // Removing the last time shows the empty-state view and hides the list; this
                // branch never switches them back when items remain.
                if ((first.items as ArrayList<RemindTime>).isEmpty()) {
                    third.binding.mVew.visibility = View.VISIBLE
                    third.binding.mRy.visibility = View.GONE
                }
                Unit
            }
        }
    }
}
