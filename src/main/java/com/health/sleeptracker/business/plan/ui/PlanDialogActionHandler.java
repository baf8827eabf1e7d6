/*
 * Bundles two unrelated callbacks in one Function1 class, with kind choosing the branch and the
 * untyped owner and argument cast accordingly. Kind 0 receives a ProductGoods for
 * PlanSolutionUnlockDialog, stores it on the dialog and hands a PlanSolutionPriceUpdater, built
 * from the dialog and its binding, to JavaLaunch.onMain. Any other kind jumps the
 * PlanDailyFragment date strip to today: it moves the single selection from the old date to
 * today's entry, refreshes both rows, scrolls to today and binds today's plan info.
 */
package com.health.sleeptracker.business.plan.ui;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.health.sleeptracker.business.plan.entity.PlanDateInfo;
import com.health.sleeptracker.databinding.DialogPlanSolutionUnlockBinding;
import com.health.sleeptracker.network.entity.resp.ProductGoods;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class PlanDialogActionHandler implements Function1 {

    // Selects which callback this instance performs
    public final int kind;
    /**
     * Cast per kind at invoke time: the dialog and its binding for kind 0, the date adapter and
     * the fragment otherwise; passing the wrong pair throws ClassCastException.
     */
    public final Object owner;
    public final Object argument;

    public PlanDialogActionHandler(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                PlanSolutionUnlockDialog planSolutionUnlockDialog = (PlanSolutionUnlockDialog) this.owner;
                // The goods are stored on the dialog before the price update is handed to
                // JavaLaunch.onMain.
                planSolutionUnlockDialog.setProductGoods((ProductGoods) obj);
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(planSolutionUnlockDialog);
                kotlinx.coroutines.CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                PlanSolutionPriceUpdater priceUpdater = new PlanSolutionPriceUpdater(planSolutionUnlockDialog, (DialogPlanSolutionUnlockBinding) this.argument);
                com.health.sleeptracker.business.JavaLaunch.onMain(planSolutionUnlockDialog, priceUpdater::update);
                return Unit.INSTANCE;
            }
            default: {
                View view = (View) obj;
                PlanDailyFragment.Companion companion = PlanDailyFragment.Companion;
                PlanDailyFragment.DateInfoAdapter dateInfoAdapter = (PlanDailyFragment.DateInfoAdapter) this.owner;
                // Find today's entry
                Iterator it = ((Iterable) dateInfoAdapter.getData()).iterator();
                Object today;
                // Stops at the first entry whose isToday is true; if none matches, today ends up
                // null and the tap changes nothing.
                do {
                    if (!it.hasNext()) {
                        today = null;
                        break;
                    }
                    today = it.next();
                } while (!((PlanDateInfo) today).isToday());
                PlanDateInfo planDateInfo = (PlanDateInfo) today;
                // Does nothing when today is already selected, so repeated taps do not rebind or
                // scroll.
                if (planDateInfo != null && !planDateInfo.isSelect()) {
                    Object selected = null;
                    // Only the first selected entry is cleared, which keeps the strip at one
                    // selection as long as it had at most one before.
                    for (Object item : dateInfoAdapter.getData()) {
                        if (((PlanDateInfo) item).isSelect()) {
                            selected = item;
                            break;
                        }
                    }
                    PlanDateInfo selectedInfo = (PlanDateInfo) selected;
                    if (selectedInfo != null) {
                        selectedInfo.setSelect(false);
                        // Both the old and the new row are refreshed by index with
                        // notifyItemChanged rather than a full data refresh.
                        dateInfoAdapter.notifyItemChanged(dateInfoAdapter.getData().indexOf(selectedInfo));
                    }
                    int indexOf = dateInfoAdapter.getData().indexOf(planDateInfo);
                    planDateInfo.setSelect(true);
                    dateInfoAdapter.notifyItemChanged(indexOf);
                    PlanDailyFragment planDailyFragment = (PlanDailyFragment) this.argument;
                    // Scrolls the header's date list to today's index and then binds today's plan
                    // info into the fragment.
                    planDailyFragment.getHeaderBinding().recyclerView.scrollToPosition(indexOf);
                    planDailyFragment.bindPlanInfo(planDateInfo);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
