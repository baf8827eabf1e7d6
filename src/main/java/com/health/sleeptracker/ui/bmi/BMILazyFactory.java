/*
 * Gathers many unrelated no-argument callbacks behind one Function0, picked by the kind given at
 * construction. Some kinds return Unit as empty handlers, some log an event or call
 * MainAction.runNext, and others build a fresh object such as an empty list, a quiz module list
 * fetched over the network, an adapter, an observer or the queue of main screen startup actions.
 * Callers must know what their kind returns, because the result type differs by kind.
 */
package com.health.sleeptracker.ui.bmi;

import com.health.sleeptracker.network.NetApi;
import com.health.sleeptracker.network.entity.BaseResponse;
import com.health.sleeptracker.network.entity.resp.QuizModuleList;
import com.health.sleeptracker.network.entity.resp.QuizModuleResp;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.healthtest.HealthTestResultMBTIActivity;
import com.health.sleeptracker.ui.healthtest.HealthTestResultViewModel;
import com.health.sleeptracker.ui.healthtest.HealthTestingViewModel;
import com.health.sleeptracker.ui.healthtest.UIAdapterObserver;
import com.health.sleeptracker.ui.main.MainAction;
import com.health.sleeptracker.ui.main.report.viewmodel.ReportViewModel;
import com.health.sleeptracker.ui.permission.PermissionManagerAdapter;
import com.health.sleeptracker.ui.permission.PermissionManagerViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared no-argument callbacks and factories; the kind selects which one runs.
 */
public final class BMILazyFactory implements Function0 {
    /**
     * Values outside 0 to 28 fall through to the default branch.
     */
    public final int kind;

    public BMILazyFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ArrayList list = null;
        switch (this.kind) {
            case 0:
                // Kinds 0, 1, 3 to 5, 19, 21 to 24 and 26 only return Unit and serve as empty
                // callbacks.
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                // Kinds 2 and 13 each return a new empty ArrayList, so no two callers share one
                // list.
                return new ArrayList<>();
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                {
                    try {
                        // Loads the quiz modules synchronously; null when the request gives no data
                        BaseResponse response = (BaseResponse) NetApi.getService().getQuizModuleList().execute().body();
                        QuizModuleResp data;
                        List<QuizModuleList> modules;
                        if (response != null && (data = (QuizModuleResp) response.getData()) != null) {
                            modules = data.getList();
                        } else {
                            modules = null;
                        }
                        if (modules != null) {
                            // A non-empty module list is copied into a new ArrayList and an empty
                            // one yields a fresh empty list, so the result is null only when there
                            // was no list at all.
                            list = !modules.isEmpty() ? new ArrayList<>(modules) : new ArrayList<>();
                        }
                        return list;
                    } catch (Throwable th) {
                        // Any failure, including a checked exception from execute, reaches the
                        // caller unwrapped.
                        throw sneakyThrow(th);
                    }
                }
            case 7:
                // Kinds 7 and 8 create the two HealthTestResultMBTIActivity adapters, each with
                // its layout resource id and no initial data.
                return new HealthTestResultMBTIActivity.RvTypeAdapter(2131624708, null);
            case 8:
                return new HealthTestResultMBTIActivity.RvFeatureAdapter(2131624707, null);
            case 9:
                return new HealthTestResultViewModel.UIObserver();
            case 10:
                // Kinds 10, 18 and 20 only log an event and return Unit; 18 and 20 log the same
                // event name.
                EventReport.logEvent(EventReport.INSTANCE, "HealthTest_Retain_Cancel");
                return Unit.INSTANCE;
            case 11:
                return new UIAdapterObserver();
            case 12:
                return new HealthTestingViewModel.UIObserver();
            case 13:
                return new ArrayList<>();
            case 14:
                {
                    // Order in which the main screen runs its startup actions
                    LinkedBlockingDeque deque = new LinkedBlockingDeque<>();
                    // add appends at the tail, so the actions stay in the listed order from
                    // CHECK_REFRESH to CHECK_SLEEP_ACT, and each call builds a new deque.
                    deque.add(MainAction.Action.CHECK_REFRESH);
                    deque.add(MainAction.Action.VER_UPDATE);
                    deque.add(MainAction.Action.GUIDE_NOTICE);
                    deque.add(MainAction.Action.PUSH);
                    deque.add(MainAction.Action.CHECK_SLEEP_ACT_REWARD);
                    deque.add(MainAction.Action.CHECK_SLEEPING);
                    deque.add(MainAction.Action.CHECK_SLEEP_ACHIEVE);
                    deque.add(MainAction.Action.SCORE);
                    deque.add(MainAction.Action.WALK);
                    deque.add(MainAction.Action.GUIDE_SUBSCRIBE);
                    deque.add(MainAction.Action.CHECK_SLEEP_ACT);
                    return deque;
                }
            case 15:
                // Kinds 15 to 17 behave the same: each calls MainAction.runNext and returns Unit.
                MainAction.runNext();
                return Unit.INSTANCE;
            case 16:
                MainAction.runNext();
                return Unit.INSTANCE;
            case 17:
                MainAction.runNext();
                return Unit.INSTANCE;
            case 18:
                EventReport.logEvent(EventReport.INSTANCE, "Me_Logout_Dialoge_Cancle_Click");
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                EventReport.logEvent(EventReport.INSTANCE, "Me_Logout_Dialoge_Cancle_Click");
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                // Kinds 9, 11, 12, 25, 27, 28 and the default return a new observer or adapter
                // instance on every call.
                return new ReportViewModel.UIObserver();
            case 26:
                return Unit.INSTANCE;
            case 27:
                return new PermissionManagerAdapter();
            case 28:
                return new com.health.sleeptracker.ui.permission.UIAdapterObserver();
            default:
                return new PermissionManagerViewModel.UiObserver();
        }
    }

    // Rethrows checked exceptions unchanged, as Kotlin does
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
