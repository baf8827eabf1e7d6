/*
 * Shows and edits the reminder times for one kind, chosen by the intent extra that start writes.
 * Lists emitted by the view model's eventFlow go through showReminders, which switches between the
 * empty view and the RecyclerView and rebinds RemindAdapter. Row clicks go to the adapter's
 * RemindClickListener, which changes the RemindTime, stores the list and calls showReminders
 * again. isTimeAdded lets callers reject a time whose HH:mm is already listed. articlesType is
 * lateinit and set only in initView, so anything that reads it must run after initView.
 */
package com.health.sleeptracker.ui.remind

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.health.sleeptracker.R
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.ActivityReminderEditBinding
import com.health.sleeptracker.network.entity.model.RemindTime
import com.health.sleeptracker.notify.NotificationUtils
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.dialog.NotifyRemindDialog
import com.health.sleeptracker.ui.remind.viewmodel.RemindViewModel
import com.health.sleeptracker.utils.DateFormatUtil
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.DisplayUtil
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.launch

class ReminderEditActivity : BaseActivity<RemindViewModel>() {

    lateinit var binding: ActivityReminderEditBinding
    /**
     * The lazy block hands the listener this same adapter instance, so the listener's save reads
     * the very list the RecyclerView shows.
     */
    private val adapter by lazy {
        RemindAdapter().also { it.listener = RemindClickListener(this, it) }
    }
    lateinit var articlesType: ArticlesType

    /** The reminder kind of this screen (same as [articlesType]; ordinals 1-4 are the kinds). */
    val remindType: ArticlesType get() = articlesType

    /** Same check as [isTimeAdded]. */
    fun hasSameTime(remindTime: Long): Boolean = isTimeAdded(remindTime)

    /**
     * binding is lateinit and set only here, and initView and showReminders both dereference it,
     * so this must run before either of them.
     */
    override fun createContentView(): View {
        binding = ActivityReminderEditBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMargin(0, binding.mLlt2)
        // If the extra is missing, 1 is passed to fromType.
        articlesType = ArticlesType.fromType(intent.getIntExtra("articlesType", 1))
        binding.imageView.setDebouncedClickListener(ReminderActionHandler(this, 0))
        binding.mLlt1.setDebouncedClickListener(ReminderActionHandler(this, 1))
        val layoutManager = LinearLayoutManager(this)
        binding.mRy.layoutManager = layoutManager
        binding.mRy.adapter = adapter

        // Only Water swaps the titles and checks the notification state; Sugar and any other kind
        // get no extra setup.
        when (articlesType) {
            ArticlesType.Pressure -> {
                EventReport.reportEventToAll("BP_Reminder_Show")
            }

            ArticlesType.Rate -> {
                EventReport.reportEventToAll("HR_Reminder_Show")

            }

            ArticlesType.Water -> {
                binding.mTv4.text = getString(R.string.reminder_text_1)
                binding.mTv.text = getString(R.string.drink_reminders)
                // The dialog opens only when notifications are inactive, and it opens again on
                // each initView while they stay off.
                if (!NotificationUtils.areNotificationsActive(this@ReminderEditActivity)) {
                    NotifyRemindDialog(
                        NotifyRemindDialog.FromType.SETTING_WATER
                    ).show(supportFragmentManager, "NotifyRemindDialog")
                }

                EventReport.reportEventToAll("Sum_Drank_SetReminder_Show")

            }

            else -> {}
        }
    }

    /**
     * Compares only hour and minute, so the date and seconds are ignored: 07:30:15 on one day
     * matches 07:30:50 on any other day. With null or empty items the result is false.
     */
    fun isTimeAdded(remindTime: Long): Boolean {
        val time = DateUtils.formatTimestamp(remindTime, "HH:mm")
        var isAdded = false
        adapter.items?.forEach {
            if (time == DateUtils.formatTimestamp(it.time, "HH:mm")) {
                isAdded = true
            }
        }
        return isAdded
    }

    /**
     * times becomes the adapter's list by reference, so later edits to the RemindTime objects
     * change what the rows show.
     */
    fun showReminders(times: ArrayList<RemindTime>, isAdd: Boolean) {
        if (times.isEmpty()) {
            binding.mVew.visibility = View.VISIBLE
            binding.mRy.visibility = View.GONE
        } else {
            binding.mVew.visibility = View.GONE
            binding.mRy.visibility = View.VISIBLE
        }
        adapter.items = times
        adapter.notifyDataSetChanged()

        // With isAdd true, articlesType must be one of the four keys of reportRemindType, or the
        // !! throws.
        if (isAdd) {
            EventReport.reportEvent(
                "Me_NoticeSetting_Add_Click_Success",
                false, Pair("Function", reportRemindType[articlesType]!!)
            )
        }
    }


    override fun observeNetworkState() {
        super.observeNetworkState()
        lifecycleScope.launch {
            launch {
                // The flag is local to this collector, so only the first list it receives is
                // treated as the load and is not reported as an add.
                var isInitialLoad = true
                viewModel.eventFlow.collect {
                    // Waits until the lifecycle is at least STARTED, so views are not updated
                    // while stopped. Every emission after the initial load is reported as an add.
                    val isAdd = !isInitialLoad
                    isInitialLoad = false
                    lifecycle.withStarted {
                        @Suppress("UNCHECKED_CAST")
                        showReminders(it as ArrayList<RemindTime>, isAdd)
                    }
                }
            }
        }

    }

    /**
     * The result of this call is expected back through eventFlow, which observeNetworkState
     * collects.
     */
    override fun onContentReady() {
        viewModel.loadData(articlesType)

    }

    override fun isAnimalRank(): Boolean = true

    companion object {
        fun start(context: Context, articlesType: ArticlesType) {
            val intent = Intent(context, ReminderEditActivity::class.java)
            intent.putExtra("articlesType", articlesType.value)
            context.startActivity(intent)
        }

        /**
         * Maps each kind to the Function value used in the add-success event. Only these four
         * kinds have entries.
         */
        val reportRemindType = mapOf(
            ArticlesType.Pressure to "Measure_Pressure",
            ArticlesType.Rate to "Measure_HearRate",
            ArticlesType.Sugar to "Measure_Sugar",
            ArticlesType.Water to "Water"
        )
    }

    class RemindAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: ArrayList<RemindTime>? = null

        /** The shown reminders ([items]). */
        val remindList: ArrayList<RemindTime>? get() = items
        var listener: OnRemindClick? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return RemindHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.remind_time_item,
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            // A null list counts as zero rows, so nothing is bound until showReminders sets items.
            return items?.size ?: 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as RemindHolder
            val remindTime = items?.get(position)
            remindTime?.let { remind ->
                holder.timeText.text = DateFormatUtil.formatTimeShort(remind.time)
                // The switch is set from isOpen at bind time. A switch click passes the toggled value
                // to the listener before writing it back to the model.
                val isOpen = remind.isOpen
                holder.remindSwitch.isChecked = isOpen
                // The listeners are set again on every bind, replacing the old ones, so a recycled
                // view always acts on its current RemindTime.
                holder.remindSwitch.setDebouncedClickListener {
                    // The new state comes from the model rather than the switch's checked state.
                    // With isOpen false, toggled is true, the listener gets true, and the model
                    // ends up true.
                    val toggled = !remind.isOpen
                    listener?.onSwitchChange(remind, toggled)
                    remind.isOpen = toggled
                }
                holder.view.setDebouncedClickListener {
                    listener?.onTimeClick(remind)
                }

                // Extra bottom space under the last item
                if (position == items?.size?.minus(1)) {
                    val layoutParams =
                        holder.view.layoutParams as RecyclerView.LayoutParams
                    layoutParams.apply {
                        bottomMargin = DisplayUtil.dpToPx(200f)
                    }
                    holder.view.layoutParams = layoutParams
                } else {
                    val layoutParams =
                        holder.view.layoutParams as RecyclerView.LayoutParams
                    layoutParams.apply {
                        bottomMargin = DisplayUtil.dpToPx(0F)
                    }
                    holder.view.layoutParams = layoutParams
                }
            }
        }

        inner class RemindHolder(val view: View) : RecyclerView.ViewHolder(view) {
            val timeText: TextView = itemView.findViewById<TextView>(R.id.timeTextView)
            val remindSwitch: SwitchCompat = itemView.findViewById<SwitchCompat>(R.id.switchView)
            val switchOpen: SwitchCompat get() = remindSwitch
        }

        /**
         * Both methods have empty default bodies, so an implementer may override just one of them.
         */
        interface OnRemindClick {
            fun onTimeClick(remindTime: RemindTime) {}
            fun onSwitchChange(remindTime: RemindTime, isClose: Boolean) {}
        }

    }


}
