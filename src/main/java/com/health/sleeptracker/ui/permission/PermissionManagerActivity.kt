/*
 * Shows the permission list and keeps it in step with the view model and with taps on rows. On the
 * first resume the list is loaded; on later resumes the shown items are sent back to be rechecked.
 * Each observer then updates matching rows by name in place and redraws them. Row taps arrive
 * through the adapter's LiveData and are handed to PermissionResultHandler. initView reads the
 * binding, so createContentView has to run before it.
 */
package com.health.sleeptracker.ui.permission

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.applovin.impl.AppHelpers
import com.blankj.utilcode.util.BarUtils
import com.health.sleeptracker.databinding.ActivityPermissionManagerBinding
import com.health.sleeptracker.ui.adapter.decoration.VerticalDividerItemDecoration
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.utils.DisplayUtil
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PermissionManagerActivity : BaseActivity<PermissionManagerViewModel>() {

    companion object {
        fun start(context: Context) {
            AppHelpers.startActivity(context, PermissionManagerActivity::class.java)
        }
    }

    private lateinit var mViewBind: ActivityPermissionManagerBinding

    /**
     * Created on first access; onResume and every observer read and mutate its data directly.
     */
    val adapter by lazy { PermissionManagerAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)

        NewBarUtils.immersiveStatusBar(this)
        NewBarUtils.fitSystemBarWithMargin(0, mViewBind.iconImage)

        mViewBind.iconImage.setDebouncedClickListener {
            onBackPressed()
        }

        mViewBind.recordList.adapter = adapter
        mViewBind.recordList.addItemDecoration(VerticalDividerItemDecoration(this, DisplayUtil.dpToPx(12f), 0))
    }

    override fun onResume() {
        super.onResume()

        // An empty adapter means nothing has loaded yet, so the full list is requested; otherwise
        // the rows already shown are passed back to be rechecked.
        if (adapter.data.isEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.getPermissionInfo()
            }
        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                viewModel.queryPermissionStatus(adapter.data)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        viewModel.uiObserver.apply {
            // Copies the list so the adapter owns a separate mutable list from the one held by the
            // LiveData.
            permissionList.observe(this@PermissionManagerActivity) { list ->
                adapter.setNewInstance(list.toMutableList())
            }

            permissionUpdate.observe(this@PermissionManagerActivity) {
                // Copies updateTime into the first row with the same name, redraws the whole list
                // and stops; a name with no row is ignored.
                var count = adapter.itemCount
                repeat(count) { index ->
                    val info = adapter.getItem(index)
                    if (info.name == it.name) {
                        info.updateTime = it.updateTime
                        adapter.notifyDataSetChanged()
                        return@observe
                    }
                }
            }
            // Each reported item updates the first row with the same name. Only a change from 0 to
            // 1 is saved through resetPermission. return@forEach moves on to the next reported
            // item.
            permissionStatus.observe(this@PermissionManagerActivity) { list ->
                list?.forEach { info ->
                    var count = adapter.itemCount
                    repeat(count) { index ->
                        val item = adapter.getItem(index)
                        if (item.name == info.name) {
                            val oldStatus = item.status
                            item.status = info.status
                            adapter.notifyItemChanged(index)
                            if (oldStatus == 0 && info.status == 1) {
                                viewModel.resetPermission(item, true)
                            }
                            return@forEach
                        }
                    }
                }
            }
        }

        // uiObserver is a Lazy, so .value creates the adapter's observer on first use.
        adapter.uiObserver.value.apply {
            // The adapter posts the tapped row's item: its permission is asked for (or its settings
            // page opened), and the matching row gets that status and is redrawn.
            permissionLiveData.observe(this@PermissionManagerActivity) { info ->
                PermissionResultHandler(this@PermissionManagerActivity, 3).invoke(info)
                var count = adapter.itemCount
                repeat(count) { index ->
                    val item = adapter.getItem(index)
                    if (item.name == info.name) {
                        item.status = info.status
                        adapter.notifyItemChanged(index)
                        // Only the first row with this name is updated.
                        return@observe
                    }
                }
            }
        }
    }

    override fun createContentView(): View {
        mViewBind = ActivityPermissionManagerBinding.inflate(layoutInflater)
        return mViewBind.root
    }
}
