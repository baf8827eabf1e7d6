/*
 * Dynamic proxy handler that forwards every call to the ProxyTarget.instance singleton by
 * reflection, ignoring the proxy object itself.
 */
package com.mitavio.sdk;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ProxyInvocationHandler implements InvocationHandler {
    @Override
    public final Object invoke(Object object, Method method, Object[] args) throws IllegalAccessException,
            InvocationTargetException {
        ProxyTarget target = ProxyTarget.instance;
        // Arguments go in a copied array, no-argument calls pass null, and exceptions thrown by
        // the target arrive wrapped in InvocationTargetException.
        return args != null ? method.invoke(target, Arrays.copyOf(args, args.length)) : method.invoke(target, null);
    }
}
