/*
 * Adapts a MethodParamComparator to java.util.Comparator for sorting reflection Method objects:
 * each comparison calls the function on the two methods and unboxes its Number result to an int.
 */
package com.mitavio.sdk;

import java.util.Comparator;
import java.util.HashMap;

public final class FunctionComparator implements Comparator {
    public final MethodParamComparator function;

    public FunctionComparator(MethodParamComparator function) {
        this.function = function;
    }

    @Override
    public final int compare(Object object, Object object2) {
        return ((Number) this.function.invoke((java.lang.reflect.Method) object, (java.lang.reflect.Method) object2)).intValue();
    }
}
