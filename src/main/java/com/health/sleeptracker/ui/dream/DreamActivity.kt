/*
 * Immersive screen that fills its container with a DreamFragment and offers a back image.
 * createContentView inflates the binding that initView then reads, so it has to run first. The
 * fragment gets no arguments, so it falls back to Source.Home.
 */
package com.health.sleeptracker.ui.dream

import android.os.Bundle
import android.view.View
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivityDreamBinding
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener

class DreamActivity : BaseActivity<BaseViewModel>() {

    companion object {
        const val DEFAULT_VALUE2: Int = 0
    }

    override fun isAnimalRankMode(): Boolean {
        return true
    }

    override fun isImmersiveStatusBar(): Boolean {
        return true
    }

    lateinit var mViewBind: ActivityDreamBinding

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMargin(0, mViewBind.relativeLayout)
        mViewBind.image.setDebouncedClickListener {
            onBackPressed()
        }
        // Using replace rather than add keeps only one dream fragment in the container.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, DreamFragment()).commit()
    }

    override fun createContentView(): View {
        mViewBind = ActivityDreamBinding.inflate(layoutInflater)
        return mViewBind.root
    }
}
