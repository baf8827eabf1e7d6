/*
 * Empty Function0 block: invoke does nothing and returns Unit.INSTANCE.
 */
package com.mitavio.sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpFunction0 implements Function0<Unit> {
   @Override
   public final Unit invoke() {
      return Unit.INSTANCE;
   }
}
