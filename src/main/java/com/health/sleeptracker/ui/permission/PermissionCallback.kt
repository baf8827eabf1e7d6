/*
 * Diff rules for the permission list: rows match by name, and contents match only when every
 * PermissionInfo field, including the array elements, is equal.
 */
package com.health.sleeptracker.ui.permission

import androidx.recyclerview.widget.DiffUtil

internal class PermissionCallback : DiffUtil.ItemCallback<PermissionInfo>(){

    override fun areItemsTheSame(oldItem: PermissionInfo, newItem: PermissionInfo): Boolean {
       return oldItem.name == newItem.name
    }

    override fun areContentsTheSame(oldItem: PermissionInfo, newItem: PermissionInfo): Boolean {
        return oldItem == newItem
    }
}
