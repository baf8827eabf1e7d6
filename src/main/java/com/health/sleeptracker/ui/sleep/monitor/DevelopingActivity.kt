/*
 * Hosts a screen whose content depends on CacheControl.isFromAdUser. createContentView inflates
 * the binding; initView then wires the back image and either shows the container or hides it and
 * sets the good-sleep text. setupWillAdaptivePolicy applies that same rule to a given instance
 * from outside, and start launches the screen with the caller's origin under the "From" extra.
 */
package com.health.sleeptracker.ui.sleep.monitor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityDevelopingBinding
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DevelopingActivity : BaseActivity<BaseViewModel>() {

    /**
     * Assigned only in createContentView. initView and setupWillAdaptivePolicy both read it, so
     * calling either before inflation throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDevelopingBinding

    override fun createContentView(): View {
        binding = ActivityDevelopingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnimalRankMode() = true

    override fun initView(savedInstanceState: Bundle?) {
        intent.getStringExtra(KEY_FROM)
        binding.image.setDebouncedClickListener {
            super.onBackPressed()
        }
        val isFromAdUser = CacheControl.isFromAdUser
        // For example, isFromAdUser true gives VISIBLE and leaves textView0 as inflated; false
        // gives GONE and replaces the text below.
        binding.linearLayout.visibility = if (isFromAdUser) View.VISIBLE else View.GONE
        if (!isFromAdUser) {
            binding.textView0.text = getString(R.string.text_have_a_good_sleep)
        }
        binding.linearLayout.setOnClickListener { }
        lifecycleScope.launch(Dispatchers.IO) {
        }
    }

    companion object {

        /** Lets Java callers reach the companion as DevelopingActivity.companion. */
        @JvmField
        val companion = this

        private const val KEY_FROM = "From"

        /**
         * Applies the page's policy for who sees the container: shown to users flagged by
         * CacheControl.isFromAdUser, everyone else gets the good-sleep text (SleepMonitorClickLambda
         * kind 0).
         */
        @JvmStatic
        fun setupWillAdaptivePolicy(activity: DevelopingActivity): Any {
            // The flag is read on every call, so calling this again after the flag changes
            // re-applies the rule to the live views.
            val isFromAdUser = CacheControl.isFromAdUser
            activity.binding.linearLayout.visibility = if (isFromAdUser) View.VISIBLE else View.GONE
            if (!isFromAdUser) {
                activity.binding.textView0.text = activity.getString(R.string.text_have_a_good_sleep)
            }
            return Unit
        }

        @JvmStatic
        fun start(context: Context, from: String) {
            val intent = Intent(context, DevelopingActivity::class.java)
            // Stored under KEY_FROM, the same key initView looks up.
            intent.putExtra(KEY_FROM, from)
            context.startActivity(intent)
        }
    }
}
