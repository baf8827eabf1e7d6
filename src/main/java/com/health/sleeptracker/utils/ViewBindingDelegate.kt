package com.health.sleeptracker.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Inflates the binding [bindingClass] into [parent] on first read and keeps it.
 * Uses the binding's static `inflate(LayoutInflater, ViewGroup, boolean)` attaching to the parent,
 * or `inflate(LayoutInflater, ViewGroup)` for layouts whose root is a `<merge>`.
 */
class ViewBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>,
    private val parent: ViewGroup
) : ReadOnlyProperty<Any?, T> {

    private var binding: T? = null

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        binding?.let { return it }
        val inflater = LayoutInflater.from(parent.context)
        @Suppress("UNCHECKED_CAST")
        val created = try {
            bindingClass.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            ).invoke(null, inflater, parent, true) as T
        } catch (e: NoSuchMethodException) {
            bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                .invoke(null, inflater, parent) as T
        }
        binding = created
        return created
    }
}
