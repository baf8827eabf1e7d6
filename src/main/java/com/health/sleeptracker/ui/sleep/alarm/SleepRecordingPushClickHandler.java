/*
 * Handles clicks on the sleep recording push screen. Type 1 closes the screen and does nothing
 * else. Type 0, 2, 3 and every other type store the push type, serialized as JSON, under
 * "key_push_type" in the activity's own intent, then call dismissKeyguardThenFinish. The extra is
 * written first, so the intent already carries it when that method runs.
 */
package com.health.sleeptracker.ui.sleep.alarm;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.health.sleeptracker.notify.model.PushType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SleepRecordingPushClickHandler implements Function1 {
    public final int type;
    public final SleepRecordingPushActivity activity;

    public SleepRecordingPushClickHandler(SleepRecordingPushActivity sleepRecordingPushActivity, int type) {
        this.type = type;
        this.activity = sleepRecordingPushActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        SleepRecordingPushActivity sleepRecordingPushActivity = this.activity;
        View it = (View) obj;
        int defaultCode = SleepRecordingPushActivity.defaultCode;
        switch (i) {
            case 0:
                // getIntent returns the intent that started the activity, so the extra is added to
                // it in place; putExtra replaces any earlier value under the same key.
                Intent intent = sleepRecordingPushActivity.getIntent();
                // By default Gson writes an enum constant as its name inside a JSON string.
                intent.putExtra("key_push_type", GsonUtils.getGson().toJson(PushType.SLEEP_RECORDING));
                sleepRecordingPushActivity.dismissKeyguardThenFinish();
                return Unit.INSTANCE;
            // The only branch that finishes without adding the extra or calling
            // dismissKeyguardThenFinish.
            case 1:
                sleepRecordingPushActivity.finish();
                return Unit.INSTANCE;
            // Same steps as type 0; types 3 and the default branch repeat them too.
            case 2:
                Intent intent2 = sleepRecordingPushActivity.getIntent();
                intent2.putExtra("key_push_type", GsonUtils.getGson().toJson(PushType.SLEEP_RECORDING));
                sleepRecordingPushActivity.dismissKeyguardThenFinish();
                return Unit.INSTANCE;
            case 3:
                Intent intent3 = sleepRecordingPushActivity.getIntent();
                intent3.putExtra("key_push_type", GsonUtils.getGson().toJson(PushType.SLEEP_RECORDING));
                sleepRecordingPushActivity.dismissKeyguardThenFinish();
                return Unit.INSTANCE;
            default:
                Intent intent4 = sleepRecordingPushActivity.getIntent();
                intent4.putExtra("key_push_type", GsonUtils.getGson().toJson(PushType.SLEEP_RECORDING));
                sleepRecordingPushActivity.dismissKeyguardThenFinish();
                return Unit.INSTANCE;
        }
    }
}
