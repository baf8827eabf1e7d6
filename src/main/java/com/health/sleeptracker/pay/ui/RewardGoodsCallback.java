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
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * Stores the chosen goods on the dialog, then starts a coroutine on the main dispatcher in its
 * lifecycle scope, running the block with the binding.
 */
public final class RewardGoodsCallback implements Function1{
    public final int mode;
    public final BaseBottomDialogFragment fragment;
    public final ViewBinding binding;

    /**
     * Fragment and binding must match the mode: 0 and 1 need a RewardNoAdDialog with
     * DialogRewardNoAdBinding, others a SleepAdUnlockDialog with DialogSleepAdUnlockBinding, or
     * the casts throw.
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
                // The goods are set before launch, so the coroutine sees them when it runs.
                rewardNoAdDialog.productGoods = productGoods;
                // Tying the coroutine to the dialog's lifecycle scope cancels it once that
                // lifecycle is destroyed.
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(rewardNoAdDialog);
                DefaultScheduler defaultScheduler = Dispatchers.a;
                BuildersKt.c(lifecycleScope, MainDispatcherLoader.dispatcher, null, new RewardNoAdDialog$initView$1$3$1$1(rewardNoAdDialog, (DialogRewardNoAdBinding)this.binding, (Continuation)null), 2);
                break;
            }
            case 1: {
                // Same as mode 0 except for the coroutine block it launches.
                RewardNoAdDialog rewardNoAdDialog2 = (RewardNoAdDialog)this.fragment;
                rewardNoAdDialog2.productGoods = productGoods;
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(rewardNoAdDialog2);
                DefaultScheduler defaultScheduler = Dispatchers.a;
                BuildersKt.c(lifecycleScope, MainDispatcherLoader.dispatcher, null, new RewardNoAdDialog$initView$1$5$1$1(rewardNoAdDialog2, (DialogRewardNoAdBinding)this.binding, (Continuation)null), 2);
                break;
            }
            default: {
                SleepAdUnlockDialog sleepAdUnlockDialog = (SleepAdUnlockDialog)this.fragment;
                sleepAdUnlockDialog.productGoods = productGoods;
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(sleepAdUnlockDialog);
                DefaultScheduler defaultScheduler = Dispatchers.a;
                BuildersKt.c(lifecycleScope, MainDispatcherLoader.dispatcher, null, new SleepAdUnlockDialog$initView$2$6$1$1(sleepAdUnlockDialog, (DialogSleepAdUnlockBinding)this.binding, (Continuation)null), 2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
