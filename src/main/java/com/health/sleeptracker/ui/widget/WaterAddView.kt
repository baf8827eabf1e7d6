/*
 * Shows the water-intake widget, which switches between two images depending on whether the daily
 * goal is met. The goal is the cup count times the cup capacity from CacheControl. For example, 8
 * cups × 250 gives 2000, so an intake of 2000 or more shows secondImage and sets clickDrink.
 * setOnClick forwards taps on innerLayout.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.LayoutWaterAddBinding

class WaterAddView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {
    val binding: LayoutWaterAddBinding =
        LayoutWaterAddBinding.inflate(LayoutInflater.from(context), this, true)

   /**
    * Mirrors the last setData result: true only when intake was at or above the goal.
    */
   var clickDrink = false

    fun setData(water: Float) {
        // The product is converted to Float after the multiplication.
        val waterDrying = (CacheControl.waterCup * CacheControl.waterCapacity).toFloat()
        if (water >= waterDrying) {
            clickDrink = true
            binding.firstImage.visibility = View.GONE
            binding.secondImage.visibility = View.VISIBLE
        }else{
            clickDrink = false
            binding.firstImage.visibility = View.VISIBLE
            binding.secondImage.visibility = View.GONE
        }

    }

    fun setOnClick(click: () -> Unit) {
        // Each call replaces the previous listener.
        binding.innerLayout.setOnClickListener { click() }
    }

}
