/*
 * Produces the value for one lazily created dependency, selected by the index fixed at
 * construction. invoke returns a new object, a system service, a computed value or a network
 * result, depending on the index. Indices 0 to 3 each return a new empty list, and 5, 18, 23 and
 * 24 return Unit. Indices 21, 22 and 25 make blocking Retrofit requests, so they must be invoked
 * off the main thread. Any index above 28 or below 0 returns the flavor's push settings.
 */
package app.provider

import android.os.Vibrator
import app.callback.LibraryInternals
import com.google.gson.Gson
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.event.TimeRefreshEvent
import com.health.sleeptracker.ext.dpToPxAppContext
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.manager.NetworkStateManager
import com.health.sleeptracker.ui.widget.aidoctor.UiObserver
import com.health.sleeptracker.utils.SimpleMediaPlayer
import com.pressure.network.entity.req.MeditationReq
import com.pressure.network.entity.req.StoryListReq
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class ServiceProvider(@JvmField val index: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when(index){
            0 -> ArrayList<Any?>()
            1 -> ArrayList<Any?>()
            2 -> ArrayList<Any?>()
            3 -> ArrayList<Any?>()
            4 -> NetworkStateManager()
            5 -> Unit
            // If getSystemService returns null, the cast to the non-null Vibrator throws.
            6 -> CTX.appContext.getSystemService("vibrator") as Vibrator
            7 -> UiObserver()
            // The pixel size for 10 dp as computed by dpToPxAppContext.
            8 -> 10F.dpToPxAppContext()
            9 -> LibraryInternals.call("androidx.room.TriggerBasedInvalidationTracker", "e", null)
            10 -> LibraryInternals.call("androidx.room.TriggerBasedInvalidationTracker", "b", null)
            11 -> LibraryInternals.call("androidx.room.TriggerBasedInvalidationTracker", "a", null)
            12 -> LibraryInternals.call("androidx.room.TriggerBasedInvalidationTracker", "f", null)
            13 -> LibraryInternals.call("androidx.room.TriggerBasedInvalidationTracker", "d", null)
            14 -> LibraryInternals.call("androidx.sqlite.db.framework.FrameworkSQLiteDatabase", "h", null)
            15 -> LibraryInternals.call("androidx.sqlite.db.framework.FrameworkSQLiteDatabase", "d", null)
            16 -> Gson()
            17 -> CTX.app
            18 -> Unit
            19 -> SimpleMediaPlayer()
            20 -> SimpleMediaPlayer()
            // Synchronous request with MeditationReq(2). An unsuccessful response has a null body,
            // and a null body, data or list yields null rather than an empty list. A network
            // failure makes execute throw IOException.
            21 -> NetApi.service().getMeditationList(MeditationReq(2)).execute().body()?.data?.list?.toMutableList()
            // Same request and null handling as index 21, with MeditationReq(3).
            22 -> NetApi.service().getMeditationList(MeditationReq(3)).execute().body()?.data?.list?.toMutableList()
            23 -> Unit
            24 -> Unit
            // Same blocking request and null rules as index 21, for the story list with
            // StoryListReq(0, 1, null).
            25 -> NetApi.service().getStoryList(StoryListReq(0, 1, null)).execute().body()?.data?.list?.toMutableList()
            26 -> TimeRefreshEvent()
            27 -> {
                // timeouts in seconds
                val unit = TimeUnit.SECONDS
                // Each invoke builds a new Retrofit with its own OkHttpClient. The connect timeout
                // is 10 s, and the read and write timeouts are 5 s each.
                Retrofit.Builder()
                    .baseUrl("https://static.cdn.example")
                    .client(OkHttpClient.Builder().apply {
                        connectTimeout(10L, unit)
                        readTimeout(5L, unit)
                        writeTimeout(5L, unit)
                    }.build())
                    .build()
            }
            // A new empty map on each call, keyed by string with list values.
            28 -> mutableMapOf<String, ArrayList<String>>()
            else -> CustomApp.flavor.pushSettings()
        }
    }
}
