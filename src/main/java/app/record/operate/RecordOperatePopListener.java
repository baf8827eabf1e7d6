/*
 * Turns a click on one item of the record operate popup into a call to the adapter's action
 * listener, passing the item's index, and then closes the popup. Indexes 0 to 3 pass through
 * unchanged. Any other index, negative or larger, is sent as 4.
 */
package app.record.operate;

import android.view.View;

import com.health.sleeptracker.ui.record.delegate.RecordAdapterActionListener;
import com.health.sleeptracker.ui.sleep.snore.pop.RecordOperatePop;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordOperatePopListener implements Function1<View, Unit> {

    public final RecordOperatePop pop;
    public final RecordAdapterActionListener delegate;
    public final int index;

    public RecordOperatePopListener(RecordAdapterActionListener delegate, RecordOperatePop pop, int index) {
        this.index = index;
        this.delegate = delegate;
        this.pop = pop;
    }

    @Override
    public Unit invoke(View view) {
        switch (index) {
            case 0:
                return defaultAction(delegate, pop, 0);
            case 1:
                return defaultAction(delegate, pop, 1);
            case 2:
                return defaultAction(delegate, pop, 2);
            case 3:
                return defaultAction(delegate, pop, 3);
            default:
                // Every index outside 0..3 collapses to action 4.
                return defaultAction(delegate, pop, 4);
        }
    }

    private Unit defaultAction(RecordAdapterActionListener action, RecordOperatePop pop, int type) {
        // The action is invoked before dismiss; if it throws, the popup is not dismissed.
        action.invoke(type);
        pop.dismiss();
        return Unit.INSTANCE;
    }
}
