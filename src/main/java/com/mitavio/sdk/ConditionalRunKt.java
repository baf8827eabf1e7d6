/*
 * Helpers that run a Kotlin Function0 block only when a boolean is false, or only when it is true;
 * the block's result is discarded.
 */
package com.mitavio.sdk;

import kotlin.jvm.functions.Function0;

public final class ConditionalRunKt {

   public static final void runIfFalse(boolean condition, Function0 block) {
      if(!condition) {
         block.invoke();
      }
   }

   public static final void runIfTrue(boolean condition, Function0 block) {
      if(Boolean.valueOf(condition).equals(Boolean.TRUE)) {
         block.invoke();
      }
   }
}
