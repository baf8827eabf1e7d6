/*
 * Gives the BMI history screen one callback type, with caseIndex choosing among three behaviors.
 * Case 0 closes the screen, and case 1 opens BMICalculateActivity on top of it, leaving history
 * open underneath. Any other value receives the loaded history list, switches the hint area
 * between empty and normal text, and hands the list to activity.adapter. DEFAULT_FLAG.run only
 * provides a scope and plays no part in any result.
 */
package com.health.sleeptracker.ui.bmi

import android.content.Intent
import android.view.View
import com.health.sleeptracker.R

class BMIHistoryListHandler(@JvmField val activity: BMIHistoryListActivity, @JvmField val caseIndex: Int) : Function1<Any?, Any> {
    override fun invoke(it: Any?): Any {
        when (caseIndex) {
            0 -> {
                return it.let {
                    BMIHistoryListActivity.DEFAULT_FLAG.run {
                        (activity as BMIHistoryListActivity).finish()
                    }
                }
            }
            1 -> {
                return it.let {
                    BMIHistoryListActivity.DEFAULT_FLAG.run {
                        // Unlike the result screen, this activity is not finished, so backing out
                        // of the calculator returns here.
                        activity.startActivity(
                            Intent(
                                activity,
                                BMICalculateActivity::class.java
                            )
                        )
                    }
                }
            }
            else -> {
                // History loaded: toggle the empty hint and hand the list to the adapter
                return it.let {
                    BMIHistoryListActivity.DEFAULT_FLAG.run {
                        // An empty list shows linearLayout with the empty-tip text, while a
                        // non-empty one hides it and shows the normal tip. The adapter gets the
                        // list in both cases.
                        if ((it as ArrayList<*>).isEmpty()) {
                            activity.binding.run {
                                linearLayout.visibility = View.VISIBLE
                                titleText.text = activity.getString(R.string.bmi_empty_tip)
                            }
                        } else {
                            activity.binding.run {
                                linearLayout.visibility = View.GONE
                                titleText.text = activity.getString(R.string.bmi_tip)
                            }
                        }
                        (activity.adapter).setList(it as ArrayList<BMIViewModel.MultiItem>)
                    }
                }
            }
        }
    }
}
