package com.health.sleeptracker.business.achieve.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.health.sleeptracker.business.achieve.dialog.AchieveShareDialog
import com.health.sleeptracker.dp.table.ReportAchieveEntity
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel

/**
 * Shares an achievement badge as an image: hosts the share card ([AchieveShareDialog]) for the
 * achievement type and level it is started with, and closes with it. Without a level there is
 * nothing to share and the page closes at once.
 */
class ShareImageActivity : BaseActivity<BaseViewModel>() {

    /** Where the share was asked from. */
    enum class Source { NORMAL, DIALOG }

    override fun createContentView(): View = FrameLayout(this)

    /**
     * The share card takes its level in its constructor and cannot be restored, so a recreated
     * page (after a rotation) starts without saved state and shows the card afresh.
     */
    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(null)

    override fun needsViewModel(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        val type = ReportAchieveEntity.Companion.AchieveType.values()
            .getOrNull(intent.getIntExtra(EXTRA_TYPE, -1))
        val level = pendingLevel
        if (type == null || level == null) {
            finish()
            return
        }
        supportFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is DialogFragment) finish()
            }
        }, false)
        if (savedInstanceState == null) {
            AchieveShareDialog(type, level, intent.getLongExtra(EXTRA_TIME, System.currentTimeMillis()))
                .show(supportFragmentManager)
        }
    }

    override fun onDestroy() {
        if (isFinishing) pendingLevel = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_TYPE = "share_achieve_type"
        private const val EXTRA_SOURCE = "share_source"
        private const val EXTRA_TIME = "share_time"

        /** The level to share; a level holds resource ids only, so it is handed over here. */
        private var pendingLevel: ReportAchieveEntity.Companion.ALevel? = null

        fun start(
            context: Context,
            source: Source,
            type: ReportAchieveEntity.Companion.AchieveType,
            level: ReportAchieveEntity.Companion.ALevel?,
            timeMillis: Long = System.currentTimeMillis()
        ) {
            pendingLevel = level
            context.startActivity(
                Intent(context, ShareImageActivity::class.java)
                    .putExtra(EXTRA_TYPE, type.ordinal)
                    .putExtra(EXTRA_SOURCE, source.name)
                    .putExtra(EXTRA_TIME, timeMillis)
            )
        }
    }
}
