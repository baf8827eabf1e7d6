/*
 * Wraps an optional Function0 so callers get back a Function0 whose handling of a null action and
 * of the result depends on mode.
 */
package com.health.sleeptracker.pay;

import com.health.sleeptracker.ui.dialog.WalkFinishShareDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogActionCallback implements Function0{
    public final int mode;
    public final Function0 action;

    public DialogActionCallback(int i, Function0 function0) {
        this.mode = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = this.action;
        switch (this.mode) {
            case 0:
                // Mode 0 returns the action's own result cast to Unit, and returns null instead of
                // Unit when there is no action. The cast throws if the action returns anything
                // other than a Unit or null.
                Unit unit = function0 != null ? (Unit)function0.invoke() : null;
                return unit;
            case 1:
                // Runs the share dialog's action, if any.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            // Unlike mode 1, this branch calls the action without a null check, so it expects a
            // non-null action.
            default:
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
