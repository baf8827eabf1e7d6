/*
 * Opens the unlock flow for a locked item when invoked with its id, lock type, origin and a
 * per-call action: an ad reward dialog for LockType.AD or a VIP path for LockType.VIP, shown on
 * the hosting activity's fragment manager. The branch value fixes which activity the context is
 * cast to and which completion object wraps the two callbacks. When unlockRequired is false, or
 * the lock type is neither AD nor VIP, the call does nothing.
 */
package com.health.sleeptracker.business.meditation.ui

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.business.story.ui.StoryDetailsActivity
import com.health.sleeptracker.business.story.ui.StoryUnlockAction
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.ui.dialog.AdUnlockDialog
import com.health.sleeptracker.ui.dialog.CommonVipUnlockDialog
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.music.activity.MusicPlayerActivity
import com.health.sleeptracker.ui.sleep.music.view.MusicPlayAction

import kotlin.jvm.functions.Function4

// Shows the ad or VIP unlock flow for locked content; branch selects the hosting screen.
class MeditationLockHandler(
    private val unlockRequired: Boolean,
    private val context: Context,
    private val onUnlocked: Runnable,
    private val branch: Int
) : Function4<String, LockType, OpenFrom, Function0<*>, kotlin.Unit> {
    /**
     * The parameter onUnlocked shadows the constructor field, so in the body the bare name is the
     * per-call Function0 and this.onUnlocked is the Runnable; both go into each ad completion
     * object.
     */
    override fun invoke(id: String, type: LockType, from: OpenFrom, onUnlocked: Function0<*>) {
        when (branch) {
            // Branch 0 expects a MeditationDetailsActivity context; any other context throws
            // ClassCastException when a dialog is shown.
            0 -> {
                if (unlockRequired) {
                    if (type == LockType.AD) {
                        // The ad completion gets 0 here and 1 in branch 2; that value is the only
                        // difference between the two wrappers.
                        AdUnlockDialog.newInstance(
                            id,
                            false,
                            AdRewardCompletion(
                                onUnlocked,
                                this.onUnlocked,
                                0
                            ).asUnitAction(),
                            openFrom = from
                        ).showIfNotAdded((context as MeditationDetailsActivity).supportFragmentManager)
                    } else if (type == LockType.VIP) {
                        CommonVipUnlockDialog.newInstance(from, "", null)
                            .showIfNotAdded((context as MeditationDetailsActivity).supportFragmentManager)
                    }
                }
                return kotlin.Unit
            }
            1 -> {
                if (unlockRequired) {
                    if (type == LockType.AD) {
                        // The ad dialog's origin is fixed to OpenFrom.StoryDetails whatever from
                        // is, while the VIP dialog below still passes from.
                        AdUnlockDialog.newInstance(
                            id,
                            false,
                            StoryUnlockAction(onUnlocked, this.onUnlocked).asUnitAction(),
                            openFrom = OpenFrom.StoryDetails
                        ).showIfNotAdded((context as StoryDetailsActivity).supportFragmentManager)
                    } else if (type == LockType.VIP) {
                        CommonVipUnlockDialog.newInstance(from, "", null)
                            .showIfNotAdded((context as StoryDetailsActivity).supportFragmentManager)
                    }
                }
                return kotlin.Unit
            }
            2 -> {
                if (unlockRequired) {
                    if (type == LockType.AD) {
                        AdUnlockDialog.newInstance(
                            id,
                            false,
                            AdRewardCompletion(
                                onUnlocked,
                                this.onUnlocked,
                                1
                            ).asUnitAction(),
                            openFrom = from
                        )
                            .showIfNotAdded((context as MusicPlayerActivity).supportFragmentManager)
                    } else if (type == LockType.VIP) {
                        // In this branch a VIP lock opens the flavor's VIP screen instead of
                        // CommonVipUnlockDialog.
                        CustomApp.flavor.openVip(context as MusicPlayerActivity, null)
                    }
                }
                return kotlin.Unit
            }
            else -> {
                if (unlockRequired) {
                    if (type == LockType.AD) {
                        // Unlike the branches that cast, this one skips a context that is not an
                        // AppCompatActivity silently instead of throwing.
                        if (context is AppCompatActivity) {
                            // MusicPlayAction is built from the per-call action, the Runnable and
                            // the origin, so the origin also reaches the completion.
                            AdUnlockDialog.newInstance(
                                id,
                                false,
                                MusicPlayAction(onUnlocked.asUnitAction(), this.onUnlocked, from),
                                openFrom = from
                            ).showIfNotAdded(context.supportFragmentManager)
                        }
                    } else if (type == LockType.VIP) {
                        if (context is AppCompatActivity) {
                            CommonVipUnlockDialog.newInstance(from, "", null)
                                .showIfNotAdded(context.supportFragmentManager)
                        }
                    }
                }
                return kotlin.Unit
            }
        }
    }
}

/** A raw Java Function0 action as the () -> Unit the unlock dialogs take (its result is dropped). */
private fun Function0<*>.asUnitAction(): () -> Unit = { this.invoke() }
