package com.health.sleeptracker.network

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.gson.Gson
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.event.AccountChange
import com.health.sleeptracker.event.UserStatusEvent
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.network.entity.model.ThirdAccountInfo
import com.health.sleeptracker.network.entity.model.UserPower
import com.health.sleeptracker.network.entity.resp.AuthResp
import com.health.sleeptracker.utils.MMKVUtils
import com.ui.basers.ioScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The user's session with the app server.
 *
 * - Session: `/api/initApp` gives the user, their [UserPower] and the token every later request
 *   carries ([authResp], kept in MMKV so it outlives a restart). Without a third-party account
 *   the server makes a guest user for this device.
 * - Third-party login (Google): `/accountApi/thirdLogin` gives the session of that account.
 * - VIP: only what the server says in `user_power` (from initApp or `/api/pay/getUserPower`).
 *   Nothing here grants VIP; a user is unpaid unless the server has a verified purchase.
 */
object UserControl {

    private const val KEY_AUTH = "key_user_auth_resp"
    private const val KEY_THIRD_ACCOUNT = "key_user_third_account"
    private const val KEY_VIP_CACHE = "key_user_vip_cache"
    private const val KEY_POINTS = "key_user_points"

    /** Where the key for replies the server wraps in AES comes from; not part of this build. */
    private const val KEY_SUFFIX = "YOUR_KEY_SUFFIX"

    private val gson = Gson()

    /** The current session (user, power, token), or null before the first initApp. */
    @Volatile
    var authResp: AuthResp? = load(KEY_AUTH, AuthResp::class.java)
        @JvmName("authResp") get
        private set

    /** The third-party account logged in, or null for a guest. */
    @Volatile
    var thirdAccountInfo: ThirdAccountInfo? = load(KEY_THIRD_ACCOUNT, ThirdAccountInfo::class.java)
        private set

    /** Whether the VIP state was already checked with the server in this process. */
    @JvmStatic
    var vipChecked: Boolean = false

    /** Whether the push token was posted to the server. */
    @JvmStatic
    var fcmTokenOk: Boolean = false

    /** -1 while no session has come from the server yet (initUser running or failed). */
    @Volatile
    private var initState: Long = if (authResp?.token.isNullOrEmpty()) -1L else 0L

    val isThirdLogin: Boolean
        get() = thirdAccountInfo != null

    val isVip: Boolean
        @JvmName("isVipValue") get() = isVip()

    /** The user id, 0 until a session exists. */
    val uid: Long
        @JvmName("uidValue") get() = authResp?.user?.id ?: 0L

    // ---- session ------------------------------------------------------------------------------

    @JvmStatic
    fun getAuthResp(): AuthResp? = authResp

    /** Starts (or renews) the session with the server, then checks VIP, the push token and steps. */
    @JvmStatic
    suspend fun initUser(): Boolean {
        val result = NetApi.request { initAppRequest() }
        val resp = result.response?.data
        val ok = result.error == null && resp != null
        if (resp != null && ok) {
            applyAuth(resp)
            CacheControl.lastInitTime = System.currentTimeMillis()
            CacheControl.lastInitVersionCode = 10013100L
            MMKVUtils.putLong(CacheControl.lastInitTime, "key_last_init_time", true)
            MMKVUtils.putLong(10013100L, "key_last_init_ver_code", true)
        }
        initState = if (authResp?.token.isNullOrEmpty()) -1L else 0L
        if (ok) {
            coroutineScope {
                isVipRoutine()
                val token = CacheControl.fcmToken
                if (token.isNotEmpty() && !CacheControl.fcmTokenPosted) postFcmTokenRoutine(token)
                updateInitDataRoutine()
            }
            // A new session loads the snore labels the classifier answers with (later starts retry them).
            com.health.sleeptracker.ui.sleep.snore.SleepConfigRepository.launcherAiLabelDownload()
            // and fills the mood icon and tag tables once, before the Report tab's mood cards read them
            ioScope.launch { com.health.sleeptracker.ui.sleep.monitor.mood.MoodRepository.launcherLoadMoods() }
        }
        return ok
    }

    /** -1 while there is no session yet, 0 once there is one. */
    @JvmStatic
    fun remainingInitTime(): Long = initState

    /** Asks the server for the user's power and posts [VipChangeEvent] when VIP changed (or [notify]). */
    @JvmStatic
    suspend fun checkUserPower(notify: Boolean): Boolean {
        if (authResp?.token.isNullOrEmpty()) return false
        val result = NetApi.request { checkUserPowerRequest() }
        val power = result.response?.data?.userPower
        if (result.error != null || power == null) return false
        val wasVip = isVip()
        authResp?.let {
            it.userPower = power
            save(KEY_AUTH, it)
        }
        val nowVip = isVip()
        MMKVUtils.putBoolean(KEY_VIP_CACHE, nowVip, true)
        if (notify || wasVip != nowVip) postVipChange(nowVip, wasVip != nowVip)
        return true
    }

    /** Renews the session (user info and power); [callback] gets whether that worked. */
    @JvmStatic
    @JvmOverloads
    fun refreshUserInfo(scope: CoroutineScope = ioScope, callback: ((Boolean) -> Any?)? = null) {
        scope.launch(kotlinx.coroutines.Dispatchers.IO) {
            val ok = initUser()
            launch(kotlinx.coroutines.Dispatchers.Main) { callback?.invoke(ok) }
        }
    }

    /** Renews the session; [callback] gets whether the user is logged in afterwards. */
    @JvmStatic
    fun refreshUserState(scope: CoroutineScope, callback: ((Boolean) -> Any?)?) {
        scope.launch(kotlinx.coroutines.Dispatchers.IO) {
            initUser()
            launch(kotlinx.coroutines.Dispatchers.Main) { callback?.invoke(isLoggedIn()) }
        }
    }

    /** Asks the server for the power again; [callback] gets whether the user is VIP. */
    @JvmStatic
    fun checkVip(scope: CoroutineScope, callback: ((Boolean) -> Any?)?) {
        scope.launch(kotlinx.coroutines.Dispatchers.IO) {
            var waited = false
            waitUserInitRoutine { waited = it }
            if (waited) checkUserPower(false)
            launch(kotlinx.coroutines.Dispatchers.Main) { callback?.invoke(isVip()) }
        }
    }

    /** Renews the session after a purchase; [success] gets the new session, [fail] the error. */
    @JvmStatic
    suspend fun refreshUser(success: (AuthResp) -> Unit, fail: (Exception?) -> Unit) {
        val result = NetApi.request { initAppRequest() }
        val resp = result.response?.data
        if (result.error == null && resp != null) {
            applyAuth(resp)
            success(resp)
        } else {
            fail(result.error)
        }
    }

    /** Stores a new push token and posts it to the server when there is a session. */
    @JvmStatic
    fun updateToken(token: String) {
        if (token.isEmpty()) return
        CacheControl.fcmToken = token
        if (!authResp?.token.isNullOrEmpty()) {
            ioScope.launch { postFcmTokenRoutine(token) }
        }
    }

    // ---- login ----------------------------------------------------------------------------------

    /** Logs in with a Google account; true when the server gave that account's session. */
    @JvmStatic
    suspend fun googleLogin(
        openId: String,
        nickname: String,
        avatar: String,
        accessToken: String,
        callback: ((Boolean) -> Any?)?
    ): Boolean {
        val result = NetApi.request { thirdLoginRequest(openId, accessToken) }
        val resp = result.response?.data
        val ok = result.error == null && resp != null && openId.isNotEmpty()
        if (resp != null && ok) {
            thirdAccountInfo = ThirdAccountInfo(ThirdAccountInfo.GOOGLE, openId, nickname, avatar)
            save(KEY_THIRD_ACCOUNT, thirdAccountInfo)
            applyAuth(resp)
            postEvent(AccountChange(true), AccountChange::class.java.name)
        }
        callback?.invoke(ok)
        return ok
    }

    /** [googleLogin] from a signed-in Google account's name, e-mail, id and photo. */
    @JvmStatic
    suspend fun login(
        name: String,
        email: String,
        id: String,
        avatarUrl: String,
        callback: ((Boolean) -> Any?)?
    ): Boolean = googleLogin(id, name.ifEmpty { email }, avatarUrl, "", callback)

    /** Leaves the third-party account and goes back to a guest session; [callback] gets success. */
    @JvmStatic
    suspend fun signOut(callback: ((Boolean) -> Any?)?) {
        // initApp is sent without the account's token, so the server answers a guest session
        val signedIn = authResp
        authResp = null
        val result = NetApi.request { signOutRequest() }
        val resp = result.response?.data
        val ok = result.error == null && resp != null
        if (ok) {
            authResp = signedIn
            clearThirdAccount()
            applyAuth(resp!!)
            postEvent(AccountChange(false), AccountChange::class.java.name)
        } else {
            authResp = signedIn
        }
        callback?.invoke(ok)
    }

    /** [signOut], reporting only a success. */
    @JvmStatic
    suspend fun logout(callback: () -> Any?) {
        signOut { ok -> if (ok) callback() }
    }

    /** Deletes the account on the server, then starts a new guest session; [callback] gets success. */
    @JvmStatic
    suspend fun exitAccount(callback: ((Boolean) -> Any?)?) {
        val result = NetApi.request { logoutAccountRequest() }
        val ok = result.error == null && result.response != null
        if (ok) {
            clearUserInfo()
            initUser()
            postEvent(AccountChange(false), AccountChange::class.java.name)
        }
        callback?.invoke(ok)
    }

    /** Forgets the session and the third-party account on this device. */
    @JvmStatic
    fun clearUserInfo() {
        val wasVip = isVip()
        authResp = null
        initState = -1L
        MMKVUtils.putString(KEY_AUTH, "", true)
        clearThirdAccount()
        MMKVUtils.putBoolean(KEY_VIP_CACHE, false, true)
        postEvent(UserStatusEvent(), UserStatusEvent::class.java.name)
        if (wasVip) postVipChange(false, true)
    }

    // ---- state ----------------------------------------------------------------------------------

    @JvmStatic
    fun isLoggedIn(): Boolean = !authResp?.token.isNullOrEmpty() && authResp?.user != null

    @JvmStatic
    fun isLogin(): Boolean = isLoggedIn()

    /** Logged in without a third-party account: the device's guest user. */
    @JvmStatic
    fun isGuest(): Boolean = isLoggedIn() && !isThirdLogin

    @JvmStatic
    fun hasUserInfo(): Boolean = authResp?.user != null

    /** Logged in with a third-party account (name and avatar known). */
    @JvmStatic
    fun isUserFullInfo(): Boolean = isLoggedIn() && isThirdLogin

    /** The user id, -1 without a session. */
    @JvmStatic
    fun getUserId(): Long = authResp?.user?.id ?: -1L

    @JvmStatic
    fun userId(): Long = getUserId()

    @JvmStatic
    fun getUid(): Long = getUserId()

    @JvmStatic
    fun getUserName(): String = thirdAccountInfo?.name.orEmpty()

    @JvmStatic
    fun getNickname(): String = getUserName()

    @JvmStatic
    fun getAvatarUrl(): String = thirdAccountInfo?.avatar?.takeIf { it.isNotEmpty() } ?: authResp?.user?.avatar.orEmpty()

    /** Points the user has collected; the server does not send any yet, so what was stored. */
    @JvmStatic
    fun getPoints(): Int = MMKVUtils.getIntWithDefault(0, KEY_POINTS, true)

    @JvmStatic
    fun getUserPower(): UserPower? = authResp?.userPower

    /** VIP as the server last said. */
    @JvmStatic
    fun isVip(): Boolean {
        val power = authResp?.userPower ?: return false
        return power.isVip == 1
    }

    /** VIP as last stored, for code that runs before a session is loaded. */
    @JvmStatic
    fun isVipCache(): Boolean = isVip() || (authResp == null && MMKVUtils.getBoolean(KEY_VIP_CACHE, false, true))

    /** The user had VIP (an expiry time is known) but has it no longer. */
    @JvmStatic
    fun isVipExpired(): Boolean = !isVip() && (authResp?.userPower?.expireTime ?: 0L) > 0L

    /** A subscription is running. */
    @JvmStatic
    fun isSubscribed(): Boolean = isVip() && authResp?.userPower?.status == 1

    @JvmStatic
    fun isLifetimeMember(): Boolean = isVip() && authResp?.userPower?.lifeTimeFlag == 1

    /** Ads are removed for VIP users. */
    @JvmStatic
    fun isAdRemoved(): Boolean = isVip()

    /** What the VIP row shows: lifetime, or the day it runs until. */
    @JvmStatic
    fun getVipDesc(): String {
        val power = authResp?.userPower
        val context = CTX.getAppContext()
        if (power == null || !isVip()) return context.getString(R.string.vip_desc_none)
        if (power.lifeTimeFlag == 1) return context.getString(R.string.vip_desc_lifetime)
        val expireMillis = if (power.expireTime in 1 until 100_000_000_000L) power.expireTime * 1000 else power.expireTime
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(expireMillis))
        return context.getString(R.string.vip_desc_until, day)
    }

    /** The tail of the key that decrypts AES-wrapped replies. */
    @JvmStatic
    fun getKeySuffix(): String = KEY_SUFFIX

    // ---- helpers --------------------------------------------------------------------------------

    private fun applyAuth(resp: AuthResp) {
        val wasVip = isVip()
        val wasLoggedIn = isLoggedIn()
        authResp = resp
        initState = 0L
        save(KEY_AUTH, resp)
        val nowVip = isVip()
        MMKVUtils.putBoolean(KEY_VIP_CACHE, nowVip, true)
        postEvent(UserStatusEvent(), UserStatusEvent::class.java.name)
        if (!wasLoggedIn) postEvent(AccountChange(true), AccountChange::class.java.name)
        if (wasVip != nowVip) postVipChange(nowVip, true)
    }

    private fun clearThirdAccount() {
        thirdAccountInfo = null
        MMKVUtils.putString(KEY_THIRD_ACCOUNT, "", true)
    }

    private fun postVipChange(isVip: Boolean, changed: Boolean) =
        postEvent(VipChangeEvent(isVip, changed), VipChangeEvent::class.java.name)

    private fun postEvent(event: Any, name: String) {
        try {
            ApplicationScopeViewModelProvider.getEventBusCore().postEvent(event, name)
        } catch (e: Exception) {
            // No main looper (plain JVM code): there is nobody to tell.
        }
    }

    private fun <T> load(key: String, type: Class<T>): T? = try {
        MMKVUtils.getString(key, true)?.takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, type) }
    } catch (e: Exception) {
        null
    }

    private fun save(key: String, value: Any?) {
        MMKVUtils.putString(key, if (value == null) "" else gson.toJson(value), true)
    }
}
