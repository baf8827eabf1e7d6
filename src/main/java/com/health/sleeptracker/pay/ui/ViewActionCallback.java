/*
 * A click Function1 whose target type depends on mode. Mode 0 dismisses a GuideSubscribeDialog.
 * Any other mode calls an OnBackPressedCallback's handleOnBackPressed directly, as if back had
 * been pressed.
 */
package com.health.sleeptracker.pay.ui;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewActionCallback implements Function1{
    public final int mode;
    public final Object target;

    /**
     * target must be a GuideSubscribeDialog for mode 0 and an OnBackPressedCallback otherwise, or
     * the cast in invoke fails.
     */
    public ViewActionCallback(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a View or null, or the cast throws.
        View view = (View)obj;
        switch (this.mode) {
            case 0:
                ((GuideSubscribeDialog)this.target).dismiss();
                break;
            default:
                SubscribeActivity.Companion companion = SubscribeActivity.Companion;
                ((OnBackPressedCallback)this.target).handleOnBackPressed();
                break;
        }
        return Unit.INSTANCE;
    }
}
