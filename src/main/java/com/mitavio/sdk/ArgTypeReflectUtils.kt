package com.mitavio.sdk

import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.Arrays

/** Argument-typed reflection helper. Caches resolved [Method]s by (name +
 *  receiver-class + param-class-list) so a class can be invoked repeatedly
 *  without re-walking the hierarchy. Handles primitive→wrapper coercion when
 *  matching arguments against declared parameters. */
object ArgTypeReflectUtils {

    /** Method-handle cache keyed by `name_receiverClass_paramClasses`. */
    val methodCache = HashMap<String, Method>()

    /** Map a primitive [Class] (`void` included) to its boxed counterpart;
     *  any other class, and `null`, passes through. Used to match a runtime
     *  arg against a declared param. */
    fun toWrapperClass(cls: Class<*>?): Class<*>? {
        if (cls == null) return null
        if (!cls.isPrimitive) return cls
        return when (cls) {
            Boolean::class.javaPrimitiveType -> Boolean::class.javaObjectType
            Int::class.javaPrimitiveType -> Int::class.javaObjectType
            Long::class.javaPrimitiveType -> Long::class.javaObjectType
            Short::class.javaPrimitiveType -> Short::class.javaObjectType
            Byte::class.javaPrimitiveType -> Byte::class.javaObjectType
            Double::class.javaPrimitiveType -> Double::class.javaObjectType
            Float::class.javaPrimitiveType -> Float::class.javaObjectType
            Char::class.javaPrimitiveType -> Char::class.javaObjectType
            Void.TYPE -> Void::class.java
            else -> cls
        }
    }

    // region methodResolution
    /** Resolve a public-then-declared method on [owner]'s runtime class whose
     *  parameter list is compatible with [parameterTypes] (after primitive→wrapper
     *  coercion). Candidates are sorted with [MethodParamComparator]; the first wins. */
    @Throws(NoSuchMethodException::class)
    fun findMethod(owner: Any, methodName: String, parameterTypes: Array<Class<*>>): Method {
        val matches = ArrayList<Method>()
        for (method in owner.javaClass.methods) {
            if (isMatchingMethod(method, methodName, parameterTypes)) {
                matches.add(method)
            }
        }
        if (!matches.isEmpty()) {
            val comparator = MethodParamComparator()
            matches.sortWith(FunctionComparator(comparator))
            return matches[0]
        }
        var clazz: Class<*>? = owner.javaClass
        while (true) {
            for (method in clazz!!.declaredMethods) {
                if (isMatchingMethod(method, methodName, parameterTypes)) {
                    matches.add(method)
                }
            }
            if (!matches.isEmpty()) {
                val comparator = MethodParamComparator()
                matches.sortWith(FunctionComparator(comparator))
                return matches[0]
            }
            clazz = clazz.superclass
            if (clazz == null) {
                break
            }
        }
        throw NoSuchMethodException(
            "No similar method $methodName with params " +
                Arrays.toString(parameterTypes as Array<out Any?>) +
                " could be found on type " + clazz + '.'
        )
    }

    /** Call [methodName] on [owner] with the supplied [args]. Caches the
     *  resolved [Method] keyed by (owner-class, name, arg-class-list) for cheap
     *  repeated dispatch. Public-then-declared, then hierarchy walk, then a
     *  compatible-signature search. Failures are printed, not thrown. */
    fun callMethod(owner: Any, methodName: String, vararg args: Any?) {
        val argTypes = Array<Class<*>>(args.size) { i -> args[i]?.javaClass ?: NullArgClass::class.java }
        val methodKey = methodName + "_" + owner.javaClass.name + "_" + Arrays.toString(argTypes as Array<out Any?>)
        try {
            var method = methodCache.get(methodKey)
            if (method == null) {
                var clazz: Class<*> = owner.javaClass
                try {
                    method = clazz.getMethod(methodName, *argTypes)
                } catch (e: NoSuchMethodException) {
                    while (true) {
                        try {
                            method = clazz.getDeclaredMethod(methodName, *argTypes)
                            break
                        } catch (notDeclared: NoSuchMethodException) {
                            val superclass = clazz.superclass
                            if (superclass != null) {
                                clazz = superclass
                            } else {
                                throw NoSuchMethodException()
                            }
                        }
                    }
                }
                if (method != null) {
                    methodCache[methodKey] = method
                }
            }
            invokeReflective(owner, method, *args)
        } catch (notFound: NoSuchMethodException) {
            try {
                var method = methodCache[methodKey]
                if (method == null) {
                    method = findMethod(owner, methodName, argTypes)
                    methodCache[methodKey] = method
                }
                invokeReflective(owner, method, *args)
            } catch (stillNotFound: NoSuchMethodException) {
                stillNotFound.printStackTrace()
            }
        }
    }
    // endregion

    /** Invokes [method] on [owner], making non-public members accessible
     *  first; exceptions are printed and swallowed. */
    fun invokeReflective(owner: Any, method: Method?, vararg args: Any?) {
        try {
            if (method != null && (!Modifier.isPublic(method.modifiers) || !Modifier.isPublic(method.declaringClass.modifiers)) && !method.isAccessible) {
                method.isAccessible = true
            }
            if (method != null) {
                method.invoke(owner, *args)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Match test: names equal, param counts equal, and for each declared param
     *  the runtime-arg class (after primitive coercion) is assignable to the
     *  declared type. [NullArgClass] sentinels match any declared param for
     *  the corresponding null-arg slot. */
    fun isMatchingMethod(method: Method, name: String, parameterTypes: Array<Class<*>>): Boolean {
        if (method.name != name) return false
        val methodTypes = method.parameterTypes
        if (methodTypes.size != parameterTypes.size) return false
        for (i in parameterTypes.indices) {
            if (parameterTypes[i] != NullArgClass::class.java) {
                val paramType = toWrapperClass(methodTypes[i])!!
                val argType = toWrapperClass(parameterTypes[i])!!
                if (!paramType.isAssignableFrom(argType)) return false
            }
        }
        return true
    }
}
