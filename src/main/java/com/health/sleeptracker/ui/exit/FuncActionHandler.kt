/*
 * Routes a click on one of the exit-screen function cards to its destination, picking the branch
 * by caseIndex. Most branches cast target to one specific Func fragment, read that fragment's
 * FuncViewModel data, and open an activity, a dialog or the VIP page. They then call the
 * fragment's closeAction, callback or onExitCallback. Locked items are routed by lock type:
 * AD-locked items show AdUnlockDialog with an AdUnlockAction, and VIP-locked items go through
 * CustomApp.flavor.openVip. Indices 4, 5 and 13 simply pass the argument on to a function held in
 * target. Like AdUnlockAction, a caseIndex that does not match target's real type throws a
 * ClassCastException.
 */
package com.health.sleeptracker.ui.exit

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.business.answer.ui.AnswerActivity
import com.health.sleeptracker.business.breath.BreathRepository
import com.health.sleeptracker.business.breath.ui.BreatheIntroductionActivity
import com.health.sleeptracker.business.breath.ui.BreatheIntroductionDetailActivity
import com.health.sleeptracker.business.breath.ui.BreatheReadyActivity
import com.health.sleeptracker.business.meditation.MeditationRepository
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.MusicCategory
import com.health.sleeptracker.network.entity.resp.NoiseCategory
import com.health.sleeptracker.ui.dialog.AdUnlockDialog
import com.health.sleeptracker.ui.dream.DreamDetailActivity
import com.health.sleeptracker.ui.exit.viewmodel.FuncViewModel
import com.health.sleeptracker.ui.healthtest.HealthTestTopicInfoActivity
import com.health.sleeptracker.ui.horoscope.ChooseConstellationDialog
import com.health.sleeptracker.ui.horoscope.HoroscopeActivity
import com.health.sleeptracker.ui.main.drinkwater.WaterActivity
import com.health.sleeptracker.ui.main.drinkwater.model.WaterFromType
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.article.SleepFaqActivity
import com.health.sleeptracker.ui.sleep.monitor.SleepMonitorActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainCategory
import com.health.sleeptracker.ui.sleep.music.activity.MusicPageLocation
import com.health.sleeptracker.ui.walk.WalkActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * For most indices, target is a fragment. For 4, 5 and 13 it is a function, and p1 is used only by
 * those three indices.
 */
class FuncActionHandler(val target: Any?, val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                with(target as FuncAidsFragment) {
                    // The aids card branches on the fragment's type string. An unrecognized type
                    // opens nothing but still reaches closeAction below.
                    if (type == "Music") {
                        (viewModel as FuncViewModel).musicData?.let {
                            // 音乐
                            val musicCategory = when (it.categoryId) {
                                // The music category comes from the track's categoryId. Any id
                                // other than SOOTHING, ASMR or NOISE falls back to CLASSICAL, and
                                // this same category drives both the opened page and the play
                                // queue.
                                MusicCategory.SOOTHING.id -> {
                                    MusicCategory.SOOTHING
                                }

                                MusicCategory.ASMR.id -> {
                                    MusicCategory.ASMR
                                }

                                MusicCategory.NOISE.id -> {
                                    MusicCategory.NOISE
                                }

                                else -> {
                                    MusicCategory.CLASSICAL
                                }
                            }
                            MusicMainActivity.start(
                                requireActivity(), MusicPageLocation(mainCategory = MusicMainCategory.AIDS_MUSIC, fromType = "Func", musicCategory = musicCategory)
                            )
                            // PlayAction with index 0 is the music branch. It gets the fragment as
                            // host so it can reach the fragment's lifecycleScope and activity.
                            val playAction = PlayAction(
                                it, this@with,
                                musicCategory, 0
                            )
                            // Playback starts in the fragment's scope after the music page has
                            // been started, so the page opens before the play step runs.
                            lifecycleScope.launch {
                                playMusic(it, playAction)
                            }
                        }
                    } else if (type == "WhiteNoise") {
                        MusicMainActivity.start(
                            requireActivity(),
                            MusicPageLocation(mainCategory = MusicMainCategory.WHITE_NOISE, fromType = "Func", noiseCategory = NoiseCategory.MIXES)
                        )
                        lifecycleScope.launch {
                            playWhiteNoise()
                        }
                    } else if (type == "Story") {
                        (viewModel as FuncViewModel).storyEntity?.let {
                            MusicMainActivity.start(
                                requireActivity(),
                                MusicPageLocation(mainCategory = MusicMainCategory.STORY, fromType = "Func")
                            )
                            lifecycleScope.launch {
                                playStory(it)
                            }
                        }
                    } else if (type == "Meditate") {
                        // 冥想
                        (viewModel as FuncViewModel).meditationEntity?.let {
                            // Only GUIDE_MEDITATION is matched by its type value. Every other
                            // meditation type is treated as SLEEP_MEDITATION.
                            val musicCategory: MeditationRepository.MeditationCategory =
                                when (it.type) {
                                    MeditationRepository.MeditationCategory.GUIDE_MEDITATION.type -> {
                                        MeditationRepository.MeditationCategory.GUIDE_MEDITATION
                                    }

                                    else -> {
                                        MeditationRepository.MeditationCategory.SLEEP_MEDITATION
                                    }
                                }
                            MusicMainActivity.start(
                                requireActivity(), MusicPageLocation(mainCategory = MusicMainCategory.MEDITATION, fromType = "Func", meditationCategory = musicCategory)
                            )
                            lifecycleScope.launch {
                                playMeditation(it, musicCategory)
                            }
                        }
                    }
                    // closeAction runs for every aids type, even when the matching view-model
                    // entry is null and nothing was opened.
                    closeAction.invoke()
                }
            }

            1 -> {
                with(target as FuncBloodSugarFragment) {
                    // Cases 1-3 run the card click (query, open a screen, closeAction) off the main thread.
                    lifecycleScope.launch(Dispatchers.IO) {
                        bloodSugarInitView()
                    }
                }
            }

            2 -> {
                with(target as FuncBpFragment) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        bpInitView()
                    }
                }
            }

            3 -> {
                with(target as FuncHrFragment) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        hrInitView()
                    }
                }
            }

            // Indices 4, 5 and 13 forward p1, cast to List, to the function in target. A null or
            // non-list p1 makes the cast throw.
            4 -> {
                (target as (Any?) -> Any?).invoke(p1 as List<*>)
            }

            5 -> {
                (target as (Any?) -> Any?).invoke(p1 as List<*>)
            }

            6 -> {
                with(target as FuncAnswerFragment) {
                    AnswerActivity.start(requireAppActivity())
                    closeAction.invoke()
                }
            }

            7 -> {
                with(target as FuncBreathFragment) {
                    // The introduction screen is started first. When a breather type is set, a
                    // second screen is started after it: the detail screen on first use, otherwise
                    // the ready screen.
                    BreatheIntroductionActivity.start(requireActivity())
                    (viewModel as FuncViewModel).breatherType?.let {
                        BreathRepository.selectType(it)
                        // The first-use check is made before markUsed records the type, so the
                        // detail screen with the true flag appears only the first time for that
                        // type.
                        if (BreathRepository.isFirstUse(BreathRepository.selectedType())) {
                            BreathRepository.markUsed(BreathRepository.selectedType())
                            BreatheIntroductionDetailActivity.start(requireActivity(), it, true)
                        } else {
                            BreatheReadyActivity.start(requireActivity())
                        }
                    }
                    // onExitCallback runs even when breatherType is null.
                    onExitCallback?.invoke()
                }
            }

            8 -> {
                with(target as FuncDreamsFragment) {
                    (viewModel as FuncViewModel).dream?.let {
                        // The lock type decides the route. AD shows the unlock dialog, and its
                        // AdUnlockAction opens the dream details after the unlock. VIP sends the
                        // user to the VIP page. Any other lock opens the details directly.
                        if (it.lock() == LockType.AD) {
                            // 广告弹窗
                            AdUnlockDialog.newInstance(
                                "DreamAnalysis", false,
                                AdUnlockAction(it, this@with, 3), openFrom = OpenFrom.DreamAnalysis
                            ).showIfNotAdded((requireActivity() as AppCompatActivity).supportFragmentManager)
                        } else if (it.lock() == LockType.VIP) {
                            CustomApp.flavor.openVip(
                                requireActivity(),
                                OpenFrom.DreamAnalysis
                            )
                        } else {
                            DreamDetailActivity.start(
                                requireActivity(),
                                it,
                                DreamDetailActivity.Source.Health
                            )
                        }
                        // closeAction is inside the let, so a null dream leaves the screen open
                        // and opens nothing.
                        closeAction.invoke()
                    }
                }
            }

            9 -> {
                with(target as FuncHoroscopeFragment) {
                    val selectedIndex = CacheControl.constellationSelectIndex
                    // A value of -1 means no constellation has been stored yet, so the chooser
                    // dialog is shown instead of the horoscope page.
                    if (selectedIndex != -1) {
                        HoroscopeActivity.open(requireAppActivity(), "Func")
                    } else {
                        val dialog = ChooseConstellationDialog()
                        dialog.source = "Func"
                        // The dialog is shown with an empty tag on the app activity's fragment
                        // manager. The source "Func" is set on the dialog beforehand.
                        dialog.show(requireAppActivity().supportFragmentManager, "")
                    }
                    closeAction.invoke()
                }
            }

            10 -> {
                with(target as FuncScienceFragment) {
                    val article = (viewModel as FuncViewModel).sleepArticles
                    article?. let {
                        // The FAQ screen's flag is true only when the article type equals 2.
                        SleepFaqActivity.start(
                            requireAppActivity(),
                            article.type == 2
                        )
                    }

                    // callback runs even when sleepArticles is null.
                    callback?.invoke()
                }
            }

            11 -> {
                with(target as FuncSleepMonitorFragment) {
                    // The sleep monitor decides through handleStart how to start. It needs the
                    // fragment's activity to be an AppCompatActivity, or the cast throws.
                    SleepMonitorActivity.handleStart(
                        requireActivity() as AppCompatActivity,
                        SleepMonitorActivity.OpenFrom.Func
                    )
                    callback?.invoke()
                }
            }

            12 -> {
                with(target as FuncSleepTestFragment) {
                    (viewModel as FuncViewModel).quizModuleList?. let {
                        // The quiz follows the same lock routing as the dream card, with
                        // AdUnlockAction index 4 and OpenFrom.Quiz.
                        if (it.lock() == LockType.AD) {
                            // 广告弹窗
                            AdUnlockDialog.newInstance(
                                "SleepTest", false,
                                AdUnlockAction(it, this@with, 4), openFrom = OpenFrom.Quiz
                            ).showIfNotAdded((requireActivity() as AppCompatActivity).supportFragmentManager)

                            HealthTestTopicInfoActivity.open(requireActivity(), it)
                        } else if (it.lock() == LockType.VIP) {
                            CustomApp.flavor.openVip(requireActivity(), OpenFrom.Quiz)
                        } else {
                            HealthTestTopicInfoActivity.open(requireActivity(), it)
                        }
                    }
                    // Unlike the dream card, callback here runs outside the let, so it runs even
                    // when quizModuleList is null.
                    callback?.invoke()
                }
            }

            13 -> {
                (target as (Any?) -> Any?).invoke(p1 as List<*>)
            }

            14 -> {
                with(target as FuncStepFragment) {
                    // The walk page always opens with Source.Health.
                    WalkActivity.start(requireAppActivity(), WalkActivity.Source.Health)
                    callback?.invoke()
                }
            }

            else -> {
                // Every index above 14 lands here and opens the water page with HEALTH as its
                // source. This call takes no activity argument.
                with(target as FuncWaterFragment) {
                    WaterActivity.start(fromType = WaterFromType.HEALTH)
                    callback?.invoke()
                }
            }

        }
    }
}
