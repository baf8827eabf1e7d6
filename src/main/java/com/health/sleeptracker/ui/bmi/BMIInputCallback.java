/*
 * Drives the height, weight, birth date and gender inputs of the BMI calculate screen. Kinds 3, 4
 * and 5 read the current value from the activity's shared calculate bean, convert it to the unit
 * chosen in CacheControl and open a dialog whose result callback is a new BMIInputCallback of kind
 * 1, 2 or 0. Those kinds store the value back in base units and refresh the matching label.
 */
package com.health.sleeptracker.ui.bmi;

import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.databinding.ActivityBmiCalculateBinding;
import com.health.sleeptracker.ext.MathExtKt;
import com.health.sleeptracker.network.entity.UserInfoManager;
import com.health.sleeptracker.ui.dialog.CommonInputDialog;
import com.health.sleeptracker.ui.dialog.DateTimeDialog;
import com.health.sleeptracker.ui.dialog.TextPickerDialog;
import com.health.sleeptracker.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Input handlers of the BMI calculate screen. Kinds 0-2 receive picked values,
 * kinds 3-5 and the default open the matching picker dialog.
 */
public final class BMIInputCallback implements Function1 {
    /**
     * Kinds 0 to 2 expect the dialog's picked value as the argument; the other kinds ignore it.
     */
    public final int kind;
    public final BMICalculateActivity activity;
    public final ActivityBmiCalculateBinding binding;

    public BMIInputCallback(BMICalculateActivity activity, ActivityBmiCalculateBinding binding, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.binding = binding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit;
        switch (this.kind) {
            case 0:
                // The argument must be a non-null Long of epoch milliseconds, as passed by the
                // date dialog.
                long birthTime = (Long) obj;
                activity.getCalculateBean().setBirthTime(birthTime);
                // The label shows the age worked out from the birth time and the current date, not
                // the date itself.
                binding.thinValue.setText(String.valueOf(DateUtils.getAge(new Date(birthTime), new Date())));
                unit = Unit.INSTANCE;
                break;
            case 1:
                float newVal = (Float) obj;
                // Stored height is always kept in the base unit (0)
                activity.getCalculateBean().setHeight(MathExtKt.convertCmInch(newVal, CacheControl.INSTANCE.getCompany(), 0));
                // The label is formatted from the stored base-unit height, not from the value as
                // typed.
                binding.boldValue.setText(CacheControl.INSTANCE.formatHeight(activity.getCalculateBean().getHeight()));
                unit = Unit.INSTANCE;
                break;
            case 2:
                float newVal2 = (Float) obj;
                // As for height, the weight typed in the current unit is converted to unit 0
                // before it is stored.
                activity.getCalculateBean().setWeight(MathExtKt.convertKgLb(newVal2, CacheControl.INSTANCE.getCompany(), 0));
                binding.boldStatus.setText(CacheControl.INSTANCE.formatWeight(activity.getCalculateBean().getWeight()));
                unit = Unit.INSTANCE;
                break;
            case 3:
                float height = activity.getCalculateBean().getHeight();
                // -1 means no height was entered yet, so the user's default is shown
                Float valueOf = height == -1.0f
                        ? MathExtKt.convertCmInch(UserInfoManager.INSTANCE.DEFAULT_HEIGHT(), 0, CacheControl.INSTANCE.getCompany())
                        : MathExtKt.convertCmInch(height, 0, CacheControl.INSTANCE.getCompany());
                new CommonInputDialog<>(1, valueOf, new BMIInputCallback(activity, binding, 1)).showDialog(activity.getSupportFragmentManager());
                unit = Unit.INSTANCE;
                break;
            case 4:
                float weight = activity.getCalculateBean().getWeight();
                int curCompany = CacheControl.INSTANCE.getCompany();
                // As for height, -1 means no weight was entered yet; either value is converted
                // from unit 0 to the current unit for display.
                Float valueOf2 = weight == -1.0f
                        ? MathExtKt.convertKgLb(UserInfoManager.INSTANCE.DEFAULT_WEIGHT(), 0, curCompany)
                        : MathExtKt.convertKgLb(weight, 0, curCompany);
                new CommonInputDialog<>(2, valueOf2, new BMIInputCallback(activity, binding, 2)).showDialog(activity.getSupportFragmentManager());
                unit = Unit.INSTANCE;
                break;
            case 5:
                long birthTime2 = activity.getCalculateBean().getBirthTime();
                DateTimeDialog.Type type = DateTimeDialog.Type.Date;
                // The date dialog starts at the stored birth time, and the picked time comes back
                // through kind 0, which updates the bean and the age label.
                new DateTimeDialog(birthTime2, type, false, System.currentTimeMillis(), 0L, new BMIInputCallback(activity, binding, 0), null).showDialog(activity.getSupportFragmentManager());
                unit = Unit.INSTANCE;
                break;
            default:
                ArrayList listOf = CollectionsKt.arrayListOf(new String[]{activity.getString(2130773233), activity.getString(2130773040)});
                // Male preselects the first option; any other result, null included, preselects
                // the second.
                int selectedIndex = UserInfoManager.INSTANCE.getGender() == UserInfoManager.Gender.Male ? 0 : 1;
                // The picked option is handled by a UiCallbackFunction of kind 4 that receives the
                // same option list.
                new TextPickerDialog(selectedIndex, listOf, new androidx.room.support.UiCallbackFunction(activity, binding, 4, listOf)).show(activity.getSupportFragmentManager(), "TextPickerDialog");
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
