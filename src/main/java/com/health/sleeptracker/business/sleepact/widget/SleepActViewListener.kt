/*
 * Serves as an (Any) -> Unit callback for a SleepActView, and kind selects its role. With kind 0
 * it handles a RefreshStarAnimalEvent: it reloads the starred animal and current sleep activity on
 * an IO coroutine, then sets the view's flags, label, icon and visibility on the main thread. Any
 * other kind acts as a click handler that opens SleepActActivity when either flag is set. The
 * context must be an AppCompatActivity for the refresh path, since its lifecycleScope runs the
 * coroutine.
 */
package com.health.sleeptracker.business.sleepact.widget

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.health.sleeptracker.R
import com.health.sleeptracker.business.animal.SleepAnimalRepository
import com.health.sleeptracker.business.sleepact.SleepActRepository
import com.health.sleeptracker.business.sleepact.ui.SleepActActivity
import com.health.sleeptracker.event.RefreshStarAnimalEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepActViewListener(
    private val view: SleepActView,
    private val context: Context,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                // The cast throws if a kind 0 listener is given any other payload type.
                val data = p1 as RefreshStarAnimalEvent
                // 当前星标动物未变化时无需刷新
                if (SleepAnimalRepository.curStarAnimal?.animal?.id == data.animalId) {
                    // Skips the reload when the cached starred animal already has the event's
                    // animal id.
                    return
                }

                (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.IO) {
                    // Both loads run on the IO dispatcher before switching to Main, so the view is
                    // only touched on the main thread.
                    val curStarAnimal = SleepAnimalRepository.getCurStarAnimal(true)
                    val curSleepAct = SleepActRepository.getCurSleepAct()
                    withContext(Dispatchers.Main) {
                        view.animal = curStarAnimal?.animal
                        view.hasAnimalAct = view.animal != null
                        // A missing activity or activityId maps to 0, which counts as no sleep
                        // activity.
                        val code = (curSleepAct?.sleepActInfo?.activityId ?: 0L) > 0L
                        view.hasSleepAct = code
                        // When both flags are set, the sleep-activity label and default icon win
                        // over the animal's. The act-only branch below shows the same content.
                        if (view.hasAnimalAct && view.hasSleepAct) {
                            view.visibility = View.VISIBLE
                            view.binding.labelText.text =
                                view.resources.getString(R.string.sleep_act)
                            Glide.with(view.context).load(
                                R.drawable.ic_launcher_sleep_act_default
                            ).into(view.binding.iconView)
                        } else if (view.hasAnimalAct) {
                            view.visibility = View.VISIBLE
                            // The animal's name and icon URL are applied only when the animal is
                            // non-null, which hasAnimalAct guarantees here.
                            view.animal?.let {
                                view.binding.labelText.text =
                                    it.name
                                Glide.with(view.context).load(it.iconUrl)
                                    .into(view.binding.iconView)
                            }
                        } else if (view.hasSleepAct) {
                            view.visibility = View.VISIBLE
                            view.binding.labelText.text = view.resources.getString(R.string.sleep_act)
                            Glide.with(view.context).load(
                                R.drawable.ic_launcher_sleep_act_default
                            ).into(view.binding.iconView)
                        } else {
                            // With neither flag set the view is removed from layout rather than
                            // just hidden.
                            view.visibility = View.GONE
                        }
                        // Badges are refreshed after every branch, including the GONE one.
                        view.updateBadges()
                    }
                }
            }

            else -> {
                // Uses the flags last set by a kind 0 refresh, so the click does nothing until a
                // refresh has found an animal or an activity.
                if (view.hasAnimalAct || view.hasSleepAct) {
                    SleepActActivity.start(
                        context,
                        view.hasAnimalAct,
                        view.hasSleepAct,
                        source = SleepActActivity.Source.FloatWindow
                    )
                }
            }
        }
    }
}
