/*
 * Declares the app's server endpoints as one Retrofit interface, whose implementation NetApi
 * obtains in setupApi. Suspend methods run the request when called and return the decoded
 * BaseResponse. Methods returning Call only describe a request that the caller must execute or
 * enqueue. Every endpoint but putFile is a POST to a path resolved against the base URL, and
 * BaseResponse's type argument gives the shape of the data part. The annotation-free methods at
 * the end add no requests of their own; they only rename or wrap the endpoints above.
 */
package com.health.sleeptracker.network

import com.health.sleeptracker.dp.table.ReportAchieveEntity
import com.health.sleeptracker.network.entity.BaseResponse
import com.health.sleeptracker.network.entity.req.TorviMexFaqReq
import com.health.sleeptracker.network.entity.req.TorviMexFeedbackReq
import com.health.sleeptracker.network.entity.req.TorviMexQuestionReq
import com.health.sleeptracker.network.entity.req.AnimalReq
import com.health.sleeptracker.network.entity.req.AnswerList
import com.health.sleeptracker.network.entity.req.AnswerReq
import com.health.sleeptracker.network.entity.req.ArticlesDetailReq
import com.health.sleeptracker.network.entity.req.ArticlesReq
import com.health.sleeptracker.network.entity.req.DeleteRecordMoodReq
import com.health.sleeptracker.network.entity.req.DownDataReq
import com.health.sleeptracker.network.entity.req.DreamDetailReq
import com.health.sleeptracker.network.entity.req.FCMReq
import com.health.sleeptracker.network.entity.req.FeedbackReq
import com.health.sleeptracker.network.entity.req.GcsTokenReq
import com.health.sleeptracker.network.entity.req.HoroscopeDataResp
import com.health.sleeptracker.network.entity.req.HoroscopeReq
import com.health.sleeptracker.network.entity.req.InitReq
import com.health.sleeptracker.network.entity.req.QuestionListReq
import com.health.sleeptracker.network.entity.req.RecipeReq
import com.health.sleeptracker.network.entity.req.RecommendListReq
import com.health.sleeptracker.network.entity.req.ReportSnoreReq
import com.health.sleeptracker.network.entity.req.SleepActRankReq
import com.health.sleeptracker.network.entity.req.SleepActReportReq
import com.health.sleeptracker.network.entity.req.SleepArticleListReq
import com.health.sleeptracker.network.entity.req.SleepArticleReq
import com.health.sleeptracker.network.entity.req.SleepDayClockReq
import com.health.sleeptracker.network.entity.req.SoundEffectReq
import com.health.sleeptracker.network.entity.req.SyncRecordMoodReq
import com.health.sleeptracker.network.entity.req.ThirdLoginReq
import com.health.sleeptracker.network.entity.req.UpdateAfInfoReq
import com.health.sleeptracker.network.entity.req.UploadDataReq
import com.health.sleeptracker.network.entity.req.UploadRecordMoodReq
import com.health.sleeptracker.network.entity.resp.AchieveListResp
import com.health.sleeptracker.network.entity.resp.AchieveResp
import com.health.sleeptracker.network.entity.resp.ActResourcesResp
import com.health.sleeptracker.network.entity.resp.TorviMexAnswerResp
import com.health.sleeptracker.network.entity.resp.TorviMexFaqResp
import com.health.sleeptracker.network.entity.resp.AnimalActivityResp
import com.health.sleeptracker.network.entity.resp.AnimalStarResp
import com.health.sleeptracker.network.entity.resp.AnswerResp
import com.health.sleeptracker.network.entity.resp.AppAiLabelResp
import com.health.sleeptracker.network.entity.resp.AppConfigResp
import com.health.sleeptracker.network.entity.resp.ArticlesDetailResponse
import com.health.sleeptracker.network.entity.resp.ArticlesResponse
import com.health.sleeptracker.network.entity.resp.AuthResp
import com.health.sleeptracker.network.entity.resp.BreatheSoundResp
import com.health.sleeptracker.network.entity.resp.ChapterListResp
import com.health.sleeptracker.network.entity.resp.DownDataResp
import com.health.sleeptracker.network.entity.resp.DreamDetailResponse
import com.health.sleeptracker.network.entity.resp.DreamResponse
import com.health.sleeptracker.network.entity.resp.FCMTokenResp
import com.health.sleeptracker.network.entity.resp.FeedbackResp
import com.health.sleeptracker.network.entity.resp.GcsResp
import com.health.sleeptracker.network.entity.resp.MeditationBarResp
import com.health.sleeptracker.network.entity.resp.MeditationListResp
import com.health.sleeptracker.network.entity.resp.MoodIconResp
import com.health.sleeptracker.network.entity.resp.MoodTagResp
import com.health.sleeptracker.network.entity.resp.NoiseAllResp
import com.health.sleeptracker.network.entity.resp.NoiseCategoryResponse
import com.health.sleeptracker.network.entity.resp.NoiseMixedResp
import com.health.sleeptracker.network.entity.resp.QueryPayGoodsResp
import com.health.sleeptracker.network.entity.resp.QuestionList
import com.health.sleeptracker.network.entity.resp.QuizModuleResp
import com.health.sleeptracker.network.entity.resp.QuizResultResp
import com.health.sleeptracker.network.entity.resp.QuoteOfDayResp
import com.health.sleeptracker.network.entity.resp.RecipeResp
import com.health.sleeptracker.network.entity.resp.RecommendListResponse
import com.health.sleeptracker.network.entity.resp.SleepActLastRewardResp
import com.health.sleeptracker.network.entity.resp.SleepActRankResp
import com.health.sleeptracker.network.entity.resp.SleepActResp
import com.health.sleeptracker.network.entity.resp.SleepAnimalResp
import com.health.sleeptracker.network.entity.resp.SleepArticleListResp
import com.health.sleeptracker.network.entity.resp.SleepArticleResp
import com.health.sleeptracker.network.entity.resp.SleepDayClockResp
import com.health.sleeptracker.network.entity.resp.SleepMaterialResp
import com.health.sleeptracker.network.entity.resp.SleepTagResp
import com.health.sleeptracker.network.entity.resp.SoundEffectResp
import com.health.sleeptracker.network.entity.resp.StoryListResp
import com.health.sleeptracker.network.entity.resp.SyncRecordMoodResp
import com.health.sleeptracker.network.entity.resp.UserPowerResp
import com.health.sleeptracker.network.entity.resp.VersionResp
import com.pressure.network.entity.req.ChapterListReq
import com.pressure.network.entity.req.MeditationBarReq
import com.pressure.network.entity.req.MeditationReq
import com.pressure.network.entity.req.StoryListReq

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * Java callers reach the implementation through NetApi.getApi or getService. A Retrofit Call runs
 * only once, so a Call returned here needs clone() before it can be run again.
 */
interface ApiService {

    /**
     * Unlike thirdLogin, the whole wrapper is typed nullable here, so callers must null-check it
     * as well as its data.
     */
    @POST("/api/initApp")
    suspend fun initApp(@Body ir: InitReq): BaseResponse<AuthResp>?

    @POST("/api/user/fcmToken")
    suspend fun updateFcmToken(@Body token: FCMReq): BaseResponse<FCMTokenResp>

    /**
     * The only path under /accountApi. It yields the same AuthResp shape as initApp, but the
     * wrapper is non-null here.
     */
    @POST("/accountApi/thirdLogin")
    suspend fun thirdLogin(@Body tl: ThirdLoginReq): BaseResponse<AuthResp>

    @POST("/api/user/logout")
    suspend fun logout(): BaseResponse<Void>

    @POST("/api/file/token")
    suspend fun getGcsToken(@Body token: GcsTokenReq): BaseResponse<GcsResp>

    @PUT
    suspend fun putFile(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Body file: RequestBody
    ): BaseResponse<Any?>? // the storage host answers with an empty body (read as EOFException)

    @POST("/api/user/syncData")
    suspend fun syncUserData(@Body token: DownDataReq): BaseResponse<DownDataResp>

    @POST("/api/user/uploadData")
    suspend fun uploadUserData(@Body token: UploadDataReq): BaseResponse<Void>? // No <data>


    @POST("/api/content/recommendList")
    fun getRecommendList(@Body listType: RecommendListReq): Call<BaseResponse<RecommendListResponse>>

    /**
     * getMoodIcons, further down, returns this same Call.
     */
    @POST("/api/diary/moodIconList")
    fun getMoodIconList(): Call<BaseResponse<MoodIconResp>>


    @POST("/api/diary/moodTags")
    fun getMoodTags(): Call<BaseResponse<MoodTagResp>>

    /**
     * getSleepTags, further down, returns this same Call.
     */
    @POST("/api/diary/sleepRecordTags")
    fun getSleepRecordTags(): Call<BaseResponse<SleepTagResp>>

    /**
     * Upload, delete and sync of mood records share /api/diary. The first two expect no data and
     * allow a null wrapper, while syncMoodRecord has a non-null wrapper with nullable
     * SyncRecordMoodResp data.
     */
    @POST("/api/diary/uploadMoodRecord")
    suspend fun uploadMoodRecord(@Body recordMood: UploadRecordMoodReq): BaseResponse<Any?>?

    @POST("/api/diary/deleteMoodRecord")
    suspend fun deleteMoodRecord(@Body deleteMood: DeleteRecordMoodReq): BaseResponse<Any?>?

    @POST("/api/diary/syncMoodRecord")
    suspend fun syncMoodRecord(@Body syncRecordMood: SyncRecordMoodReq): BaseResponse<SyncRecordMoodResp?>


    /**
     * checkLastAward and getCurlActivity send no body. Their data parts are nullable, so callers
     * must handle null data on a successful call.
     */
    @POST("/api/sleepActivity/checkLastAward")
    suspend fun checkLastAward(): BaseResponse<SleepActLastRewardResp?>

    @POST("/api/sleepActivity/getCurlActivity")
    suspend fun getCurlActivity(): BaseResponse<SleepActResp?>

    /**
     * The request and response are the SleepDayClock pair, even though the path names a sleep item
     * list.
     */
    @POST("/api/sleepActivity/querySleepItemList")
    suspend fun querySleepItemList(@Body req: SleepDayClockReq): BaseResponse<SleepDayClockResp?>

    /**
     * Posts to /api/sleepActivity; reportAchieveSleep posts to /api/achieve with a different body,
     * so the two are separate requests.
     */
    @POST("/api/sleepActivity/reportSleep")
    suspend fun reportSleepActivity(@Body sleepAct: SleepActReportReq): BaseResponse<Any?>?

    @POST("/api/sleepActivity/queryRankList")
    suspend fun queryRankList(@Body req: SleepActRankReq): BaseResponse<SleepActRankResp?>

    /**
     * sleepAchieveList at the end returns this call's result. Its data type is non-null, unlike
     * getSleepAchieveInfo.
     */
    @POST("/api/achieve/getSleepAchieveList")
    suspend fun getSleepAchieveList(): BaseResponse<AchieveListResp>

    /**
     * achieveInfo at the end delegates here.
     */
    @POST("/api/achieve/getSleepAchieveInfo")
    suspend fun getSleepAchieveInfo(): BaseResponse<AchieveResp?>

    /**
     * The body is the ReportAchieveEntity from the local table package, with no separate request
     * class, so changing that entity's fields changes what is posted.
     */
    @POST("/api/achieve/reportSleep")
    suspend fun reportAchieveSleep(@Body sleepReport: ReportAchieveEntity): BaseResponse<AchieveResp?>

    @POST("/api/content/getAnimalActivity")
    suspend fun getAnimalActivity(): BaseResponse<AnimalActivityResp?>

    /**
     * reportAnimal at the end wraps a bare Int id in AnimalReq before calling this.
     */
    @POST("/api/content/reportSleepAnimal")
    suspend fun reportSleepAnimal(@Body cid: AnimalReq): BaseResponse<Any?>?

    @POST("/api/content/getAnimalList")
    fun getAnimalList(): Call<BaseResponse<SleepAnimalResp?>>

    /**
     * This is a suspend call, while getAnimalList just above returns a Call, so the two animal
     * reads are run in different ways.
     */
    @POST("/api/content/checkCurStarAnimal")
    suspend fun checkCurrentStarAnimal(): BaseResponse<AnimalStarResp?>

    /**
     * The TorviMex calls are a FAQ list selected by TorviMexFaqReq, a question sent to doAsk and
     * answered in TorviMexAnswerResp, and a feedback post that expects no data.
     */
    @POST("/api/torviMex/faqList")
    suspend fun getTorviMexFaqList(@Body type: TorviMexFaqReq): BaseResponse<TorviMexFaqResp?>

    @POST("/api/torviMex/doAsk")
    suspend fun askTorviMex(@Body question: TorviMexQuestionReq): BaseResponse<TorviMexAnswerResp?>

    @POST("/api/torviMex/feedback")
    suspend fun submitTorviMexFeedback(@Body feedback: TorviMexFeedbackReq): BaseResponse<Any?>?


    @POST("/api/content/getVideoBackgroundList")
    suspend fun getVideoBackgroundList(): BaseResponse<SleepMaterialResp?>

    /**
     * The story, chapter and meditation requests use classes from com.pressure.network.entity.req
     * rather than the com.health.sleeptracker request package.
     */
    @POST("/api/story/storyList")
    fun getStoryList(@Body storyList: StoryListReq): Call<BaseResponse<StoryListResp>>

    @POST("/api/story/chapterList")
    fun getChapterList(@Body chapterList: ChapterListReq): Call<BaseResponse<ChapterListResp>>


    @POST("/api/content/meditationList")
    fun getMeditationList(@Body category: MeditationReq): Call<BaseResponse<MeditationListResp>>

    /**
     * getMeditationBar at the end returns this same Call.
     */
    @POST("/api/content/meditationSoundList")
    fun getMeditationSoundList(@Body soundList: MeditationBarReq): Call<BaseResponse<MeditationBarResp>>


    @POST("/api/content/getConfig")
    fun getConfig(): Call<BaseResponse<AppConfigResp?>>

    /**
     * This path has no leading slash. Retrofit resolves it against the base URL's path instead of
     * the host root, which gives the same URL as long as the base URL has no path.
     */
    @POST("api/pay/getUserPower")
    suspend fun getUserPower(): BaseResponse<UserPowerResp?>


    /**
     * Also written without a leading slash; see getUserPower.
     */
    @POST("api/user/updateAfInfo")
    suspend fun updateAfInfo(@Body af: UpdateAfInfoReq): BaseResponse<Void>?

    @POST("/api/content/getWhiteNoiseList")
    fun getWhiteNoiseList(@Body category: SoundEffectReq): Call<BaseResponse<NoiseAllResp>>

    /**
     * getSoundEffectList and getWhiteNoiseList both take SoundEffectReq but hit different paths
     * and return different types. getSoundEffect at the end calls getWhiteNoiseList, not this
     * method.
     */
    @POST("/api/sys/getSoundEffectList")
    fun getSoundEffectList(@Body category: SoundEffectReq): Call<BaseResponse<SoundEffectResp>>

    /**
     * Despite the meditation path, this returns NoiseMixedResp; noiseMixedList at the end returns
     * this same Call.
     */
    @POST("/api/sys/meditationList")
    fun getSysMeditationList(): Call<BaseResponse<NoiseMixedResp>>

    /**
     * Both the wrapper and its data are nullable in this Call's type. reportSnore at the end
     * delegates here.
     */
    @POST("/api/file/reportSnoreInfo")
    fun reportSnoreInfo(@Body category: ReportSnoreReq): Call<BaseResponse<Any?>?>

    @POST("/api/pay/queryPayGoods")
    suspend fun queryPayGoods(): BaseResponse<QueryPayGoodsResp?>

    @POST("/api/content/quoteOfDay")
    suspend fun getQuoteOfDay(): BaseResponse<QuoteOfDayResp?>

    /**
     * The /interface paths, from getNewVersion through getArticleDetail, are a separate prefix
     * from /api on the same base URL.
     */
    @POST("/interface/getNewVersion")
    suspend fun getNewVersion(): BaseResponse<VersionResp?>

    @POST("/interface/userFeedback")
    suspend fun submitFeedback(@Body feedback: FeedbackReq): BaseResponse<FeedbackResp?>

    @POST("/interface/articleList")
    suspend fun getArticleList(@Body article: ArticlesReq): BaseResponse<ArticlesResponse?>

    @POST("/interface/articleDetail")
    suspend fun getArticleDetail(@Body detail: ArticlesDetailReq): BaseResponse<ArticlesDetailResponse?>

    @POST("/api/sys/breatheSoundList")
    suspend fun getBreatheSoundList(): BaseResponse<BreatheSoundResp?>

    /**
     * The response type HoroscopeDataResp is imported from the req package, not resp.
     */
    @POST("/api/content/horoscope")
    suspend fun getHoroscope(@Body chart: HoroscopeReq): BaseResponse<HoroscopeDataResp?>

    /**
     * noiseCategoryList at the end returns this same Call.
     */
    @POST("/api/content/whiteNoiseCategoryList")
    fun getWhiteNoiseCategoryList(): Call<BaseResponse<NoiseCategoryResponse>>

    /**
     * getActResources at the end delegates here.
     */
    @POST("/api/content/acResources")
    suspend fun getAnimalResources(): BaseResponse<ActResourcesResp?>

    @POST("/api/healthTest/questionList")
    suspend fun getQuestionList(@Body question: QuestionListReq): BaseResponse<QuestionList?>

    /**
     * The body is AnswerList, not AnswerReq; AnswerReq is the body of getAnswerFromBook.
     */
    @POST("/api/healthTest/answerQuestion")
    suspend fun submitAnswers(@Body answers: AnswerList): BaseResponse<QuizResultResp?>

    @POST("/api/healthTest/moduleList")
    fun getQuizModuleList(): Call<BaseResponse<QuizModuleResp?>>

    @POST("/api/sys/recipeList")
    suspend fun getRecipeList(@Body recipe: RecipeReq): BaseResponse<RecipeResp?>

    /**
     * getGuideSummaryList posts to this same path with the same request type, so the two methods
     * send identical requests.
     */
    @POST("/api/sys/guideList")
    suspend fun getGuideList(@Body guide: SleepArticleListReq): BaseResponse<SleepArticleListResp?>

    /**
     * getAppAiLabel at the end returns this same Call.
     */
    @POST("/api/content/sleepSoundTypes")
    fun getSleepSoundTypes(): Call<BaseResponse<AppAiLabelResp?>>

    @POST("/api/content/answerFromBook")
    fun getAnswerFromBook(@Body book: AnswerReq): Call<BaseResponse<AnswerResp?>>

    @POST("/api/sys/guideDetail")
    suspend fun getGuideDetail(@Body detail: SleepArticleReq): BaseResponse<SleepArticleResp?>

    @POST("/api/sys/guideList")
    suspend fun getGuideSummaryList(@Body page: SleepArticleListReq): BaseResponse<SleepArticleListResp?>

    /**
     * Sends no body, unlike getDreamAnalysisDetail, which needs a DreamDetailReq for one entry.
     */
    @POST("/api/content/dreamAnalysisList")
    suspend fun getDreamAnalysisList(): BaseResponse<DreamResponse?>

    /**
     * This is the last annotated endpoint. The methods after it forward to the ones above with the
     * same arguments, except reportAnimal, which builds its request from an id.
     */
    @POST("/api/content/dreamAnalysisDetail")
    suspend fun getDreamAnalysisDetail(@Body detail: DreamDetailReq): BaseResponse<DreamDetailResponse?>

    // ---- names the app's callers use for the calls above (each runs the call it names) ----

    /** [getSysMeditationList]: the white-noise mixes. */
    fun noiseMixedList(): Call<BaseResponse<NoiseMixedResp>> = getSysMeditationList()

    /** [getWhiteNoiseCategoryList]. */
    fun noiseCategoryList(): Call<BaseResponse<NoiseCategoryResponse>> = getWhiteNoiseCategoryList()

    /** [reportSnoreInfo]. */
    fun reportSnore(req: ReportSnoreReq): Call<BaseResponse<Any?>?> = reportSnoreInfo(req)

    /** [getSleepSoundTypes]: the sound labels the snore model knows. */
    fun getAppAiLabel(): Call<BaseResponse<AppAiLabelResp?>> = getSleepSoundTypes()

    /** [getWhiteNoiseList]: the noises of one category. */
    fun getSoundEffect(category: SoundEffectReq): Call<BaseResponse<NoiseAllResp>> = getWhiteNoiseList(category)

    /** [getMoodIconList]. */
    fun getMoodIcons(): Call<BaseResponse<MoodIconResp>> = getMoodIconList()

    /** [getSleepRecordTags]. */
    fun getSleepTags(): Call<BaseResponse<SleepTagResp>> = getSleepRecordTags()

    /** [getAnimalResources]: alarm and splash resources of the current activity. */
    suspend fun getActResources(): BaseResponse<ActResourcesResp?> = getAnimalResources()

    /** [getMeditationSoundList]. */
    fun getMeditationBar(req: MeditationBarReq): Call<BaseResponse<MeditationBarResp>> = getMeditationSoundList(req)

    /** [getSleepAchieveInfo]. */
    suspend fun achieveInfo(): BaseResponse<AchieveResp?> = getSleepAchieveInfo()

    /** [getSleepAchieveList]. */
    suspend fun sleepAchieveList(): BaseResponse<AchieveListResp> = getSleepAchieveList()

    /** [reportSleepAnimal] for one animal id. */
    suspend fun reportAnimal(animalId: Int): BaseResponse<Any?>? = reportSleepAnimal(AnimalReq(animalId))
}
