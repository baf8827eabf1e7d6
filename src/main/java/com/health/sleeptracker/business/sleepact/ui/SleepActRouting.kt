package com.health.sleeptracker.business.sleepact.ui

import android.content.Context
import androidx.fragment.app.Fragment
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.network.entity.resp.SleepActRankInfo
import com.health.sleeptracker.pay.ui.SubscribeActivity

/** The user's VIP state as the check-in pages read it. */
object Repositories {
    fun isUserVipNow(): Boolean = UserControl.isVip()
}

/** Navigation inside the check-in event. */
object AnimalRouter {
    /** Shows the sleeping-animal ranking (only inside SleepActActivity); [info] is the entry tapped. */
    fun toAnimalRankFragment(fragment: Fragment, info: SleepActRankInfo?) {
        (fragment.activity as? SleepActActivity)?.switchAnimalPage(false, true)
    }
}

/** Pages outside the event that the check-in pages lead to. */
object AndroidRouter {
    /** Where a non-VIP user redeems VIP: the subscription page. */
    fun toRedeemFragment(): (Context) -> Unit = { context -> SubscribeActivity.start(context) }
}

/** Jumps to a page chosen by a router, from a fragment. */
object VerticallyJumpDialog {
    fun show(fragment: Fragment, jump: (Context) -> Unit) {
        fragment.context?.let(jump)
    }
}
