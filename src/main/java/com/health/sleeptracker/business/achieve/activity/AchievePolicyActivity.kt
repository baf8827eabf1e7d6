/*
 * Lays the page out in code: a centered title over three rule paragraphs in a vertical column,
 * inside a scroll view. createContentView must run before initView, because initView reads the
 * title view it creates. Back press only closes the page.
 */
package com.health.sleeptracker.business.achieve.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.addCallback
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.NewBarUtils

/**
 * The rules of the achievements: how the monthly sleep badges, early-sleep and get-up-early
 * badges are counted. Opened from the title of the achievements page.
 */
class AchievePolicyActivity : BaseActivity<BaseViewModel>() {

    /**
     * Set only in createContentView; because it is lateinit, reading it earlier throws.
     */
    private lateinit var titleView: TextView

    override fun createContentView(): View {
        // 20 dp in pixels for this screen's density; used on all sides of the column, and half of
        // it spaces the paragraphs apart.
        val padding = SizeUtils.dp2px(20f)
        val column = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        titleView = TextView(this).apply {
            gravity = Gravity.CENTER
            textSize = 18f
            setText(R.string.achieve_policy_title)
        }
        column.addView(titleView)
        listOf(
            R.string.achieve_policy_level,
            R.string.achieve_policy_sleep_early,
            R.string.achieve_policy_get_up_early
        ).forEach { res ->
            column.addView(TextView(this).apply {
                textSize = 14f
                // Top padding only, so each rule paragraph sits half the column padding below the
                // text above it.
                setPadding(0, padding / 2, 0, 0)
                setText(res)
            })
        }
        // The column scrolls when the rules are taller than the screen.
        return ScrollView(this).apply { addView(column) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMargin(0, titleView)
        EventReport.reportEventToAll("AchievementPage_Policy_Show")
        // Tied to this activity's lifecycle, so the callback is removed when the page is
        // destroyed.
        onBackPressedDispatcher.addCallback(this) { finish() }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AchievePolicyActivity::class.java))
        }
    }
}
