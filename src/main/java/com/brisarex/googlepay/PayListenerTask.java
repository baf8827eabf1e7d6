/*
 * When run, makes the task's listener the manager's sole listener, then posts a DispatchTask for
 * this task, with argument 2, on the manager's main handler, so dispatch comes after the swap.
 */
package com.brisarex.googlepay;

import com.brisarex.googlepay.model.PayTask;

import tasks.DispatchTask;

public class PayListenerTask implements Runnable {

    public final PaySDK sdk;
    public final PayTask task;

    public PayListenerTask(PaySDK sdk, PayTask task) {
        this.sdk = sdk;
        this.task = task;
    }

    @Override
    public final void run() {
        GooglePayManager manager = sdk.dispatcher;
        manager.listeners.clear();
        manager.listeners.add(task.getPayListener());
        manager.mainHandler.post(new DispatchTask(manager, task, 2));
    }

}
