/*
 * Loads one sleep record and its phone-use entries from the database on a background coroutine,
 * summarizes them, and writes the results into the bound views on the main thread. setup is the
 * entry point. It reads the record, then the entries by sleep id, and computes the count, total
 * use time, share of the sleep window and per-entry segments for the segmented progress bar, along
 * with one list row per entry. Without entries it either fills in preset sample figures when
 * useFakeSample is set, or shows a single empty row. The list adapter is created lazily by
 * SleepSeeMobileInitializer on first use, which also configures the RecyclerView.
 */
package com.health.sleeptracker.ui.sleep.music.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutSleepSeeMobileBinding
import com.health.sleeptracker.dp.SQLDatabase
import com.health.sleeptracker.dp.table.SleepSeeMobileEntity
import com.health.sleeptracker.ext.roundTo
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.adapter.BaseDataAdapter.DataType
import com.health.sleeptracker.utils.DateUtils
import com.health.sleeptracker.utils.ViewBindingDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows how often and how long the phone was used during a sleep record.
 */
class SleepSeeMobileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val bindingDelegate = ViewBindingDelegate(LayoutSleepSeeMobileBinding::class.java, this)
    /**
     * Layout views come from ViewBindingDelegate bound to this view, and both setup and the
     * adapter initializer read them through binding.
     */
    val binding: LayoutSleepSeeMobileBinding by bindingDelegate

    /**
     * Starts at -1 and is overwritten by each setup call, but setup's queries use its parameter
     * rather than this field.
     */
    var sleepId: Long = -1
    fun setFake(fake: Boolean) {

    }

    fun setup(sleepId: Long, useFakeSample: Boolean) {
        this.sleepId = sleepId
        binding.layout.visibility = View.VISIBLE
        val activity = context as? AppCompatActivity
        // Database reads run on Dispatchers.IO in the activity's lifecycle scope; if context is
        // not an AppCompatActivity, nothing is loaded or shown.
        activity?.lifecycleScope?.launch(Dispatchers.IO) {
            val sleepEntity = SQLDatabase.getInstance().sleepDao().query(sleepId)
            var sleepSeeMobileList: List<SleepSeeMobileEntity>? = null
            var hasSleepSeeMobileList = false
            // Entries are queried only when the sleep record exists, so hasSleepSeeMobileList
            // being true below also means sleepEntity is non-null.
            if (sleepEntity != null) {
                sleepSeeMobileList =
                    SQLDatabase.getInstance().sleepSeeMobileDao().queryBySleepId(sleepId)
                hasSleepSeeMobileList = !sleepSeeMobileList.isNullOrEmpty()
            }
            // Dashed defaults remain when there are no entries and no sample is requested.
            var sup = "-"
            var unit = resources.getString(R.string.int_hour_minute_second, "-", "-", "-")
            var sub = "--%"

            var startTime = if (sleepEntity != null) {
                DateUtils.formatWithPattern(sleepEntity.startTime, "HH:mm")
            } else {
                "--:--"
            }
            var endTime = if (sleepEntity != null) {
                DateUtils.formatWithPattern(sleepEntity.endTime, "HH:mm")
            } else {
                "--:--"
            }

            val dataList: MutableList<SeeData> = mutableListOf()
            var bgColor = resources.getColor(R.color.c_b78dff)
            val segments = arrayListOf<Pair<Float, Float>>()
            if (hasSleepSeeMobileList) {
                //sup color change
                sleepSeeMobileList?.let {
                    sup = it.size.toString()
                    var mills = 0L
                    it.forEach {
                        mills += (it.endTime - it.startTime)
                    }

                    // Splits the summed milliseconds into hours, minutes and seconds; e.g.
                    // 3,723,000 ms gives 3723 s, which is 1 h, 2 min and 3 s, so the
                    // hour-minute-second string is chosen, while zero leading units pick a shorter
                    // string.
                    val totalSeconds = mills / 1000
                    val hour = totalSeconds / 3600
                    val minutes = (totalSeconds % 3600) / 60
                    val second = (totalSeconds % 3600 % 60).toString()

                    unit = if (hour <= 0 && minutes <= 0) {
                        resources.getString(R.string.int_second, second)
                    } else if (hour <= 0) {
                        resources.getString(R.string.int_minute_second, minutes.toString(), second)
                    } else {
                        resources.getString(R.string.int_hour_minute_second, hour.toString(), minutes.toString(), second)
                    }

                    // Share of the sleep window spent on the phone; e.g. 90 minutes of use in an
                    // 8-hour record gives 18.75%, and the null fallbacks are not reached because
                    // entries exist only with a record.
                    val total = (sleepEntity?.endTime ?: 1) - (sleepEntity?.startTime ?: 0)
                    sub = "${(mills / total.toFloat() * 100).roundTo(2)}%"

                    // Bar background switches to blue only when there is data to show.
                    bgColor = 0xFF4160ED.toInt()

                    it.forEach {


                        // The same split is applied per entry, giving each list row its own
                        // duration text.
                        val second = (it.endTime - it.startTime) / 1000
                        val hour = (second) / 3600
                        val minutes = ((second) % 3600) / 60
                        val int_second = ((second % 3600) % 60)


                        dataList.add(SeeData(
                            DataType.DATA,
                            DateUtils.formatWithPattern(it.startTime, "HH:mm:ss"),
                            if (hour <= 0 && minutes <= 0) {
                                resources.getString(R.string.int_second, int_second.toString())
                            } else if (hour <= 0) {
                                resources.getString(R.string.int_minute_second, minutes.toString(), int_second.toString())
                            } else {
                                resources.getString(R.string.int_hour_minute_second, hour.toString(), minutes.toString(), int_second.toString())
                            }
                        ))

                        val startStartTime = sleepEntity?.startTime ?: 0
                        val startEndTime = sleepEntity?.endTime ?: 1

                        // Entry bounds become fractions of the record's span; for a 22:00–06:00
                        // record, use from 02:00 to 04:00 gives (0.5, 0.75), and entries outside
                        // the span give values below 0 or above 1.
                        val start = (it.startTime - startStartTime) / (startEndTime - startStartTime).toFloat()
                        val end = (it.endTime - startStartTime) / (startEndTime - startStartTime).toFloat()

                        segments.add(Pair(start, end))
                    }
                }
            } else if (useFakeSample) {
                sup = "4"
                unit = resources.getString(R.string.int_hour_minute_second, "5", "2", "12")
                sub = "51.2%"
                dataList.add(SeeData(DataType.DATA, "23:11:22", resources.getString(R.string.int_hour_minute_second, "2", "12", "36")))
                dataList.add(SeeData(DataType.DATA, "03:11:22", resources.getString(R.string.int_hour_minute_second, "3", "10", "5")))

                segments.add(Pair(0.1f, 0.3f))
                segments.add(Pair(0.5f, 0.8f))
                startTime = "22:28"
                endTime = "06:30"
                bgColor = 0xFF4160ED.toInt()
            } else {
                // Otherwise the list gets a single EMPTY row.
                dataList.add(SeeData(DataType.EMPTY, "--:--:--", "--:--"))
            }
            // Views may only be touched on the main thread, so the computed values are applied
            // here.
            withContext(Dispatchers.Main) {
                binding.labelText.text = sup
                binding.titleText.text = unit
                binding.unitText.text = sub
                binding.valueText.text = startTime
                binding.summaryText.text = endTime
                val progressBar = binding.progressBar
                progressBar.backgroundPaint.color = bgColor
                progressBar.progressPaint.color = 0xFFFFDF6E.toInt()
                // Old segments are cleared first so that repeated setup calls do not stack
                // segments from earlier records.
                progressBar.segments.clear()
                progressBar.segments.addAll(segments)
                progressBar.invalidate()

                // The first access here runs SleepSeeMobileInitializer, which attaches the adapter
                // to the RecyclerView.
                dataAdapter.setList(dataList)
            }
        }

    }

    /**
     * Lazy, so the RecyclerView is wired only once, when setup first delivers rows.
     */
    private val dataAdapterLazy = lazy(SleepSeeMobileInitializer(context, this))
    private val dataAdapter: DataAdapter by dataAdapterLazy

    /**
     * Builds the adapter and sets up the RecyclerView with a fixed size, a vertical linear layout
     * and an 8dp top gap per item.
     */
    class SleepSeeMobileInitializer(private val context: Context?, private val holder: SleepSeeMobileView) : Function0<DataAdapter> {

        override fun invoke(): DataAdapter {
            val rv = holder.binding.recyclerView
            rv.setHasFixedSize(true)
            val rvLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            rv.layoutManager = rvLayoutManager
            val data = DataAdapter()
            rv.adapter = data
            //设置间距问题
            rv.addItemDecoration(TopSpaceItemDecoration(holder.resources.getDimension(R.dimen.dimen_8dp).toInt()))
            return data
        }
    }
    class DataAdapter : BaseDataAdapter<SeeData, BaseViewHolder>() {
        init {
            // View type 0 uses the data row layout and the EMPTY ordinal uses the empty layout;
            // SeeData.itemType returns the ordinal that picks between them.
            addItemType(0, R.layout.layout_sleep_see_mobile_data)
            addItemType(DataType.EMPTY.ordinal, R.layout.layout_data_adapter_empty)
        }

        override fun convert(helper: BaseViewHolder, item: SeeData) {
            super.convert(helper, item)
            // Only DATA rows have text fields to fill, so EMPTY rows show their layout unchanged.
            if (item.type == DataType.DATA) {
                helper.setText(R.id.startTime, item.startTime)
                helper.setText(R.id.useTime, item.useTime)
            }
        }

        //识别不同数据的标记
        override fun getEntityKey(item: SeeData): String = ""
    }

    /**
     * One list row holds a start time and a formatted duration, with type choosing the layout.
     */
    data class SeeData(
            val type: DataType,
            val startTime: String,
            val useTime: String
    ): MultiItemEntity {
        override val itemType: Int
            get() = type.ordinal
    }
}
