/*
 * An IntDef annotation that limits the annotated Int types to the three constants below: 0, 1 and
 * 2. Retention is SOURCE, so the check happens only in lint and the annotation is not kept in
 * compiled classes.
 */
package com.health.sleeptracker.ui.main.me

import androidx.annotation.IntDef

@IntDef(value = [
    SYN_RESULT.SUCCESS,
    SYN_RESULT.FAILTURE,
    SYN_RESULT.LOCAL_DB_VERSION_MIN,
])
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class SYN_RESULT {
    companion object{
        /**
         * 成功
         */
        const val SUCCESS = 0
        /**
         * 失败
         */
        const val FAILTURE = 1
        /**
         * 本地更新版本最小号
         */
        const val LOCAL_DB_VERSION_MIN = 2
    }
}
