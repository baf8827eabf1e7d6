/*
 * Runs one health quiz session. It loads the question list for the topic in quizTopicInfo, then
 * builds and submits the user's answers for that topic. quizTopicInfo must be set before either
 * call. questionList is only assigned when loading succeeds, so submitToServer needs a successful
 * load first. Results reach the screen only through the LiveData in uiObserver, posted from the IO
 * coroutine.
 */
package com.health.sleeptracker.ui.healthtest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.entity.req.Answer
import com.health.sleeptracker.network.entity.req.AnswerList
import com.health.sleeptracker.network.entity.req.QuestionListReq
import com.health.sleeptracker.network.entity.resp.QuestionList
import com.health.sleeptracker.network.entity.resp.QuizModuleList
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.LanguageUtils
import com.health.sleeptracker.utils.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HealthTestingViewModel: BaseViewModel() {
    /**
     * Groups the LiveData the screen observes. Only questionListLive carries data; the others are
     * posted with null as plain signals.
     */
    class UIObserver {
        /**
         * 问题列表
         */
        val questionListLive = MutableLiveData<QuestionList>()

        /**
         * 提交答案成功
         */
        val submitSuccess = MutableLiveData<Any?>()

        /**
         * 加载中状态
         */
        val loadingState = MutableLiveData<Boolean>()

        /**
         * 提交答案开始
         */
        val submitStarted = MutableLiveData<Any?>()

        /**
         * 提交答案完成
         */
        val submitFinished = MutableLiveData<Any?>()
    }

    /**
     * Created on first access, so every observer shares this one instance for the life of the view
     * model.
     */
    val uiObserver by lazy(::UIObserver)

    /**
     * 测试题主题信息
     */
    lateinit var quizTopicInfo: QuizModuleList

    /**
     * 题目列表
     */
    lateinit var questionList: QuestionList

    /**
     * 请求测试列表开始
     */
    var isLoading = false

    /**
     * 请求测试题目
     */
    fun loadDataFromServer() {
        isLoading = true
        viewModelScope.launch(Dispatchers.IO) {
            // The success and fail handlers below run inside this IO coroutine, so UI updates go
            // through postValue or a switch to the main thread.
            val resp = NetApi.instance.request {
                getQuestionList(QuestionListReq(quizTopicInfo.id))
            }
            resp.success { body ->
                questionList = body
                uiObserver.questionListLive.postValue(questionList)
            }

            resp.fail {
                // On failure the loading indicator is turned off. The toast needs the main thread,
                // hence withContext.
                uiObserver.loadingState.postValue(false)
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(R.string.load_failed_msg)
                }
            }
        }
    }

    /**
     * 健康测试答案
     */
    fun submitToServer() {
        // The topic is added to the cache's read items before the network call, so it stays
        // recorded even if the submission fails. The id is appended even if it is already in the
        // list.
        val topicId = quizTopicInfo.id.toString()
        val cache = HealthTestRepository.quizCache
        val items = ArrayList(cache.readItems)
        items.add(topicId)
        cache.setReadItems(items)
        // Posted before the launch, so the UI can show progress at once.
        uiObserver.submitStarted.postValue(null)
        viewModelScope.launch(Dispatchers.IO) {
            val req = NetApi.instance.request {
                val choiceList = ArrayList<Answer>()
                // Builds one Answer per question. A null question list gives an empty answer list,
                // which is still submitted.
                questionList.list?.forEach {
                    // 取最后一个选中项的序号，未选中时默认为 1
                    var choice = 1
                    // For example, options with idx 2 and 4 both selected give choice 4.
                    it.list.forEach { option ->
                        if (option.isSelect) {
                            choice = option.idx
                        }
                    }
                    val answer = Answer(it.id, choice)
                    choiceList.add(answer)
                }
                val answerList = AnswerList(quizTopicInfo.id, choiceList)
                submitAnswers(answerList)
            }
            req.success {
                uiObserver.submitFinished.postValue(null)
                // Each key includes quizTopicInfo.type, so a later submission of the same type
                // overwrites the stored topic, questions, result and language.
                MMKVUtils.putObject(quizTopicInfo, "key_quiz_topic_info_${quizTopicInfo.type}", false)
                MMKVUtils.putObject(questionList, "key_quiz_question_${quizTopicInfo.type}", false)
                MMKVUtils.putObject(it.result, "key_quiz_result_${quizTopicInfo.type}", false)
                MMKVUtils.putString("key_quiz_lang_${quizTopicInfo.type}", LanguageUtils.currentLanguage(), false)
                // Posted only after all four values have been stored.
                uiObserver.submitSuccess.postValue(null)
            }
            req.fail {
                withContext(Dispatchers.Main) {
                    // The failure path signals submitFinished but never submitSuccess.
                    uiObserver.submitFinished.postValue(null)
                    ToastUtils.showShort(R.string.load_failed_msg)
                }
            }
        }
    }
}
