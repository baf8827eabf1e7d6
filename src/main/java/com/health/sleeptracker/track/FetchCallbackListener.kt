/*
 * Listens for the completion and the failure of a fetchAndActivate task. Either path posts work to
 * FirebaseHelper.mainHandler. The failure path posts FetchFinishTask in mode 0.
 */
package com.health.sleeptracker.track

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.health.sleeptracker.utils.logDebug
import kotlin.jvm.internal.Ref

internal class FetchCallbackListener(
    private val done: Ref.BooleanRef,
    private val callback: OnCompleteListener?
) :
    com.google.android.gms.tasks.OnCompleteListener<Any>, OnFailureListener {
    override fun onComplete(task: Task<Any>) {
        logDebug("fetchAndActivate :${task.isSuccessful}")
        FirebaseHelper.mainHandler.post {
            // The done flag is shared with any FetchFinishTask that gets the same reference, so
            // only the first runnable to reach this check fires the callback.
            if (!done.element) {
                callback?.onComplete()
            }
            done.element = true
        }
    }

    override fun onFailure(ex: Exception) {
        logDebug("fetchAndActivate fail :${ex.message}")
        FirebaseHelper.mainHandler.post(
            FetchFinishTask(done, callback, 0)
        )
    }
}
