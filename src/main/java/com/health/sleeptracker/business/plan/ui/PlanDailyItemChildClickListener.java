/*
 * Dispatches clicks on child views of the plan's daily task list. The tapped DayDataItem is read
 * from the adapter by position, and the view id chooses the action: start the breathing, walk,
 * water or alarm-setting screen, or show one of four task dialogs. Each task dialog gets the
 * number of dates in the fragment's date adapter whose matching task is Success, together with the
 * tapped item's own status. Ids outside the known set fall back on the item's viewType to open the
 * FAQ list or an article detail, and the walk path first goes through the activity-recognition
 * permission.
 */
package com.health.sleeptracker.business.plan.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.health.sleeptracker.R;
import com.health.sleeptracker.business.breath.BreathRepository;
import com.health.sleeptracker.business.breath.ui.BreatheReadyActivity;
import com.health.sleeptracker.business.plan.entity.PlanDateInfo;
import com.health.sleeptracker.business.plan.ui.task.TaskMobileDialog;
import com.health.sleeptracker.business.plan.ui.task.TaskMusicDialog;
import com.health.sleeptracker.business.plan.ui.task.TaskSleepDialog;
import com.health.sleeptracker.business.plan.ui.task.TaskWakeUpDialog;
import com.health.sleeptracker.business.plan.viewmodel.PlanDailyViewModel;
import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.dp.table.SleepPlanEntity;
import com.health.sleeptracker.dp.table.TaskStatus;
import com.health.sleeptracker.network.entity.resp.MusicData;
import com.health.sleeptracker.network.entity.resp.SleepArticles;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.dialog.RecognitionPerDialog;
import com.health.sleeptracker.ui.main.drinkwater.WaterActivity;
import com.health.sleeptracker.ui.main.drinkwater.model.WaterFromType;
import com.health.sleeptracker.ui.sleep.alarm.SleepAlarmSettingActivity;
import com.health.sleeptracker.ui.sleep.article.SleepFaqActivity;
import com.health.sleeptracker.ui.sleep.article.SleepFaqDetailActivity;
import com.health.sleeptracker.ui.walk.WalkActivity;
import com.health.sleeptracker.utils.MMKVUtils;
import com.hjq.permissions.XXPermissions;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class PlanDailyItemChildClickListener implements OnItemChildClickListener {

    public final PlanDailyFragment.RvAdapter adapter;
    public final PlanDailyFragment fragment;

    public PlanDailyItemChildClickListener(PlanDailyFragment.RvAdapter rvAdapter, PlanDailyFragment planDailyFragment) {
        this.adapter = rvAdapter;
        this.fragment = planDailyFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Number of days whose matching task succeeded
        int count = 0;
        // Starts true and is cleared only on the viewType 1 path, when the list has no type-2
        // article item.
        boolean articleTypeTwo = true;
        PlanDailyFragment.Companion companion = PlanDailyFragment.Companion;
        int id = view.getId();
        PlanDailyFragment.RvAdapter rvAdapter = this.adapter;
        PlanDailyFragment planDailyFragment = this.fragment;
        if (id == R.id.tv_breath) {
            // get(position) relies on the click position being inside the adapter's data; a null
            // breatherType leaves the click without effect and without an event.
            BreathRepository.BreatherType breatherType = ((PlanDailyViewModel.DayDataItem) rvAdapter.getData().get(position)).breatherType;
            if (breatherType != null) {
                EventReport.reportEventToAll(EventReport.INSTANCE, "SleepPlan_PlanDetails_Relax_Click");
                BreathRepository.setBreatherType(breatherType);
                BreatheReadyActivity.Companion.start(planDailyFragment.requireAppActivity());
                return;
            }
            return;
        }
        if (id == R.id.tv_walk) {
            EventReport.reportEventToAll(EventReport.INSTANCE, "SleepPlan_PlanDetails_Walk_Click");
            // When the fragment's permissionGranted flag is false, the user is sent either to
            // RecognitionPerDialog or to a runtime permission request, and the walk screen is not
            // opened from this click.
            if (planDailyFragment.permissionGranted) {
                WalkActivity.Companion.start(planDailyFragment.requireAppActivity(), WalkActivity.Source.SleepPlan);
                return;
            }
            // When the ACTIVITY_RECOGNITION_NEVER flag stored in MMKV is true, no permission
            // request is made and RecognitionPerDialog is shown instead; the flag defaults to
            // false.
            if (MMKVUtils.getBooleanOrDefault("ACTIVITY_RECOGNITION_NEVER", 6, false, false)) {
                RecognitionPerDialog.Source source = RecognitionPerDialog.Source.Steps;
                new RecognitionPerDialog().showDialog(planDailyFragment.getParentFragmentManager());
                return;
            } else {
                EventReport.reportEventToAll(EventReport.INSTANCE, "Sum_HealthPermissionDialoge_Show");
                // The request result goes to PlanDailyFragmentPermissionCallback, which holds the
                // fragment; this handler does not open WalkActivity after a grant itself.
                XXPermissions.with(planDailyFragment.requireAppActivity()).permission(java.util.Collections.singletonList("android.permission.ACTIVITY_RECOGNITION")).request(new PlanDailyFragmentPermissionCallback(planDailyFragment));
                return;
            }
        }
        if (id == R.id.tv_water) {
            EventReport.reportEventToAll(EventReport.INSTANCE, "SleepPlan_PlanDetails_Hydrate_Click");
            WaterActivity.Companion.start(WaterFromType.SLEEP_PLAN);
            return;
        }
        if (id == R.id.tv_wake_up) {
            EventReport.reportEventToAll(EventReport.INSTANCE, "SleepPlan_PlanDetails_WakeUp_Click");
            // With the wake alarm off, the tap opens the wake-up alarm settings instead of the
            // task dialog.
            if (CacheControl.wakeAlarmOn) {
                PlanDailyViewModel.TaskItem taskItem = ((PlanDailyViewModel.DayDataItem) rvAdapter.getData().get(position)).taskItem;
                if (taskItem != null) {
                    Iterable iterable = (Iterable) planDailyFragment.getDateInfoAdapter().getData();
                    // An empty collection skips the loop and leaves count at 0; otherwise every
                    // date in the strip is checked, not just dates up to today. For example three
                    // dates with wakeUp Success and one without give count 3.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        for (Object info : iterable) {
                            // Because of &&, count is incremented only for Success entries, and
                            // the negative test fires only if the increment wraps past
                            // Integer.MAX_VALUE.
                            if (((PlanDateInfo) info).getSleepPlanEntity().getWakeUp() == TaskStatus.Success && (count = count + 1) < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    TaskStatus wakeUp = taskItem.sleepPlanEntity.getWakeUp();
                    // The dialog gets the success count across all dates and the wake-up status of
                    // the tapped item, not of the selected date.
                    TaskWakeUpDialog taskWakeUpDialog = new TaskWakeUpDialog(count, wakeUp);
                    taskWakeUpDialog.showIfNotAdded(planDailyFragment.getParentFragmentManager());
                    return;
                }
                return;
            }
            SleepAlarmSettingActivity.Companion.start(planDailyFragment.requireAppActivity(), SleepAlarmSettingActivity.ClockType.WakeUp);
            return;
        }
        if (id == R.id.tv_sleep) {
            EventReport.reportEventToAll(EventReport.INSTANCE, "SleepPlan_PlanDetails_Bedtime_Click");
            // Same flow as wake-up, gated by sleepAlarmOn and counting each date's sleep status;
            // with the alarm off the bedtime alarm settings open.
            if (CacheControl.sleepAlarmOn) {
                PlanDailyViewModel.TaskItem taskItem = ((PlanDailyViewModel.DayDataItem) rvAdapter.getData().get(position)).taskItem;
                if (taskItem != null) {
                    Iterable iterable = (Iterable) planDailyFragment.getDateInfoAdapter().getData();
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        for (Object info : iterable) {
                            if (((PlanDateInfo) info).getSleepPlanEntity().getSleep() == TaskStatus.Success && (count = count + 1) < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    TaskStatus sleep = taskItem.sleepPlanEntity.getSleep();
                    TaskSleepDialog taskSleepDialog = new TaskSleepDialog(count, sleep);
                    taskSleepDialog.showIfNotAdded(planDailyFragment.getParentFragmentManager());
                    return;
                }
                return;
            }
            SleepAlarmSettingActivity.Companion.start(planDailyFragment.requireAppActivity(), SleepAlarmSettingActivity.ClockType.Sleep);
            return;
        }
        if (id == R.id.tv_aid) {
            // Unlike wake-up and bedtime, sleep aid has no alarm gate, and its event is reported
            // only when the tapped item carries a task item.
            PlanDailyViewModel.TaskItem taskItem = ((PlanDailyViewModel.DayDataItem) rvAdapter.getData().get(position)).taskItem;
            if (taskItem != null) {
                EventReport.reportEventToAll(EventReport.INSTANCE, "SleepPlan_PlanDetails_SleepAid_Click");
                Iterable iterable = (Iterable) planDailyFragment.getDateInfoAdapter().getData();
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    for (Object info : iterable) {
                        if (((PlanDateInfo) info).getSleepPlanEntity().getMusic() == TaskStatus.Success && (count = count + 1) < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                TaskStatus music = taskItem.sleepPlanEntity.getMusic();
                MusicData musicData = taskItem.musicData;
                // The music dialog also receives the task item's musicData alongside the count and
                // status.
                TaskMusicDialog taskMusicDialog = new TaskMusicDialog(count, music, musicData);
                taskMusicDialog.showIfNotAdded(planDailyFragment.getParentFragmentManager());
                return;
            }
            return;
        }
        if (id == R.id.tv_phone) {
            PlanDailyViewModel.TaskItem taskItem = ((PlanDailyViewModel.DayDataItem) rvAdapter.getData().get(position)).taskItem;
            if (taskItem != null) {
                EventReport.reportEventToAll(EventReport.INSTANCE, "SleepPlan_PlanDetails_NoPhone_Click");
                Iterable iterable = (Iterable) planDailyFragment.getDateInfoAdapter().getData();
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    for (Object info : iterable) {
                        if (((PlanDateInfo) info).getSleepPlanEntity().getMobile() == TaskStatus.Success && (count = count + 1) < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                SleepPlanEntity sleepPlanEntity = taskItem.sleepPlanEntity;
                TaskStatus mobile = sleepPlanEntity.getMobile();
                // Besides the count and status, the mobile dialog gets seeMobileTimes and taskTime
                // from the tapped item's entity.
                int seeMobileTimes = sleepPlanEntity.getSeeMobileTimes();
                long taskTime = sleepPlanEntity.getTaskTime();
                TaskMobileDialog taskMobileDialog = new TaskMobileDialog(count, mobile, seeMobileTimes, taskTime);
                taskMobileDialog.showIfNotAdded(planDailyFragment.getParentFragmentManager());
                return;
            }
            return;
        }
        // Any other child id ends up here and is routed by the tapped item's viewType: 1 opens the
        // FAQ list, 2 and 3 open the article detail, and other types do nothing.
        int viewType = ((PlanDailyViewModel.DayDataItem) rvAdapter.getData().get(position)).viewType;
        PlanDailyViewModel.DayDataType dayDataType = PlanDailyViewModel.DayDataType.DailyTask;
        if (viewType == 1) {
            SleepFaqActivity.Companion faqCompanion = SleepFaqActivity.Companion;
            AppCompatActivity requireAppActivity = planDailyFragment.requireAppActivity();
            Object found = null;
            // Looks for the first viewType 2 item anywhere in the list, not the tapped one; if its
            // articles have type 2 the flag passed to SleepFaqActivity stays true, and if no such
            // item or article exists it becomes false.
            for (Object item : rvAdapter.getData()) {
                if (((PlanDailyViewModel.DayDataItem) item).viewType == 2) {
                    found = item;
                    break;
                }
            }
            PlanDailyViewModel.DayDataItem dayDataItem = (PlanDailyViewModel.DayDataItem) found;
            SleepArticles sleepArticles;
            if (dayDataItem == null || (sleepArticles = dayDataItem.articles) == null || sleepArticles.getType() != 2) {
                articleTypeTwo = false;
            }
            faqCompanion.start(requireAppActivity, articleTypeTwo);
            return;
        }
        // viewType 2 and 3 differ only in the event name; a null articles field skips both the
        // event and the screen.
        if (viewType == 2) {
            SleepArticles sleepArticles = ((PlanDailyViewModel.DayDataItem) rvAdapter.getData().get(position)).articles;
            if (sleepArticles != null) {
                EventReport.reportEventToAll(EventReport.INSTANCE, "SleepPlan_PlanDetails_Info_Click");
                SleepFaqDetailActivity.Companion.start(planDailyFragment.requireAppActivity(), sleepArticles);
                return;
            }
            return;
        }
        if (viewType == 3) {
            SleepArticles sleepArticles = ((PlanDailyViewModel.DayDataItem) rvAdapter.getData().get(position)).articles;
            if (sleepArticles != null) {
                EventReport.reportEventToAll(EventReport.INSTANCE, "SleepPlan_PlanDetails_SleepQa_Click");
                SleepFaqDetailActivity.Companion.start(planDailyFragment.requireAppActivity(), sleepArticles);
            }
        }
    }
}
