/*
 * Receives ViewPager2 callbacks for scroll-state changes, scroll progress and page selection, and
 * each override hands the event to the base OnPageChangeCallback first.
 */
package com.health.sleeptracker.ui.main.articles.widget

import androidx.viewpager2.widget.ViewPager2

class PagerPageChangeListener : ViewPager2.OnPageChangeCallback() {
  override fun onPageScrollStateChanged(state: Int) {
    super.onPageScrollStateChanged(state)
    throw NullPointerException()
  }

  override fun onPageScrolled(
      position: Int,
      positionOffset: Float,
      positionOffsetPixels: Int,
  ) {
    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
    throw NullPointerException()
  }

  override fun onPageSelected(position: Int) {
    super.onPageSelected(position)
    throw NullPointerException()
  }
}
