/*
 * Reacts to list item clicks on the sleep report push screen. For any type it stores
 * PushType.SLEEP_RECORDING, serialized as JSON, under "key_push_type" in the activity's own
 * intent, then calls unlockThenFinish. The adapter and position are ignored, so every item gives
 * the same result.
 */
package com.health.sleeptracker.ui.sleep.alarm;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.health.sleeptracker.notify.model.PushType;

public final class SleepReportPushItemClickListener implements OnItemClickListener {
    public final int type;
    public final SleepReportPushActivity activity;

    public SleepReportPushItemClickListener(SleepReportPushActivity sleepReportPushActivity, int type) {
        this.type = type;
        this.activity = sleepReportPushActivity;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int type = this.type;
        SleepReportPushActivity sleepReportPushActivity = this.activity;
        switch (type) {
            case 0:
                int initialState = SleepReportPushActivity.INITIAL_STATE;
                Intent intent = sleepReportPushActivity.getIntent();
                // The extra is written before unlockThenFinish runs, and putExtra replaces any
                // value already stored under this key.
                intent.putExtra("key_push_type", GsonUtils.getGson().toJson(PushType.SLEEP_RECORDING));
                sleepReportPushActivity.unlockThenFinish();
                return;
            // Same steps as type 0, so the type field does not change behaviour.
            default:
                int initialState2 = SleepReportPushActivity.INITIAL_STATE;
                Intent intent2 = sleepReportPushActivity.getIntent();
                intent2.putExtra("key_push_type", GsonUtils.getGson().toJson(PushType.SLEEP_RECORDING));
                sleepReportPushActivity.unlockThenFinish();
                return;
        }
    }
}
