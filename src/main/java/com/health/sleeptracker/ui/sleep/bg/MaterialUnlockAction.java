/*
 * Unlocks a chosen background material and then continues the pending action. Music materials go
 * to the activity's music unlock with their first sound. Other materials record their noise mix's
 * unlock and run the action directly.
 */
package com.health.sleeptracker.ui.sleep.bg;

import androidx.lifecycle.LifecycleOwnerKt;

import app.action3.ActionDispatcher;

import com.health.sleeptracker.dp.table.SleepMaterialEntity;
import com.health.sleeptracker.dp.table.SleepSoundItem;
import com.health.sleeptracker.network.entity.resp.NoiseMixed;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;

public final class MaterialUnlockAction implements Function0 {

  public final SleepMaterialEntity material;
  public final ActionDispatcher action;
  public final MonitorBgChooseActivity activity;

  public MaterialUnlockAction(SleepMaterialEntity material, ActionDispatcher action, MonitorBgChooseActivity activity) {
    this.material = material;
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    MonitorBgChooseActivity.Companion companion = MonitorBgChooseActivity.Companion;
    SleepMaterialEntity material = this.material;

    // Only materials with a pay status above zero get an unlock time saved, so zero or negative
    // skips it.
    if (material.getPayStatus() > 0) {
      material.saveUnlockTime();
    }

    ActionDispatcher action = this.action;
    if (material.getMusicType() == 1) {
      List<SleepSoundItem> soundList = material.getSoundList();
      // A music material with a null or empty sound list does nothing further, and the action is
      // not run here.
      if (soundList != null) {
        SleepSoundItem itemSound = CollectionsKt.firstOrNull(soundList);
        if (itemSound != null) {
          this.activity.unlockMusicMaterial(action, material, itemSound);

        }
      }
    } else {
      NoiseMixed unlock = material.getNoiseMixed();
      if (unlock != null && unlock.getPayStatus() > 0) {
        unlock.saveUnlockTime();
      }

      action.invoke();
    }

    return Unit.INSTANCE;
  }
}
