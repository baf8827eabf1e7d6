/*
 * Shows the FAQ list full-screen. The view model's list is fed into TorviMexFaqAdapter, and a
 * tapped entry opens TorviMexConversationActivity with that entry. initView wires the back button,
 * the spacer header and the adapter, then starts the load. observeNetworkState subscribes to the
 * loaded list and to the adapter's click stream.
 */
package com.health.sleeptracker.ui.torvimex

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.databinding.ActivityTorviMexFaqBinding
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.utils.DisplayUtil
import com.ui.basers.setDebouncedClickListener

class TorviMexFaqActivity : BaseActivity<TorviMexFaqViewModel>() {

    private lateinit var mViewBind: ActivityTorviMexFaqBinding
    private val adapter by lazy { TorviMexFaqAdapter() }

    override fun createContentView(): View {
        mViewBind = ActivityTorviMexFaqBinding.inflate(layoutInflater)
        return mViewBind.rootView
    }

    override fun initView(savedInstanceState: Bundle?) {

        mViewBind.imageView.setDebouncedClickListener {
            finish()
        }

        EventReport.reportEventToAll("AI_FAQ_Show")

        //add header
        adapter.addHeaderView(View(this).apply {
            // A blank view 1 px wide and 12 dp tall gives spacing above the first FAQ row.
            layoutParams = ViewGroup.LayoutParams(1, DisplayUtil.dpToPx(12f))
        })
        mViewBind.recyclerView.adapter = adapter

        // Runs in lifecycleScope, so the load is cancelled when this activity is destroyed.
        viewModel.requestData(lifecycleScope)
    }

    override fun observeNetworkState() {
        super.observeNetworkState()

        //加载faq列表
        viewModel.uiObserver.liveData.observe(this) {
            adapter.setList(it)
        }

        //Faq的条点击
        adapter.faqObserver.faqList.observe(this) {
            TorviMexConversationActivity.open(this, it)
        }
    }

    companion object {

        const val DEFAULT_FROM = 0

        /**
         * Puts from in the extras under the key "from". Callers that pass nothing send
         * DEFAULT_FROM, which is 0.
         */
        fun open(activity: Activity, from: Int = DEFAULT_FROM) {
            val intent = Intent(activity, TorviMexFaqActivity::class.java)
            intent.putExtra("from", from)
            activity.startActivity(intent)
        }
    }
}
