/*
 * Handles a tap on a constellation in the dialog. After a 300 ms delay, it passes the index to
 * onSelected, opens HoroscopeActivity when needed, and dismisses the dialog.
 */
package com.health.sleeptracker.ui.horoscope

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChooseConstellationItemListener(
    private val dialog: ChooseConstellationDialog
) : ChooseConstellationAdapter.OnItemClickListener {

    override fun onItemClick(item: ConstellationBean) {
        // Runs in the dialog's lifecycle scope, so the work is cancelled if the dialog is
        // destroyed before the delay ends.
        dialog.lifecycleScope.launch {
            delay(300)
            withContext(Dispatchers.Main) {
                val handler = dialog.onSelected
                if (handler != null) {
                    // Only a result of exactly true skips the fallback. Unit or null still opens
                    // HoroscopeActivity.
                    if (handler.invoke(item.index) != true) {
                        HoroscopeActivity.open(dialog.requireActivity(), dialog.source)
                    }
                } else {
                    // 回调为空，使用默认跳转
                    HoroscopeActivity.open(dialog.requireActivity(), dialog.source)
                }
                dialog.dismiss()
            }
        }
    }
}
