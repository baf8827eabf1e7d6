/*
 * Binds each PermissionInfo to a row with a title, description and icon chosen by its name, plus a
 * set button that stays visible until the status is 1. Tapping the button publishes the row's item
 * through the lazily created observer's LiveData, which PermissionManagerActivity listens to. Rows
 * are diffed with PermissionCallback.
 */
package com.health.sleeptracker.ui.permission

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.ui.basers.setDebouncedClickListener

internal class PermissionManagerAdapter :
    BaseQuickAdapter<PermissionInfo, BaseViewHolder>(R.layout.permission_manager_item_layout) {

    companion object {
        private const val defaultIndex = 0
    }

    init {
        setDiffCallback(PermissionCallback())
    }

    /**
     * A Lazy rather than a delegate, so callers reach the observer through .value, which creates
     * it on first access.
     */
    val uiObserver = lazy { UIAdapterObserver() }

    override fun convert(holder: BaseViewHolder, item: PermissionInfo) {
        when (item.name) {
            PermissionInfoName.Health -> {
                holder.setText(R.id.text_title, R.string.health_permission_title)
                holder.setText(R.id.text_description, R.string.health_permission_description)
                holder.setImageResource(R.id.iv_icon, R.drawable.ic_permission_health)
            }
            PermissionInfoName.FullScreen -> {
                holder.setText(R.id.text_title, R.string.window_permission_title)
                holder.setText(R.id.text_description, R.string.window_permission_description)
                holder.setImageResource(R.id.iv_icon, R.drawable.ic_permission_full_screen)
            }
            PermissionInfoName.Clock -> {
                holder.setText(R.id.text_title, R.string.alarm_permission_title)
                holder.setText(R.id.text_description, R.string.alarm_permission_description)
                holder.setImageResource(R.id.iv_icon, R.drawable.ic_permission_clock)
            }
            PermissionInfoName.NoticeAllow -> {
                holder.setText(R.id.text_title, R.string.reminder_title)
                holder.setText(R.id.text_description, R.string.reminder_title_desc)
                holder.setImageResource(R.id.iv_icon, R.drawable.ic_permission_notification)
            }
            PermissionInfoName.RecordAudio -> {
                holder.setText(R.id.text_title, R.string.voice_recognition_permission_title)
                holder.setText(R.id.text_description, R.string.voice_recognition_permission_description)
                holder.setImageResource(R.id.iv_icon, R.drawable.ic_permission_microphone)
            }
            else -> {
                holder.setText(R.id.text_title, R.string.battery_permission_title)
                holder.setText(R.id.text_description, R.string.battery_permission_title_desc)
                holder.setImageResource(R.id.iv_icon, R.drawable.ic_permission_ignore_battery)
            }
        }

        // The listener is set again on every bind and captures that bind's item, so a recycled
        // view posts the item it currently shows.
        holder.getView<View>(R.id.text_set).setDebouncedClickListener {
            uiObserver.value.permissionLiveData.value = item // setValue()方法只能在主线程执行，如果不在主线程执行，需要使用postValue()方法
        }
        // Granted rows (status 1) hide the button; any other status, 0 included, shows it.
        holder.setGone(R.id.text_set, item.status == 1)
    }
}
