/*
 * Plays the dialog's staggered entrance: the celebration animation first when animated is set,
 * then views fade to full alpha over 500 ms while sliding up 50 dp over 300 ms. Groups start 100
 * ms apart: boldTextOne, then contentLayout, then the title, tip and description together, then
 * the button and close image. The delays suspend the caller, so the call returns about 300 ms
 * after it starts.
 */
package com.health.sleeptracker.business.achieve.dialog

import com.health.sleeptracker.databinding.DialogAchieveGetBinding
import com.health.sleeptracker.utils.DisplayUtil
import kotlinx.coroutines.delay

internal suspend fun AchieveGetDialog.showAnim(binding: DialogAchieveGetBinding){
    if (animated){
        binding.animationView.playAnimation() //啪啪作响的素材
    }

    // Negative, so translationYBy moves views up; if dpToPx returns 150, each view moves by −150
    // px from where it is.
    val distance = -DisplayUtil.dpToPx(50f).toFloat()

    binding.boldTextOne.animate()
        .alpha(1f)
        .setDuration(500)
        .start()
    binding.boldTextOne.animate()
        .translationYBy(distance)
        .setDuration(300)
        .start()
    delay(100L)
    binding.contentLayout.animate()
        .alpha(1f)
        .setDuration(500)
        .start()
    binding.contentLayout.animate()
        .translationYBy(distance)
        .setDuration(300)
        .start()
    delay(100L)
    binding.boldTextTwo.animate()
        .alpha(1f)
        .setDuration(500)
        .start()
    binding.boldTextTwo.animate()
        .translationYBy(distance)
        .setDuration(300)
        .start()
    binding.appTextViewTwo.animate()
        .alpha(1f)
        .setDuration(500)
        .start()
    binding.appTextViewTwo.animate()
        .translationYBy(distance)
        .setDuration(300)
        .start()

    binding.appTextViewThree.animate()
        .alpha(1f)
        .setDuration(500)
        .start()
    binding.appTextViewThree.animate()
        .translationYBy(distance)
        .setDuration(300)
        .start()
    delay(100L)
    binding.boldTextThree.animate()
        .alpha(1f)
        .setDuration(500)
        .start()
    binding.boldTextThree.animate()
        .translationYBy(distance)
        .setDuration(300)
        .start()
    binding.imageViewOne.animate()
        .alpha(1f)
        .setDuration(500)
        .start()
    binding.imageViewOne.animate()
        .translationYBy(distance)
        .setDuration(300)
        .start()
}
