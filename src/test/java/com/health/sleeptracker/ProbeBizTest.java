package com.health.sleeptracker;

import android.content.Intent;
import com.health.sleeptracker.business.plan.ui.question.PlanQuestionActivity;
import com.health.sleeptracker.ui.splash.SplashActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = FullScreenIntentShadow.class)
public class ProbeBizTest {
    @BeforeClass public static void server() { AppLauncher.startServer(); }

    @Test public void probe() throws Exception {
        AppLauncher app = new AppLauncher();
        app.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        app.settle(15000);
        app.click("Skip"); app.settle(2000); app.click("Skip"); app.settle(3000);
        PlanQuestionActivity.Companion.start(app.top(), PlanQuestionActivity.Source.CardView);
        app.settle(3000);
        app.show();
        for (String step : System.getProperty("psteps", "").split(";")) {
            if (step.isEmpty()) continue;
            System.out.println("== step " + step);
            if (step.startsWith("wait:")) { for (int i = 0; i < Integer.parseInt(step.substring(5)) / 250; i++) { Thread.sleep(250); app.settle(250); } }
            else if (step.equals("back")) app.top().onBackPressed();
            else app.click(step.substring(4));
            app.settle(2000);
            app.show();
        }
        android.view.View rv = AppLauncher.find(app.top().getWindow().getDecorView(), "planRecyclerView");
        if (rv != null) System.out.println("DBG rv items=" + ((androidx.recyclerview.widget.RecyclerView) rv).getAdapter().getItemCount() + " h=" + rv.getHeight());
        System.out.println("DBG step=" + com.health.sleeptracker.business.plan.PlanRepository.INSTANCE.getStep()
            + " rows=" + DatabaseTest.run(c -> com.health.sleeptracker.dp.SQLDatabase.getInstance().sleepPlanDao().queryLatestSleepPlanList(com.health.sleeptracker.business.plan.entity.PostTaskStateOrigin.PlanDaily, c)));
    }
}
