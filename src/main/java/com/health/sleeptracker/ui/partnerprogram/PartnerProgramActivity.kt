/*
 * Shows the partner program screen. It reports a show event, sets light status bar icons, pushes
 * the top icon below the status bar, sizes the banner image from the screen width, and fills the
 * texts with the app name. createContentView must run before initView, since initView reads the
 * lateinit binding it creates.
 */
package com.health.sleeptracker.ui.partnerprogram

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import com.blankj.utilcode.util.ScreenUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivityPartnerProgramBinding
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.ui.basers.setDebouncedClickListener
import app.partner.PartnerContactClickListener

class PartnerProgramActivity : BaseActivity<BaseViewModel>() {

    companion object {
        private const val defaultIndex = 0
    }

    private lateinit var mViewBind: ActivityPartnerProgramBinding

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.reportEventToAll("PartnersDetails_Show")

        WindowCompat.getInsetsController(window, window.decorView)?.apply {
            isAppearanceLightStatusBars = false
        }

        (mViewBind.iconImage.layoutParams as ConstraintLayout.LayoutParams).apply {
            // getIdentifier returns 0 when the dimen is absent, and the check turns that into no
            // margin.
            val id = resources.getIdentifier("status_bar_height", "dimen", "android")
            this.topMargin = if (id > defaultIndex) resources.getDimensionPixelSize(id) else 0
            mViewBind.iconImage.layoutParams = this
        }

        mViewBind.imageView.apply {
            layoutParams.width = ScreenUtils.getScreenWidth()
            // Height keeps a 876:1080 ratio to width with integer division; for example, a 1440 px
            // wide screen gives 1168 px.
            layoutParams.height = 876 * layoutParams.width / 1080
            // Needed because the existing params object was changed in place, which does not
            // request a layout by itself.
            requestLayout()
        }

        mViewBind.iconImage.setDebouncedClickListener(PartnerContactClickListener(this, 0))
        mViewBind.labelText.text = getString(R.string.partner_program_pardes_label, getString(R.string.app_name))
        mViewBind.descriptionText.text = getString(R.string.partner_program_pardes_description, getString(R.string.app_name))
        mViewBind.titleText.setDebouncedClickListener(PartnerContactClickListener(this, 1))
    }

    override fun createContentView(): View {
        mViewBind = ActivityPartnerProgramBinding.inflate(layoutInflater)
        return mViewBind.root
    }
}
