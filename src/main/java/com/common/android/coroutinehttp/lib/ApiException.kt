package com.common.android.coroutinehttp.lib

/** A reply that arrived but whose code is not ok; [code] and the message are the server's. */
class ApiException(val code: Int, val msg: String) : Exception("code: $code, msg: $msg")
