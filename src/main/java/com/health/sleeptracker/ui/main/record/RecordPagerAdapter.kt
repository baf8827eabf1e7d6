/*
 * Creates one page per entry of recordTypes through the flavor's factory and records each page in
 * the shared map under its position.
 */
package com.health.sleeptracker.ui.main.record

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.health.sleeptracker.CustomApp

class RecordPagerAdapter(private val fragment: RecordFragment, val fragments: HashMap<Int, Fragment>) :
    FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        val recordType = fragment.recordTypes[position]
        return CustomApp.flavor.createRecordFragment(recordType).also {
            fragments[position] = it
        }
    }

    override fun getItemCount() = fragment.recordTypes.size
}
