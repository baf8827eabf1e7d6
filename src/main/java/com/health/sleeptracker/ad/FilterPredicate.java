package com.health.sleeptracker.ad;

import androidx.room.support.IntArgFunction;
import androidx.room.support.StringArgFunction;

import com.health.sleeptracker.notify.NotificationHelper;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin predicate function to java.util.function.Predicate, selected by index.
public final class FilterPredicate implements Predicate {
   public final int index;
   public final Function1 function;

   public FilterPredicate(int index, Function1 function) {
      this.index = index;
      this.function = function;
   }

   @Override
   public final boolean test(Object value) {
      Function1 function = this.function;
      // Index 0 needs function to be a StringArgFunction and any other index an IntArgFunction, or the cast throws
      // ClassCastException.
      switch (this.index) {
         case 0:
            AdControl adControl = AdControl.instance;
            // A null result cannot unbox to boolean and throws NullPointerException.
            return (Boolean)((StringArgFunction)function).invoke(value);
         default:
            NotificationHelper notificationHelper = NotificationHelper.INSTANCE;
            return (Boolean)((IntArgFunction)function).invoke(value);
      }
   }
}
