/*
 * Restores a finished quiz for the result screen from MMKV. If the cached result was made under a
 * different app language, it resubmits the saved answers to get a fresh result. loadResultFromMMKV
 * runs in viewModelScope and reads three JSON entries keyed by quiz type into quizTopicInfo,
 * questionList and quizResult. It then signals through uiObserver.resultLiveData, so observers
 * should read quizResult only after that LiveData turns true.
 */
package com.health.sleeptracker.ui.healthtest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.entity.req.Answer
import com.health.sleeptracker.network.entity.req.AnswerList
import com.health.sleeptracker.network.entity.resp.QuestionList
import com.health.sleeptracker.network.entity.resp.QuizModuleList
import com.health.sleeptracker.network.entity.resp.QuizResult
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.LanguageUtils
import com.health.sleeptracker.utils.MMKVUtils
import kotlinx.coroutines.launch

class HealthTestResultViewModel : BaseViewModel() {

    class UIObserver() {
        /**
         * This class only posts true, once quizResult is ready to show; a failed request posts
         * nothing.
         */
        val resultLiveData = MutableLiveData<Boolean>()
    }

    val uiObserver by lazy {
        UIObserver()
    }

    lateinit var questionList: QuestionList

    var quizResult: QuizResult? = null

    lateinit var quizTopicInfo: QuizModuleList
    fun loadResultFromMMKV(nQuizType: Int) {
        viewModelScope.launch {
            val cacheQuizTopicKey = "key_quiz_topic_info_$nQuizType"

            // Each cache entry is parsed on its own, and a missing or unparsable entry gives null
            // and leaves the matching field as it was.
            val topicInfo = try {
                val cacheQuizTopicStr = MMKVUtils.getString(cacheQuizTopicKey).orEmpty()
                GsonUtils.getGson().fromJson(cacheQuizTopicStr, QuizModuleList::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            topicInfo?.let {
                quizTopicInfo = it
            }

            val cacheQuizQuestionKey = "key_quiz_question_${nQuizType}"

            val questionInfo = try {
                val cacheQuizQuestionStr = MMKVUtils.getString(cacheQuizQuestionKey).orEmpty()
                GsonUtils.getGson().fromJson(cacheQuizQuestionStr, QuestionList::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            questionInfo?.let {
                questionList = it
            }

            val cacheQuizResultKey = "key_quiz_result_${nQuizType}"

            val resultInfo = try {
                val cacheQuizResultStr = MMKVUtils.getString(cacheQuizResultKey).orEmpty()
                GsonUtils.getGson().fromJson(cacheQuizResultStr, QuizResult::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            resultInfo?.let {
                quizResult = it
            }

            // Without topic info there is no type for the language key and no id to submit, so the
            // method stops without posting.
            if (!::quizTopicInfo.isInitialized) return@launch
            val cacheLangKey = "key_quiz_lang_${quizTopicInfo.type}"
            // The language saved with the last result decides reuse: a match means the cached
            // quizResult is current and is shown as it is.
            if (MMKVUtils.getString(cacheLangKey) == LanguageUtils.currentLanguage()) {
                uiObserver.resultLiveData.postValue(true)
            }else {
                val resultRsp = NetApi.request {
                    val answers = arrayListOf<Answer>()
                    //查询答案
                    questionList.list
                        ?.let { maps ->
                            maps.forEach { map ->
                                val nId = map.id
                                // Each question defaults to choice 1; if several options are
                                // selected the last in list order wins, so selected idx 2 and 4
                                // give 4.
                                var nChoose = 1
                                map.list.forEach {
                                    if (it.isSelect) {
                                        nChoose = it.idx
                                    }
                                }
                                answers.add(Answer(nId, nChoose))
                            }
                        }
                    // Answers are sent under the topic id, while the cache keys below use the
                    // topic type.
                    submitAnswers(AnswerList(quizTopicInfo.id, answers))
                }
                if (resultRsp.error == null) {
                    resultRsp.data?.let {
                        // All four entries are rewritten together, so the next call finds a
                        // matching language key and skips the request; quizResult is set before
                        // posting so observers see the new result.
                        MMKVUtils.putObject(quizTopicInfo, "key_quiz_topic_info_${quizTopicInfo.type}")
                        MMKVUtils.putObject(questionList, "key_quiz_question_${quizTopicInfo.type}")
                        MMKVUtils.putObject(it.result, "key_quiz_result_${quizTopicInfo.type}")
                        MMKVUtils.putString("key_quiz_lang_${quizTopicInfo.type}", LanguageUtils.currentLanguage())
                        quizResult = it.result

                        uiObserver.resultLiveData.postValue(true)
                    }
                }
            }
        }
    }
}
