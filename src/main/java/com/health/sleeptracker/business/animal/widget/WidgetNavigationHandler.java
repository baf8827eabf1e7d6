/*
 * Routes a click on a home or report widget to a screen chosen by the integer type given at
 * construction, with some branches first reporting an analytics event. The clicked View passed to
 * invoke is cast, but each branch navigates only with the stored Context. Every branch returns
 * Unit, as Function1 requires.
 */
package com.health.sleeptracker.business.animal.widget;

import android.content.Context;
import android.view.View;

import com.health.sleeptracker.business.animal.activity.AnimalRankActivity;
import com.health.sleeptracker.business.animal.activity.SleepAnimalHistoryActivity;
import com.health.sleeptracker.business.story.view.StoryAssemblyViewHor;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.main.report.view.ReportAnimalView;
import com.health.sleeptracker.ui.main.report.view.SleepStagesAssemblyView;
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity;
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainCategory;
import com.health.sleeptracker.ui.sleep.music.activity.MusicPageLocation;
import com.health.sleeptracker.ui.sleep.music.view.MusicAssemblyView;
import com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlMiniView;
import com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlSingleView;
import com.health.sleeptracker.ui.sleep.subsleepmain.SubSleepMainActivity;
import com.health.sleeptracker.ui.sleep.tutorial.SleepTutorialAbortActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WidgetNavigationHandler implements Function1 {
    /**
     * Selects the branch in invoke: 0 opens the rank list, 1 story music, 2 animal history, 3 the
     * tutorial abort page, 4 aid music, and any other value the sub-sleep main screen.
     */
    public final int type;
    public final Context context;

    public WidgetNavigationHandler(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Context context = this.context;
        // Types 5 and default run identical code, so an out-of-range type still opens
        // SubSleepMainActivity instead of failing.
        switch (this.type) {
            case 0:
                int starDefault = StarAnimalView.DEFAULT_VALUE;
                AnimalRankActivity.Companion rankCompanion = AnimalRankActivity.Companion;
                rankCompanion.start(context);
                return Unit.INSTANCE;
            case 1:
                int storyDefault = StoryAssemblyViewHor.DEFAULT;
                // The click is reported through reportEventToAll before the music screen opens
                // with the STORY category and "Home" as its label.
                EventReport.reportEventToAll(EventReport.INSTANCE, "Home_StoryList_More_Click");
                MusicMainActivity.Companion storyMusicCompanion = MusicMainActivity.Companion;
                // MusicPageLocation receives only the category and the label; its remaining five
                // arguments are null.
                storyMusicCompanion.start(context, new MusicPageLocation(MusicMainCategory.STORY, "Home", null, null, null, null, null));
                return Unit.INSTANCE;
            case 2:
                int reportDefault = ReportAnimalView.DEFAULT_TYPE;
                SleepAnimalHistoryActivity.Companion historyCompanion = SleepAnimalHistoryActivity.Companion;
                historyCompanion.start(context);
                return Unit.INSTANCE;
            case 3:
                int stagesDefault = SleepStagesAssemblyView.DEFAULT_VALUE;
                SleepTutorialAbortActivity.Companion tutorialCompanion = SleepTutorialAbortActivity.Companion;
                // The tutorial screen is given "Report" as the place it was opened from.
                tutorialCompanion.start(context, "Report");
                return Unit.INSTANCE;
            case 4:
                EventReport.reportEventToAll(EventReport.INSTANCE, "Home_MusicList_More_Click");
                // A second event carries a single from=Home pair, and the final false is passed
                // straight through to reportEvent.
                EventReport.reportEvent(new Pair[]{new Pair<>("from", "Home")}, "Aid_HealingMusic_Show", false);
                MusicMainActivity.Companion aidMusicCompanion = MusicMainActivity.Companion;
                // The aid music page opens with the AIDS_MUSIC category and the label "Unknow"
                // exactly as written, not the "Home" label used in case 1.
                aidMusicCompanion.start(context, new MusicPageLocation(MusicMainCategory.AIDS_MUSIC, "Unknow", null, null, null, null, null));
                return Unit.INSTANCE;
            case 5:
                SubSleepMainActivity.Companion miniSleepCompanion = SubSleepMainActivity.Companion;
                miniSleepCompanion.start(context);
                return Unit.INSTANCE;
            // Reached for type 6 and above and for any negative type.
            default:
                SubSleepMainActivity.Companion singleSleepCompanion = SubSleepMainActivity.Companion;
                singleSleepCompanion.start(context);
                return Unit.INSTANCE;
        }
    }
}
