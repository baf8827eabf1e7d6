/*
 * Handles the Me screen's callbacks in one Function1 class, with the type code fixed at
 * construction picking which branch of invoke runs against the held MeFragment. Some branches
 * react to bus events: red dot, account, date format, alarm time, achievement report, plan step
 * and VIP change. Two branches take Boolean results that decide whether the sync time is
 * refreshed, and two take View clicks on the sync and VIP entries. Branches that touch
 * headerAdapter or settingsItems expect the fragment's adapters to exist, and most check
 * headerAdapter for null first.
 */
package com.health.sleeptracker.ui.main.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.health.sleeptracker.CustomApp;
import com.health.sleeptracker.business.achieve.AchieveRepository;
import com.health.sleeptracker.business.plan.PlanRepository;
import com.health.sleeptracker.business.plan.entity.PlanStep;
import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.event.AccountChange;
import com.health.sleeptracker.event.AchieveHasReportEvent;
import com.health.sleeptracker.event.AlarmTimeChange;
import com.health.sleeptracker.event.DateFormatChangeEvent;
import com.health.sleeptracker.event.PlanStepChangeEvent;
import com.health.sleeptracker.event.RedDotEvent;
import com.health.sleeptracker.event.VipChangeEvent;
import com.health.sleeptracker.ext.ResourceExtKt;
import com.health.sleeptracker.network.UserControl;
import com.health.sleeptracker.network.entity.resp.AchieveEntity;
import com.health.sleeptracker.notify.NotificationUtils;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.dialog.SyncDataChooseDialog;
import com.health.sleeptracker.ui.main.me.model.MineItem;
import com.health.sleeptracker.ui.sleep.OpenFrom;
import com.health.sleeptracker.utils.DateFormatUtil;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;


public final class MeFragmentActionHandler2 implements Function1 {
    /**
     * Branch selector for invoke. Values 0 to 10 each pick a case, and any other value runs the
     * VIP-change branch.
     */
    public final int type;
    public final MeFragment fragment;

    public MeFragmentActionHandler2(MeFragment meFragment, int i) {
        this.type = i;
        this.fragment = meFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        MeFragment meFragment = this.fragment;
        // Each case casts obj to the type its code expects, so a mismatched argument throws
        // ClassCastException. Every case returns Unit.INSTANCE except the two Boolean cases, which
        // return null.
        switch (this.type) {
            case 0:
                RedDotEvent redDotEvent = (RedDotEvent) obj;
                // The event's contents are not read; only its arrival triggers the version item
                // refresh.
                meFragment.refreshVersionItem();
                return Unit.INSTANCE;
            case 1:
                Boolean bool = (Boolean) obj;
                // Only a true result refreshes the sync time. False, such as a failed or skipped
                // operation, leaves the display as is.
                if (bool.booleanValue()) {
                    meFragment.updateSyncTimeOnMain();
                }
                return null;
            case 2:
                Boolean bool2 = (Boolean) obj;
                if (bool2.booleanValue()) {
                    meFragment.updateSyncTimeOnMain();
                }
                return null;
            case 3:
                AccountChange accountChange = (AccountChange) obj;
                meFragment.refreshUserInfo();
                return Unit.INSTANCE;
            case 4:
                DateFormatChangeEvent dateFormatChangeEvent = (DateFormatChangeEvent) obj;
                // The sync time label and the header items both show dates, so a format change
                // rebuilds both. The header items are rebuilt with a null achievement.
                meFragment.updateSyncTime();
                MineSleepAdapter mineSleepAdapter = meFragment.headerAdapter;
                if (mineSleepAdapter != null) {
                    mineSleepAdapter.setItems(meFragment.buildMineItems(null));
                }
                return Unit.INSTANCE;
            case 5:
                AlarmTimeChange alarmTimeChange = (AlarmTimeChange) obj;
                MineSleepAdapter mineSleepAdapter2 = meFragment.headerAdapter;
                if (mineSleepAdapter2 != null) {
                    // Header items are changed in place and not rebuilt, so only the two alarm
                    // rows get new hints.
                    ArrayList arrayList = mineSleepAdapter2.getItems();
                    if (arrayList != null) {
                        int index = 0;
                        for (Object next : arrayList) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            MineItem mineItem4 = (MineItem) next;
                            if (mineItem4.getName() == 2130773997) {
                                // The hint shows the short-formatted alarm time only when that
                                // alarm is on and notifications are active. For example, with
                                // wakeAlarmOn true but notifications off, the row falls back to
                                // the fixed string resource.
                                mineItem4.setHint(CacheControl.wakeAlarmOn && NotificationUtils.INSTANCE.areNotificationsActive(meFragment.requireContext()) ? DateFormatUtil.formatTimeShort(CacheControl.wakeupAlarmTime) : ResourceExtKt.getStringRes(2130773077));
                            } else if (mineItem4.getName() == 2130773998) {
                                mineItem4.setHint(CacheControl.sleepAlarmOn && NotificationUtils.INSTANCE.areNotificationsActive(meFragment.requireContext()) ? DateFormatUtil.formatTimeShort(CacheControl.sleepAlarmTime) : ResourceExtKt.getStringRes(2130773077));
                            }
                            index = nextIndex;
                        }
                    }
                }
                // Hints were changed on the existing objects with no per-item notification, so the
                // whole list is redrawn.
                RecyclerView.Adapter adapter2 = meFragment.headerAdapter;
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            case 6:
                AchieveHasReportEvent achieveHasReportEvent = (AchieveHasReportEvent) obj;
                AchieveEntity cachedAchieve = AchieveRepository.INSTANCE.getCachedAchieve();
                // With no cached achievement the header stays unchanged, unlike the date-format
                // branch, which rebuilds with null.
                if (cachedAchieve != null) {
                    MineSleepAdapter mineSleepAdapter3 = meFragment.headerAdapter;
                    if (mineSleepAdapter3 != null) {
                        mineSleepAdapter3.setItems(meFragment.buildMineItems(cachedAchieve));
                    }
                }
                return Unit.INSTANCE;
            case 7:
                Boolean bool3 = (Boolean) obj;
                if (bool3.booleanValue()) {
                    try {
                        // The row to insert. It is compared by its name id against existing
                        // settings items.
                        MineItem mineItem5 = new MineItem(2130772927, 2131298757, false, "", null);
                        ArrayList arrayList2 = meFragment.settingsItems;
                        ArrayList arrayList3 = new ArrayList();
                        for (Object obj2 : arrayList2) {
                            if (((MineItem) obj2).getName() == 2130772927) {
                                arrayList3.add(obj2);
                            }
                        }
                        // The row is inserted only if no item with the same name exists, so
                        // repeated true results add it once.
                        if (arrayList3.isEmpty()) {
                            // Position 1 in the list and in notifyItemInserted must stay the same.
                            // An empty list makes add(1, …) throw, and the catch then leaves the
                            // settings unchanged.
                            meFragment.settingsItems.add(1, mineItem5);
                            RecyclerView.Adapter adapter3 = meFragment.settingsAdapter;
                            if (adapter3 != null) {
                                adapter3.notifyItemInserted(1);
                            }
                        }
                    } catch (Exception unused) {
                    }
                }
                return Unit.INSTANCE;
            case 8:
                View view = (View) obj;
                // The click is reported before the login check, so it is counted whether or not
                // the user is signed in.
                EventReport.reportEventToAll("Me_DataSyn_Click");
                if (UserControl.isLoggedIn()) {
                    new SyncDataChooseDialog(new MeSyncStarter(meFragment, false)).showIfNotAdded(meFragment.getParentFragmentManager());
                } else {
                    meFragment.startGoogleSignIn();
                }
                return Unit.INSTANCE;
            case 9:
                View view2 = (View) obj;
                // The event name depends on VIP state at the moment of the click. The login state
                // is then refreshed before the VIP page opens.
                if (UserControl.isVip()) {
                    EventReport.reportEventToAll("Me_MemberTime_Click");
                } else {
                    EventReport.reportEventToAll("Me_GetNow_Click");
                }
                meFragment.updateLoginState();
                CustomApp.companion.getFlavor().openVipPage(meFragment.requireAppActivity(), OpenFrom.Me);
                return Unit.INSTANCE;
            case 10:
                PlanStepChangeEvent planStepChangeEvent = (PlanStepChangeEvent) obj;
                // The header should carry the item with this name id only during the stepPlanIng
                // or stepPlanReport steps. Adapters are rebuilt only when the header disagrees
                // with the current step.
                if (PlanRepository.getCurrentStep() != PlanStep.stepPlanIng && PlanRepository.getCurrentStep() != PlanStep.stepPlanReport) {
                    MineItem mineItem2 = null;
                    MineSleepAdapter mineSleepAdapter4 = meFragment.headerAdapter;
                    if (mineSleepAdapter4 != null) {
                        ArrayList arrayList4 = mineSleepAdapter4.getItems();
                        if (arrayList4 != null) {
                            for (Object next2 : arrayList4) {
                                if (((MineItem) next2).getName() == 2130773588) {
                                    mineItem2 = (MineItem) next2;
                                    break;
                                }
                            }
                        }
                    }
                    // Outside those steps, the rebuild runs only if the header still holds the
                    // item. A null headerAdapter leaves mineItem2 null, so nothing happens.
                    if (mineItem2 != null) {
                        meFragment.initAdapters();
                    }
                } else {
                    MineItem mineItem3 = null;
                    MineSleepAdapter mineSleepAdapter5 = meFragment.headerAdapter;
                    if (mineSleepAdapter5 != null) {
                        ArrayList arrayList5 = mineSleepAdapter5.getItems();
                        if (arrayList5 != null) {
                            for (Object next3 : arrayList5) {
                                if (((MineItem) next3).getName() == 2130773588) {
                                    mineItem3 = (MineItem) next3;
                                    break;
                                }
                            }
                        }
                    }
                    // Within those steps, a missing item triggers a rebuild. A null headerAdapter
                    // also leaves mineItem3 null, so initAdapters runs in that case as well.
                    if (mineItem3 == null) {
                        meFragment.initAdapters();
                    }
                }
                return Unit.INSTANCE;
            default:
                VipChangeEvent vipChangeEvent = (VipChangeEvent) obj;
                meFragment.updateLoginState();
                return Unit.INSTANCE;
        }
    }
}
