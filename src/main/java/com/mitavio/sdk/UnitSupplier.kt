package com.mitavio.sdk

/**
 * The callback a bid listener runs on each event once its bid has succeeded. The bid collector
 * needs nothing done at that point, so it does nothing and returns Unit.
 */
class UnitSupplier : () -> Unit {
    override fun invoke() {
    }
}
