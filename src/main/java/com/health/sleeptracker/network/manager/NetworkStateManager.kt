/*
 * Tracks whether the default network offers internet access. register publishes the current state
 * once, then subscribes a default-network callback, and every callback signal also goes through
 * publish. publish drops a state equal to the last one and otherwise writes it to the LiveData and
 * the event bus. unregister drops the callback so a later register can subscribe again.
 */
package com.health.sleeptracker.network.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.MutableLiveData
import com.common.android.flowbus.ApplicationScopeViewModelProvider

/**
 * Watches connectivity once [register]ed: [netState] holds the latest [NetState], and every
 * change is also posted on the app's event bus (event name: NetState's class name).
 */
class NetworkStateManager {

    val netState = MutableLiveData<NetState>()

    private var callback: ConnectivityManager.NetworkCallback? = null

    @Volatile
    private var lastState: NetState? = null

    fun register(context: Context) {
        // A second register is ignored while a callback is held; if registration threw, callback
        // stays null and a later call tries again.
        if (callback != null) return
        val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        // The state is published before subscribing, so observers get a value even when
        // registerDefaultNetworkCallback throws.
        publish(isConnected(cm))
        val cb = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = publish(true)
            // Losing one network re-reads the active one instead of publishing false, so another
            // network that is still up keeps the state connected.
            override fun onLost(network: Network) = publish(isConnected(cm))
        }
        try {
            cm.registerDefaultNetworkCallback(cb)
            // Set only after registration succeeded, which is what unregister relies on.
            callback = cb
        } catch (e: Exception) {
            // No callback support here: the state stays the one read above.
        }
    }

    fun unregister(context: Context) {
        val cb = callback ?: return
        val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        try {
            cm?.unregisterNetworkCallback(cb)
        } catch (ignored: Exception) {
        }
        // Cleared even if unregistering threw, so register can subscribe again.
        callback = null
    }

    private fun isConnected(cm: ConnectivityManager): Boolean {
        // A missing active network or missing capabilities both count as disconnected.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork ?: return false) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    private fun publish(connected: Boolean) {
        val state = NetState(connected)
        // Repeats are dropped: true, true, false posts only true, then false.
        if (lastState == state) return
        lastState = state
        // postValue, because callbacks may arrive off the main thread.
        netState.postValue(state)
        try {
            ApplicationScopeViewModelProvider.getEventBusCore().postEvent(state, NetState::class.java.name)
        } catch (ignored: Exception) {
        }
    }
}
