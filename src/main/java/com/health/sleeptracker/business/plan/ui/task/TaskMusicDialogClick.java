/*
 * Routes clicks in the music task dialog, with one instance per button selected by index. Index 0
 * hands the dialog's current music to playTaskMusic. Any other index dismisses the dialog.
 */
package com.health.sleeptracker.business.plan.ui.task;

import androidx.lifecycle.LifecycleOwnerKt;

import com.health.sleeptracker.network.entity.resp.MusicData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * A Kotlin Function1, so it can serve directly as a click lambda. The clicked view is not read.
 */
public final class TaskMusicDialogClick implements Function1 {
    // 0: play the music, otherwise close the dialog
    public final int index;

    public final TaskMusicDialog dialog;

    public TaskMusicDialogClick(TaskMusicDialog taskMusicDialog, int index) {
        this.index = index;
        this.dialog = taskMusicDialog;
    }

    @Override
    public final Object invoke(Object view) {
        switch (this.index) {
            case 0: {
                TaskMusicDialog taskMusicDialog = this.dialog;
                MusicData data = taskMusicDialog.getMusic();
                // When getMusic returns null, the play click does nothing and the dialog stays
                // open.
                if (data != null) {
                    com.health.sleeptracker.business.JavaLaunch.playTaskMusic(taskMusicDialog, data);
                }
                return Unit.INSTANCE;
            }
            default:
                this.dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
