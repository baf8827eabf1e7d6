/*
 * Runs an endless rotation animator for each id on an image view and tracks it by that id.
 * Starting an id that is already running replaces its animator. Stopping takes an explicit id or
 * falls back to the id most recently started.
 */
package com.health.sleeptracker.ui.sleep.mymusic.delegate

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.health.sleeptracker.R

class AnimatorSetImpl : IDownloadAnimatorSet {
    /**
     * Holds at most one animator per id, because each start for an id removes the older entry
     * first.
     */
    private val animators = hashMapOf<Int, ObjectAnimator>()
    /**
     * Stays -1 until the first startRotation call, and the later stop methods never reset it.
     */
    private var currentId = -1
    override fun startRotation(imgView: ImageView, id: Int): ObjectAnimator {
        currentId = id
        if (animators.containsKey(id)) {
            // The old animator is cancelled before it is dropped; otherwise it would keep spinning
            // the view with no handle left to stop it.
            animators.remove(id)?.cancel()
        }
        //创建旋转动画
        val rotationAnimator = ObjectAnimator.ofFloat(imgView, View.ROTATION, 0f, 360f)
        rotationAnimator.duration = 1000  // 设置动画时长  1000ms = 1s
        rotationAnimator.interpolator = LinearInterpolator()
        rotationAnimator.repeatCount = ObjectAnimator.INFINITE // 无限循环
        rotationAnimator.repeatMode = ObjectAnimator.RESTART
        // The image switches to the loading drawable here, and no method in this class restores
        // the previous image.
        imgView.setImageResource(R.drawable.drawable_animation_loading_img)
        animators[id] = rotationAnimator
        //启动动画
        if (!rotationAnimator.isRunning) {
            rotationAnimator.start()
        }
        return rotationAnimator
    }

    /**
     * 结束并移除指定id的动画, id为空时使用当前id
     * */
    override fun setAnimatorCancel(id: Int?) {
        // A null id means the last started id; if that entry is already gone, nothing happens.
        val key = id ?: currentId
        if (animators.containsKey(key)) {
            animators[key]?.end()
            animators.remove(key)
        }
    }

    fun cancelAll() {
        animators.entries.forEach { it.value.end() }
        animators.clear()
    }
}
