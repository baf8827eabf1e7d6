/*
 * Shows the cached version-update prompt. start stores a callback in the shared companion field,
 * closes any open copy of this screen and launches a new one. initView then reads VersionManager's
 * cached response, fills the views and wires both buttons through ActionClickListener. The
 * full-force flag hides the close control and blocks the back key, while a non-forced back press
 * records the version as cancelled.
 */
package com.health.sleeptracker.update.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivityVersionUpdateBinding
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.network.entity.resp.VersionResp
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.update.VersionManager
import listeners.ActionClickListener

class VersionUpdateActivity : BaseActivity<BaseViewModel>() {

    lateinit var binding: ActivityVersionUpdateBinding
    /**
     * Copied from isFullForce in initView. It stays false when there is no cached version or info,
     * so back then behaves normally.
     */
    var forceUpdate = false
    var versionResp: VersionResp? = null
    /**
     * The shared updateCallback as this instance saw it in initView, compared by identity in
     * onDestroy.
     */
    private var shownCallback: Callback? = null


    override fun createContentView(): View {
        binding = ActivityVersionUpdateBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnimalRank(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        shownCallback = updateCallback
        isFlavorCheckPassed()
        BarUtils.setStatusBarLightMode(this, false)
        EventReport.reportEventToAll("Update_Dialoge_Show")

        // Without a cached response or info, the views keep their layout defaults and no button
        // gets a listener.
        val versionResp = VersionManager.getCachedVersion()
        this.versionResp = versionResp
        if (versionResp != null) {
            val versionInfo = versionResp.info
            if (versionInfo != null) {
                forceUpdate = versionInfo.isFullForce
                binding.descriptionText.text = "V." + versionInfo.version
                if (versionInfo.title != null) {
                    binding.updateHintText.text = versionInfo.title
                }
                val content = versionInfo.content
                binding.versionText.text = content

                var subtitle = CTX.getAppContext().getString(R.string.version_update_subtitle)
                binding.titleText.text = subtitle

                binding.versionText.movementMethod = ScrollingMovementMethod.getInstance()
                // A forced update hides the view wired to action 0 below, so the prompt cannot be
                // dismissed that way.
                if (versionInfo.isFullForce) {
                    binding.subtitleText.visibility = View.GONE
                }
                // 0: 关闭按钮, 1: 更新按钮
                binding.subtitleText.setOnClickListener(ActionClickListener(versionInfo, this, 0))
                binding.updateButtonText.setOnClickListener(ActionClickListener(versionInfo, this, 1))
            }
        }
    }

    interface Callback {
        fun onUpdate()
    }

    override fun shouldShowRemoveAdGuide(): Boolean {
        return false
    }

    override fun onDestroy() {
        // Clears the shared callback only when really finishing and only if no later start call
        // swapped in a new one. When not finishing, the field is left in place for a recreated
        // instance.
        if (isFinishing && updateCallback === shownCallback) {
            updateCallback = null
        }
        shownCallback = null
        super.onDestroy()
    }

    companion object {
        /**
         * Static and shared by every instance. Each call to start overwrites it, and it is
         * cleared when the screen it was set for finishes.
         */
        var updateCallback: Callback? = null

        fun start(ctx: Context, callback: Callback, from: String) {
            // Set before the old screen is finished, so that screen's onDestroy sees a different
            // callback and leaves this one in place.
            updateCallback = callback
            CtxActivityManger.finishActivity(VersionUpdateActivity::class.java)
            val intent = Intent(ctx, VersionUpdateActivity::class.java)
            intent.putExtra("from", from)
            ctx.startActivity(intent)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // For forced updates this returns false without calling super, so the back key never
            // reaches the default handling.
            if (!forceUpdate) {
                versionResp?.info?.let {
                    VersionManager.addCancelledVersion(it)
                }
                super.onKeyDown(keyCode, event)
            } else {
                false
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
