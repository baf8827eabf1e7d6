/*
 * Updates PayRepairUtil's shared pending set of acknowledgement parameters on whatever thread runs
 * it. Entries are the params' Gson JSON strings. Both the add and the remove path serialize with a
 * fresh Gson, so a removal matches only when the params serialize to the same string as when they
 * were added.
 */
package com.health.sleeptracker.pay;

import com.google.gson.Gson;
import com.brisarex.googlepay.model.AckGoogleParams;

import java.util.HashSet;

public final class AckParamsUpdater implements Runnable{
    public final int mode;
    public final AckGoogleParams params;

    public AckParamsUpdater(AckGoogleParams ackGoogleParams, int i) {
        this.mode = i;
        this.params = ackGoogleParams;
    }

    @Override
    public final void run() {
        AckGoogleParams ackGoogleParams = this.params;
        // mode 0 adds the serialized params to the pending set, any other mode removes them
        switch (this.mode) {
            case 0:
                // Null params leave the set unchanged in either mode.
                if (ackGoogleParams != null) {
                    PayRepairUtil.pendingSet.add(new Gson().toJson(ackGoogleParams));
                } else {
                    HashSet hashSet = PayRepairUtil.pendingSet;
                }
                break;
            default:
                if (ackGoogleParams != null) {
                    PayRepairUtil.pendingSet.remove(new Gson().toJson(ackGoogleParams));
                } else {
                    HashSet hashSet2 = PayRepairUtil.pendingSet;
                }
                break;
        }
    }
}
