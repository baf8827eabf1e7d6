/*
 * Shows the user's sleep recordings as a list of day headers and record rows, with an optional
 * multi-select mode; a recordType of 1 is the page that reports the favorites analytics event. The
 * view model's live data goes through FragmentEventHandler, while app-wide bus events for deletes,
 * favorites, permission and VIP changes trigger reloads or resets. Selection lives in
 * selectedRecords, checked against recordsByDate. Record rows and day headers change it, then
 * updateSelectState redraws the header checks and notifies the host activity. Microphone
 * permission is read in initView and rechecked in onResume, which posts an event that
 * createObserver turns into showing the prompt or reloading.
 */
package com.health.sleeptracker.ui.record.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.databinding.FragmentSleepMyRecordBinding
import com.health.sleeptracker.dp.table.SnoreLabelEntity
import com.health.sleeptracker.event.RecordBatchDeleteEvent
import com.health.sleeptracker.event.RecordCollectChangeEvent
import com.health.sleeptracker.event.RecordDeleteEvent
import com.health.sleeptracker.event.ReportPermissionOpen
import com.health.sleeptracker.event.ResetFeedbackEvent
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.model.SleepRecordData
import com.health.sleeptracker.model.SleepRecordPlayBean
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.record.play.AudioPlayManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.main.home.HomeSetupAction
import com.health.sleeptracker.ui.record.activity.DeleteRecordsAction
import com.health.sleeptracker.ui.record.delegate.IRecordAdapterSet
import com.health.sleeptracker.ui.record.delegate.IRecordData
import com.health.sleeptracker.ui.record.delegate.RecordAdapterSetImpl
import com.health.sleeptracker.ui.record.viewmodel.SleepMyRecordViewModel
import com.health.sleeptracker.ui.sleep.monitor.PermissionRecordSettingActivity
import com.health.sleeptracker.ui.sleep.mymusic.delegate.AnimatorSetImpl
import com.health.sleeptracker.ui.sleep.mymusic.delegate.IDownloadAnimatorSet
import com.health.sleeptracker.utils.DateUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SleepMyRecordFragment : BaseFragment<SleepMyRecordViewModel>() {

    companion object {
        /**
         * Stores the page type in the arguments bundle so it is restored with the fragment;
         * recordType reads it back from the same key.
         */
        fun newInstance(key_page_size: Int): SleepMyRecordFragment {
            val fragment = SleepMyRecordFragment()
            val bundle = Bundle().apply {
                putInt("key_page_size", key_page_size)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Last known RECORD_AUDIO state; onResume compares against it so the permission event is
     * posted only on a change.
     */
    private var recordPermissionGranted = false
    var homeNavigator: HomeSetupAction? = null
    var deleteRecordsAction: DeleteRecordsAction? = null

    /** Set by the host to hear that this page left selection mode (SleepMyRecordActivity.resetView). */
    var recordNavigator: (() -> Unit)? = null

    // Whether the list is in multi-select (batch) mode
    var isEditMode = false

    /**
     * Assigned in createContentView; the bus observers and adapter callbacks read it, so they must
     * not run before the view exists.
     */
    lateinit var mViewBind: FragmentSleepMyRecordBinding

    /**
     * Falls back to 0 when no arguments were set, so only an explicit 1 enables the favorites-only
     * banner and VIP observer.
     */
    val recordType by lazy { arguments?.getInt("key_page_size", 0) ?: 0 }
    val recordAdapter by lazy { RvAdapter() }

    // Records of each day, keyed by the day's time
    val recordsByDate = LinkedHashMap<Long, List<SleepRecordPlayBean>>()

    // Payload used to refresh only the selection state of the day header items
    private val refreshPayload = 1
    /**
     * Holds the currently checked records. Record rows test membership with the bean's equality,
     * while day headers compare by uri.
     */
    val selectedRecords = ArrayList<SleepRecordPlayBean>()

    /** Told after the selection changed (set by the host page). */
    var onSelectChanged: (() -> Unit)? = null

    /** The selection changed: day headers recompute their check, the host enables "delete". */
    fun updateSelectState() {
        // Each day header is notified with the payload so only its check is recomputed, not the
        // whole row; then, only when hosted by SleepMyRecordActivity, DeleteRecordsAction runs
        // with this fragment and code 2.
        refreshSizeItems()
        (activity as? com.health.sleeptracker.ui.record.activity.SleepMyRecordActivity)?.let {
            com.health.sleeptracker.ui.record.activity.DeleteRecordsAction(it, this, 2).invoke()
        }
    }

    // True when every record of the given day is selected (matched by uri)
    private fun isDaySelected(time: Long): Boolean {
        // Example: a day of three records with two selected returns false, and with all three it
        // returns true. A day mapped to an empty list returns true, because all() holds on no
        // elements.
        val records = recordsByDate[time] ?: return false
        val selectedUris = selectedRecords.map { it.uri }.toSet()
        return records.all { selectedUris.contains(it.uri) }
    }

    override fun createObserver() {
        // The view model's states go through the page's event dispatcher: 1 empty state, 2 a
        // loaded page of records, 3 the label chips, 7 the record permission.
        val uiObserver = viewModel.getUiObserver()
        // A null loading state is treated as false; a null record list is dropped before dispatch.
        uiObserver.loadingState.observe(this) { FragmentEventHandler(this, 1).invoke(it ?: false) }
        uiObserver.recordListLiveData.observe(this) { data ->
            if (data != null) FragmentEventHandler(this, 2).invoke(data)
        }
        uiObserver.isLoadingLiveData.observe(this) { FragmentEventHandler(this, 3).invoke(it) }
        uiObserver.permissionState.observe(this) { FragmentEventHandler(this, 7).invoke(it ?: false) }

        // Bus observers are bound to this fragment's lifecycle at the CREATED state on the main
        // dispatcher, so handlers can touch views directly.
        val state = Lifecycle.State.CREATED
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this, ReportPermissionOpen::class.java.name, state, Dispatchers.Main.immediate, false
        ) {
            // recordPermissionGranted was already updated in onResume before the post, so this
            // reads the new state.
            mViewBind.recordPermissionLayout.root.isVisible = !recordPermissionGranted
            if (recordPermissionGranted) {
                viewModel.loadMyRecord(recordType, -1)
            }
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this, RecordDeleteEvent::class.java.name, state, Dispatchers.Main.immediate, false
        ) {
            viewModel.loadMyRecord(recordType, -1)
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this, RecordBatchDeleteEvent::class.java.name, state, Dispatchers.Main.immediate, false
        ) {
            // Deleted records would otherwise linger in the selection and be counted by the host's
            // delete action.
            selectedRecords.clear()
            viewModel.loadMyRecord(recordType, -1)
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this, ResetFeedbackEvent::class.java.name, state, Dispatchers.Main.immediate, false
        ) {
            // Leaves multi-select, clears the selection and rebinds every row so all the select
            // checks hide.
            isEditMode = false
            selectedRecords.clear()
            recordAdapter.notifyDataSetChanged()
        }
        // updateVipVisibility only acts when recordType is 1, so the subscription is skipped
        // elsewhere.
        if (recordType == 1) {
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
                this, VipChangeEvent::class.java.name, state, Dispatchers.Main.immediate, false
            ) {
                updateVipVisibility(true)
            }
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this, RecordCollectChangeEvent::class.java.name, state, Dispatchers.Main.immediate, false
        ) {
            viewModel.loadMyRecord(recordType, -1)
        }
    }

    /**
     * Uses only the first label flagged as selected; with none selected nothing loads. The suspend
     * call runs in the fragment's lifecycle scope.
     */
    private fun setLabelsUI(labels: List<SnoreLabelEntity>) {
        labels.firstOrNull { it.isSelect }?.let { entity ->
            lifecycleScope.launch {
                viewModel.setDataByLabel(entity, true)
            }
        }
    }

    override fun createContentView(
        inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?
    ): android.view.View {
        mViewBind = FragmentSleepMyRecordBinding.inflate(inflater, parent, false)
        return mViewBind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops download animators held by the adapter so they do not outlive the fragment.
        recordAdapter.animatorDelegate.cancelAll()
    }

    override fun onPause() {
        super.onPause()
        // Stops audio whenever the page leaves the foreground, so playback does not continue off
        // screen.
        AudioPlayManager.getInstance().stopPlayback()
    }

    override fun onResume() {
        super.onResume()
        if (recordType == 1) {
            EventReport.reportEventToAll("MyRecordings_Favorites_Show")
        } else {
            EventReport.reportEventToAll("MyRecordings_All_Show")
        }
        // Permission may have changed in system settings while the page was paused; posting
        // ReportPermissionOpen lets the observer in createObserver hide the prompt and reload.
        val oldPermissionGranted = recordPermissionGranted
        val permissionGranted = XXPermissions.isGranted(requireContext(), Manifest.permission.RECORD_AUDIO)
        if (oldPermissionGranted != permissionGranted) {
            recordPermissionGranted = permissionGranted
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                .postEvent(ReportPermissionOpen(), ReportPermissionOpen::class.java.name)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Seeds the stored state so the first onResume posts no event unless the permission
        // actually differs.
        recordPermissionGranted = XXPermissions.isGranted(requireContext(), Manifest.permission.RECORD_AUDIO)

        mViewBind.apply {
            recyclerView2.adapter = recordAdapter

            if (recordType == 1) {

                CustomApp.flavor.let {
                    // The banner shows only while UserControl.isUserFullInfo() is false; tapping
                    // it runs the host-supplied homeNavigator, if set.
                    constraintLayout.isVisible = !UserControl.isUserFullInfo()

                    recmodifyLayout.setDebouncedClickListener {
                        homeNavigator?.invoke()
                    }
                }
            }

            recordPermissionLayout.messageTextView.setDebouncedClickListener {
                //打开系统录音或者麦克风权限
                XXPermissions.with(requireActivity()).permission(Manifest.permission.RECORD_AUDIO)
                    .request(object : OnPermissionCallback {
                        // A denial sends the user to the record-permission settings screen; a
                        // grant reloads the list directly.
                        override fun onDenied(permissions: List<String>, all: Boolean) {
                            super.onDenied(permissions, all)
                            //open setting
                            PermissionRecordSettingActivity.open(requireContext())
                        }

                        override fun onGranted(permissions: List<String>, all: Boolean) {
                            viewModel.loadMyRecord(recordType, -1)
                        }
                    })
            }

            recyclerView2.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Fires once scrolling stops and the list cannot scroll further down, then
                    // asks the view model for more data of the current label on the IO dispatcher,
                    // passing false. Nothing loads when no label is current.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {

                        lifecycleScope.launch(Dispatchers.IO) {
                            viewModel.currentLabel?.let {
                                viewModel.setDataByLabel(it, false)
                            }
                        }
                    }
                }
            })
        }
        // Loads the first page at startup regardless of permission; the prompt's visibility is
        // driven separately by the permission event.
        viewModel.loadMyRecord(recordType, -1)
    }

    fun updateVipVisibility(isVisible: Boolean) {
        CustomApp.flavor.let {
            if (recordType == 1) {
                if (isVisible) {
                    // true shows the banner only for users without full info; false hides it
                    // unconditionally.
                    mViewBind.constraintLayout.isVisible = !UserControl.isUserFullInfo()
                } else {
                    mViewBind.constraintLayout.isGone = true
                }
            }
        }
    }

    fun refreshSizeItems() {
        // Walks the whole adapter list, so the cost grows with the record count; only day-header
        // items are notified.
        recordAdapter.data.forEachIndexed { index, item ->
            if (item.type == BaseDataAdapter.DataType.MY_RECORD_SIZE) {
                recordAdapter.notifyItemChanged(index, refreshPayload)
            }
        }
    }

    /**
     * Multi-type adapter: record rows and day headers. Record UI binding is delegated to
     * recordAdapterSet, download animation to animatorDelegate.
     */
    inner class RvAdapter(
        val recordAdapterSet: RecordAdapterSetImpl = RecordAdapterSetImpl(),
        val animatorDelegate: AnimatorSetImpl = AnimatorSetImpl()
    ) : BaseMultiItemQuickAdapter<SleepRecordData, BaseViewHolder>(),
        IRecordAdapterSet by recordAdapterSet, IDownloadAnimatorSet by animatorDelegate {

        init {
            // 500: record item, 540: day header with record count
            addItemType(500, 2131624752)
            addItemType(540, 2131624749)
            // The adapter set is bound to the fragment's lifecycle scope and reads the recycler
            // view and item list through this callback; getDownloadAnimator hands back the
            // adapter, which forwards to animatorDelegate.
            recordAdapterSet.bind(this@SleepMyRecordFragment.lifecycleScope, 99, object : IRecordData {
                override fun parseRecord(uri: Uri): SleepRecordData? = null

                override fun getRecyclerView(): RecyclerView = mViewBind.recyclerView2

                override fun getDownloadAnimator(): IDownloadAnimatorSet = this@RvAdapter

                override fun getData(): List<SleepRecordData> = this@RvAdapter.data
            })
        }

        override fun convert(holder: BaseViewHolder, item: SleepRecordData) {
            if (holder.itemViewType == 500) {
                val selectView = holder.getView<ImageView>(2131428925)
                // Holders are recycled, so the check is reset before edit mode may set it again.
                selectView.isSelected = false
                val recordPlayBean = item.recordPlayBean
                if (recordPlayBean != null) {
                    recordAdapterSet.setRecordUi(holder, recordPlayBean)
                    // Records flagged isLast get a background resource and all others a plain
                    // color, so a reused holder never keeps the wrong one.
                    if (recordPlayBean.isLast) {
                        holder.setBackgroundResource(2131428086, 2131296946)
                    } else {
                        holder.setBackgroundColor(2131428086, getColor(2131166388))
                    }
                    if (isEditMode) {
                        // Tapping toggles the record in the selection, redraws its own check, then
                        // refreshes the day headers and tells the host page.
                        selectView.isSelected = selectedRecords.contains(recordPlayBean)
                        selectView.setDebouncedClickListener {
                            if (selectedRecords.contains(recordPlayBean)) {
                                selectedRecords.remove(recordPlayBean)
                            } else {
                                selectedRecords.add(recordPlayBean)
                            }
                            selectView.isSelected = selectedRecords.contains(recordPlayBean)
                            updateSelectState()
                            onSelectChanged?.invoke()
                        }
                    }
                    // In edit mode the select check shows and its sibling view hides; outside edit
                    // mode the reverse.
                    holder.setGone(2131428887, isEditMode)
                    holder.setGone(2131428925, !isEditMode)
                } else {
                    // A record item without a play bean always shows the non-edit layout.
                    holder.setGone(2131428887, false)
                    holder.setGone(2131428925, true)
                }
            } else if (holder.itemViewType == 540) {
                val myRecordSizeBean = item.myRecordSizeBean
                if (myRecordSizeBean != null) {
                    holder.setText(2131430642, DateUtils.formatTime(myRecordSizeBean.time, DateUtils.DAY_FORMAT))
                    if (isEditMode) {
                        // The header check mirrors isDaySelected, so it turns on only when every
                        // record of that day is selected.
                        holder.getView<ImageView>(2131428930).isSelected = isDaySelected(myRecordSizeBean.time)
                        holder.setGone(2131430570, true)
                        val view: View = holder.getView<LinearLayoutCompat>(2131429270)
                        view.visibility = View.VISIBLE
                        view.setDebouncedClickListener {
                            // Example: a day with records a, b and c, where only a is selected,
                            // adds b and c; a second tap removes all three by uri.
                            // notifyDataSetChanged then redraws every row's check.
                            val records = recordsByDate[myRecordSizeBean.time]
                            if (records != null) {
                                if (isDaySelected(myRecordSizeBean.time)) {
                                    val dayUris = records.map { it.uri }.toSet()
                                    selectedRecords.removeAll { dayUris.contains(it.uri) }
                                } else {
                                    val selectedUris = selectedRecords.map { it.uri }.toSet()
                                    selectedRecords.addAll(records.filter { !selectedUris.contains(it.uri) })
                                }
                                notifyDataSetChanged()
                                updateSelectState()
                                onSelectChanged?.invoke()
                            }
                        }
                    } else {
                        // Outside edit mode the header shows the day's record count and hides the
                        // select container.
                        holder.setGone(2131430570, false)
                        holder.setGone(2131429270, true)
                        holder.setText(
                            2131430570,
                            getString(2130773757, myRecordSizeBean.recordSize.toString())
                        )
                    }
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: SleepRecordData, payloads: List<Any>) {
            // Only a payload equal to refreshPayload is handled, and only for day headers in edit
            // mode, so just the check and count visibility change without rebinding the row.
            if (payloads.isNotEmpty() && payloads[0] == refreshPayload) {
                if (holder.itemViewType == 540) {
                    val myRecordSizeBean = item.myRecordSizeBean
                    if (myRecordSizeBean != null && isEditMode) {
                        holder.getView<ImageView>(2131428930).isSelected = isDaySelected(myRecordSizeBean.time)
                        holder.setGone(2131430570, true)
                    }
                }
            }
        }

        override fun setAnimatorCancel(position: Int?) {
            // Forwards explicitly to the animator delegate, which also receives the
            // IDownloadAnimatorSet calls.
            animatorDelegate.setAnimatorCancel(position)
        }
    }

}
