/*
 * Builds and wires screen parts on demand: one no-argument callback type whose integer kind picks
 * the branch and fixes what type the stored target must be cast to. Some branches create a list
 * adapter, give it a fixed-height spacer header or footer and a click or action listener, and
 * return it. Others hide a placeholder view, read a serializable location value from arguments or
 * an intent, pause music playback, or open the next activity and finish the current one. Kind 0
 * shares a fresh Ref.IntRef with a ScrollAlphaAction of kind 0, which fills it on the first scroll
 * callback. Branches that do not return a value end with Unit.
 */
package com.health.sleeptracker.ui.main.home

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.databinding.ActivityHeartRateResultBinding
import com.health.sleeptracker.databinding.ActivityNewUserGuideBinding
import com.health.sleeptracker.databinding.ActivityPressureResultBinding
import com.health.sleeptracker.databinding.ActivityWalkBinding
import com.health.sleeptracker.databinding.FragmentPressureRecordBinding
import com.health.sleeptracker.databinding.FragmentRateRecordBinding
import com.health.sleeptracker.network.entity.resp.ImageEntity
import com.health.sleeptracker.network.entity.resp.MyMusicCategory
import com.health.sleeptracker.network.entity.resp.SoundEntity
import com.health.sleeptracker.player.CallbackRouter
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.main.info.widget.InfoArticleView
import com.health.sleeptracker.ui.pressure.PressureHistoryActivity
import com.health.sleeptracker.ui.pressure.PressureHistoryAdapter
import com.health.sleeptracker.ui.rate.HeartRateEditAction
import com.health.sleeptracker.ui.rate.HeartRateResultActivity
import com.health.sleeptracker.ui.rate.record.RecordRateHistoryActivity
import com.health.sleeptracker.ui.rate.record.RecordRateListener
import com.health.sleeptracker.ui.record.activity.SleepMyRecordActivity
import com.health.sleeptracker.ui.record.delegate.RecordAdapterActionListener
import com.health.sleeptracker.ui.remind.ReminderEditActivity
import com.health.sleeptracker.ui.remind.RemindAdapterListener
import com.health.sleeptracker.ui.sleep.HomeSleepFragment
import com.health.sleeptracker.ui.sleep.alarm.AlarmAndSplashResource
import com.health.sleeptracker.ui.sleep.alarm.SleepAbortPushActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicPageLocation
import com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlMiniView
import com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlView
import com.health.sleeptracker.ui.sleep.mymusic.fragment.MyMusicCollectFragment
import com.health.sleeptracker.ui.sleep.mymusic.fragment.MyMusicDownloadCallback
import com.health.sleeptracker.ui.sleep.mymusic.fragment.MyMusicFragment
import com.health.sleeptracker.ui.sleep.tutorial.SleepTutorialAbortActivity
import com.health.sleeptracker.ui.splash.NewUserGuideActivity
import com.health.sleeptracker.ui.splash.NoticeSetGuideActivity
import com.health.sleeptracker.ui.splash.SplashActivity
import com.health.sleeptracker.ui.splash.SplashBaseActivity
import com.health.sleeptracker.utils.DisplayUtil
import app.action3.ActionDispatcher
import kotlin.jvm.internal.Ref

/** No-argument callback shared by several screens; [kind] selects which action runs on [target]. */
class HomeSetupAction(val target: Any, val kind: Int) : () -> Any? {
    /**
     * Each branch casts the stored target to the type its kind expects, so pairing a kind with the
     * wrong target throws ClassCastException at this cast rather than when the object is built.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val target = target as HomeFragment
                // RvAdapter is created through the fragment instance, so it is an inner class tied
                // to this HomeFragment.
                val adapter = target.RvAdapter()
                // When binding is null the adapter is not attached and no scroll callback is
                // installed, but it is still configured and returned.
                target.binding?.recyclerView?.setAdapter(adapter)
                val header = View(target.requireAppActivity())
                val params =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(120f))
                header.setLayoutParams(params)
                // The 120dp full-width blank header pushes the first real row below the top image
                // area that kind 0 of ScrollAlphaAction fades.
                adapter.addHeaderView(header, -1, 1)
                // Starts at 0, and ScrollAlphaAction kind 0 treats 0 as not yet measured. It fills
                // the value on the first scroll callback and keeps it for later ones, so it must
                // be a shared holder and not a local Int.
                val topHeight = Ref.IntRef()
                target.binding?.let {
                    adapter.setupRecyclerView(
                        it.recyclerView,
                        ScrollAlphaAction(
                            topHeight,
                            target,
                            0
                        )
                    )
                }

                adapter.setOnItemClickListener(CallbackRouter(adapter, target, 6))
                return adapter
            }

            1 -> {
                val adapter = InfoArticleView.DataAdapter()
                // Any Context works as the target here because it is used only to build the Space
                // and the router.
                val target = target as Context
                val header = Space(target)
                // An 85dp header, shorter than the 120dp spacers used by the other adapters.
                val topHeight = SizeUtils.dp2px(85f)
                val params =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topHeight)
                header.setLayoutParams(params)
                adapter.addHeaderView(header, -1, 1)
                adapter.setOnItemClickListener(CallbackRouter(adapter, target))
                return adapter
            }

            2 -> {
                val target = target as ActionDispatcher
                target.invoke()
            }

            3 -> {
                val target = target as PressureHistoryActivity
                val adapter = PressureHistoryAdapter()
                val header = View(target)
                // A spacer below the last row, clear of the page's bottom bar. Unlike the other
                // spacers it uses WRAP_CONTENT width and sizes its 120 height through DisplayUtil.dpToPx.
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    DisplayUtil.dpToPx(120f)
                )
                header.setLayoutParams(params)
                // Added as a footer, so the spacer sits after the last history row and not above
                // the first.
                adapter.addFooterView(header, -1, 1)
                adapter.setOnItemClickListener(CallbackRouter(target, adapter, 8))
                return adapter
            }

            4 -> {
                val target = target as ActivityPressureResultBinding
                // This branch and kinds 5, 8, 9, 25, 27 and the else branch all set a placeholder
                // binding's root to GONE, which also removes the space it took in the layout.
                target.nativeBig1PlaceholderBinding.root.visibility = View.GONE
            }

            5 -> {
                val target = target as FragmentPressureRecordBinding
                target.nativeAdPlaceholder.root.visibility = View.GONE
            }

            6 -> {
                val target = target as HeartRateEditAction
                target.invoke()
            }

            7 -> {
                val target = target as HeartRateResultActivity
                // Returns the result of onBackPressedSuper itself, not Unit.
                return HeartRateResultActivity.onBackPressedSuper(target)
            }

            8 -> {
                val target = target as ActivityHeartRateResultBinding
                target.viewAdPlaceholder.root.visibility = View.GONE
            }

            9 -> {
                val target = target as FragmentRateRecordBinding
                target.nativeAdPlaceholder.root.visibility = View.GONE
            }

            10 -> {
                val target = target as RecordRateHistoryActivity
                val adapter = RecordRateHistoryActivity.RecordRateAdapter()
                val header = View(target)
                val placeHeight = SizeUtils.dp2px(120f)
                val params =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, placeHeight)
                header.setLayoutParams(params)
                adapter.addFooterView(header, -1, 1)
                // Only the list is passed here, while kind 0 also passes a scroll callback.
                adapter.setupRecyclerView(target.binding.historyList)
                adapter.setOnItemClickListener(RecordRateListener(adapter, target))
                return adapter
            }

            11 -> {
                val target = target as SleepMyRecordActivity
                target.resetView()
            }

            12 -> {
                val target = target as RecordAdapterActionListener
                target.invoke(true)
            }

            13 -> {
                val target = target as ReminderEditActivity
                val adapter = ReminderEditActivity.RemindAdapter()
                // The listener is attached before the adapter is returned, so callers never get
                // one without it.
                adapter.listener = RemindAdapterListener(target, adapter)
                return adapter
            }

            14 -> {
                val target = target as HomeSleepFragment
                // Gives null when the fragment has no arguments or the key is absent. A stored
                // value of another Serializable type throws ClassCastException.
                return target.arguments?.getSerializable("key_location_page") as MusicPageLocation?
            }

            15 -> {
                val target = target as SoundEntity
                // The downloaded flag is set first, and then the whole
                // AlarmAndSplashResource.resource is saved, so the save runs after the change.
                target.downloaded = true
                val resource = AlarmAndSplashResource.resource
                AlarmAndSplashResource.saveResource(resource)
            }

            16 -> {
                val target = target as ImageEntity
                target.downloaded = true
                val resource = AlarmAndSplashResource.resource
                AlarmAndSplashResource.saveResource(resource)
            }

            17 -> {
                val target = target as SleepAbortPushActivity
                val intent = Intent(target, SplashActivity::class.java)
                // NEW_TASK together with CLEAR_TASK drops the existing task, so the splash screen
                // starts as the new root. The copied extras carry this push screen's data through
                // to it.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtras(target.intent)
                target.startActivity(intent)
                target.finish()
            }

            18 -> {
                val target = target as MusicMainActivity
                return target.intent.getSerializableExtra("key_location_page") as MusicPageLocation?
            }

            19 -> {
                // Pauses the single player only while it is playing, and the group of players only
                // when at least one exists.
                if (!MusicPlayerManager.isPaused()) {
                    MusicPlayerManager.pause()
                }
                if (MultiplePlayersManager.playerCount() > 0) {
                    MultiplePlayersManager.pauseAll()
                }
                val target = target as MusicPlayControlMiniView
                // After playback is paused, the rotation and cover animation are stopped and the
                // mini view is hidden.
                target.stopRotation()
                target.binding.imageView2.clearAnimation()
                target.updateVisibility(false)
            }

            20 -> {
                if (!MusicPlayerManager.isPaused()) {
                    MusicPlayerManager.pause()
                }
                if (MultiplePlayersManager.playerCount() > 0) {
                    MultiplePlayersManager.pauseAll()
                }
                val target = target as MusicPlayControlView
                // Same pause logic as kind 19, applied to the full control view. It resets
                // rotation, cancels the cover animator if one exists, and hides the view through
                // setVisibleAndPublish.
                target.resetRotation()
                target.coverAnimator?.cancel()
                target.setVisibleAndPublish(false)
            }

            21 -> {
                val target = target as MyMusicCollectFragment
                // Returns a new RvAdapter on every call, unconfigured.
                return target.RvAdapter()
            }

            22 -> {
                val target = target as MyMusicDownloadCallback
                target.invoke(true)
            }

            23 -> {
                val target = target as MyMusicFragment
                // Uses key "key_location_page2" and expects a MyMusicCategory, unlike the
                // "key_location_page" reads in kinds 14 and 18.
                return target.arguments?.getSerializable("key_location_page2") as MyMusicCategory?
            }

            24 -> {
                val target = target as SleepTutorialAbortActivity
                target.finish()
            }

            25 -> {
                val target = target as ActivityNewUserGuideBinding
                target.nativeBannerPlaceholder.root.visibility = View.GONE
            }

            26 -> {
                // Unlike kind 28, this branch returns the intent it started instead of Unit.
                val intent = Intent()
                val target = target as NewUserGuideActivity
                intent.setClass(target, MainActivity::class.java)
                intent.putExtras(target.intent)
                target.startActivity(intent)
                target.finish()
                return intent
            }

            27 -> {
                val target = target as NoticeSetGuideActivity
                target.binding.placeholderBinding.root.visibility = View.GONE
            }

            28 -> {
                // Preloading starts before the next screen opens and this one finishes.
                AdControl.preload()
                val target = target as SplashBaseActivity
                val intent = Intent(target, NoticeSetGuideActivity::class.java)
                intent.putExtras(target.intent)
                target.startActivity(intent)
                target.finish()
            }

            else -> {
                // Any kind not listed above, negative values included, lands here and expects an
                // ActivityWalkBinding.
                val target = target as ActivityWalkBinding
                target.nativeAdPlaceholder.root.visibility = View.GONE
            }
        }
        // Reached by every branch that has no return of its own.
        return Unit
    }
}
