/*
 * Runs one of three screen actions on the held activity when invoked, chosen by kind. Kinds 0 and
 * 1 expect an AgeActivity and any other value expects a GenderActivity, so a mismatched pair
 * throws ClassCastException at the cast.
 */
package com.health.sleeptracker.ui.main.me

import android.content.Intent
import android.view.View
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.main.MainActivity

class ActivityTask(private val activity: BaseActivity<*>, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val ageActivity = activity as AgeActivity
                ageActivity.binding.placeholderBinding.root.visibility = View.GONE
                Unit
            }

            1 -> {
                val ageActivity = activity as AgeActivity
                val intent = Intent()
                intent.setClass(ageActivity, MainActivity::class.java)
                // Copies the extras of the intent that started AgeActivity so MainActivity gets
                // the same values. finish() then closes the age screen, and the new intent is
                // returned as the result.
                intent.putExtras(ageActivity.intent)
                ageActivity.startActivity(intent)
                ageActivity.finish()
                intent
            }

            else -> {
                val genderActivity = activity as GenderActivity
                genderActivity.binding.placeholder.root.visibility = View.GONE
                Unit
            }
        }
    }
}
