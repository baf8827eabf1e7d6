/*
 * Mirrors ViewPager2 scroll-state, scroll-offset and selection events onto the MagicIndicator, so
 * the tab bar tracks swipes as well as taps. On each selection it also calls
 * WhiteNoiseFragment.onAdCheckFinished, which forwards the ad-check signal to the child on the
 * current page.
 */
package com.health.sleeptracker.ui.sleep.noise.fragment

import androidx.viewpager2.widget.ViewPager2

import com.health.sleeptracker.databinding.FragmentWhiteNoiseBinding

class WhiteNoisePageChangeCallback(
    private val binding: FragmentWhiteNoiseBinding,
    private val fragment: WhiteNoiseFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        binding.magicIndicator.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        binding.magicIndicator.onPageSelected(position)
        fragment.onAdCheckFinished()
    }
}
