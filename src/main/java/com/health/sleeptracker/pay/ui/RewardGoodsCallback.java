/*
 * Receives the ProductGoods chosen for a reward or ad-unlock dialog, stores it on the dialog, and
 * then has JavaLaunch refresh the price on the main thread. Modes 0 and 1 both target a
 * RewardNoAdDialog with a DialogRewardNoAdBinding. They differ only in calling updateRewardPrice
 * or updateRewardPriceSafely. Any other mode targets a SleepAdUnlockDialog with its own binding
 * and uses showSleepAdPrice. Each branch casts the fragment and binding, so both must match the
 * mode.
 */
package com.health.sleeptracker.pay.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;

import com.health.sleeptracker.databinding.DialogRewardNoAdBinding;
import com.health.sleeptracker.databinding.DialogSleepAdUnlockBinding;
import com.health.sleeptracker.network.entity.resp.ProductGoods;
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class RewardGoodsCallback implements Function1{
    public final int mode;
    public final BaseBottomDialogFragment fragment;
    public final ViewBinding binding;

    /**
     * The argument order is fragment, binding, then mode.
     */
    public RewardGoodsCallback(BaseBottomDialogFragment baseBottomDialogFragment, ViewBinding viewBinding, int i) {
        this.mode = i;
        this.fragment = baseBottomDialogFragment;
        this.binding = viewBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        ProductGoods productGoods = (ProductGoods)obj;
        switch (this.mode) {
            case 0: {
                RewardNoAdDialog rewardNoAdDialog = (RewardNoAdDialog)this.fragment;
                // The goods are set before the refresh is scheduled, so the dialog already holds
                // them when the price update runs.
                rewardNoAdDialog.setGoods(productGoods);
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(rewardNoAdDialog);
                kotlinx.coroutines.CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                DialogRewardNoAdBinding noAdBinding = (DialogRewardNoAdBinding) this.binding;
                // The lambda captures the dialog and its binding, so the deferred update works on
                // the same views.
                com.health.sleeptracker.business.JavaLaunch.onMain(rewardNoAdDialog, () -> RewardPriceUpdateKt.updateRewardPrice(rewardNoAdDialog, noAdBinding));
                break;
            }
            case 1: {
                RewardNoAdDialog rewardNoAdDialog2 = (RewardNoAdDialog)this.fragment;
                rewardNoAdDialog2.setGoods(productGoods);
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(rewardNoAdDialog2);
                kotlinx.coroutines.CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                DialogRewardNoAdBinding noAdBinding2 = (DialogRewardNoAdBinding) this.binding;
                com.health.sleeptracker.business.JavaLaunch.onMain(rewardNoAdDialog2, () -> RewardPriceUpdateKt.updateRewardPriceSafely(rewardNoAdDialog2, noAdBinding2));
                break;
            }
            // Any mode other than 0 or 1 is the ad-unlock case, which sets goods through
            // setProductGoods instead of setGoods.
            default: {
                SleepAdUnlockDialog sleepAdUnlockDialog = (SleepAdUnlockDialog)this.fragment;
                sleepAdUnlockDialog.setProductGoods(productGoods);
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(sleepAdUnlockDialog);
                kotlinx.coroutines.CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                com.health.sleeptracker.business.JavaLaunch.showSleepAdPrice(sleepAdUnlockDialog, (DialogSleepAdUnlockBinding) this.binding);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
