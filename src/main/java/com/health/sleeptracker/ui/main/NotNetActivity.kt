/*
 * Full-screen screen shown while the device has no network connection. It reports a show event,
 * routes taps on its text to MainDialogActionHandler(11) and ignores the back button. Each time it
 * resumes with a connection it closes itself. If no MainActivity is alive at that point, it first
 * restarts the app through SplashActivity with this intent's extras.
 */
package com.health.sleeptracker.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import com.health.sleeptracker.databinding.ActivityNotNetBinding
import com.health.sleeptracker.ext.setFullScreen
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.dialog.MainDialogActionHandler
import com.health.sleeptracker.ui.splash.SplashActivity
import com.ui.basers.setDebouncedClickListener

class NotNetActivity : BaseActivity<BaseViewModel>() {
    companion object{
        const val DEFAULT_FLAG = 0
    }
    override fun createContentView(): View {
        // binding is assigned only here, so createContentView must run before initView or anything
        // else reads it.
        binding = ActivityNotNetBinding.inflate(layoutInflater)
        return binding.root
    }

    lateinit var binding: ActivityNotNetBinding
    override fun initView(savedInstanceState: Bundle?) {

        window.setFullScreen(false, false)

        EventReport.reportEventToAll("Show_FullScreen_Not_Net")
        binding.textView.setDebouncedClickListener(MainDialogActionHandler(11))
    }

    /**
     * Because super is not called, the back key does not close this screen.
     */
    override fun onBackPressed() {

    }


    override fun onResume() {
        super.onResume()

        if (NetworkUtils.isConnected()) {
            if (!CtxActivityManger.hasActivity(MainActivity::class.java.name)) {
                val intent = Intent()
                intent.setClass(this@NotNetActivity, SplashActivity::class.java)
                // Copies the extras of the intent that opened this screen so that SplashActivity
                // receives them.
                intent.putExtras(getIntent())
                startActivity(intent)
                finish()
            } else {
                finish()
            }
        }
    }


}
