/*
 * Wraps a chapter as a no-argument Kotlin function that records the chapter's unlock time when
 * invoked and returns Unit.
 */
package com.health.sleeptracker.business.meditation.ui;

import com.health.sleeptracker.network.entity.resp.ChapterEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChapterUnlockAction implements Function0 {
    public final int kind;
    public final ChapterEntity chapter;

    public ChapterUnlockAction(ChapterEntity chapter, int kind) {
        this.kind = kind;
        this.chapter = chapter;
    }

    @Override
    public final Object invoke() {
        ChapterEntity chapter = this.chapter;
        // Each of the three branches makes the same saveUnlockTime call. The chapter must be
        // non-null, since it is used with no check.
        switch (this.kind) {
            case 0:
                chapter.saveUnlockTime();
                return Unit.INSTANCE;
            case 1:
                chapter.saveUnlockTime();
                return Unit.INSTANCE;
            default:
                chapter.saveUnlockTime();
                return Unit.INSTANCE;
        }
    }
}
