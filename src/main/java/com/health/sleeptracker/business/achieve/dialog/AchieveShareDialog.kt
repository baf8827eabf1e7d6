/*
 * Builds the achievement share card from its arguments. initView picks one of three layouts by
 * type: a ranked badge for TOP, a dated title for Level, and a plain title for the rest. It then
 * adds the cached achievement count, the user's name when logged in, and the avatar.
 * createContentView runs before initView and onResume, which both read mViewBind, and the shared
 * flag links the two onResume visits.
 */
package com.health.sleeptracker.business.achieve.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.health.sleeptracker.R
import com.health.sleeptracker.business.achieve.AchieveRepository
import com.health.sleeptracker.databinding.LayoutAchieveShareBinding
import com.health.sleeptracker.dp.table.ReportAchieveEntity
import com.health.sleeptracker.dp.table.ReportAchieveEntity.Companion.ALevel
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.ui.base.BaseDialogFragment
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.ShareUtils
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows the share card for an achievement. On resume it renders shareArea to a PNG and opens the
 * share sheet once, then closes itself when the user comes back. type, level and timeMillis are
 * kept in the arguments, so a dialog the system makes again (a turn of the phone) shows the same.
 */
class AchieveShareDialog() : BaseDialogFragment() {

    /**
     * The only path that fills the arguments: level goes in as JSON, and timeMillis is left out
     * when null so the getter below returns null.
     */
    constructor(
        type: ReportAchieveEntity.Companion.AchieveType,
        level: ALevel,
        timeMillis: Long?
    ) : this() {
        arguments = Bundle().apply {
            putSerializable("type", type)
            putString("level", GsonUtils.toJson(level))
            if (timeMillis != null) putLong("timeMillis", timeMillis)
        }
    }

    /**
     * Read from the bundle on each access; requireArguments throws IllegalStateException if the
     * dialog has no arguments.
     */
    private val type get() = requireArguments().getSerializable("type") as ReportAchieveEntity.Companion.AchieveType
    /**
     * Parsed from JSON once per instance, on first use.
     */
    private val level: ALevel by lazy { GsonUtils.fromJson(requireArguments().getString("level"), ALevel::class.java) }
    private val timeMillis: Long? get() = requireArguments().get("timeMillis") as Long?

    private lateinit var mViewBind:LayoutAchieveShareBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = LayoutAchieveShareBinding.inflate(layoutInflater)
        return mViewBind.rootLayout
    }

    /**
     * Lives only on the instance, not in the arguments or saved state, so a recreated dialog
     * starts with false.
     */
    private var shared = false //是否已调起过分享dialog

    override fun initView(savedInstanceState: Bundle?) {
        // TOP needs timeMillis, because both !! reads throw NullPointerException without it.
        if (type == ReportAchieveEntity.Companion.AchieveType.TOP){
            mViewBind.iconImage.visibility = View.INVISIBLE
            val badgeView = mViewBind.badge.apply {
                visibility = View.VISIBLE
            }
            // targetDay 1, 2 and 3 each get their own badge; any other value, including 0 and 4 or
            // more, gets the fourth.
            val targetDay = level.targetDay
            badgeView.setBadge(
                when(targetDay){
                    1-> R.drawable.bg_achieve_top1
                    2-> R.drawable.bg_achieve_top2
                    3-> R.drawable.bg_achieve_top3
                    else-> R.drawable.bg_achieve_top4
                },
                getString(R.string.achieveTop, level.targetDay.toString()),
                DateUtils.formatTimestamp(timeMillis!!, DateUtils.yearMonthPattern)
            )

            // timeMillis is non-null here, as the !! above required.
            mViewBind.titleText.text = getString(
                R.string.achieveThe,
                DateUtils.formatTimestamp(
                    timeMillis!!,
                    requireActivity().getString(R.string.dateFormatReverse)
                )
            )

            mViewBind.tipText.visibility = View.GONE
            mViewBind.descText.visibility = View.GONE
        }
        else {
            // Level titles and dates fall back to now when timeMillis is null.
            if (type == ReportAchieveEntity.Companion.AchieveType.Level){//一般的成就等级level标识
                mViewBind.titleText.text = level.convLeveTitle(
                    timeMillis?:System.currentTimeMillis()
                ).toString()
                mViewBind.levelText.visibility = View.VISIBLE
                mViewBind.levelText.text = DateUtils.formatTimestamp(
                    timeMillis?:System.currentTimeMillis(),
                    DateUtils.yearMonthPattern
                )

                mViewBind.tipText.text = level.getAchieveDialogTip(type)
                mViewBind.descText.text = level.desc.getStringRes()
                mViewBind.iconImage.setImageResource(level.reachIcon)
            } else{
                mViewBind.levelText.visibility = View.GONE
                mViewBind.titleText.text = level.title.getStringRes()
                mViewBind.tipText.text = level.getAchieveDialogTip(type)
                mViewBind.descText.text = level.desc.getStringRes()
                mViewBind.iconImage.setImageResource(level.reachIcon)
            }
        }
        // Shows 0 when nothing is cached or the count is null.
        mViewBind.countText.text = getString(
            R.string.achieveCount,
            (AchieveRepository.getCachedAchieve()?.achieveCount?:0).toString()
        )


        //分享人信息
        val nLayout = mViewBind.nameText
        // The name shows only for a logged-in user; the avatar below checks only whether the URL
        // is empty.
        if (UserControl.isLoggedIn()) {
            nLayout.visibility = View.VISIBLE
            nLayout.text = UserControl.getUserName()
        }else {
            nLayout.visibility = View.GONE
        }

        val atLayout = mViewBind.avatarImage

        // An empty URL uses the placeholder directly; otherwise Glide crops the image to a circle
        // and shows the placeholder while loading and on error.
        if (UserControl.getAvatarUrl().isEmpty()){
            atLayout.setImageResource(R.drawable.ic_avatar_placeholder)
        }else{
            Glide.with(this@AchieveShareDialog)
                .load(UserControl.getAvatarUrl())
                .transform(CircleCrop())
                .error(R.drawable.ic_avatar_placeholder)
                .placeholder(R.drawable.ic_avatar_placeholder)
                .into(atLayout)
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume starts sharing; coming back from the share app resumes again and finds
        // shared set.
        if (shared){ //如果已分享过，关闭弹窗
            dismiss()
            return
        }
        lifecycleScope.launch {
            // The size is read after 200 ms; if shareArea is still 0 wide or high, no bitmap is
            // made, nothing is shared and shared stays false, so the next resume tries again.
            delay(200L)
            val view = mViewBind.shareArea
            var sharePng:Bitmap? = null
            // An exception from createBitmap leaves sharePng null and skips the share; an
            // exception from draw keeps the bitmap already created.
            try {
                if (view.width != 0 && view.height != 0) {
                    sharePng = Bitmap
                        .createBitmap(
                            view.width,
                            view.height, Bitmap.Config.ARGB_8888
                        )
                    view.draw(Canvas(sharePng))
                }
            } catch (e: Exception) {
            }
            sharePng?.let {
                // The name is the trimmed app name, then _Achieve_, then the current time, so two
                // captures in the same second get the same name and the later one overwrites the
                // file.
                val saveFileName =
                    "${getString(com.health.sleeptracker.R.string.app_name)
                        .trim()}_Achieve_${DateUtils.formatTime(
                        System.currentTimeMillis(), "yyy-MM-dd hh:mm:ss")}.png"

                val file = File(
                    requireActivity().externalCacheDir, saveFileName
                )
                // use closes the stream even if compress throws.
                FileOutputStream(file).use { os ->
                    it.compress(Bitmap.CompressFormat.PNG, 100, os)
                    os.flush()
                }

                val intent = ShareUtils.createShareIntent(
                    requireActivity(),
                    file
                )

                // Set before startActivity so the resume that follows the share sheet dismisses
                // the dialog.
                shared = true

                requireActivity().startActivity(intent)
            }
        }




    }
}
