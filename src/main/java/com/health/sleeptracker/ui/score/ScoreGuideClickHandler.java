/*
 * Handles clicks on the star-rating score guide dialog. Type 0 closes it after notifying its
 * dismiss listener, types 1 to 4 pass that star count to clickStar, and any other type counts as
 * five stars. The View argument is cast but not otherwise used.
 */
package com.health.sleeptracker.ui.score;

import android.view.View;

import com.health.sleeptracker.ui.dialog.MainDialogActionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScoreGuideClickHandler implements Function1 {
    public final int type;
    public final ScoreGuideDialog dialog;

    public ScoreGuideClickHandler(ScoreGuideDialog scoreGuideDialog, int type) {
        this.type = type;
        this.dialog = scoreGuideDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        ScoreGuideDialog scoreGuideDialog = this.dialog;
        View it = (View) obj;
        switch (i) {
            case 0:
                // Any exception from the listener is swallowed, so the listener is still cleared
                // and the dialog still dismissed.
                try {
                    MainDialogActionHandler mainDialogActionHandler = scoreGuideDialog.dismissListener;
                    if (mainDialogActionHandler != null) {
                        mainDialogActionHandler.invoke(scoreGuideDialog);
                    }
                } catch (Exception unused) {
                }
                scoreGuideDialog.dismissListener = null;
                scoreGuideDialog.dismiss();
                return Unit.INSTANCE;
            case 1:
                scoreGuideDialog.clickStar(1);
                return Unit.INSTANCE;
            case 2:
                scoreGuideDialog.clickStar(2);
                return Unit.INSTANCE;
            case 3:
                scoreGuideDialog.clickStar(3);
                return Unit.INSTANCE;
            case 4:
                scoreGuideDialog.clickStar(4);
                return Unit.INSTANCE;
            // Any type above 4, and any negative type, lands here and selects five stars.
            default:
                scoreGuideDialog.clickStar(5);
                return Unit.INSTANCE;
        }
    }
}
