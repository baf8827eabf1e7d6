/*
 * Tries queued in-app pushes in a fixed order: Normal, then Morning, AfterNoon and Evening. It
 * stops at the first item whose implementation reports a shown push. Each item must pass
 * InPushControl.canPush and is then dispatched through implMap by its type's notifyId. In the
 * result pair, the first flag means shown, and in the timed queues the second flag marks the item
 * for removal. If nothing is shown, a generic Update push is sent. InPushControl.isNotifying is
 * always cleared.
 */
package com.health.sleeptracker.notify.sleep.notify

import com.health.sleeptracker.CTX
import com.health.sleeptracker.notify.PushControl
import com.health.sleeptracker.notify.model.PushSource
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.utils.MMKVUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope

/**
 * 依次从各队列中执行推送，推送成功一条即停止
 **/
internal suspend fun CoroutineScope.notifyInPush(
    pushSource: PushSource,
    onResult: (success: Boolean) -> Unit
) = try {
    // Set only by showPush; it decides the Update fallback and the value given to onResult.
    var isPush = false

    // Stamps the push time both in InPushControl and in MMKV under a fixed key, then flags
    // success.
    fun showPush() {
        InPushControl.lastPushTime = System.currentTimeMillis()
        MMKVUtils.putLong(InPushControl.lastPushTime, "InPushControl_last_push_time", true)
        isPush = true
    }

    // Any queue may be null, and a null queue is simply skipped.
    val normal = InPushControl.getQueue(InPushControl.QueueType.Normal)
    val morning = InPushControl.getQueue(InPushControl.QueueType.Morning)
    val afterNoon = InPushControl.getQueue(InPushControl.QueueType.AfterNoon)
    val evening = InPushControl.getQueue(InPushControl.QueueType.Evening)

    // The label lets a success in any queue return@push past the remaining queues, while the code
    // after run still executes.
    run push@{
        //Normal队列
        normal?.let { list ->
            list.forEach { item ->
                if (InPushControl.canPush(item)) {
                    // An item is skipped silently if no implementation is registered for its
                    // notifyId or the result is null.
                    InPushControl.implMap[item.type.notifyId]?.execute(
                        pushSource,
                        InPushControl.lastPushTime,
                        item
                    )?.let { info ->
                        if (info.first) {
                            showPush()
                            // Normal items are never removed from their queue, even after being
                            // shown.
                            return@push
                        }
                    }
                }
            }
        }


        // Collects the morning items to drop: the one shown, plus any whose result was first
        // false, second true.
        val queueMorning = CopyOnWriteArrayList<Ploy>()
        // Removal is deferred because the list is being iterated; it runs on success and again
        // after the loop.
        val persistMorning: () -> Unit = { morning?.removeAll(queueMorning) }
        morning?.let { list ->
            list.forEach { item ->
                if (item != null && InPushControl.canPush(item)) {
                    InPushControl.implMap[item.type.notifyId]?.execute(
                        pushSource,
                        InPushControl.lastPushTime,
                        item
                    )?.let { info ->
                        if (info.first) {
                            showPush()
                            queueMorning.add(item)
                            persistMorning()
                            return@push //如果找到不在继续
                        } else if (info.second) {
                            queueMorning.add(item)
                        }
                    }

                }
            }
        }
        // Also runs when nothing was shown. For example, items A, B and C returning (false,true),
        // (false,false) and (false,true) leave only B.
        persistMorning()


        // The afternoon queue uses the same collect-then-remove handling as morning.
        val queueAfter = CopyOnWriteArrayList<Ploy>()
        val persistAfter: () -> Unit = { afterNoon?.removeAll(queueAfter) }
        afterNoon?.let { list ->
            list.forEach { item ->
                if (InPushControl.canPush(item)) {
                    InPushControl.implMap[item.type.notifyId]?.execute(
                        pushSource,
                        InPushControl.lastPushTime,
                        item
                    )?.let { info ->
                        if (info.first) {
                            showPush()
                            queueAfter.add(item)
                            persistAfter()
                            return@push //如果找到不在继续
                        } else if (info.second) {
                            queueAfter.add(item)
                        }
                    }

                }
            }
        }
        persistAfter()


        val queueEvening = CopyOnWriteArrayList<Ploy>()
        val persistEvening: () -> Unit = { evening?.removeAll(queueEvening) }
        evening?.let { list ->
            list.forEach { item ->
                if (InPushControl.canPush(item)) {
                    InPushControl.implMap[item.type.notifyId]?.execute(
                        pushSource,
                        InPushControl.lastPushTime,
                        item
                    )?.let { info ->
                        if (info.first) {
                            showPush()
                            queueEvening.add(item)
                            persistEvening()
                            return@push //如果找到不在继续
                        } else if (info.second) {
                            queueEvening.add(item)
                        }
                    }

                }
            }
        }
        persistEvening()
    }


    // Reached both after an early return@push and after every queue is exhausted.
    if (!isPush) {
        //没有推送，走通用更新
        PushControl.push(
            PushType.Update,
            CTX.appContext, false,
            false
        )
    }
    onResult.invoke(isPush)
} finally {
    // Runs whether the body completed or threw, so onResult may be skipped but the flag is still
    // reset.
    InPushControl.isNotifying = false
}
