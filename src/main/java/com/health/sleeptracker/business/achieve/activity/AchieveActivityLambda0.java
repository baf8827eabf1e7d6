/*
 * Serves five no-argument callbacks for the achievement activities, with the index choosing the
 * callback. Indexes 0 and 1 both run the dialog check. Indexes 2 and 3 read extras from the
 * launching intent. Any other index turns a stored ordinal into an AchieveType. The activity must
 * be an AchieveActivity for indexes 0 to 3 and an AchieveTypeActivity otherwise, or the cast
 * throws.
 */
package com.health.sleeptracker.business.achieve.activity;

import com.health.sleeptracker.dp.table.ReportAchieveEntity.Companion.AchieveType;
import androidx.lifecycle.LifecycleOwnerKt;

import com.health.sleeptracker.dp.table.ReportAchieveEntity;
import com.health.sleeptracker.ui.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

// Actions and intent extras of the achievement activities, selected by index.
public final class AchieveActivityLambda0 implements Function0 {
    public final BaseActivity activity;
    public final int index;

    public AchieveActivityLambda0(BaseActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        BaseActivity activity = this.activity;
        Object result;
        switch (this.index) {
            case 0: {
                AchieveActivity.Companion companion = AchieveActivity.Companion;
                AchieveActivity achieveActivity = (AchieveActivity) activity;
                achieveActivity.checkShowAchieveDialog();
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                AchieveActivity.Companion companion = AchieveActivity.Companion;
                AchieveActivity achieveActivity = (AchieveActivity) activity;
                achieveActivity.checkShowAchieveDialog();
                result = Unit.INSTANCE;
                break;
            }
            case 2: {
                AchieveActivity.Companion companion = AchieveActivity.Companion;
                // Returns null when the intent has no "key_source" extra.
                result = ((AchieveActivity) activity).getIntent().getStringExtra("key_source");
                break;
            }
            case 3: {
                AchieveActivity.Companion companion = AchieveActivity.Companion;
                // A missing target id comes back as -1, so callers can tell "no target" apart from
                // any id of 0 or more.
                result = ((AchieveActivity) activity).getIntent().getIntExtra("key_target_id", -1);
                break;
            }
            default: {
                AchieveTypeActivity.Companion companion = AchieveTypeActivity.Companion;
                // The extra holds an ordinal. If it is missing, 0 selects the first constant. A
                // value of the constant count or more, or a negative value, throws
                // ArrayIndexOutOfBoundsException.
                result = AchieveType.values()[((AchieveTypeActivity) activity)
                        .getIntent().getIntExtra("key_a_level_type", 0)];
            }
        }

        return result;
    }
}
