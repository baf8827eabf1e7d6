/*
 * Turns one callback result into view-model updates or playback for the aids and sleep-test pages.
 * kind picks the branch, and owner and payload are cast to the types that branch expects. List
 * results have one element picked, either at random or the first, and stored on the fragment's
 * FuncViewModel. A follow-up action then runs to refresh the UI. A boolean result starts
 * white-noise playback instead.
 */
package com.health.sleeptracker.ui.exit;


import com.health.sleeptracker.network.entity.resp.NoiseMixed;
import com.health.sleeptracker.network.entity.resp.QuizModuleList;
import com.health.sleeptracker.network.entity.resp.StoryEntity;
import com.health.sleeptracker.ui.exit.viewmodel.FuncViewModel;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;


/**
 * FuncAidsFragment / FuncSleepTestFragment 的回调处理器。
 * kind 参数决定具体的业务逻辑。
 */
public final class FuncResultHandler implements Function1<Object, Unit> {

    /**
     * Selects the branch in invoke; any value other than 0, 1 or 2 takes the quiz branch.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    // kind 0: 播放白噪音, payload = NoiseMixed, owner = FuncAidsFragment
    // kind 1: 随机选一个 NoiseMixed, payload = SetDataUiLauncher, owner = FuncAidsFragment
    // kind 2: 取第一个 StoryEntity, payload = SetDataUiLauncher, owner = FuncAidsFragment
    // kind 3: 随机选一个题目, payload = FuncSleepTestFragment, owner = FuncDialogAction

    public FuncResultHandler(FuncAidsFragment fragment, Function0 function, int kind) {
        // Used for the list branches: the Function0 is kept as payload and must be a
        // SetDataUiLauncher for kinds 1 and 2, because invoke casts it to that type.
        this.kind = kind;
        this.owner = fragment;
        this.payload = function;
    }

    /**
     * Stores payload and owner untyped. If the objects passed do not match the kind, invoke fails
     * with ClassCastException when the callback runs, not here.
     */
    public FuncResultHandler(Object payload, Object owner, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    @Override
    public Unit invoke(Object arg) {
        switch (kind) {
            case 0: {
                // Unboxing throws NullPointerException on a null argument; the flag is handed
                // unchanged to the white-noise queue.
                boolean booleanValue = (Boolean) arg;
                NoiseMixed noise = (NoiseMixed) payload;
                // Nothing is queued for a noise item that reports it is still downloading.
                if (!noise.isDownloading()) {
                    FuncLaunchersKt.launchWhiteNoiseQueue((FuncAidsFragment) owner, booleanValue, noise);
                }
                return Unit.INSTANCE;
            }

            case 1: {
                Collection collection = (Collection) (List) arg;
                // On an empty list the previous mixedNoise stays in place, but the UI launcher
                // still runs, so an empty result redraws with the old selection.
                if (!collection.isEmpty()) {
                    ((FuncViewModel) ((FuncAidsFragment) owner).getViewModel()).mixedNoise = (NoiseMixed) CollectionsKt.random(collection, Random.Default);
                }
                ((SetDataUiLauncher) payload).invoke();
                return Unit.INSTANCE;
            }

            case 2: {
                List list = (List) arg;
                FuncViewModel model = (FuncViewModel) ((FuncAidsFragment) owner).getViewModel();
                // The head of the list is stored as the story; the UI launcher runs afterwards, so
                // it sees the new value.
                model.story = (StoryEntity) CollectionsKt.firstOrNull(list);
                ((SetDataUiLauncher) payload).invoke();
                return Unit.INSTANCE;
            }

            default: {
                Collection collection = (Collection) (List) arg;
                // Same pattern as kind 1 for quizzes: a random QuizModuleList replaces quizModule
                // only when the list is non-empty, and the FuncDialogAction held as owner runs
                // either way.
                if (!collection.isEmpty()) {
                    ((FuncViewModel) ((FuncSleepTestFragment) payload).getViewModel()).quizModule = (QuizModuleList) CollectionsKt.random(collection, Random.Default);
                }
                ((FuncDialogAction) owner).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
