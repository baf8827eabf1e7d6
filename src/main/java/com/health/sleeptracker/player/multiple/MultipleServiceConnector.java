/*
 * Starts or ends the binding between the application and MultiplePlayerService. It always uses the
 * single ServiceConnection held by MultiplePlayersManager, so an unbind refers to the same
 * connection an earlier bind registered.
 */
package com.health.sleeptracker.player.multiple;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.health.sleeptracker.player.multiple.constract.IMultipleServiceNotifier;

public final class MultipleServiceConnector implements IMultipleServiceNotifier {
    public final Application application;

    public MultipleServiceConnector(Application application) {
        this.application = application;
    }

    public final void updateBinding(boolean start) {
        MultiplePlayersManager manager = MultiplePlayersManager.instance;
        Context context = this.application;
        Intent intent = new Intent(context, MultiplePlayerService.class);
        ServiceConnection serviceConnection = MultiplePlayersManager.serviceConnection;
        try {
            if (start) {
                // BIND_AUTO_CREATE creates the service if it is not already running, so binding
                // alone brings it up.
                context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            } else {
                // unbindService only accepts the same connection object that was passed to
                // bindService.
                context.unbindService(serviceConnection);
            }
        } catch (Exception ignored) {
            // Binding or unbinding may fail, e.g. when the service is not bound.
        }
    }
}
