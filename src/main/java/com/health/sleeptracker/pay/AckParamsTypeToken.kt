/*
 * Gives Gson the full AckGoogleParams type for parsing stored JSON.
 */
package com.health.sleeptracker.pay

import com.google.gson.reflect.TypeToken
import com.brisarex.googlepay.model.AckGoogleParams

class AckParamsTypeToken : TypeToken<AckGoogleParams>()
