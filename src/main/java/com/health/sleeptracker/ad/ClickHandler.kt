/*
 * Runs one of six UI actions from a single function object, picked by the integer kind given at
 * construction. The four Any? arguments are cast inside invoke to whatever that branch needs. A
 * caller must therefore pair each kind with matching argument types, or a ClassCastException is
 * thrown when invoke runs, not at construction. Kind 0 registers an ad place, 1 opens a record
 * popup, 2 toggles a weekday, 3 hands a collected item to a download callback behind a VIP check,
 * 4 classifies a PCM file, and any other kind shows a rewarded ad.
 */
package com.health.sleeptracker.ad

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.room.DeferredUiAction

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.LayoutResultIndexBinding
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.model.SleepRecordPlayBean
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.record.snore.AudioClassifyHelper
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.dialog.CommonVipUnlockDialog
import com.health.sleeptracker.ui.main.home.HomeSetupAction
import com.health.sleeptracker.ui.record.delegate.DismissCallback
import com.health.sleeptracker.ui.record.delegate.RecordAdapterActionListener
import com.health.sleeptracker.ui.record.delegate.RecordAdapterSetImpl
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.alarm.SleepAlarmSettingActivity
import com.health.sleeptracker.ui.sleep.mymusic.MyMusicRepository
import com.health.sleeptracker.ui.sleep.mymusic.fragment.MyMusicCollectFragment
import com.health.sleeptracker.ui.sleep.mymusic.fragment.MyMusicDownloadCallback
import com.health.sleeptracker.ui.sleep.snore.activity.ConvertCallback
import com.health.sleeptracker.ui.sleep.snore.activity.SnoreDetectActivity
import com.health.sleeptracker.ui.sleep.snore.pop.RecordOperatePop
import com.health.sleeptracker.ui.widget.MeasureIndexSetDataCallback
import com.health.sleeptracker.ui.widget.MeasureIndexView
import com.poly.control.Polymerization

import java.io.File

import poly.ad.callback.AdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

// Shared click and ad callbacks, the action is selected by kind
class ClickHandler(private val secondArg: Any?, private val firstArg: Any?, private val thirdArg: Any?, private val fourthArg: Any?, private val kind: Int): (Any)->Unit {
    /**
     * The string goes to secondArg and the view to firstArg, because the primary constructor lists
     * secondArg first. Kind 5 has no branch of its own, so it falls through to the else branch.
     */
    constructor(view: MeasureIndexView, s: String, articlesType: ArticlesType, binding: LayoutResultIndexBinding) : this(s, view, articlesType,
        binding, 5
    )

    /**
     * Only kind 0 reads obj, as an ADType; every other branch ignores it and works from the
     * constructor arguments.
     */
    override fun invoke(obj: Any) {
        when(kind) {
            0 -> {
                val type = obj as ADType
                // BANNER looks up a platform with a null second argument, while every other ad
                // type passes the fixed string.
                val id = Polymerization.getPlatform(
                    type, if (type === ADType.BANNER) null else "IAD_PUB_PLACEHOLDER"
                )
                
                // secondArg is the place key, and Platform.Admob is used when no platform is
                // found. The ad type given to RefreshCallback comes from thirdArg, not from obj.
                AdRefresh.addPlace(
                    secondArg as String,
                    id ?: Platform.Admob,
                    RefreshCallback(
                        firstArg as ViewGroup,
                        secondArg as String,
                        fourthArg as AdShowCallBack,
                        thirdArg as ADType
                    )
                )
            }
            1 -> {
                val holder = secondArg as BaseViewHolder
                val mViewPop = holder.getView<ViewGroup>(R.id.root_lay)
                val data = firstArg as RecordAdapterSetImpl
                val position = data.position
                val item = thirdArg as SleepRecordPlayBean
                // Only the row at position 0 gets isShowPop set and the top-rounded background
                // before the popup opens.
                if (position == 0) {
                    item.isShowPop = true
                    mViewPop.setBackgroundResource(R.drawable.c585858f_r12_corner_top)
                }

                // Built from the same adapter data and item as the popup, plus the row view, and
                // passed only to the popup's dismiss listener below.
                val dismissAction = DeferredUiAction(data, item, 2, mViewPop)
                // The popup's flags come from the item's file entity: whether it is collected,
                // whether it is uploaded, and whether the file exists only on the network.
                val pop = RecordOperatePop(
                    data.iRecordData.getRecyclerView().context,
                    item.fileEntity.isCollect,
                    item.fileEntity.isUpload,
                    item.fileEntity.fileOnlyExistNet(),
                    RecordAdapterActionListener(data, item, 0)
                )
                pop.setOnDismissListener(DismissCallback(dismissAction))
                RecordOperatePop.showPopupByScreen(fourthArg as ImageView, pop)
            }
            2 -> {
                val data = secondArg as SleepAlarmSettingActivity.WeekData
                // A selected day can only be cleared if some other day in the adapter is also
                // selected. For example, with only Monday on, tapping Monday shows the keep-one
                // toast and returns with nothing changed.
                if (data.isSelected == true) {
                    val adapter = firstArg as SleepAlarmSettingActivity.WeekAdapter
                    if (data.isSelected == true) {
                        if (!adapter.data.any { other -> return@any !data.equals(other) && other.isSelected == true }) {
                            ToastUtils.showShort(getStringRes(R.string.tip_keep_one))
                            return
                        }
                    }
                }

                // A null isSelected counts as unselected, so the first tap selects the day.
                val select = !(data.isSelected ?: false)
                val view = thirdArg as TextView
                view.isSelected = select

                // Copied back from the view so the model and the TextView agree before
                // updateWeekSelection runs on the activity.
                data.isSelected = view.isSelected
                (fourthArg as SleepAlarmSettingActivity).updateWeekSelection()
            }
            3 -> {
                // Reported before the null check, so the click is counted even when the entry has
                // no music data.
                EventReport.reportEventToAll("MyRecordings_Favorites_Download_Click")
                val collect = (secondArg as MyMusicRepository.MyCollectCombine).musicData
                if (collect != null) {
                    val adapter = thirdArg as MyMusicCollectFragment.RvAdapter
                    val position = fourthArg as AppCompatImageView
                    val callback = MyMusicDownloadCallback(collect, adapter, position)
                    // Non-VIP users get the unlock dialog with the callback wrapped in
                    // HomeSetupAction, while VIP users run the callback at once with false. The
                    // dialog gets its fragment manager from the fragment's activity, which is null
                    // when the fragment is detached.
                    if (!UserControl.isVip()) {
                        val audioTrimActivity = CommonVipUnlockDialog.newInstance(
                            OpenFrom.MusicDownload,
                            getStringRes(R.string.vip_download_free_song_tip),
                            HomeSetupAction(callback, 22)
                        )
                        audioTrimActivity.showDialog(
                            (firstArg as MyMusicCollectFragment).activity?.supportFragmentManager
                        )
                    } else {
                        callback.invoke(false)
                    }
                }
            }
            4 -> {
                val data = secondArg as File
                // Only names ending in ".pcm" pass, and the match is case-sensitive. Any other
                // file shows a short toast and is not classified.
                if (data.name.endsWith(".pcm")) {
                    val helper = (firstArg as SnoreDetectActivity.RvSnoreAdapter).classifyHelper
                    // When the adapter has no classifier, the tap does nothing and shows no
                    // message.
                    if (helper != null) {
                        val samples = AudioClassifyHelper.loadSamplesFromFile(data.absolutePath)
                        val start = System.currentTimeMillis()
                        // The result goes to ConvertCallback, which holds the row's holder and the
                        // TextView from the constructor.
                        helper.classifyAudio(
                            "",
                            samples,
                            ConvertCallback(thirdArg as BaseViewHolder, fourthArg as TextView)
                        )
                    }
                } else {
                    ToastUtils.showShort("格式错误，请先转为pcm格式")
                }
            }
            else -> {
                // The view's context must itself be an AppCompatActivity, or the cast below fails.
                val view = firstArg as MeasureIndexView
                AdControl.showReward(
                    view.context as AppCompatActivity,
                    secondArg as String,
                    MeasureIndexSetDataCallback(
                        view,
                        thirdArg as ArticlesType,
                        fourthArg as LayoutResultIndexBinding
                    )
                )
            }
        }
    }
}
