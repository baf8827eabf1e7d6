/*
 * Handles a submit in the noise-name dialog. The typed text is trimmed; if nothing is left a short
 * toast is shown, otherwise the text goes to the dialog's submitName. Unit is returned either way.
 */
package com.health.sleeptracker.ui.sleep.noise.dialog;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.blankj.utilcode.util.ToastUtils;
import com.health.sleeptracker.databinding.DialogInputNoiseNameBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class NoiseNameSubmitAction implements Function1 {

    public final DialogInputNoiseNameBinding binding;

    public final WhiteNoiseInputNameDialog dialog;

    public NoiseNameSubmitAction(DialogInputNoiseNameBinding binding, WhiteNoiseInputNameDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        final View view = (View) obj;
        // Trimming first means input of only spaces counts as empty, and the name passed on has no
        // leading or trailing whitespace.
        String searchTitle = StringsKt.trim((CharSequence) this.binding.noiseNameInput.getText().toString()).toString();
        Unit result1;
        // Nothing is submitted on empty input, so the dialog keeps its current state and the user
        // can type again.
        if (searchTitle.length() == 0) {
            ToastUtils.showShort(2130773003);
            result1 = Unit.INSTANCE;
        } else {
            ArrayList existMixIds = new ArrayList();
            ArrayList existMix = new ArrayList();
            WhiteNoiseInputNameDialog dialog = this.dialog;
            dialog.submitName(searchTitle);
            result1 = Unit.INSTANCE;
        }
        result = result1;
        return result;
    }
}
