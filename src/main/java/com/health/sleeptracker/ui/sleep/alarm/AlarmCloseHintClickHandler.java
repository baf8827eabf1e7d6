/*
 * Handles the buttons of the alarm close hint dialog: type 0 confirms and any other type cancels.
 * Each branch requests dismissal first and only then runs its optional action. A null action
 * simply skips that step.
 */
package com.health.sleeptracker.ui.sleep.alarm;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AlarmCloseHintClickHandler implements Function1 {
    public final int type;
    public final AlarmCloseHintDialog dialog;

    public AlarmCloseHintClickHandler(AlarmCloseHintDialog alarmCloseHintDialog, int type) {
        this.type = type;
        this.dialog = alarmCloseHintDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        AlarmCloseHintDialog alarmCloseHintDialog = this.dialog;
        View it = (View) obj;
        switch (i) {
            // The confirm path runs confirmAction.
            case 0:
                alarmCloseHintDialog.dismiss();
                Function0 function0 = alarmCloseHintDialog.confirmAction;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            // Type 1 and the default branch are identical; both run cancelAction.
            case 1:
                alarmCloseHintDialog.dismiss();
                Function0 function02 = alarmCloseHintDialog.cancelAction;
                if (function02 != null) {
                    function02.invoke();
                }
                return Unit.INSTANCE;
            default:
                alarmCloseHintDialog.dismiss();
                Function0 function03 = alarmCloseHintDialog.cancelAction;
                if (function03 != null) {
                    function03.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
