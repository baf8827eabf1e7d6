/*
 * Supplies values for SleepActActivity, mostly read from its launch intent. Kinds 0 and 1 give the
 * hasAnimalAct and hasSleepAct booleans, default false, and kind 2 gives the requestActId long,
 * default 0. Kind 3 gives the Source whose value matches the actSource int. Any other kind shows
 * an interstitial ad named Ranking_Back with a SleepActAdFinishCallBack for the activity and
 * returns Unit.
 */
package com.health.sleeptracker.business.sleepact.ui;

import com.health.sleeptracker.ad.AdControl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SleepActExtrasProvider implements Function0 {
    public final int kind;
    public final SleepActActivity activity;

    public SleepActExtrasProvider(SleepActActivity sleepActActivity, int kind) {
        this.kind = kind;
        this.activity = sleepActActivity;
    }

    @Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		SleepActActivity.Source source;
		SleepActActivity activity = this.activity;
		switch (this.kind) {
		case 0:
			SleepActActivity.Companion companion = SleepActActivity.Companion;
			return Boolean.valueOf(activity.getIntent().getBooleanExtra("hasAnimalAct", false));
		case 1:
			SleepActActivity.Companion companion2 = SleepActActivity.Companion;
			return Boolean.valueOf(activity.getIntent().getBooleanExtra("hasSleepAct", false));
		case 2:
			SleepActActivity.Companion companion3 = SleepActActivity.Companion;
			return Long.valueOf(activity.getIntent().getLongExtra("requestActId", 0));
		case 3:
			SleepActActivity.Companion companion4 = SleepActActivity.Companion;
			// A missing extra reads as 0, which is then looked up like any other value.
			int intExtra = activity.getIntent().getIntExtra("actSource", 0);
			SleepActActivity.Source[] values = SleepActActivity.Source.values();
			int length = values.length;
			int i = 0;
			// Linear scan of the enum values: the first Source whose value equals the extra is
			// returned, and no match returns null, e.g. an extra that no Source carries yields
			// null rather than a default.
			while (true) {
				if (i >= length) {
					source = null;
					break;
				}
				source = values[i];
				if (source.value == intExtra) {
					break;
				}
				i++;
			}
			return source;
		default:
			SleepActActivity.Companion companion5 = SleepActActivity.Companion;
			AdControl.showInter(activity, "Ranking_Back", new SleepActAdFinishCallBack(activity));
			return Unit.INSTANCE;
		}
	}
}
