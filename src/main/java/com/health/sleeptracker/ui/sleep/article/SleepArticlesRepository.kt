/*
 * Caches three article lists in MMKV, one per request type (2 for articles, 1 for FAQs, 3 for
 * animal entries). Each list is keyed by the current language and has its own fetch timestamp, and
 * it is fetched again through NetApi when it is empty or too old. Every getter returns a fresh
 * ArrayList copy, so getItem, getPushData and getRecommendList can mutate what they get without
 * touching the cache. Three id histories steer selection: readedAndPushed and pushIds filter what
 * getPushData offers, and showedList decides which entries getRecommendList moves to the front.
 * Each history is reset once it excludes every entry.
 */
package com.health.sleeptracker.ui.sleep.article

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.common.android.coroutinehttp.lib.ReqResult
import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.CTX
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.entity.req.SleepArticleListReq
import com.health.sleeptracker.network.entity.resp.SleepArticleListResp
import com.health.sleeptracker.network.entity.resp.SleepArticles
import com.health.sleeptracker.utils.LanguageUtils
import com.health.sleeptracker.utils.MMKVUtils
import java.lang.ref.SoftReference
import java.util.concurrent.TimeUnit

object SleepArticlesRepository {


    /**
     * Article ids stored as strings and loaded from MMKV when the object initialises. getPushData
     * skips any id in it, and getRecommendList empties it through setReadedAndPushed.
     */
    @JvmField
    var readedAndPushed: ArrayList<String> =
        MMKVUtils.getObject(
            "SleepRepository_readedAndPushed",
            object : TypeToken<ArrayList<String>>() {},
            false,
            { arrayListOf<String>() }
        ) as ArrayList<String>

    /**
     * Replaces the in-memory list and writes the same list to MMKV, so memory and storage hold the
     * same ids.
     */
    fun setReadedAndPushed(list: ArrayList<String>) {
        readedAndPushed = list
        MMKVUtils.commitObject(list, "SleepRepository_readedAndPushed", false)
    }

/**
 * Ids already offered by getPushData. The list is emptied and persisted once every entry of the
 * chosen list is either read or pushed.
 */
private var pushIds =   MMKVUtils.getObject(
    "SleepRepository_push_ids",
    object : TypeToken<ArrayList<String>>() {},
    false,
    { arrayListOf<String>() }
) as ArrayList<String>

    var showedList =   ArrayList<String>()
/**
 * Restores showedList from an indexed layout. It reads the count under the key plus _array_index,
 * then each entry under the key followed by its index, parsed as a JSON string. Empty entries are
 * skipped, and an exception keeps whatever was read before it.
 */
init {
    try {
        val key = "SleepRepository_Showed_List"
        val size =
            MMKVUtils.getInt(key + "_array_index", true)
        for (i in 0 until size) {
            val item =
                MMKVUtils.getString(key + i, true)
            if (!TextUtils.isEmpty(item)) {
                showedList.add(
                    GsonUtils.fromJson<String>(
                        item,
                        object : TypeToken<String>() {}.type
                    )
                )
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

    /**
     * Fetch times in milliseconds, read once under the language that is current when the object
     * initialises, while the list keys below use the language current at each call.
     */
    private var sleepArticlesTime = MMKVUtils.getLong(
        "key_SleepRepository_sleepArticlesList_time_${LanguageUtils.currentLanguage()}",
        false
    )
    private var faqListTime = MMKVUtils.getLong(
        "key_SleepRepository_sleepFaqList_time_${LanguageUtils.currentLanguage()}",
        false
    )
    private var animalListTime = MMKVUtils.getLong(
        "key_SleepRepository_sleepAnimalList_time_${LanguageUtils.currentLanguage()}",
        false
    )
    suspend fun getAnimalList(): ArrayList<SleepArticles> {

        var  list =   MMKVUtils.getObject(
            "SleepRepository_sleepAnimalList_${LanguageUtils.currentLanguage()}",
            object : TypeToken<ArrayList<SleepArticles>>() {},
            false,
            { arrayListOf<SleepArticles>() }
            ) as ArrayList<SleepArticles>
        // the cached list is used for up to 72 hours
        if (list.isEmpty()||System.currentTimeMillis()-animalListTime > TimeUnit.HOURS.toMillis(72)) {
            // Type 3 selects the animal list. If the response has entries, the list and its
            // timestamp are persisted and a copy is returned. A null or empty response returns an
            // empty list rather than the stale cache, and the stored timestamp stays as it was.
            val reqResult = NetApi.request {
                getGuideSummaryList(SleepArticleListReq(3))
            } as ReqResult<SleepArticleListResp>
            if (reqResult.data != null&&reqResult.data!!.list!=null) {
                val m=reqResult.data!!.list
                if(m.isNotEmpty()){
                    list= ArrayList(m)
            MMKVUtils.commitObject(
                list,
                "SleepRepository_sleepAnimalList_${LanguageUtils.currentLanguage()}",
                false
            )
            animalListTime=System.currentTimeMillis()
            val name=  "key_SleepRepository_sleepAnimalList_time_${LanguageUtils.currentLanguage()}"
            MMKVUtils.putLong(
                animalListTime,
                name,
                false
            )
            return  ArrayList(list)}
            }
        // nothing usable from api
            return arrayListOf()
        } else {
            // return      from cache
            return ArrayList(list)
        }



    }
    suspend fun getFaqList(): ArrayList<SleepArticles> {


        var  list =   MMKVUtils.getObject(
            "SleepRepository_sleepFaqsList_${LanguageUtils.currentLanguage()}",
            object : TypeToken<ArrayList<SleepArticles>>() {},
            false,
            { arrayListOf<SleepArticles>() }
            ) as ArrayList<SleepArticles>
        // The cache is served only when it is non-empty and at most 72 hours old. For a list
        // fetched at hour 0, a call at hour 72 still uses the cache, and a call at hour 73 fetches
        // again.
        if (list.isNotEmpty()&&System.currentTimeMillis()-faqListTime <= TimeUnit.HOURS.toMillis(72)) {
             // return      from cache
            return ArrayList(list)
        } else {
            // Type 1 selects the FAQ list, with the same persist-on-success and empty-on-failure
            // handling as getAnimalList.
            val reqResult = NetApi.request {
                getGuideSummaryList(SleepArticleListReq(1))
            } as ReqResult<SleepArticleListResp>
            if (reqResult.data != null&&reqResult.data!!.list!=null) {
                val m=reqResult.data!!.list
                if(m.isNotEmpty()){
                    list= ArrayList(m)
                MMKVUtils.commitObject(
                    list,
                "SleepRepository_sleepFaqsList_${LanguageUtils.currentLanguage()}",
                    false
                )
                faqListTime=System.currentTimeMillis()
                val name=  "key_SleepRepository_sleepFaqList_time_${LanguageUtils.currentLanguage()}"
                MMKVUtils.putLong(
                    faqListTime,
                    name,
                    false
                )
                return ArrayList(list)
                }
            }
            // nothing usable from api
            return arrayListOf()
        }
    }

/**
 * Searches the article list first and the FAQ list only when there is no match there. The animal
 * list is not searched, and either getter may trigger a network fetch.
 */
suspend fun getItem(id:Int): SleepArticles? {
    val item =   getList().find {
    it.id == id
}
if(item==null){
    return getFaqList().find{
        it.id == id
    }
}
    return item

}
    suspend fun getList(): ArrayList<SleepArticles> {

        var  list =   MMKVUtils.getObject(
            "SleepRepository_sleepArticlesList_${LanguageUtils.currentLanguage()}",
            object : TypeToken<ArrayList<SleepArticles>>() {},
            false,
            { arrayListOf<SleepArticles>() }
            ) as ArrayList<SleepArticles>
        if (list.isNotEmpty()&&System.currentTimeMillis()-sleepArticlesTime <= TimeUnit.HOURS.toMillis(72)) {
            // return      from cache
            return ArrayList(list)
        } else {
            // Type 2 selects the general article list.
            val reqResult = NetApi.request {
                getGuideSummaryList(SleepArticleListReq(2))
            } as ReqResult<SleepArticleListResp>
            if (reqResult.data != null&&reqResult.data!!.list!=null) {
                val m=reqResult.data!!.list
                if(m.isNotEmpty()){
                list= ArrayList(m)
                MMKVUtils.commitObject(
                    list,
            "SleepRepository_sleepArticlesList_${LanguageUtils.currentLanguage()}",
                    false
                )
                sleepArticlesTime=System.currentTimeMillis()
                val name=  "key_SleepRepository_sleepArticlesList_time_${LanguageUtils.currentLanguage()}"
                MMKVUtils.putLong(
                    sleepArticlesTime,
                    name,
                    false
                )
                return ArrayList(list)}
            }
            // nothing usable from api
            return arrayListOf()
        }



    }

    suspend fun getPushData(isFaq: Boolean): SleepArticles? {

       // Ids are compared as strings, matching how both histories store them.
       val list= if (isFaq) getFaqList() else getList()
        // articles neither read nor pushed yet
        val list2 = list?.let {
           ArrayList( list.filter {
                readedAndPushed.indexOf(it.id.toString()) == -1&&pushIds.indexOf(it.id.toString()) == -1
            })
        }
        // When every entry is already read or pushed, pushIds is cleared and persisted, and the
        // first entry not in the now empty pushIds is chosen. That is the list's first entry, even
        // if it was read. Example: ids 1,2,3 with readedAndPushed [1] and pushIds [2,3] give an
        // empty list2, so pushIds resets and id 1 is chosen. An empty source list yields null.
        val item = if (list2 != null && list2.isEmpty()) {
            pushIds = arrayListOf()
            MMKVUtils.commitObject(pushIds, "SleepRepository_push_ids", false)
            list?.filter{     pushIds.indexOf(it.id.toString()) == -1}?.firstOrNull()
        } else {
            list2?.firstOrNull()
        }

        item?.run {

            // Blocks until Glide decodes the image at 500 by 500. Any failure makes getPushData
            // return null, because the return inside the inline run leaves the whole function, and
            // then the id is not recorded.
            val bitmap = try {
                Glide.with(CTX.getAppContext()).asBitmap()
                    .load(imgUrl).submit(500, 500)
                    .get()
            } catch (e: Exception) {
                return null
            }

            // Held softly so the bitmap can be reclaimed under memory pressure, which means
            // readers of imageBmp can find it cleared.
            imageBmp = SoftReference(bitmap)

// Recorded in memory so that the next call skips this entry.
pushIds.add(id.toString())
        }

        return item
    }



    suspend fun getRecommendList(
        num: Int,
        typeCategory: Int?
    ): Pair<List<SleepArticles>,ArrayList<SleepArticles>> {
       // Category 1 uses FAQs, 3 uses animal entries, and any other value uses articles. Null
       // joins articles then FAQs into getList's fresh copy, so the cached list is not altered.
       val list= if (typeCategory != null) {
            when (typeCategory) {
                1 -> {
                    getFaqList()
                }
                3 -> {
                    getAnimalList()
                }
                else -> {
                    getList()
                }
            }
        } else {
           val list= getList()
           list.addAll(getFaqList())
            list
        }
        val recommendList= ArrayList<SleepArticles>()
        // Collects the entries whose id, as a string, is absent from showedList, and persists
        // showedList whenever at least one is found. It is called again after each reset, so every
        // call sees the current state.
        fun unshownArticles(): ArrayList<SleepArticles> {
           return ArrayList<SleepArticles>().apply{
               list.forEach {
               if(showedList.indexOf(it.id.toString())==-1){
                    this.add(it)
                }
            }
            if (this.isNotEmpty()) {
               MMKVUtils.putArray(
                    "SleepRepository_Showed_List",
                   showedList,
                    true
                )
            }}
        }
        // If every entry has been shown, the shown history is emptied and persisted before the
        // search is retried.
        if(unshownArticles().isEmpty()){
            showedList= arrayListOf()
            MMKVUtils.putArray(
                "SleepRepository_Showed_List",
                showedList,
                true
            )
            recommendList.addAll(unshownArticles())
            // If the list is still empty while the source list has items, the read-and-pushed
            // history is cleared too before retrying.
            if(recommendList.isEmpty()&&list.isNotEmpty()){
                setReadedAndPushed(ArrayList<String>())
                recommendList.addAll(unshownArticles())
            }

        } else   recommendList.addAll(unshownArticles())


        // put the recommended items first
        list.removeAll(recommendList.toSet())
        // The recommended entries are the same objects taken from list, so removeAll drops them
        // and they are reinserted at the front in their original order. Example: list A,B,C,D with
        // B already shown gives recommendList A,C,D and list A,C,D,B.
        list.addAll(0, ArrayList(recommendList))

     // A num of -1, or one at least the list size, returns the whole list; other negative values
     // make take() throw. With num 3 and 10 items, the first 3 are returned. The first element is
     // either the mutable list or a read-only List from take().
     return  if(num<list.size&&num!=-1) {
            Pair(list.take(num),recommendList)
        }else{
            Pair(list,recommendList)
        }
    }




}
