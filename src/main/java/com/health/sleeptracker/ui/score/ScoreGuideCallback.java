/*
 * Routes clicks from the score guide bottom dialogs to one of four close behaviours, chosen by an
 * integer type fixed at construction. Types 0 to 2 cast the fragment to ScoreGuideSecondDialog,
 * and any other type casts it to ScoreGuideThreeDialog, so a mismatched pair throws
 * ClassCastException on the first click. Branches that touch a stored callback null that field
 * before dismiss, so any later read of it finds null and the callback is not fired twice through
 * it.
 */
package com.health.sleeptracker.ui.score;

import android.view.View;

import com.health.sleeptracker.ui.base.BaseBottomDialogFragment;
import com.health.sleeptracker.ui.dialog.MainDialogActionHandler;
import com.health.sleeptracker.ui.main.MainActivityTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScoreGuideCallback implements Function1 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 are separate cases, and every other value takes the
     * ScoreGuideThreeDialog path.
     */
    public final int type;
    public final BaseBottomDialogFragment fragment;

    public ScoreGuideCallback(BaseBottomDialogFragment baseBottomDialogFragment, int type) {
        this.type = type;
        this.fragment = baseBottomDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        BaseBottomDialogFragment baseBottomDialogFragment = this.fragment;
        View it = (View) obj;
        switch (i) {
            // Type 0 passes the dialog to its dismiss handler if one is set, then clears the
            // handler before dismissing.
            case 0:
                ScoreGuideSecondDialog scoreGuideSecondDialog = (ScoreGuideSecondDialog) baseBottomDialogFragment;
                MainDialogActionHandler mainDialogActionHandler = scoreGuideSecondDialog.onDismissCallback;
                if (mainDialogActionHandler != null) {
                    mainDialogActionHandler.invoke(scoreGuideSecondDialog);
                }
                scoreGuideSecondDialog.onDismissCallback = null;
                scoreGuideSecondDialog.dismiss();
                return Unit.INSTANCE;
            // Type 1 drops the dismiss handler without calling it and runs the main activity task
            // instead, so this path replaces the dismiss notification rather than adding to it.
            case 1:
                ScoreGuideSecondDialog scoreGuideSecondDialog2 = (ScoreGuideSecondDialog) baseBottomDialogFragment;
                scoreGuideSecondDialog2.onDismissCallback = null;
                MainActivityTask mainActivityTask = scoreGuideSecondDialog2.mainCallback;
                if (mainActivityTask != null) {
                    mainActivityTask.invoke();
                }
                scoreGuideSecondDialog2.dismiss();
                return Unit.INSTANCE;
            // Type 2 closes the dialog without reading or clearing either callback.
            case 2:
                ((ScoreGuideSecondDialog) baseBottomDialogFragment).dismiss();
                return Unit.INSTANCE;
            // Follows the same steps as type 0, but on ScoreGuideThreeDialog's dismissListener
            // field.
            default:
                ScoreGuideThreeDialog scoreGuideThreeDialog = (ScoreGuideThreeDialog) baseBottomDialogFragment;
                MainDialogActionHandler mainDialogActionHandler2 = scoreGuideThreeDialog.dismissListener;
                if (mainDialogActionHandler2 != null) {
                    mainDialogActionHandler2.invoke(scoreGuideThreeDialog);
                }
                scoreGuideThreeDialog.dismissListener = null;
                scoreGuideThreeDialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
