/*
 * Holds the shared quiz cache and picks the next quiz to surface, meaning one whose id is in
 * neither the shown set nor the read set. When every quiz has been seen, getNoShowAndNoTest clears
 * the shown set first and then the read set, so the quizzes cycle again.
 */
package com.health.sleeptracker.ui.healthtest

import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.network.entity.resp.QuizModuleList
import com.health.sleeptracker.ui.bmi.BMILazyFactory
import com.health.sleeptracker.utils.logDebugWithTag

object HealthTestRepository {
    /**
     * The anonymous TypeToken gives Gson the generic ArrayList<QuizModuleList> type, which erasure
     * would otherwise lose.
     */
    val quizCache = CacheRepository<QuizModuleList>(
        "Quiz",
        object : TypeToken<ArrayList<QuizModuleList>>() {},
        lazyFactory = BMILazyFactory(6)
    )


    suspend fun getNoShowAndNoTest(): QuizModuleList {
        val cacheList = quizCache.getList(null, false).getUnShowedAndUnRead()

        if (cacheList.isEmpty()) {
            quizCache.setShowedItems(ArrayList())

            logDebugWithTag("all showed", "QuizRepository")

            val reloadCacheList = quizCache.getList(null, false).getUnShowedAndUnRead()
            if (reloadCacheList.isNotEmpty()) {
                return reloadCacheList.first()
            }
            quizCache.setReadItems(ArrayList())
            // If the cache holds no quizzes at all, this first() throws NoSuchElementException
            // even after both sets are cleared.
            return quizCache.getList(null, false).getUnShowedAndUnRead()
                .first()
        }

        return cacheList.first()
    }

    private fun MutableList<QuizModuleList>.getUnShowedAndUnRead(): MutableList<QuizModuleList> {
        val temp = mutableListOf<QuizModuleList>()
        forEach {
            // Ids are compared as strings against the stored sets. For example, shown ["3"], read
            // ["5"] and ids 3, 4, 5 leave [4], kept in list order.
            if (quizCache.showedItems.indexOf(it.id.toString()) == -1 && quizCache.readItems.indexOf(
                    it.id.toString()
                ) == -1
            ) {
                temp.add(it)
            }
        }
        return temp
    }
}
