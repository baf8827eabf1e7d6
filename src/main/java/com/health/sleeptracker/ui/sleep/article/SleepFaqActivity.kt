/*
 * Hosts either the FAQ list or the sleep-articles list in a single fragment container, chosen by a
 * flag. start passes the flag as an intent extra, and initView reads it to pick the fragment's
 * list type and key prefix and to decide how back behaves. The toolbar's navigation button and the
 * system back both run the same back callback.
 */
package com.health.sleeptracker.ui.sleep.article

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivitySleepFaqBinding
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.MMKVUtils

class SleepFaqActivity : BaseActivity<BaseViewModel>() {
    companion object {
        @JvmStatic
        fun start(context: Context, isSleepArticles: Boolean = false) {
            val intent = Intent(context, SleepFaqActivity::class.java)
            intent.putExtra("KEY_IS_SLEEP_ARTICLES", isSleepArticles)
            context.startActivity(intent)
        }
    }

    override fun isAnimalRankMode(): Boolean = true

    /**
     * Assigned in createContentView; it must be set before initView reads binding.toolbar.
     */
    lateinit var binding: ActivitySleepFaqBinding

    override fun initView(savedInstanceState: Bundle?) {
        val fcmToken = CacheControl.fcmToken
        // Each opening of this screen stores true under key_use_Science.
        MMKVUtils.putBoolean("key_use_Science", true, true)
        val isSleepArticles = intent.getBooleanExtra("KEY_IS_SLEEP_ARTICLES", false)

        val onBackPressedCallback =
            onBackPressedDispatcher.addCallback {
                // When the screen was opened for sleep articles, going back opens the main screen
                // before this one finishes.
                if (isSleepArticles) {
                    startActivity(Intent(this@SleepFaqActivity, com.health.sleeptracker.ui.main.MainActivity::class.java))
                }
                finish()
            }
        // Routing the toolbar through the callback keeps both back paths identical, including the
        // MainActivity launch in sleep-articles mode.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedCallback.handleOnBackPressed()
        }

        // Example: with the flag true the fragment gets listType 2 and prefix SleepArticlesList_,
        // otherwise 1 and FaqList_; adFirst is always true because the with block returns true.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragmentFrame,
                SleepFaqFragment(
                    adInterval = 6,
                    listType = if (isSleepArticles) 2 else 1,
                    keyPrefix = if (isSleepArticles) "SleepArticlesList_" else "FaqList_",
                    adFirst = with(CustomApp.flavor) {
                        true
                    },
                    faqNestedDepth = 5
                )
            )
            .commit()
    }

    /**
     * Inflates the layout and keeps the binding for initView to use.
     */
    override fun createContentView(): View {
        binding = ActivitySleepFaqBinding.inflate(layoutInflater)
        return binding.root
    }
}
