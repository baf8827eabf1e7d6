/*
 * Declares an empty marker interface that every Func fragment here implements.
 */
package com.health.sleeptracker.ui.exit

interface GoFuncMainAction
