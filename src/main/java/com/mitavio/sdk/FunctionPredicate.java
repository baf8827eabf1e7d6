/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate by calling it on the tested object and
 * unboxing the Boolean it returns.
 */
package com.mitavio.sdk;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {
    public final int kind;
    public final Function1 function;

    public FunctionPredicate(int kind, Function1 function1) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public final boolean test(Object object) {
        // Every kind casts the function to AdInfoMatcher, so a function of any other type throws
        // ClassCastException whatever kind is set.
        switch (this.kind) {
            case 0:
                return ((Boolean) ((AdInfoMatcher) this.function).invoke(object)).booleanValue();
            case 1:
                return ((Boolean) ((AdInfoMatcher) this.function).invoke(object)).booleanValue();
            default:
                return ((Boolean) ((AdInfoMatcher) this.function).invoke(object)).booleanValue();
        }
    }
}
