/*
 * Refreshes a StarAnimalView: refreshStarAnimal fetches the current star animal in the caller's
 * context, then switches to the main dispatcher to update the view. showStarAnimal hides the view
 * when no animal is returned. Otherwise it shows the view, reports a show event tagged with the
 * source, and fills the name and icon.
 */
package com.health.sleeptracker.business.animal.widget

import android.view.View
import com.bumptech.glide.Glide
import com.health.sleeptracker.business.animal.SleepAnimalRepository
import com.health.sleeptracker.network.entity.resp.AnimalStarResp
import com.health.sleeptracker.track.EventReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StarAnimalView.refreshStarAnimal(source: StarAnimalView.Source) {
    val starAnimalResp: AnimalStarResp? = SleepAnimalRepository.getCurStarAnimal(true)
    withContext(Dispatchers.Main) { showStarAnimal(starAnimalResp, source) }
}

private fun StarAnimalView.showStarAnimal(
    starAnimalResp: AnimalStarResp?,
    source: StarAnimalView.Source
) {
    // animal is assigned before the null check, so a missing response also clears any earlier
    // value.
    animal = starAnimalResp?.animal
    val animalInfo = animal
    if (animalInfo == null) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    EventReport.reportEvent(arrayOf(
        "From" to source.name,
    ), "StarAnimal_Show", false)
    binding.tvName.text = animalInfo.name
    Glide.with(context).load(animalInfo.iconUrl).into(binding.ivIcon)
}
