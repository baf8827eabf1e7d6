/*
 * Hands out, through one Function0, the value behind one of 29 numbered cases or a default: notify
 * id lists, Ploy schedule tables, UI observers, adapters, repositories, view models, or an event
 * report. invoke switches on the id fixed at construction, so an instance keeps producing the same
 * kind of result on every call. Four private builders create the Ploy tables for the sleep,
 * morning, afternoon and evening windows. The sleep builder also reads two minute offsets from
 * MMKVUtils and stores them the first time they are missing. Each call builds new lists or
 * objects, except the cases that return Unit or Boolean.FALSE.
 */
package com.health.sleeptracker.notify.item;

import com.health.sleeptracker.notify.model.PushSource;
import com.health.sleeptracker.notify.model.PushType;
import com.health.sleeptracker.notify.sleep.notify.InPushControl;
import com.health.sleeptracker.notify.sleep.notify.Ploy;
import com.health.sleeptracker.pay.ui.SubscribeActivity;
import com.health.sleeptracker.player.multiple.MultiplePlayerController;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.torvimex.TorviMexChatAdapter;
import com.health.sleeptracker.ui.torvimex.TorviMexChatViewModel;
import com.health.sleeptracker.ui.torvimex.TorviMexConversationAdapter;
import com.health.sleeptracker.ui.torvimex.TorviMexFaqActivity;
import com.health.sleeptracker.ui.torvimex.TorviMexFaqAdapter;
import com.health.sleeptracker.ui.torvimex.TorviMexFaqViewModel;
import com.health.sleeptracker.ui.torvimex.TorviMexHistoryActivity;
import com.health.sleeptracker.ui.torvimex.TorviMexHistoryViewModel;
import com.health.sleeptracker.ui.torvimex.TorviMexHomeActivity;
import com.health.sleeptracker.ui.torvimex.TorviMexHomeViewModel;
import com.health.sleeptracker.ui.torvimex.TorviMexRepository;
import com.health.sleeptracker.ui.torvimex.ApapterUIObserver;
import com.health.sleeptracker.ui.torvimex.ConversationObserver;
import com.health.sleeptracker.ui.torvimex.FaqObserver;
import com.health.sleeptracker.utils.MMKVUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/* Shared Function0 whose result is chosen by the id it was created with. */
public final class PushPlanSupplier implements Function0 {

    /**
     * Selects the switch branch in invoke and never changes after construction.
     */
    public final int id;

    public PushPlanSupplier(int id) {
        this.id = id;
    }

    /**
     * Returns Object because the cases yield unrelated types, so a caller must cast according to
     * the id it chose; a mismatch fails only at that cast.
     */
    @Override
    public final Object invoke() {
        // Any id outside 0–28 falls through to the default and yields an
        // TorviMexHomeViewModel.UiObserver rather than throwing.
        switch (this.id) {
            // Builds a list of four notify ids in this order: measure sugar, measure pressure,
            // measure heart rate, weather.
            case 0:
                return CollectionsKt.listOf(new Integer[]{PushType.MeasureSugar.getNotifyId(),
                        PushType.MeasurePressure.getNotifyId(), PushType.MeasureHearRate.getNotifyId(),
                        PushType.Weather.getNotifyId()});
            case 1:
                return Unit.INSTANCE;
            // Cases 2 to 5 delegate to the builders below, so each call yields a freshly built
            // Ploy list.
            case 2:
                return buildSleepPloys();
            case 3:
                return buildMorningPloys();
            case 4:
                return buildAfternoonPloys();
            case 5:
                return buildEveningPloys();
            // Cases 6, 7 and 8 read InPushControl.ployList and then return a new empty
            // CopyOnWriteArrayList, which the receiver fills itself.
            case 6: {
                Lazy ploys = InPushControl.ployList;
                return new CopyOnWriteArrayList<>();
            }
            case 7: {
                Lazy ploys = InPushControl.ployList;
                return new CopyOnWriteArrayList<>();
            }
            case 8: {
                Lazy ploys = InPushControl.ployList;
                return new CopyOnWriteArrayList<>();
            }
            case 9: {
                SubscribeActivity.Companion companion = SubscribeActivity.Companion;
                return Unit.INSTANCE;
            }
            case 10:
                return new MultiplePlayerController.UIMultipleMediaObserver();
            // Reports the delete-cancel click with from set to chat; case 24 sends the same event
            // with from set to history.
            case 11: {
                EventReport eventReport = EventReport.INSTANCE;
                EventReport.report(new Pair[]{new Pair<>("from", "chat")}, "AI_ConfirmDelete_Cancel_Click", false);
                return Unit.INSTANCE;
            }
            case 12: {
                int noItemType = TorviMexChatAdapter.NO_ITEM_TYPE;
                return new ApapterUIObserver();
            }
            case 13:
                return Boolean.FALSE;
            case 14:
                return new TorviMexChatViewModel.UiObserver();
            case 15: {
                int defaultType = TorviMexConversationAdapter.DEFAULT_TYPE;
                return new ConversationObserver();
            }
            // Cases 16, 21, 25 and 28 each construct a new TorviMexRepository, so no two calls
            // share an instance.
            case 16:
                return new TorviMexRepository();
            // Returns the same adapter type as cases 20 and 27; the constant read beforehand does
            // not change the result.
            case 17: {
                int defaultFrom = TorviMexFaqActivity.DEFAULT_FROM;
                return new TorviMexFaqAdapter();
            }
            case 18: {
                int defaultIndex = TorviMexFaqAdapter.DEFAULT_INDEX;
                return new FaqObserver();
            }
            case 19:
                return new TorviMexFaqViewModel();
            case 20:
                return new TorviMexFaqAdapter();
            case 21:
                return new TorviMexRepository();
            case 22:
                return new TorviMexFaqViewModel.UiObserver();
            // This is the only case that passes a constructor argument, building the conversation
            // adapter with true.
            case 23: {
                TorviMexHistoryActivity.Companion companion = TorviMexHistoryActivity.Companion;
                return new TorviMexConversationAdapter(true);
            }
            case 24: {
                TorviMexHistoryActivity.Companion companion = TorviMexHistoryActivity.Companion;
                EventReport eventReport = EventReport.INSTANCE;
                EventReport.report(new Pair[]{new Pair<>("from", "history")}, "AI_ConfirmDelete_Cancel_Click", false);
                return Unit.INSTANCE;
            }
            case 25:
                return new TorviMexRepository();
            case 26:
                return new TorviMexHistoryViewModel.UiObserver();
            case 27: {
                int initialState = TorviMexHomeActivity.INITIAL_STATE;
                return new TorviMexFaqAdapter();
            }
            case 28:
                return new TorviMexRepository();
            default:
                return new TorviMexHomeViewModel.UiObserver();
        }
    }

    /**
     * Holds ids 20 to 23, all in the 7:00 to 12:00 window and ending with false; SLEEP_SCIENCE
     * takes 30 as its fifth argument where the other three take 300.
     */
    private static List buildMorningPloys() {
        Lazy ploys = InPushControl.ployList;
        ArrayList<Ploy> list = new ArrayList<>();
        list.add(new Ploy(20, "7:00", "12:00", PushType.SLEEP_MEDITATION, 300, 30, 0, 0, 0, 0, PushSource.StatusLight, 1, false));
        list.add(new Ploy(21, "7:00", "12:00", PushType.SLEEP_BREATHE, 300, 30, 0, 0, 0, 0, PushSource.StatusLight, 1, false));
        list.add(new Ploy(22, "7:00", "12:00", PushType.SLEEP_DREAMS, 300, 30, 0, 0, 0, 0, PushSource.StatusLight, 1, false));
        list.add(new Ploy(23, "7:00", "12:00", PushType.SLEEP_SCIENCE, 30, 30, 0, 0, 0, 0, PushSource.StatusLight, 1, false));
        return list;
    }

    /**
     * Holds ids 30 to 32 in the 12:00 to 18:00 window; all three share every numeric argument and
     * differ only in push type.
     */
    private static List buildAfternoonPloys() {
        Lazy ploys = InPushControl.ployList;
        ArrayList<Ploy> list = new ArrayList<>();
        list.add(new Ploy(30, "12:00", "18:00", PushType.SLEEP_ARTICLE, 30, 30, 0, 0, 0, 0, PushSource.StatusLight, 1, false));
        list.add(new Ploy(31, "12:00", "18:00", PushType.SLEEP_ARTICLE_FAQ, 30, 30, 0, 0, 0, 0, PushSource.StatusLight, 1, false));
        list.add(new Ploy(32, "12:00", "18:00", PushType.SLEEP_SCIENCE, 30, 30, 0, 0, 0, 0, PushSource.StatusLight, 1, false));
        return list;
    }

    /**
     * Holds ids 40 to 45 in the 18:00 to 23:00 window; SLEEP_ARTICLE and SLEEP_ARTICLE_FAQ also
     * appear in the afternoon table, under ids 30 and 31 instead of 44 and 45.
     */
    private static List buildEveningPloys() {
        Lazy ploys = InPushControl.ployList;
        ArrayList<Ploy> list = new ArrayList<>();
        list.add(new Ploy(40, "18:00", "23:00", PushType.SLEEP_MUSIC, 30, 30, 0, 0, 0, 0, PushSource.StatusLight, 1, false));
        list.add(new Ploy(41, "18:00", "23:00", PushType.SLEEP_STORY, 30, 30, 0, 0, 0, 0, PushSource.StatusLight, 1, false));
        list.add(new Ploy(42, "18:00", "23:00", PushType.SLEEP_NOISE, 30, 30, 0, 0, 0, 0, PushSource.StatusLight, 1, false));
        list.add(new Ploy(43, "18:00", "23:00", PushType.SLEEP_HEALTH_TEST, 30, 30, 0, 0, 0, 0, PushSource.StatusLight, 1, false));
        list.add(new Ploy(44, "18:00", "23:00", PushType.SLEEP_ARTICLE, 30, 30, 0, 0, 0, 0, PushSource.StatusLight, 1, false));
        list.add(new Ploy(45, "18:00", "23:00", PushType.SLEEP_ARTICLE_FAQ, 30, 30, 0, 0, 0, 0, PushSource.StatusLight, 1, false));
        return list;
    }

    /**
     * Builds 22 entries with ids 1 to 19 and 24 to 26, which do not overlap the other three
     * tables. Every entry ends with true except id 8. The result is a CopyOnWriteArrayList, so
     * iterating it while another thread adds to it does not throw.
     */
    private static List buildSleepPloys() {
        Lazy ploys = InPushControl.ployList;
        CopyOnWriteArrayList<Ploy> copyOnWriteArrayList = new CopyOnWriteArrayList<>();
        // Ids 1, 2, 9 and 24 to 26 use PushSource.ALL; every other entry uses StatusLight.
        PushSource pushSource = PushSource.ALL;
        PushType pushType = PushType.SLEEP_WAKEUP;
        copyOnWriteArrayList.add(new Ploy(1, "0", "0", pushType, 0, 1, 0, 1, 0, 0, pushSource, 1, true));
        copyOnWriteArrayList.add(new Ploy(2, "0", "0", PushType.SLEEP_GOINGTOBED, 0, 1, 0, 1, 0, 0, pushSource, 1, true));
        // A stored 0 means no minute has been chosen yet, so a random minute from 0 to 59 is drawn
        // and saved under the persistent key. Later calls reuse it, for example 42 gives a start
        // of "7:42". A drawn 0 is saved, but it still reads as unset, so the next call draws
        // again.
        long morningMinute = MMKVUtils.getLong("weather_morning_push_start_time_529", true);
        if (morningMinute == 0L) {
            morningMinute = new Random().nextInt(60);
            MMKVUtils.putLong(morningMinute, "weather_morning_push_start_time_529", true);
        }
        String morningStart = "7:" + morningMinute;
        // 0x02D0 is 720, the largest fifth argument in the table; the evening weather entry uses
        // the same value.
        copyOnWriteArrayList.add(new Ploy(3, morningStart, "12:00", PushType.SLEEP_WEATHER_FORTUNE, 0x02D0, 1, 0, 0, 0, 0, PushSource.StatusLight, 1, true));
        // Uses its own key, so the evening minute is drawn independently of the morning one; a
        // stored 42 gives "18:42" here.
        long eveningMinute = MMKVUtils.getLong("weather_evening_push_start_time_529", true);
        if (eveningMinute == 0L) {
            eveningMinute = new Random().nextInt(60);
            MMKVUtils.putLong(eveningMinute, "weather_evening_push_start_time_529", true);
        }
        String eveningStart = "18:" + eveningMinute;
        copyOnWriteArrayList.add(new Ploy(4, eveningStart, "22:00", PushType.SLEEP_WEATHER_QUOTE, 0x02D0, 1, 0, 0, 0, 0, PushSource.StatusLight, 1, true));
        copyOnWriteArrayList.add(new Ploy(5, "0", "0", PushType.SLEEP_HEART_RATE, 0, 1, 0, 0, 0, 0, PushSource.StatusLight, 1, true));
        copyOnWriteArrayList.add(new Ploy(6, "0", "0", PushType.SLEEP_PRESSURE, 0, 1, 0, 0, 0, 0, PushSource.StatusLight, 1, true));
        copyOnWriteArrayList.add(new Ploy(7, "0", "0", PushType.SLEEP_WATER, 0, 1, 0, 0, 0, 0, PushSource.StatusLight, 1, true));
        copyOnWriteArrayList.add(new Ploy(15, "21:00", "23:00", PushType.SLEEP_ACT_START, 0, 1, 0, 0, 0, 0, PushSource.StatusLight, 1, true));
        copyOnWriteArrayList.add(new Ploy(16, "12:00", "14:00", PushType.SLEEP_ACT_END_RANK, 0, 1, 0, 0, 0, 0, PushSource.StatusLight, 1, true));
        copyOnWriteArrayList.add(new Ploy(17, "12:00", "14:00", PushType.SLEEP_ACT_END_NO_RANK, 0, 1, 0, 0, 0, 0, PushSource.StatusLight, 1, true));
        copyOnWriteArrayList.add(new Ploy(18, "21:00", "23:00", PushType.SLEEP_ACT_ING_PRO, 0, 1, 0, 0, 0, 0, PushSource.StatusLight, 1, true));
        copyOnWriteArrayList.add(new Ploy(19, "21:00", "23:00", PushType.SLEEP_ACT_ING_ENTER, 0, 1, 0, 0, 0, 0, PushSource.StatusLight, 1, true));
        // Id 8 is added after ids 15 to 19, and the list keeps insertion order, not id order.
        copyOnWriteArrayList.add(new Ploy(8, "7:00", "23:00", PushType.SLEEP_STEP, 30, 15, 0, 0, 0, 0, PushSource.StatusLight, 1, false));
        copyOnWriteArrayList.add(new Ploy(9, "0", "0", PushType.SLEEP_REPORT, 30, 1, 60, 1, 0, 0, pushSource, 1, true));
        PushSource pushSource2 = PushSource.StatusLight;
        // Ids 10 and 11 are the only entries with 1 as the tenth argument, and they share the 9:00
        // to 12:00 window.
        copyOnWriteArrayList.add(new Ploy(10, "9:00", "12:00", PushType.SLEEP_REPORT_WEEK, 0, 15, 0, 1, 0, 1, pushSource2, 1, true));
        copyOnWriteArrayList.add(new Ploy(11, "9:00", "12:00", PushType.SLEEP_REPORT_MONTH, 0, 15, 0, 1, 0, 1, pushSource2, 1, true));
        copyOnWriteArrayList.add(new Ploy(12, "0", "0", PushType.RECORD_MOOD_MORNING, 0, 1, 0, 0, 0, 0, PushSource.StatusLight, 1, true));
        copyOnWriteArrayList.add(new Ploy(13, "0", "0", PushType.RECORD_MOOD_AFTERNOON, 0, 1, 0, 0, 0, 0, PushSource.StatusLight, 1, true));
        copyOnWriteArrayList.add(new Ploy(14, "0", "0", PushType.RECORD_MOOD_NIGHT, 0, 1, 0, 0, 0, 0, PushSource.StatusLight, 1, true));
        // Ids 24 to 26 repeat id 9's arguments except for the fifth, which is 1 here instead of
        // 30.
        copyOnWriteArrayList.add(new Ploy(24, "0", "0", PushType.SLEEP_ACHIEVE_NORMAL, 1, 1, 60, 1, 0, 0, pushSource, 1, true));
        copyOnWriteArrayList.add(new Ploy(25, "0", "0", PushType.SLEEP_ACHIEVE_SLEEP_EARLY, 1, 1, 60, 1, 0, 0, pushSource, 1, true));
        copyOnWriteArrayList.add(new Ploy(26, "0", "0", PushType.SLEEP_ACHIEVE_GETUP_EARLY, 1, 1, 60, 1, 0, 0, pushSource, 1, true));
        return copyOnWriteArrayList;
    }
}
