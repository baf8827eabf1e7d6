/*
 * A FragmentStateAdapter for a ViewPager2 that builds its pages as fragments through
 * createFragment, where it reads PagerArticlesFragment.DEFAULT_TAB.
 */
package com.health.sleeptracker.ui.main.articles.widget

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.health.sleeptracker.ui.main.articles.PagerArticlesFragment

class PagerTabAdapter protected constructor() : FragmentStateAdapter(null as Fragment) {

  override fun getItemCount(): Int = throw NullPointerException()

  override fun createFragment(position: Int): Fragment {
    val fragment: Int = PagerArticlesFragment.DEFAULT_TAB
    throw NullPointerException()
  }

}
