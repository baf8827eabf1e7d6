/*
 * Shows stored chat conversations and keeps them current. The list is loaded from
 * TorviMexHistoryViewModel into TorviMexConversationAdapter and reloaded on every resume and after
 * each delete the adapter reports. A tapped conversation opens TorviMexConversationActivity.
 */
package com.health.sleeptracker.ui.torvimex

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivityTorviMexHistoryBinding
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.utils.DisplayUtil
import com.ui.basers.setDebouncedClickListener
import com.ui.basers.util.DrawableUtils

class TorviMexHistoryActivity : BaseActivity<TorviMexHistoryViewModel>() {

    companion object {

        fun open(activity: Activity) {
            activity.startActivity(Intent(activity, TorviMexHistoryActivity::class.java))
        }
    }

    private lateinit var mViewBind: ActivityTorviMexHistoryBinding

    override fun createContentView(): View {
        mViewBind = ActivityTorviMexHistoryBinding.inflate(layoutInflater)
        return mViewBind.rootView
    }

    private val adapter by lazy { TorviMexConversationAdapter() }

    override fun initView(savedInstanceState: Bundle?) {

        mViewBind.imageView.setDebouncedClickListener {
            finish()
        }

        EventReport.reportEventToAll("AI_History_Show")

        // onResume loads again, and each result replaces the adapter's whole list through setList.
        viewModel.requestData(lifecycleScope)

        //add header
        adapter.addHeaderView(
            View(this).apply {
                layoutParams = ViewGroup.LayoutParams(1, DisplayUtil.dpToPx(12f))
            }
        )
        mViewBind.recyclerView.adapter = adapter

        val noDataView = mViewBind.noDataBinding.rootView
        // Tints the empty-state view with the t33d4af37 color resource, resolved from that view's
        // context.
        DrawableUtils.tintImageView(ContextCompat.getColor(noDataView.context, R.color.t33d4af37), noDataView)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to this screen, so conversations changed elsewhere, such as in
        // TorviMexConversationActivity, appear updated.
        viewModel.requestData(lifecycleScope)
    }

    override fun observeNetworkState() {
        super.observeNetworkState()

        //加载本地聊天历史记录
        viewModel.uiObserver.conversations.observe(this) {
            adapter.setList(it)
        }

        //每条消息的删除状态
        adapter.conversationObserver.deleteResult.observe(this) {
            // Any delete result triggers a full reload rather than removing the row locally, so
            // the displayed list is rebuilt from what the view model loads.
            viewModel.requestData(lifecycleScope)
        }

        //Conversation的条点击
        adapter.conversationObserver.conversations.observe(this) {
            // Opens the conversation with the value emitted by the adapter's conversations stream.
            TorviMexConversationActivity.open(this, it)
        }
    }
}
