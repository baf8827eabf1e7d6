/*
 * Connects two StaringDialog buttons to the dialog. The mode comes from which constructor is used,
 * not from an argument: the dialog-first constructor gives mode 0, which sends the typed feedback,
 * and the binding-first constructor gives mode 1, which calls complete.
 */
package com.health.sleeptracker.ui.dialog;

import com.health.sleeptracker.databinding.DialogStaringBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StaringFeedbackAction implements Function1 {
    public final int mode;
    public final DialogStaringBinding binding;
    public final StaringDialog dialog;

    /**
     * Only the argument order tells the two constructors apart, so swapping the arguments at a
     * call site swaps the action.
     */
    public StaringFeedbackAction(DialogStaringBinding dialogStaringBinding, StaringDialog staringDialog) {
        this.mode = 1;
        this.binding = dialogStaringBinding;
        this.dialog = staringDialog;
    }

    public StaringFeedbackAction(StaringDialog staringDialog, DialogStaringBinding dialogStaringBinding) {
        this.mode = 0;
        this.dialog = staringDialog;
        this.binding = dialogStaringBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        DialogStaringBinding dialogStaringBinding = this.binding;
        StaringDialog staringDialog = this.dialog;
        switch (i) {
            case 0:
                // Mode 0 reads the typed feedback text here, before feedback sends it in the
                // dialog's lifecycle scope.
                String valueOf = String.valueOf(dialogStaringBinding.commentInput.getText());
                // String.valueOf turns a null Editable into the text "null" before it reaches
                // feedback.
                staringDialog.feedback(valueOf);
                return Unit.INSTANCE;
            default:
                // Mode 1 completes with the rating the user picked.
                staringDialog.complete();
                return Unit.INSTANCE;
        }
    }
}
