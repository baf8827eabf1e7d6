/*
 * Bottom-sheet version of the FAQ list. It loads the same data through its own
 * TorviMexFaqViewModel and adapter. A tap hands the entry's content text to inputClickListener and
 * closes the sheet instead of opening a conversation.
 */
package com.health.sleeptracker.ui.torvimex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.databinding.DialogTorviMexFaqBinding
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.utils.DisplayUtil
import torvimex.TorviMexInputClickListener

class TorviMexFaqDialog : BaseBottomDialogFragment() {

    private lateinit var mViewBind: DialogTorviMexFaqBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogTorviMexFaqBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    /**
     * The host sets this before any tap. If it is null, a tap only dismisses the dialog.
     */
    var inputClickListener: TorviMexInputClickListener? = null

    /**
     * Created by plain construction, so it lives only as long as this dialog instance.
     */
    private val viewModel by lazy { TorviMexFaqViewModel() }
    private val adapter by lazy { TorviMexFaqAdapter() }

    override fun setupViews(savedInstanceState: Bundle?) {

        EventReport.reportEventToAll("AI_Chat_MoreFAQ_Show")

        adapter.apply {
            addHeaderView(View(requireContext()).apply {
                layoutParams = ViewGroup.LayoutParams(1, DisplayUtil.dpToPx(12f))
            })
        }
        mViewBind.faqList.adapter = adapter

        //加载faq数据
        viewModel.requestData(lifecycleScope)

        //加载faq列表
        viewModel.uiObserver.liveData.observe(this) {
            adapter.setList(it)
        }

        //Faq的条点击
        adapter.faqObserver.faqList.observe(this) {
            inputClickListener?.invoke(it.content)
            // Dismissing with state loss allowed does not throw if the host's state has already
            // been saved.
            dismissAllowingStateLoss()
        }
    }
}
