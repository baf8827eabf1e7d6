package com.health.sleeptracker.ui.torvimex

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.health.sleeptracker.R
import com.ui.basers.setDebouncedClickListener

/**
 * Rows of one AI chat: questions on the right, answers on the left, and a failed answer as a
 * "tap to send again" row, which hands its question to [viewModel].resendContent.
 */
class TorviMexChatAdapter(val viewModel: TorviMexChatViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val uiObserver by lazy { ApapterUIObserver() }

    private var items: List<ChatItemData> = emptyList()

    /**
     * Set by the long-screenshot code before it binds rows off-screen: answers are then shown
     * whole. Rows always show their whole text here (no typing animation), so it is only kept.
     */
    var typingEnabled = false

    fun setList(list: List<ChatItemData>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position) ?: return NO_ITEM_TYPE
        return when {
            item.isSend -> TYPE_SEND
            item.isFailed -> TYPE_ERROR
            else -> TYPE_ANSWER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ctx = parent.context
        val pad = (12 * ctx.resources.displayMetrics.density).toInt()
        val frame = FrameLayout(ctx).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(pad, pad / 2, pad, pad / 2)
        }
        val bubble = TextView(ctx).apply {
            id = R.id.tvContent
            setPadding(pad, pad / 2, pad, pad / 2)
            setBackgroundColor(
                when (viewType) {
                    TYPE_SEND -> Color.parseColor("#DDE4FF")
                    TYPE_ERROR -> Color.parseColor("#FFE1E1")
                    else -> Color.parseColor("#F1F1F1")
                }
            )
        }
        val gravity = if (viewType == TYPE_SEND) Gravity.END else Gravity.START
        frame.addView(bubble, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity))
        return BaseViewHolder(frame)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val bubble = holder.itemView.findViewById<TextView>(R.id.tvContent)!!
        if (item.isFailed) {
            bubble.setText(R.string.ai_chat_answer_failed)
            bubble.setDebouncedClickListener { viewModel.resendContent.value = item.content }
        } else {
            bubble.text = item.content
            bubble.setOnClickListener(null)
        }
    }

    companion object {
        const val NO_ITEM_TYPE = -1
        private const val TYPE_SEND = 1
        private const val TYPE_ANSWER = 2
        private const val TYPE_ERROR = 3
    }
}
