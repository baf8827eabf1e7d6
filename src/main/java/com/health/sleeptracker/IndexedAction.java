/*
 * Adapts an ActionFunction0 to a Kotlin Function0, so it can be passed wherever a no-argument
 * function returning Unit is expected.
 */
package com.health.sleeptracker;

import app.action.ActionFunction0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the wrapped action; every index does the same work.
public final class IndexedAction implements Function0 {
   public final ActionFunction0 target;
   public final int index;

   public IndexedAction(ActionFunction0 target, int index) {
      this.index = index;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.index) {
         case 0:
            this.target.invoke();
            // Unit.INSTANCE fills Function0's Object return, since the action itself yields no
            // value.
            return Unit.INSTANCE;
         default:
            this.target.invoke();
            return Unit.INSTANCE;
      }
   }
}
