/*
 * Timer task that asks its loader to dispatch a load, with the flag set to true, each time the
 * timer fires.
 */
package com.mitavio.sdk;

import java.util.TimerTask;

public final class AdTimerTask extends TimerTask {
    public final AbstractAdLoader loader;

    public AdTimerTask(AbstractAdLoader loader) {
        super();
        this.loader = loader;
    }


    @Override
    public void run() {
        loader.dispatchLoad(true);
    }
}
