/*
 * Opens an activity whose night-mode flag comes from the launching intent, and finishes it as soon
 * as its view is initialized; isAnimalRankMode reports that flag to BaseActivity.
 */
package com.health.sleeptracker.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.health.sleeptracker.databinding.ActivityThemeTransferBinding
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel

class ThemeTransferActivity : BaseActivity<BaseViewModel>() {
    override fun createContentView(): View {
        val viewBinding =  ActivityThemeTransferBinding.inflate(layoutInflater)

        return viewBinding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Finishing right after setup means the activity only runs the base class's creation with
        // the chosen mode.
        finish()
    }

    override fun isAnimalRankMode(): Boolean = nightMode

    var nightMode: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extra is read before super.onCreate so that any call to isAnimalRankMode during the
        // base onCreate already sees it instead of the default false.
        nightMode = intent.getBooleanExtra("nightMode", false)
        super.onCreate(savedInstanceState)
    }
    companion object{
        fun start(context: Context, nightMode: Boolean){
            val intent = Intent(context,ThemeTransferActivity::class.java)
            intent.putExtra("nightMode",nightMode)
            context.startActivity(intent)
        }
    }
}
