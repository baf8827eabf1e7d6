/*
 * Handles the intro popup's close and view buttons and the guide screen's close, picking the
 * action by type and casting target to the matching class.
 */
package com.health.sleeptracker.business.sleepact.ui

import com.health.sleeptracker.business.animal.SleepAnimalRepository
import com.health.sleeptracker.track.EventReport

/**
 * Click handlers of [SleepActDialog] and [SleepActGuideActivity], chosen by [type].
 */
class IntroPopupCallback(
    @JvmField val target: Any,
    @JvmField val type: Int,
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (type) {
            0 -> {
                EventReport.report("SleepCheckIn_IntroPopup_Close_Click")
                val dialog = target as SleepActDialog
                dialog.dismiss()
                // Runs after dismiss, so the caller learns the popup is already gone.
                dialog.dismissCallback?.invoke()
            }

            1 -> {
                val dialog = target as SleepActDialog
                // The activity starts only while the dialog still has a context, but the dismissal
                // and callback happen either way. The animal tab opens when a current star animal
                // exists.
                dialog.context?.let { context ->
                    EventReport.report("SleepCheckIn_IntroPopup_View_Click")
                    SleepActActivity.start(
                        context = context,
                        isGoAnimal = SleepAnimalRepository.curStarAnimal != null,
                        backShowAdAnimal = true,
                        source = SleepActActivity.Source.IntroPopup,
                    )
                }
                dialog.dismiss()
                dialog.dismissCallback?.invoke()
            }

            else -> {
                (target as SleepActGuideActivity).finish()
            }
        }
    }
}
