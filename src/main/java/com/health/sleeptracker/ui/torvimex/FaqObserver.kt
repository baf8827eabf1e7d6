package com.health.sleeptracker.ui.torvimex

import androidx.lifecycle.MutableLiveData
import com.health.sleeptracker.dp.table.TorviMexFaqEntity

/**
 * Taps on FAQ rows (TorviMexFaqAdapter): the tapped entry is published on [faqList].
 */
class FaqObserver {
    val faqList = MutableLiveData<TorviMexFaqEntity>()

    fun internalClickListener(entity: TorviMexFaqEntity) {
        faqList.value = entity
    }
}
