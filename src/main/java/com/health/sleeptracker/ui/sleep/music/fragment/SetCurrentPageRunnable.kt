/*
 * Moves the main music pager to a page held in a shared IntRef. When the fragment has a location,
 * the index of its main category is written into the IntRef first.
 */
package com.health.sleeptracker.ui.sleep.music.fragment

import com.health.sleeptracker.databinding.FragmentMusicMainBinding
import com.health.sleeptracker.utils.logDebug
import kotlin.jvm.internal.Ref

class SetCurrentPageRunnable(
    val fragment: MusicMainFragment,
    val binding: FragmentMusicMainBinding,
    val index: Ref.IntRef
) : Runnable {
    override fun run() {
        val locationPage = fragment.location
        if (locationPage != null) {
            // If the category is not in categories, indexOf gives -1, which is stored and passed
            // to the pager.
            var index = fragment.categories.indexOf(locationPage.mainCategory)
            this.index.element = index
        }
        // With no location, the IntRef's existing value is used as it is.
        binding.viewPager.setCurrentItem(this.index.element)
        logDebug("locationPage:" + fragment.location?.mainCategory.toString())
    }
}
