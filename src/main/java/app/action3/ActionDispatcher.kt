/*
 * Runs one of many small UI, ad, cache and playback actions, chosen by an integer opcode, as a
 * single no-argument callable. Each instance carries two untyped arguments, and invoke() casts
 * them to whatever the selected branch needs before acting on activities, adapters, shared holders
 * or app-wide managers. Opcodes 0 to 19 each have their own branch, and any other value runs the
 * exact-alarm permission check. Some branches build and return a configured adapter, the cache
 * branch returns the stored list, and most others return Unit after their side effects. A caller
 * must pair each opcode with arguments of the matching types, because a mismatched cast fails at
 * invoke time.
 */
package app.action3

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import com.applovin.impl.A0
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.material.motion.AnimatorUpdateDispatcher
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.business.breath.ui.BreatheOverActivity
import com.health.sleeptracker.business.meditation.ui.MeditationStateHandler
import com.health.sleeptracker.business.meditation.widget.MeditationView
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.data.NewsData
import com.health.sleeptracker.databinding.LayoutNewsBottomMoreBinding
import com.health.sleeptracker.databinding.LayoutNewsDetailsVoiceBinding
import com.health.sleeptracker.dp.table.NoisePlayEntity
import com.health.sleeptracker.dp.table.SleepMaterialEntity
import com.health.sleeptracker.event.UpdateMyMusicHistory
import com.health.sleeptracker.notify.RetentionControl
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.dialog.PermissionAlarmDialog
import com.health.sleeptracker.ui.dialog.SleepMusicUnSingleCycleTipDialog
import com.health.sleeptracker.ui.dream.DreamDetailActivity
import com.health.sleeptracker.ui.dream.DreamRepository
import com.health.sleeptracker.ui.glucose.GlucoseAddActivity
import com.health.sleeptracker.ui.glucose.viewmodel.BloodGlucoseAddViewModel
import com.health.sleeptracker.ui.healthtest.CacheRepository
import com.health.sleeptracker.ui.main.articles.ArticlesActivity
import com.health.sleeptracker.ui.main.articles.widget.ArticlesGridViewItemChildListener
import com.health.sleeptracker.ui.main.articles.widget.ArticlesGridViewItemDecoration
import com.health.sleeptracker.ui.main.articles.widget.ArticlesGridView
import com.health.sleeptracker.ui.main.articles.widget.ArticlesViewItemDecoration
import com.health.sleeptracker.ui.main.articles.widget.ArticlesView
import com.health.sleeptracker.ui.main.articles.widget.ArticlesViewItemChildClickListener
import com.health.sleeptracker.ui.main.report.delegate.UiActionHandler
import com.health.sleeptracker.ui.news.NewsDetailsActivity2
import com.health.sleeptracker.ui.news.adapter.NewsAdapter
import com.health.sleeptracker.ui.news.widget.NewsItemChildClickListener
import com.health.sleeptracker.ui.news.widget.NewsView
import com.health.sleeptracker.ui.news.widget.NewsViewClickAction
import com.health.sleeptracker.ui.pressure.PressureAddActivity
import com.health.sleeptracker.ui.pressure.viewmodel.PressureAddViewModel
import com.health.sleeptracker.ui.recipe.widget.RecipeView
import com.health.sleeptracker.ui.sleep.bg.MonitorBgChooseActivity
import com.health.sleeptracker.ui.sleep.bg.RepeatModeToggle
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository
import com.health.sleeptracker.ui.sleep.mymusic.fragment.MyMusicCollectFragment
import com.health.sleeptracker.ui.sleep.mymusic.fragment.MyMusicHistoryFragment
import com.health.sleeptracker.ui.splash.SplashBaseActivity
import com.health.sleeptracker.utils.DisplayUtil
import com.health.sleeptracker.utils.LanguageUtils
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.logDebugWithTag
import com.hjq.permissions.XXPermissions
import com.kunminx.player.PlayingInfoManager
import com.ui.basers.setDebouncedClickListener
import kotlin.jvm.internal.Ref
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType

/**
 * The meaning of first and second depends entirely on opcode, and nothing is checked before the
 * casts in invoke, so both are only valid for the branch they were created for.
 */
class ActionDispatcher(
    val first: Any?,
    val second: Any?,
    val opcode: Int
) : () -> Any? {

    /**
     * Opcodes 3, 9, 10, 12 and 14 return a new adapter, opcode 7 returns the cached list, opcode 0
     * may return the result of list.add, opcodes 6 and 13 return null when there is no entity to
     * save, and the rest return Unit.
     */
    override operator fun invoke(): Any? {
        when (opcode) {
            0 -> {
                // Decides whether a native ad entry should be appended to the news list at the
                // position held in the shared counter.
                val addIndex = first as Ref.IntRef
                val newsList = second as ArrayList<NewsData.NewsContentMulti>
                // Position 12 first tries the "News_12lines" placement; if that ad cannot be
                // shown, it falls through to the 20-line check, where (12 - 12) % 20 is 0, so
                // position 12 then tries "News_20lines".
                if (addIndex.element == 12) {
                    if (AdControl.canShowAd(ADType.NATIVE, "News_12lines")) {
                        return newsList.add(
                            NewsData.NewsContentMulti(
                                NewsData.ContentItemType.AD,
                                "",
                                "News_12lines"
                            )
                        )
                    }
                }
                val content = addIndex.element
                // Ad slots repeat every 20 positions starting at 12: position 32 gives 20 % 20 ==
                // 0 and qualifies, while position 22 gives 10 and does not.
                val isAdSlot = ((content - 12) % 20 == 0)
                if (isAdSlot && AdControl.canShowAd(ADType.NATIVE, "News_20lines")) {
                    return newsList.add(
                        NewsData.NewsContentMulti(
                            NewsData.ContentItemType.AD,
                            "",
                            "News_20lines"
                        )
                    )
                }
                // No ad was added at this position, so the list is left unchanged.
                return Unit
            }

            1 -> {
                // The shared flag makes the close handling run at most once: every invocation that
                // shares this holder sees it set to true after the first one and skips the
                // callback.
                val isClose = first as Ref.BooleanRef
                if (!isClose.element) {
                    logDebugWithTag("AD Close From onResume", "AdControl")
                    (second as SimpleAdShowCallBack).onResult(true)
                    // Records when the interstitial was closed, taken after the callback has been
                    // told the show succeeded.
                    AdControl.interShowTime = System.currentTimeMillis()
                    RetentionControl.clear()
                    // Set last, so the callback, timestamp and retention reset have all run before
                    // later calls are blocked.
                    isClose.element = true
                }

                return Unit
            }

            2 -> {
                val breakIntent = second as Intent
                // BreatheOverActivity.start's shared step: open the result screen and close this one.
                (first as AppCompatActivity).startActivity(breakIntent)
                return (first as AppCompatActivity).finish()
            }

            3 -> {
                val meditationView = first as MeditationView
                // The adapter is an inner class of the view, so it is tied to this particular
                // MeditationView instance.
                val adapter = meditationView.MeditationAdapter()
                adapter.setOnItemClickListener(A0(adapter, second as Context, 5, meditationView))
                // The click listener is attached before the adapter is bound to the view's
                // recycler view, so it is already present when the list first appears.
                adapter.bindRecyclerView(
                    meditationView.binding.recyclerView,
                    MeditationStateHandler(meditationView, 1)
                )
                return adapter
            }

            4 -> {
                // A null first argument means individual noises are being deleted, so each
                // entity's id is dropped from the played keys. A non-null value identifies a whole
                // mix instead.
                val allMix = first as Int?
                if (allMix == null) {
                    val delList = (second as Ref.ObjectRef<*>).element as Iterable<NoisePlayEntity>
                    for (noisePlayEntity in delList) {
                        MultiplePlayersManager.playedKeys.remove(noisePlayEntity.id.toString())
                    }
                    return Unit
                } else {
                    // For example, a mix id of 7 removes the key "mix__7".
                    val key = "mix__${allMix}"
                    return MultiplePlayersManager.playedKeys.remove(key)
                }
            }

            5 -> {
                // Reopens the details screen for the dream held by the clicked list item, marked
                // with the Details source.
                DreamDetailActivity.start(
                    first as DreamDetailActivity,
                    (second as DreamRepository.DreamContentMulti).dream,
                    DreamDetailActivity.Source.Details
                )
                return Unit
            }

            6 -> {
                val gluecoseAddActivity = first as GlucoseAddActivity
                // Only the ADD flow reports a source; a FromType that matches none of the listed
                // values reports nothing. The Edit flow reports a single event without a source.
                if (gluecoseAddActivity.dealType == GlucoseAddActivity.Companion.DealType.ADD) {
                    if (second == GlucoseAddActivity.Companion.FromType.HISTORY) {
                        EventReport.reportEvent(arrayOf(Pair("From", "History")), "BS_AddPage_Save_Click", false)
                    } else if (second == GlucoseAddActivity.Companion.FromType.RESULT) {
                        EventReport.reportEvent(arrayOf(Pair("From", "Result")), "BS_AddPage_Save_Click", false)
                    } else if (second == GlucoseAddActivity.Companion.FromType.PUSH) {
                        EventReport.reportEvent(arrayOf(Pair("From", "Push")), "BS_AddPage_Save_Click", false)
                    } else if (second == GlucoseAddActivity.Companion.FromType.HOME) {
                        EventReport.reportEvent(arrayOf(Pair("From", "Home")), "BS_AddPage_Save_Click", false)
                    } else if (second == GlucoseAddActivity.Companion.FromType.TRAKER) {
                        EventReport.reportEvent(arrayOf(Pair("From", "Traker")), "BS_AddPage_Save_Click", false)
                    } else if (second == GlucoseAddActivity.Companion.FromType.ALL) {
                        EventReport.reportEvent(arrayOf(Pair("From", "All")), "BS_AddPage_Save_Click", false)
                    }
                } else if (gluecoseAddActivity.dealType == GlucoseAddActivity.Companion.DealType.Edit) {
                    EventReport.reportEventToAll("BS_EditePage_Save_Click")
                }
                // Saves through the view model only when an entity exists; with no entity the
                // branch returns null and nothing is saved.
                return gluecoseAddActivity.entity?.let { entity ->
                    (gluecoseAddActivity.viewModel as BloodGlucoseAddViewModel).save(entity)
                    Unit
                }
            }

            7 -> {
                val repository = first as CacheRepository<*>
                val waitingQueue = repository.waitingCallbacks
                // The callback may be null, in which case it is never queued.
                val onResult = second as Function1<@ParameterName(name = "list") Any?, Unit>?

                val tag = repository.cacheKey
                // The loaded field serves as an in-progress marker. It is set before the loader
                // runs and cleared after the waiting callbacks have been served, so a call that
                // arrives while it is set goes to the else branch.
                if (!repository.loaded) {
                    repository.loaded = true

                    // A null loader result is replaced by an empty list and no timestamp is
                    // written, so the stored cache time keeps its previous value.
                    var initData: Any? = repository.loader()
                    // 缓存结果
                    if (initData != null) {
                        // The key combines the repository tag with the current language; with tag
                        // "tips" and language "en" it would be
                        // "tips_Repository_CacheList_Time_en".
                        MMKVUtils.putLong(
                            System.currentTimeMillis(),
                            "${tag}_Repository_CacheList_Time_${LanguageUtils.currentLanguage()}",
                            true
                        )
                    } else {
                        initData = ArrayList<Any>()
                    }
                    // The cast requires the loader to return an ArrayList or null, since null has
                    // already been replaced by an ArrayList.
                    MMKVUtils.commitObject(
                        initData as ArrayList<*>,
                        "${tag}_Repository_CacheList_${LanguageUtils.currentLanguage()}",
                        true
                    )

                    // 通知所有等待中的回调
                    val pendingCallbacks = waitingQueue.toList()
                    waitingQueue.clear()
                    for (callback in pendingCallbacks) {
                        callback.invoke(initData)
                    }
                    logDebugWithTag("${tag} 请求中 2 onResult == null ${onResult == null}", "CacheRepository")
                    // Clearing the marker lets the next call run the loader again.
                    repository.loaded = false
                } else {
                    // 正在加载，加入队列
                    if (repository.loadCacheList().isEmpty()) {
                        onResult?.let {
                            waitingQueue.add(it)
                        }
                        logDebugWithTag("${tag} 请求中 1 onResult == null ${onResult == null}", "CacheRepository")
                    }
                }
                // Both paths return whatever is currently stored, so a caller that arrives
                // mid-load with an empty cache gets an empty result now and its data later through
                // the queued callback.
                return repository.loadCacheList()
            }

            8 -> {
                return ArticlesActivity.start(first as Context, second as ArticlesType)
            }

            9 -> {
                val articlesGridView = first as ArticlesGridView
                val articlesAdapter = articlesGridView.ArticlesAdapter()
                val gridDivider = articlesGridView.binding
                // The decoration is added only when the grid has none, so building the adapter
                // again does not stack spacing.
                if (gridDivider.gridList.itemDecorationCount <= 0) {
                    gridDivider.gridList.addItemDecoration(ArticlesGridViewItemDecoration())
                }
                articlesAdapter.setOnItemChildClickListener(
                    ArticlesGridViewItemChildListener(articlesAdapter, articlesGridView, second as Context))
                return articlesAdapter
            }

            10 -> {
                val articlesView = first as ArticlesView
                val articlesAdapter = articlesView.ArticlesAdapter()
                // These sizes are converted from dp to pixels and passed to the decoration in
                // list-then-grid order: 8 dp for list spacing and 16 dp for grid spacing.
                val gridDivider = DisplayUtil.dpToPx(16.0f)
                val listDivider = DisplayUtil.dpToPx(8.0f)
                // This decoration is added on every call, and nothing is added when the binding or
                // its list is null.
                articlesView.binding?.articlesList?.addItemDecoration(
                    ArticlesViewItemDecoration(
                        articlesView,
                        listDivider,
                        gridDivider
                    )
                )
                articlesAdapter.setOnItemChildClickListener(
                    ArticlesViewItemChildClickListener(articlesAdapter, articlesView, second as Context))
                return articlesAdapter
            }

            11 -> {
                val newsDetailsActivity2 = first as NewsDetailsActivity2
                // Marks the voice panel as shown and sets the same profile image on both the panel
                // icon and the avatar.
                newsDetailsActivity2.voiceShown = true
                (second as LayoutNewsDetailsVoiceBinding).icon.setImageResource(R.drawable.ic_profile)
                newsDetailsActivity2.binding.avatarImageView.setImageResource(R.drawable.ic_profile)
                return Unit
            }

            12 -> {
                val newsAdapter = NewsAdapter()
                // The footer row is inflated with the first argument as its context, and that
                // context is used again for the child-click listener.
                val bottomMoreBinding =
                    LayoutNewsBottomMoreBinding.inflate(LayoutInflater.from(first as Context))
                val newsView = second as NewsView
                bottomMoreBinding.moreText.setDebouncedClickListener(NewsViewClickAction(newsView, 1))
                // The "more" row is added as a header view, and its click is debounced.
                newsAdapter.addHeaderView(bottomMoreBinding.root)
                newsAdapter.itemChildClickListener = NewsItemChildClickListener(
                    newsAdapter,
                    first as Context,
                    newsView
                )
                return newsAdapter
            }

            13 -> {
                val pressureAddActivity = first as PressureAddActivity
                // A missing entity gives 0 for both values, so it fails the check below and shows
                // the toast. For example, 120 over 80 passes, while 80 over 80 is rejected because
                // systolic must be strictly greater than diastolic.
                val base = pressureAddActivity.pressureEntity?.systolic ?: 0
                val base2 = pressureAddActivity.pressureEntity?.diastole ?: 0
                if (base <= base2) {
                    ToastUtils.showShort(pressureAddActivity.resources.getString(R.string.the_sbp_is_less_than_the_dbp))
                    return Unit
                }
                // Source reporting mirrors the glucose save, except that Health takes the place of
                // Home.
                if (pressureAddActivity.dealType == PressureAddActivity.Companion.DealType.ADD) {
                    if (second == PressureAddActivity.Companion.FromType.HISTORY) {
                        EventReport.reportEvent(arrayOf(Pair("From", "History")), "BP_AddPage_Save_Click", false)
                    } else if (second == PressureAddActivity.Companion.FromType.RESULT) {
                        EventReport.reportEvent(arrayOf(Pair("From", "Result")), "BP_AddPage_Save_Click", false)
                    } else if (second == PressureAddActivity.Companion.FromType.PUSH) {
                        EventReport.reportEvent(arrayOf(Pair("From", "Push")), "BP_AddPage_Save_Click", false)
                    } else if (second == PressureAddActivity.Companion.FromType.Health) {
                        EventReport.reportEvent(arrayOf(Pair("From", "Health")), "BP_AddPage_Save_Click", false)
                    } else if (second == PressureAddActivity.Companion.FromType.TRAKER) {
                        EventReport.reportEvent(arrayOf(Pair("From", "Traker")), "BP_AddPage_Save_Click", false)
                    } else if (second == PressureAddActivity.Companion.FromType.ALL) {
                        EventReport.reportEvent(arrayOf(Pair("From", "All")), "BP_AddPage_Save_Click", false)
                    }

                } else if (pressureAddActivity.dealType == PressureAddActivity.Companion.DealType.Edit) {
                    EventReport.reportEventToAll("BP_EditePage_Save_Click")
                }
                // The save happens only after validation and reporting, and it is skipped,
                // returning null, when there is no entity.
                return pressureAddActivity.pressureEntity?.let { entity ->
                    (pressureAddActivity.viewModel as PressureAddViewModel).save(entity)
                    Unit
                }
            }

            14 -> {
                // The adapter gets its item click listener before it is returned to the caller.
                val recipeAdapter = RecipeView.RecipeAdapter()
                recipeAdapter.setOnItemClickListener(A0(
                    first as Context,
                    recipeAdapter,
                    7,
                    second as RecipeView
                ))
                return recipeAdapter
            }

            15 -> {
                val sleepMaterial = second as SleepMaterialEntity
                // A sound of music type 2 that has a noise mix skips all repeat-mode handling and
                // proceeds with true.
                val isLoop = 2 == sleepMaterial.musicType && sleepMaterial.noiseMixed != null
                val activity = first as MonitorBgChooseActivity
                val onRepeatChosen = UiActionHandler(activity, sleepMaterial, 11)
                if (isLoop) {
                    onRepeatChosen.invoke(true)
                } else {
                    // The single-cycle tip is treated as enabled unless it has been stored as
                    // false.
                    val tipShow = MMKVUtils.getBoolean("key_sleep_music_single_circle_tip_show", true, true)
                    val singleCycle = PlayingInfoManager.RepeatMode.SINGLE_CYCLE
                    // When the tip is off and the user previously chose single cycle for
                    // backgrounds, single cycle is forced on the player and stored as the play
                    // mode before proceeding with true.
                    if (!tipShow && MMKVUtils.getBoolean("key_sleep_choose_bg_single_circle", false, true)) {
                        CacheControl.musicPlayMode = "SINGLE_CYCLE"
                        MusicPlayerManager.setRepeatMode(singleCycle)
                        onRepeatChosen.invoke(true)
                    } else if (MMKVUtils.getBoolean("key_sleep_music_single_circle_tip_show", true, true)
                        && activity.repeatMode != singleCycle
                    ) {
                        // the tip names the current repeat mode; other modes skip the dialog
                        val modeNameRes = when (activity.repeatMode.ordinal) {
                            1 -> 2130774021
                            2 -> 2130774023
                            else -> {
                                onRepeatChosen.invoke(false)
                                return Unit
                            }
                        }
                        // The tip text is formatted with the name of the current repeat mode.
                        val tip = activity.getString(2130774471, activity.getString(modeNameRes))
                        val dialog = SleepMusicUnSingleCycleTipDialog(tip)
                        // The dialog's pending callback and its dismiss callback both route back
                        // to the same onRepeatChosen handler.
                        dialog.pendingCallback = RepeatModeToggle(onRepeatChosen, 0)
                        dialog.onDismissCallback = RepeatModeToggle(onRepeatChosen, 1)
                        dialog.showDialog(activity.supportFragmentManager)
                    } else {
                        // Reached when the tip is off without a saved choice, or when the activity
                        // is already in single cycle. Only the stored play mode is changed here;
                        // the player's repeat mode is not set.
                        if (MMKVUtils.getBoolean("key_sleep_default_music_single_circle", true, true)) {
                            CacheControl.musicPlayMode = "SINGLE_CYCLE"
                        }
                        onRepeatChosen.invoke(false)
                    }
                }
                return Unit
            }

            16 -> {
                val collectCombine = first as MyMusicRepository.MyCollectCombine
                // The entry is removed from the repository first and then from the adapter's data,
                // and the whole list is redrawn because its position is not tracked.
                MyMusicRepository.removeCollect(collectCombine.myCollect)
                val adapter = second as MyMusicCollectFragment.RvAdapter
                adapter.data.remove(collectCombine)
                adapter.notifyDataSetChanged()
                // 通知多播放器更新状态
                MultiplePlayersManager.timerStateLiveData.postValue(null)
                return Unit
            }

            17 -> {
                val myHistoryCombine = first as MyMusicRepository.MyHistoryCombine
                val myMusicHistory = myHistoryCombine.myHistory
                // The entry's type decides how matching history items are found.
                val idListToRemove = myMusicHistory.type
                // The history is copied into a new list, so removing through the iterator changes
                // only the copy, which is then stored in full.
                val list = ArrayList(MyMusicRepository.getMyMusicHistoryList() as Collection<*>)

                if (list.isNotEmpty()) {
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next() as MyMusicRepository.MyMusicHistory
                        // Type 0 entries are matched by their id list alone, so each item whose
                        // list counts as the same is removed.
                        if (idListToRemove == 0) {
                            if (MyMusicRepository.isSameIdList(
                                    myMusicHistory.list,
                                    item.list
                                )
                            ) {
                                iterator.remove()
                            }
                            continue
                        }
                        // For other types an item must share both id and musicCategory. Type 2
                        // also needs an equal, non-null meditationCategory: a type 2 entry with a
                        // null category removes nothing.
                        if (item.id == myMusicHistory.id && item.musicCategory == myMusicHistory.musicCategory) {
                            if (idListToRemove == 2 &&
                                (myMusicHistory.meditationCategory != item.meditationCategory ||
                                    myMusicHistory.meditationCategory == null)
                            ) {
                                continue
                            }
                            iterator.remove()
                        }
                    }
                    // The store is written and the update event posted only when there was history
                    // to filter; the adapter row below is removed in every case.
                    MMKVUtils.commitObject(
                        list,
                        "KEY_Repository_MyMusic_History",
                        true
                    )
                    val updateEvent = UpdateMyMusicHistory()
                    (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore)
                        .postEvent(updateEvent, UpdateMyMusicHistory::class.java.name)
                }

                val adapter = second as MyMusicHistoryFragment.RvAdapter
                adapter.data.remove(myHistoryCombine)
                adapter.notifyDataSetChanged()

                MultiplePlayersManager.timerStateLiveData.postValue(null)
                return Unit
            }

            18 -> {
                val existedMMKVList = second as List<*>
                // Clears the selected mood tag both in memory and in storage, but only when a tag
                // is set.
                if (CacheControl.selectedMoodTag != "") {
                    CacheControl.selectedMoodTag = ""
                    MMKVUtils.putString(
                        "key_sleep_material_use_tag",
                        "",
                        true
                    )
                }
                // The first stored item, or null when the list is empty, is written into the
                // caller's holder.
                val selected = existedMMKVList.firstOrNull()
                (first as Ref.ObjectRef<Any?>).element = selected
                return Unit
            }

            19 -> {
                // The ads are refreshed and initialised before the splash screen decides how to
                // continue.
                AdControl.refreshAd(null, 3)
                val splashRef = first as SplashBaseActivity
                splashRef.initAds()
                val canAddAds = second as Ref.BooleanRef
                // When ads cannot be added yet, a 3-second linear animation from 0 to 100 drives
                // the splash through its update listener. Otherwise the main screen starts at
                // once.
                if (!canAddAds.element) {
                    val animator = ValueAnimator.ofInt(0, 100)
                    animator.duration = 3000L
                    animator.interpolator = LinearInterpolator()
                    animator.addUpdateListener(AnimatorUpdateDispatcher(splashRef, 3))
                    // Stored on the activity before starting, so the activity holds the animator
                    // that is running.
                    splashRef.fadeAnimator = animator
                    animator.start()
                } else {
                    splashRef.startMain()
                }
                return Unit
            }

            else -> {
                // Any opcode other than 0 to 19 ends up here: the exact-alarm permission is
                // checked with the dialog's context and the result is passed to the handler.
                val granted =
                    XXPermissions.isGranted(
                        (second as PermissionAlarmDialog).context,
                        "android.permission.SCHEDULE_EXACT_ALARM"
                    )
                val uiActionHandler = first as UiActionHandler
                uiActionHandler.invoke(granted)
                return Unit
            }
        }
    }
}
