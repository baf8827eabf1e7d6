/*
 * Follows a chain of reflective steps from a root object: each step reads a field by name, reads
 * the first field whose type name ends with a suffix, or calls a method by name. Every lookup
 * searches the object's class and then its superclasses. resolvePath and resolveStep turn any
 * exception into null, and a null at any point ends the walk with null.
 */
package com.mitavio.sdk

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectUtils {

    /**
     * A null root gives null; an empty path returns the root itself.
     */
    fun resolvePath(root: Any?, path: List<ReflectStep>): Any? {
        if (root == null) return null
        return try {
            var current: Any? = root
            for (step in path) {
                if (current == null) break
                current = resolveStep(current, step)
            }
            current
        } catch (e: Throwable) {
            null
        }
    }

    fun resolveStep(obj: Any, step: ReflectStep): Any? {
        return try {
            // Step types other than the three strings give null.
            when (step.type) {
                "FIELD_NAME" -> getFieldValue(obj, step.target, step.fieldType)
                "FIELD_TYPE" -> {
                    // The suffix is matched against the qualified type name, so target Foo matches
                    // a field of type com.x.Foo and also one of type com.x.BarFoo.
                    val typeSuffix = step.target
                    var clazz: Class<*>? = obj.javaClass
                    var result: Any? = null
                    // Object itself is not searched, and declaredFields has no fixed order, so
                    // with two matching fields in one class either may be read.
                    while (clazz != null && clazz != Any::class.java) {
                        try {
                            val field = clazz.declaredFields.find {
                                it.type.name.endsWith(typeSuffix)
                            }
                            if (field != null) {
                                field.isAccessible = true
                                result = field.get(obj)
                                break
                            }
                        } catch (_: NoSuchFieldException) {}
                        clazz = clazz.superclass
                    }
                    result
                }
                "METHOD" -> invokeMethod(obj, step.target, null)
                else -> null
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * A null typeSuffix accepts any type. A mismatch counts as not found, so the search goes on to
     * same-named fields in superclasses. A missing field and a field holding null both give null.
     */
    @Throws(IllegalAccessException::class)
    fun getFieldValue(obj: Any, fieldName: String, typeSuffix: String?): Any? {
        var clazz: Class<*>? = obj.javaClass
        while (clazz != null) {
            try {
                val field = clazz.getDeclaredField(fieldName)
                // The type check throws NoSuchFieldException so the catch below moves the search
                // to the superclass.
                if (typeSuffix != null && !field.type.name.endsWith(typeSuffix)) {
                    throw NoSuchFieldException("Field type mismatch")
                }
                field.isAccessible = true
                return field.get(obj)
            } catch (_: NoSuchFieldException) {}
            clazz = clazz.superclass
        }
        return null
    }

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun invokeMethod(obj: Any, methodName: String, argument: Any?): Any? {
        var clazz: Class<*>? = obj.javaClass
        while (clazz != null) {
            try {
                // The first declared method with this name is taken whatever its parameters;
                // getDeclaredMethod then looks only for a no-parameter one and throws
                // NoSuchMethodException, sending the search to the superclass.
                var method: Method? = clazz.declaredMethods.find { it.name == methodName }
                if (method == null) {
                    method = clazz.getDeclaredMethod(methodName)
                }
                if (!method.isAccessible) {
                    method.isAccessible = true
                }
                return method.invoke(obj, *(argument?.let { arrayOf(it) } ?: emptyArray()))
            } catch (_: NoSuchMethodException) {}
            clazz = clazz.superclass
        }
        // Reached only when no class up the chain declares the method.
        return null
    }
}
