package com.mitavio.sdk

import com.google.gson.JsonObject
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/** Where collected SDK data goes. */
interface CollectSdkApi {
    fun report(event: JsonObject)
}

/** Behind the CollectSdkApi proxy: every call hands its JSON argument to the event log. */
class CollectApiHandler : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
        if (method?.declaringClass == Any::class.java) {
            return when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.getOrNull(0)
                else -> "CollectSdkApi"
            }
        }
        args?.filterIsInstance<JsonObject>()?.forEach { AdEventReporter.sendEvent(it) }
        return null
    }
}
