/*
 * A ServiceConnection whose connect and disconnect callbacks do nothing, so binding with it reacts
 * to neither event.
 */
package com.health.sleeptracker.player

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class InitServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {

    }

    override fun onServiceDisconnected(name: ComponentName?) {

    }
}
