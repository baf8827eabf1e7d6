/*
 * Declares an empty internal class with no members.
 */
package com.mitavio.sdk

internal class StubSuspendLambda
