/*
 * Runs one of four actions for the FAQ list and detail screens, chosen by the step given at
 * construction. The target is typed Any and cast per step, so it must be of the matching type.
 * Step 0 builds and wires the fragment's list adapter, and step 1 filters an article list. Step 2
 * closes SleepFaqActivity, and any other step runs a DetailActionFunction.
 */
package com.health.sleeptracker.ui.sleep.article

import com.health.sleeptracker.network.entity.resp.SleepArticles

class FaqStepFunction(
    val target: Any,
    val step: Int,
) : () -> Any? {

    override fun invoke(): Any? {

        when (step) {

            0 -> {
                return (target as SleepFaqFragment).RvAdapter().also { adapter ->
                    adapter.isDistribution = false
                    adapter.attachRecyclerView(target.viewBinding.recyclerView)
                    // The handler gets the adapter as host and the fragment as owner, which is the
                    // pairing onItemClick casts to.
                    adapter.setOnItemClickListener(SleepFaqClickHandler(adapter, target))
                }
            }

            1 -> {
                // Keeps only articles whose id, as a string, is in neither readedAndPushed nor
                // showedList. A fresh mutable list is returned each time.
                return (target as ArrayList<SleepArticles>).filter {
                    SleepArticlesRepository.readedAndPushed.indexOf(it.id.toString()) == -1 && SleepArticlesRepository.showedList.indexOf(
                        it.id.toString()
                    ) == -1
                }.toMutableList()
            }

            2 -> {
                (target as SleepFaqActivity).finish()
                return Unit
            }

            else -> {
                (target as DetailActionFunction).invoke()
                return Unit
            }

        }
    }
}
