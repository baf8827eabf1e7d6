/*
 * Hands a snapshot of a list to an optional callback when run, for example after being posted to
 * another thread. Both modes behave the same way. The callback receives a new ArrayList copied
 * from items, so changes it makes do not reach the stored list. A null callback makes run do
 * nothing.
 */
package com.health.sleeptracker.pay;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ListCallbackRunner implements Runnable{
    public final int mode;
    public final Function1 callback;
    public final ArrayList items;

    public ListCallbackRunner(int i, ArrayList arrayList, Function1 function1) {
        this.mode = i;
        this.callback = function1;
        this.items = arrayList;
    }

    @Override
    public final void run() {
        ArrayList arrayList = this.items;
        Function1 function1 = this.callback;
        switch (this.mode) {
            case 0: {
                PayUtil payUtil = PayUtil.INSTANCE;
                if (function1 != null) {
                    // The copy is taken at run time, so changes made to items after construction
                    // but before run are included.
                    function1.invoke(new ArrayList<>(arrayList));
                }
                break;
            }
            default: {
                PayUtil payUtil = PayUtil.INSTANCE;
                if (function1 != null) {
                    function1.invoke(new ArrayList<>(arrayList));
                }
                break;
            }
        }
    }
}
