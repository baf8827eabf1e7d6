/*
 * Function1 that ignores its argument and always returns Unit.INSTANCE.
 */
package com.mitavio.sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpFunction1 implements Function1 {
   @Override
   public final Unit invoke(Object value) {
      return Unit.INSTANCE;
   }
}
