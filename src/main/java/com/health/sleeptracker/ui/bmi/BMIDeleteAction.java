/*
 * Acts as the confirm action of the history delete dialog: on invoke it passes the database entity
 * held by the chosen bean to the view model's delete method and returns Unit, as Function0
 * requires.
 */
package com.health.sleeptracker.ui.bmi;

import androidx.lifecycle.ViewModelKt;

import com.health.sleeptracker.dp.table.WeightEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Deletes a BMI history entry after the user confirmed it.
 */
public final class BMIDeleteAction implements Function0 {

    public final BMIHistoryListActivity activity;

    public final BMIViewModel.BMIBean bean;

    public BMIDeleteAction(BMIHistoryListActivity activity, BMIViewModel.BMIBean bmiBean) {
        this.activity = activity;
        this.bean = bmiBean;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BMIViewModel model = (BMIViewModel) this.activity.getViewModel();
        // Only the entity stored in the bean is handed on; the bean itself is not modified here.
        WeightEntity entity = this.bean.entity;
        model.delete(entity);
        return Unit.INSTANCE;
    }
}
