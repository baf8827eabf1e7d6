/*
 * Contract for starting rotation animators on image views per id and stopping them by id.
 */
package com.health.sleeptracker.ui.sleep.mymusic.delegate

import android.animation.ObjectAnimator
import android.widget.ImageView

interface IDownloadAnimatorSet {
    fun startRotation(imgView: ImageView, id: Int): ObjectAnimator
    fun setAnimatorCancel(id: Int? = null)
}
