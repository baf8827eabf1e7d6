package com.mitavio.sdk

import java.lang.reflect.Method

/** A comparator for the Method class. */
internal class MethodParamComparator : (Method, Method) -> Int {

    /**
     * p2 must have at least as many parameters as p1. Returns 0 when every parameter type of p1
     * matches; otherwise the first differing position decides: 1 if p1's type, after
     * ArgTypeReflectUtils.toWrapperClass, is assignable from p2's, else -1.
     */
    override fun invoke(p1: Method, p2: Method): Int {
        val paramTypes1 = p1.parameterTypes
        val paramTypes2 = p2.parameterTypes
        for (i in paramTypes1.indices) {
            if (paramTypes1[i] == paramTypes2[i]) continue
            val c1 = ArgTypeReflectUtils.toWrapperClass(paramTypes2[i])
            val c2 = if (c1 != null) ArgTypeReflectUtils.toWrapperClass(paramTypes1[i]) else null
            return if (c1 == null || c2 == null || !c2.isAssignableFrom(c1)) -1 else 1
        }
        return 0
    }
}
