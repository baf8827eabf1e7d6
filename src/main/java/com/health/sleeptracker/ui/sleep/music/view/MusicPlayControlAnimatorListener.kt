/*
 * Pushes each frame of a ValueAnimator into one property of the child views reached through
 * view.binding. The property is chosen by the fixed animationType. Codes 0–7 and 8–15 drive the
 * same eight properties in the same order: control area height, cover size, cover corner radius,
 * cover top margin, cover left margin, play button end margin, title text size, and volume/control
 * corner radius. Because the code is fixed per instance, one listener animates one property, so
 * several properties need several listeners.
 */
package com.health.sleeptracker.ui.sleep.music.view

import android.animation.ValueAnimator
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout

class MusicPlayControlAnimatorListener(val view: MusicPlayControlViewNew, val animationType: Int) :
    ValueAnimator.AnimatorUpdateListener {

    /**
     * The cast must match the animator: size and margin codes (0, 1, 3, 4, 5 and 8, 9, 11, 12, 13)
     * need ValueAnimator.ofInt, while the rest need ofFloat. A mismatch throws ClassCastException
     * on the first frame.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        //animationType 决定更新哪个视图属性, 0..7 与 8..15 分别对应相同的属性
        when (animationType) {
            0 -> {
                val value: Int = animation.animatedValue as Int
                // Changing height on the existing params object does not schedule layout by
                // itself, so requestLayout is needed for the new height to show.
                view.binding.controlArea.layoutParams.height = value
                view.binding.controlArea.requestLayout()
            }

            1 -> {
                val value: Int = animation.animatedValue as Int
                // Width and height take the same value, which keeps the cover square; an animated
                // value of 120 gives a 120x120 px cover.
                view.binding.coverImage.layoutParams.width = value
                view.binding.coverImage.layoutParams.height = value
                view.binding.coverImage.requestLayout()
            }

            2 -> {
                val value: Float = animation.animatedValue as Float
                // The shape is rebuilt from its current model on every frame, so other shape
                // settings are kept and only the corner sizes are replaced, in pixels.
                view.binding.coverImage.shapeAppearanceModel =
                    view.binding.coverImage.shapeAppearanceModel.toBuilder()
                        .setAllCornerSizes(value).build()
            }

            3 -> {
                val value: Int = animation.animatedValue as Int
                // The cast requires coverImage to sit inside a ConstraintLayout. Reassigning the
                // params through the setter makes the view request layout.
                val lp = view.binding.coverImage.layoutParams as ConstraintLayout.LayoutParams
                lp.topMargin = value
                view.binding.coverImage.layoutParams = lp
            }

            4 -> {
                val value: Int = animation.animatedValue as Int
                val lp = view.binding.coverImage.layoutParams as ConstraintLayout.LayoutParams
                lp.leftMargin = value
                view.binding.coverImage.layoutParams = lp
            }

            5 -> {
                val value: Int = animation.animatedValue as Int
                val lp = view.binding.playButton.layoutParams as ConstraintLayout.LayoutParams
                // marginEnd follows layout direction, so in right-to-left layouts it moves the
                // button from the left edge.
                lp.marginEnd = value
                view.binding.playButton.layoutParams = lp
            }

            6 -> {
                val value: Float = animation.animatedValue as Float
                // Unlike the other codes, this value is in sp rather than px; an animated 16f
                // gives 16 sp text that scales with the user's font setting.
                view.binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
            }

            7 -> {
                val value: Float = animation.animatedValue as Float
                // Both images get the same corner radius on every frame, so they always change
                // shape together.
                view.binding.volumeImage.shapeAppearanceModel =
                    view.binding.volumeImage.shapeAppearanceModel.toBuilder().setAllCornerSizes(value).build()
                view.binding.controlImage.shapeAppearanceModel =
                    view.binding.controlImage.shapeAppearanceModel.toBuilder().setAllCornerSizes(value).build()
            }

            // Codes 8–14 repeat the handling of 0–6 exactly, so both ranges give the same result
            // for the same value.
            8 -> {
                val value: Int = animation.animatedValue as Int
                view.binding.controlArea.layoutParams.height = value
                view.binding.controlArea.requestLayout()
            }

            9 -> {
                val value: Int = animation.animatedValue as Int
                view.binding.coverImage.layoutParams.width = value
                view.binding.coverImage.layoutParams.height = value
                view.binding.coverImage.requestLayout()
            }

            10 -> {
                val value: Float = animation.animatedValue as Float
                view.binding.coverImage.shapeAppearanceModel =
                    view.binding.coverImage.shapeAppearanceModel.toBuilder()
                        .setAllCornerSizes(value).build()
            }

            11 -> {
                val value: Int = animation.animatedValue as Int
                val lp = view.binding.coverImage.layoutParams as ConstraintLayout.LayoutParams
                lp.topMargin = value
                view.binding.coverImage.layoutParams = lp
            }

            12 -> {
                val value: Int = animation.animatedValue as Int
                val lp = view.binding.coverImage.layoutParams as ConstraintLayout.LayoutParams
                lp.leftMargin = value
                view.binding.coverImage.layoutParams = lp
            }

            13 -> {
                val value: Int = animation.animatedValue as Int
                val lp = view.binding.playButton.layoutParams as ConstraintLayout.LayoutParams
                lp.marginEnd = value
                view.binding.playButton.layoutParams = lp
            }

            14 -> {
                val value: Float = animation.animatedValue as Float
                view.binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
            }

            else -> {
                // The else branch handles code 15 and also any code outside 0–15, so an unexpected
                // code animates the volume and control corners with a Float value.
                val value: Float = animation.animatedValue as Float
                view.binding.volumeImage.shapeAppearanceModel =
                    view.binding.volumeImage.shapeAppearanceModel.toBuilder().setAllCornerSizes(value).build()
                view.binding.controlImage.shapeAppearanceModel =
                    view.binding.controlImage.shapeAppearanceModel.toBuilder().setAllCornerSizes(value).build()
            }

        }
    }


}
