/*
 * Declares an empty TypeToken<Any?> subclass that can be passed where MMKVUtils.getObject expects
 * a TypeToken.
 */
package com.health.sleeptracker.utils

import com.google.gson.reflect.TypeToken

class MMKVUtilsFromJson1 : TypeToken<Any?>()
