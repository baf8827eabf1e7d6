/*
 * Shows the bottom subscription guide dialog full screen, records when it was shown, and closes
 * from the image button. The binding exists only from createContentView until onDestroy, so later
 * code reaches views through the nullable field.
 */
package com.health.sleeptracker.pay.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.DialogGuideSubscribeBinding
import com.health.sleeptracker.ext.setFullScreen
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.utils.MMKVUtils
import com.ui.basers.setDebouncedClickListener

/**
 * 底部高级订阅界面
 */
class GuideSubscribeDialog : BaseBottomDialogFragment() {
    private var binding: DialogGuideSubscribeBinding? = null
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogGuideSubscribeBinding.inflate(inflater)
        // binding was assigned on the line above, so it is non-null here.
        return binding!!.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        val fcmToken = CacheControl.fcmToken
        // The show time is kept in CacheControl and also persisted under key_subscribe_guide_time.
        CacheControl.subscribeGuideTime = System.currentTimeMillis()
        MMKVUtils.putLong(
            CacheControl.subscribeGuideTime,
            "key_subscribe_guide_time",
            false
        )
        binding?.apply {
            contentLayout.setOnClickListener(SubscribeGuideClickListener(this@GuideSubscribeDialog))
            imageView.setDebouncedClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the fragment stops holding the inflated views after it is destroyed.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Done in onStart because the dialog window exists by then.
            setFullScreen(false, false)
        }
    }
}
