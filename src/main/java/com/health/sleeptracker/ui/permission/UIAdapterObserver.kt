/*
 * Holds one LiveData that delivers single PermissionInfo records to observers.
 */
package com.health.sleeptracker.ui.permission

import androidx.lifecycle.MutableLiveData

class UIAdapterObserver {
    val permissionLiveData = MutableLiveData<PermissionInfo>()
}
