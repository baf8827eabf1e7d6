/*
 * A deferred action, run as a Kotlin Function0, that drops a set of entries from one of three push
 * queues and persists what remains. invoke first prunes the queue in place, then stores it in the
 * matching static InPushControl field, then saves it through MMKVUtils under a key chosen by mode.
 * Because pruning comes first, both the field and the saved list hold the pruned contents.
 */
package com.health.sleeptracker.notify.sleep.notify;

import com.health.sleeptracker.utils.MMKVUtils;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QueuePersistAction implements Function0{
    public final int mode;
    /**
     * Entries to delete from the queue; removeAll drops every element equal to any of them.
     */
    public final CopyOnWriteArrayList removals;
    public final CopyOnWriteArrayList queue;

    /**
     * The removals come first and the queue second, which is the reverse of the field order.
     */
    public QueuePersistAction(CopyOnWriteArrayList copyOnWriteArrayList, CopyOnWriteArrayList copyOnWriteArrayList2, int mode) {
        this.mode = mode;
        this.removals = copyOnWriteArrayList;
        this.queue = copyOnWriteArrayList2;
    }

    @Override
    public final Object invoke() {
        CopyOnWriteArrayList removals = this.removals;
        CopyOnWriteArrayList queue = this.queue;
        // mode picks the morning, afternoon or evening push queue to prune and persist
        switch (this.mode) {
            case 0:
                // Removal is skipped when there is nothing to remove. A null queue skips both
                // pruning and saving, leaving the static field and the stored list as they were.
                if (!removals.isEmpty() && queue != null) {
                    queue.removeAll(removals);
                }
                if (queue != null) {
                    InPushControl.morningQueue = queue;
                    MMKVUtils.saveList(queue, "Queue_List_Morning", true);
                }
                break;
            case 1:
                if (!removals.isEmpty() && queue != null) {
                    queue.removeAll(removals);
                }
                if (queue != null) {
                    InPushControl.afternoonQueue = queue;
                    MMKVUtils.saveList(queue, "Queue_List_AfterNoon", true);
                }
                break;
            // Any mode other than 0 or 1, such as 2 or -1, goes to the evening queue.
            default:
                if (!removals.isEmpty() && queue != null) {
                    queue.removeAll(removals);
                }
                if (queue != null) {
                    InPushControl.eveningQueue = queue;
                    MMKVUtils.saveList(queue, "Queue_List_Evening", true);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
