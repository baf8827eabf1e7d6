/*
 * Builds and posts the app's push notifications, and keeps enough state to fold an earlier
 * notification into a group when a different one arrives. buildNotification assembles a
 * NotificationCompat.Builder: on API 29+ it uses a conversation form backed by a dynamic shortcut,
 * and below that a plain or big-picture form. It attaches content, delete and optional full-screen
 * intents, saves the builder in pendingBuilder and returns the built Notification.
 * sendNotification posts it under notifyId*1000 and, when asked, promotes pendingBuilder to
 * activeBuilder, so the next post of another type re-posts that one under a summary with id 0.
 * Build must therefore precede send, and onNotificationRemoved and cancelAll unwind that state.
 */
package com.health.sleeptracker.notify

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.content.LocusIdCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.graphics.drawable.toBitmap
import com.blankj.utilcode.util.GsonUtils
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.ui.sleep.monitor.NotificationDismissedReceiver
import com.health.sleeptracker.ui.splash.SplashActivity
import com.health.sleeptracker.utils.DeviceUtils
import com.health.sleeptracker.utils.logDebug
import com.health.sleeptracker.utils.logDebugWithTag
import java.io.File
import kotlinx.coroutines.delay
import kotlin.random.Random

/**
 * 通过 NotificationCompat 创建并发送 Notification
 * [sendNotification]：发送Notification的方法
 */
object NotificationHelper {
    /**
     * Builder of the last notification sent with shouldCreateFolder; it is rebuilt on the grouped
     * channel when a notification with a different id is sent.
     */
    private var activeBuilder: NotificationCompat.Builder? = null
    /**
     * Builder from the most recent buildNotification call, whichever notification is sent
     * afterwards; if two are built before one send, the later builder is the one promoted.
     */
    private var pendingBuilder: NotificationCompat.Builder? = null
    /**
     * Posted ids of notifications folded into the group; once removals empty it, the summary is
     * cancelled.
     */
    private val pendingIds = mutableListOf<Int>()
    /**
     * Posted id (notifyId*1000) of the notification behind activeBuilder, or -1 when there is
     * none.
     */
    private var activeNotifyKey: Int = -1

    /**
     * Wherever a single label is chosen, a non-empty name wins over title. An icon of -1 selects
     * the launcher icon for the person and shortcut, and leaves out the large icon in the plain
     * form. fullScreenActivity is used only when the device is locked at build time.
     */
    data class NotificationData(
        val name: String,
        val title: String? = "",
        val content: String,
        val btnAction1: BtnAction? = null,
        val btnAction2: BtnAction? = null,
        val icon: Int,
        val cover: Bitmap? = null,
        val fullScreenActivity: Class<out Activity>? = null
    )

    /**
     * A null pendingIntent makes the button reuse the notification's content intent.
     */
    data class BtnAction(
        val btn: String,
        val pendingIntent: PendingIntent? // 可空，表示用默认 contentIntent
    )


    /**
     * 构建通知对象
     *
     * 说明：
     * - 使用 NotificationCompat 构建通知，支持向后兼容
     * - 在 Android 10+ 上会创建一个会话型的 shortcut（失败时忽略）
     * - 本方法不会发出通知，只返回构建好的 Notification 实例
     */
    fun buildNotification(
        application: Application,
        type: PushType,
        data: NotificationData,
        extras: Bundle? = null,
        channelId: String
    ): Notification {
        // 记录当前 SDK 是否支持会话快捷方式
        // 说明：ConversationShortcut 需要 API 29 及以上
        var supportsConversation = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        // 构建 shortcut id，用于标识会话快捷方式
        val shortcutId =
            "shortcut_" + if (TextUtils.isEmpty(type.reportName)) type.name else type.reportName

        // 从数据中取出通知图标、标题和名称（优先使用传入数据）
        val iconRes: Int = data.icon
        /**
         * A null title becomes "", so the empty checks below treat null and "" alike; for example,
         * name "" with title "Bedtime" labels everything "Bedtime".
         */
        val rawTitle: String = data.title ?: ""
        val rawName: String = data.name

        // 如果系统版本支持，尝试创建 dynamic shortcut
        if (supportsConversation) {
            // Any failure while publishing the shortcut is only printed, so the notification is
            // still built, keeping its shortcut id, without a published shortcut.
            try {
                // 构造用户展示信息（Person）
                val personBuilder: Person.Builder = Person.Builder()
                personBuilder.setName(if (TextUtils.isEmpty(rawName)) rawTitle else rawName)
                if (iconRes != -1) {
                    personBuilder.setIcon(createIconCompat(application, iconRes))
                } else {
                    personBuilder.setIcon(createIconCompat(application, R.drawable.ic_launcher_new))
                }
                // Only a null reportName falls back to "group" here; an empty one stays empty,
                // whereas shortcutId, the style person and the notification locus fall back to
                // type.name on empty.
                personBuilder.setKey(type.reportName ?: "group")
                personBuilder.setImportant(true)
                val person: Person = personBuilder.build()

                // 创建 shortcut 的 Intent，指向 SplashActivity 并包含类型信息
                val intent = Intent(application, SplashActivity::class.java)
                intent.action = Intent.ACTION_VIEW
                // Whoever launches the shortcut receives the whole push type as JSON under
                // key_push_type.
                intent.putExtra(
                    "key_push_type",
                    GsonUtils.getGson().toJson(type)
                )

                // 构建会话快捷方式信息并交给 system 管理
                val shortcutBuilder = ShortcutInfo.Builder(application, shortcutId)
                shortcutBuilder.setLocusId(LocusIdCompat(type.reportName ?: "group").toLocusId())
                // 将 androidx 的 Person 转为系统 Person
                val systemPerson: android.app.Person? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    android.app.Person.Builder()
                        .setName(person.name)
                        .setKey(person.key)
                        .setIcon(person.icon?.toIcon())
                        .setImportant(person.isImportant)
                        .build()
                } else {
                    null
                }
                if (systemPerson != null) {
                    shortcutBuilder.setPerson(systemPerson)
                }
                // 标记为会话型快捷方式
                shortcutBuilder.setLongLived(true)
                if (iconRes != -1) {
                    shortcutBuilder.setIcon(createIcon(application, iconRes))
                } else {
                    shortcutBuilder.setIcon(createIcon(application, R.drawable.ic_launcher_new))
                }
                shortcutBuilder.setShortLabel(if (TextUtils.isEmpty(rawName)) rawTitle else rawName)
                shortcutBuilder.setCategories(setOf("com.health.category.TEXT_SHARE_TARGET"))
                shortcutBuilder.setIntent(intent)
                val shortcut: ShortcutInfo = shortcutBuilder.build()
                // 将 dynamic shortcut 添加到系统
                val shortcutManager = application.getSystemService(ShortcutManager::class.java)
                // addDynamicShortcuts updates a shortcut that already has this id, so each push
                // type keeps one shortcut that is refreshed on every build.
                shortcutManager?.addDynamicShortcuts(listOf(shortcut))
            } catch (e: Exception) {
                // 记录异常，不阻止通知构建
                e.printStackTrace()
            }
        }

        // 使用 NotificationCompat 构建通知，支持旧版本兼容
        val builder = NotificationCompat.Builder(application, channelId)
            .setPriority(5)

        builder.setColorized(true)

        /**
         * The small icon is always ic_sleep; data.icon only feeds the persons, the shortcut icon
         * and the plain form's large icon.
         */
        builder.setSmallIcon(R.drawable.ic_sleep)

        // 以下变量供后续构建通知内容使用
        val content: String = data.content
        val cover: Bitmap? = data.cover

        // 根据是否支持会话快捷方式，使用 MessagingStyle 或普通样式
        if (supportsConversation) {
            // Android 10+ 使用会话样式
            // 构建用于通知样式的 Person
            val notificationStylePersonBuilder = Person.Builder()
            notificationStylePersonBuilder.setName(
                if (TextUtils.isEmpty(rawName)) rawTitle else rawName
            )
            if (iconRes != -1) {
                notificationStylePersonBuilder.setIcon(
                    createIconCompat(application, iconRes)
                )
            } else {
                notificationStylePersonBuilder.setIcon(
                    createIconCompat(application, R.drawable.ic_launcher_new)
                )
            }
            // The key falls back to type.name when reportName is null or empty, matching
            // shortcutId and the locus below.
            notificationStylePersonBuilder.setKey(
                if (TextUtils.isEmpty(type.reportName)) type.name else type.reportName
            )
            notificationStylePersonBuilder.setImportant(true)
            val notificationStylePerson: androidx.core.app.Person = notificationStylePersonBuilder.build()

            // 使用 MessagingStyle 显示对话式通知
            val messagingStyle = NotificationCompat.MessagingStyle(notificationStylePerson)
                .setConversationTitle(CTX.appContext.getString(R.string.app_name))
                .setGroupConversation(false)

            // 添加“标题”消息（如果标题存在且与名称不同）
            if (!TextUtils.isEmpty(rawTitle) && !TextUtils.isEmpty(rawName)) {
                // The title becomes its own message only when both title and name are non-empty
                // and differ; title "Sleep report" with name "Sleep report" yields only the image
                // and content messages.
                val personForTitle: androidx.core.app.Person = notificationStylePerson
                if (rawTitle != rawName) {
                    val titleTimestamp: Long = System.currentTimeMillis()
                    messagingStyle.addMessage(
                        NotificationCompat.MessagingStyle.Message(rawTitle, titleTimestamp, personForTitle)
                    )
                }
            }

            // 如果有封面图片，生成临时文件并作为消息附件添加
            if (cover != null) {
                // Timestamps of now, now+1 and now+2 ms keep the messages ordered title, image,
                // content even when built within the same millisecond.
                val imageTimestamp: Long = System.currentTimeMillis() + 1
                val imageMsg: androidx.core.app.NotificationCompat.MessagingStyle.Message =
                    NotificationCompat.MessagingStyle.Message("", imageTimestamp, notificationStylePerson)
                // 为图片设置 type 数据，使用 FileProvider 提供的 content:// URI
                val nameForTempName: String =
                    if (TextUtils.isEmpty(type.reportName)) type.name else type.reportName!!
                // uri stays null when writing or sharing the file fails, and the image message is
                // then added with empty text and no data.
                var uri: Uri? = null
                try {
                    // 创建带有正确扩展名的临时文件
                    val imagesDir = File(CTX.appContext.cacheDir, "images")
                    imagesDir.mkdirs()
                    // The file name depends only on the type, so each build of the same type
                    // overwrites the previous JPEG, written at quality 100.
                    val tempFile = File(imagesDir, "${nameForTempName}_image.jpg")
                    java.io.FileOutputStream(tempFile).use { out ->
                        cover.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, out)
                    }
                    // getUriForFile throws when no FileProvider with this authority covers the
                    // file; the catch turns that into a message without an image.
                    uri = androidx.core.content.FileProvider.getUriForFile(
                        CTX.appContext,
                        "${CTX.appContext.packageName}.fileprovider",
                        tempFile
                    )
                } catch (e: Exception) {
                    // 回退方案：不使用图片
                }
                if (uri != null) {
                    imageMsg.setData("image/jpeg", uri!!)
                }
                messagingStyle.addMessage(imageMsg)
            }
            
            // 添加正文消息
            val shortText: String = if (content.length > 80) content.take(80) + "..." else content
            // Content longer than 80 characters is cut to 80 plus "...", so a 100-character text
            // shows as 83 characters, while 80 or fewer pass unchanged.
            val contentTimestamp: Long = System.currentTimeMillis() + 2
            messagingStyle.addMessage(
                NotificationCompat.MessagingStyle.Message(shortText, contentTimestamp, notificationStylePerson)
            )
            
            builder.setStyle(messagingStyle)
            // The id matches the dynamic shortcut built above, which is what turns this into a
            // conversation notification.
            builder.setShortcutId(shortcutId)
            
            // 附加 Person 到通知
            builder.addPerson(notificationStylePerson)

            // 设置 Locus
            val locusRef = if (TextUtils.isEmpty(type.reportName)) type.name else type.reportName!!
            val locus = LocusIdCompat(locusRef)
            builder.setLocusId(locus)
            builder.setCategory(Notification.CATEGORY_MESSAGE)
            // The group key carries the current time, so each notification forms its own group and
            // the system does not bundle them; sendNotification later moves a folded one into a
            // shared group.
            builder.setGroup("group_" + System.currentTimeMillis())
        } else {
            // 普通样式通知，有封面时使用 BigPictureStyle
            builder.setSmallIcon(R.drawable.ic_sleep)
            builder.setContentText(content)
            
            // 设置标题为 name（如果 name 存在则显示 name，否则显示 title）
            builder.setContentTitle(if (!TextUtils.isEmpty(rawName)) rawName else rawTitle)
            // The large icon appears only for an explicit icon; a cover replaces it at the step
            // below.
            if (iconRes != -1) {
                builder.setLargeIcon(ContextCompat.getDrawable(application, iconRes)?.toBitmap())
            }
            if (cover != null) {
                // Passing null to bigLargeIcon hides the large icon when expanded, while the
                // collapsed view shows the cover as its large icon.
                builder.setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(cover)
                        .bigLargeIcon(null as android.graphics.Bitmap?)
                )
                builder.setLargeIcon(cover)
            }
            builder.setCategory(NotificationCompat.CATEGORY_MESSAGE)
            builder.setGroup("group_" + System.currentTimeMillis())
        }

        // 构建点击通知时打开的 Activity Intent
        val whichType: Int = type.notifyId
        // 使用 SplashActivity 作为入口
        val intent: Intent = Intent(application, SplashActivity::class.java)
        /**
         * The caller's bundle is written into directly rather than copied, so the caller sees
         * key_type, key_pairs and Style added to it.
         */
        val extrasOut: Bundle = extras ?: Bundle()
        extrasOut.putInt("key_type", whichType)
        // 将 report map 以 JSON 存入 extras
        if (extrasOut.getString("key_pairs") == null) {
            // A caller-supplied key_pairs string is kept; otherwise it is the JSON of the report
            // map, whose Style is LockScreen, System or Custom.
            val map: HashMap<String, String> = buildReportMap(type)
            extrasOut.putString("key_pairs", GsonUtils.getGson().toJson(map))
        }
        
        // 根据 channelId 设置 Style 参数
        if (channelId == "10002") {
            // 常驻通知
            extrasOut.putString("Style", "Resident")
        } else {
            // 普通提示通知
            extrasOut.putString("Style", "Normal")
        }
        
        /**
         * The Style extra set just above is Resident only for channel "10002" and Normal for every
         * other channel, independent of the Style inside key_pairs.
         */
        logDebugWithTag("getContentIntent " + extrasOut.toString(), "BooldLog")
        intent.putExtras(extrasOut)
        
        /**
         * A random part keeps request codes apart, so FLAG_UPDATE_CURRENT does not overwrite the
         * extras of an earlier pending content intent; notifyId 3 gives a code from 300 to 100299.
         */
        val requestCode: Int = whichType * 100 + Random.nextInt(100000)
        /**
         * From API 31 a mutability flag is required, so FLAG_IMMUTABLE is added there.
         */
        val flags: Int = PendingIntent.FLAG_UPDATE_CURRENT or
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0)
        val contentPending: PendingIntent = PendingIntent.getActivity(application, requestCode, intent, flags)
        builder.setContentIntent(contentPending)
        
        // 设置删除通知的 PendingIntent
        val deleteIntent: Intent = Intent(application, NotificationDismissedReceiver::class.java)
        deleteIntent.setAction("${application.packageName}.NOTIFICATION_DISMISSED")
        deleteIntent.putExtra("${application.packageName}.notificationId", type.notifyId)
        /**
         * The request code is notifyId with FLAG_UPDATE_CURRENT, so all notifications of one type
         * share a single delete PendingIntent; its extra carries type.notifyId itself, not the
         * notifyId*1000 used when posting.
         */
        val deletePending: PendingIntent = PendingIntent.getBroadcast(
            application, 
            type.notifyId, 
            deleteIntent, 
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setDeleteIntent(deletePending)

        // 锁屏时配置全屏通知
        val fullScreenClass = data.fullScreenActivity
        /**
         * The lock state is read at build time, and how the full-screen intent is attached is left
         * to the flavor.
         */
        if (fullScreenClass != null && DeviceUtils.isLockScreen(application)) {
            val fullInt: Intent = Intent(application, fullScreenClass)
            fullInt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            fullInt.putExtras(extrasOut)
            val fullPending: PendingIntent = PendingIntent.getActivity(
                application, whichType * 100, fullInt,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            CustomApp.getFlavor().configureNotification(builder, fullPending)
        }

        if (data.btnAction1 != null) {
            val b1 = data.btnAction1!!
            // Actions carry no icon; a button with no own intent opens the same target as tapping
            // the notification.
            val pi = b1.pendingIntent ?: contentPending
            builder.addAction(
                NotificationCompat.Action.Builder(
                    /* icon */ null,
                    b1.btn,
                    pi
                ).build()
            )
        }
        if (data.btnAction2 != null) {
            val b2 = data.btnAction2!!
            val pi = b2.pendingIntent ?: contentPending
            builder.addAction(
                NotificationCompat.Action.Builder(null, b2.btn, pi).build()
            )
        }

        // 点击后自动取消
        builder.setAutoCancel(true)
        
        /**
         * Public visibility shows the full content on the lock screen.
         */
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        
        // 使用 ContextCompat 获取颜色资源
        val colorPrimaryId = R.color.colorPrimary
        val safeColor = androidx.core.content.ContextCompat.getColor(application, colorPrimaryId)
        builder.setColor(safeColor)
        // 非常驻通知
        builder.setOngoing(false)


        // 保存待发送的 builder，供后续发送控制使用
        pendingBuilder = builder
        /**
         * Saving the builder rather than the Notification lets sendNotification rebuild it later
         * with another channel and group.
         */
        return builder.build()
    }

    /**
     * 当通知被系统/用户移除后，清理内部状态。
     * 如果移除的是当前激活的通知，重置发送管理器状态；并从待发送列表中移除。
     */
    fun onNotificationRemoved(notifyId: Int) {
        // Only removing the active notification resets builder state. Because cancelAll also runs
        // whenever pendingIds ends up empty, removing any id while nothing is folded clears the
        // active state too; for example, with 3000 active and nothing folded, removing 4000 still
        // resets everything.
        if (notifyId == activeNotifyKey) {
            logDebug("checkReset ===")
            // 清除当前发送管理器状态
            activeBuilder = null
            pendingBuilder = null
            activeNotifyKey = -1
        }
        // 从待发送列表中移除该 id
        pendingIds.removeIf { it == notifyId }

        // 如果没有待发送的通知，则取消汇总通知
        if (pendingIds.isEmpty()) {
            cancelAll()
        }

    }
    
    /**
     * 取消汇总通知，清理内部状态。
     */
    fun cancelAll() {
        // Only the summary with id 0 is cancelled; folded children stay posted while their ids are
        // forgotten.
        activeBuilder = null
        pendingBuilder = null
        activeNotifyKey = -1
        NotificationManagerCompat.from(CTX.appContext).cancel(0)
        pendingIds.clear()
    }


    /**
     * 创建 Icon，失败时返回兜底图标
     */
    fun createIcon(application: Application, drawableRes: Int): android.graphics.drawable.Icon {
        // On the brand matched below with API 34+, the drawable is rasterised into a bitmap icon.
        // Elsewhere a resource icon is made after checking that the drawable loads. The fallback
        // order is the requested drawable, then ic_launcher_new, then ic_sleep, then the
        // platform's ic_dialog_info.
        return try {
            // 检查设备品牌，如果是三星手机，尝试使用不同的方法
            val brand = Build.BRAND.lowercase()
            if (brand == "samsung" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // 对于三星手机和Android 14+，使用统一的逻辑
                val drawable = androidx.core.content.ContextCompat.getDrawable(application, drawableRes)
                if (drawable != null) {
                    // 将Drawable转换为Bitmap，确保兼容性
                    val bitmap = drawable.toBitmap()
                    android.graphics.drawable.Icon.createWithBitmap(bitmap)
                } else {
                    // 使用统一的默认图标
                    val defaultDrawable = androidx.core.content.ContextCompat.getDrawable(application, R.drawable.ic_launcher_new)
                    if (defaultDrawable != null) {
                        android.graphics.drawable.Icon.createWithBitmap(defaultDrawable.toBitmap())
                    } else {
                        android.graphics.drawable.Icon.createWithResource(application, R.drawable.ic_sleep)
                    }
                }
            } else {
                // 检查资源是否存在
                val hasRes = try {
                    androidx.core.content.ContextCompat.getDrawable(application, drawableRes) != null
                } catch (e: Exception) {
                    false
                }
                
                if (hasRes) {
                    android.graphics.drawable.Icon.createWithResource(application, drawableRes)
                } else {
                    // 如果资源不存在，使用统一的默认图标
                    android.graphics.drawable.Icon.createWithResource(application, R.drawable.ic_launcher_new)
                }
            }
        } catch (e: Exception) {
            // 最终回退方案，确保始终有图标
            try {
                android.graphics.drawable.Icon.createWithResource(application, R.drawable.ic_sleep)
            } catch (e2: Exception) {
                // 如果连默认图标都创建失败，使用系统兜底图标
                android.graphics.drawable.Icon.createWithResource(application, android.R.drawable.ic_dialog_info)
            }
        }
    }


    /**
     * 创建 IconCompat，失败时返回兜底图标
     */
    fun createIconCompat(application: Application, drawableRes: Int): IconCompat {
        // Mirrors createIcon step for step but returns an IconCompat, which the androidx Person
        // builders need.
        return try {
            // 检查设备品牌，如果是三星手机，尝试使用不同的方法
            val brand = Build.BRAND.lowercase()
            if (brand == "samsung" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // 对于三星手机和Android 14+，使用统一的逻辑
                val drawable = androidx.core.content.ContextCompat.getDrawable(application, drawableRes)
                if (drawable != null) {
                    // 将Drawable转换为Bitmap，确保兼容性
                    val bitmap = drawable.toBitmap()
                    IconCompat.createWithBitmap(bitmap)
                } else {
                    // 使用统一的默认图标
                    val defaultDrawable = androidx.core.content.ContextCompat.getDrawable(application, R.drawable.ic_launcher_new)
                    if (defaultDrawable != null) {
                        IconCompat.createWithBitmap(defaultDrawable.toBitmap())
                    } else {
                        IconCompat.createWithResource(application, R.drawable.ic_sleep)
                    }
                }
            } else {
                // 标准处理方式
                val hasRes = try {
                    androidx.core.content.ContextCompat.getDrawable(application, drawableRes) != null
                } catch (e: Exception) {
                    false
                }
                
                if (hasRes) {
                    IconCompat.createWithResource(application, drawableRes)
                } else {
                    // 使用统一的默认图标
                    IconCompat.createWithResource(application, R.drawable.ic_launcher_new)
                }
            }
        } catch (e: Exception) {
            // 最终回退方案
            try {
                IconCompat.createWithResource(application, R.drawable.ic_sleep)
            } catch (e2: Exception) {
                // 如果连默认图标都创建失败，使用系统兜底图标
                IconCompat.createWithResource(application, android.R.drawable.ic_dialog_info)
            }
        }
    }

    /**
     * 构造供上报/分析使用的 map（包含 Style）
     */
    fun buildReportMap(type: PushType): HashMap<String, String> {
        // A locked device gives LockScreen; otherwise the flavor's shouldShowPush picks System
        // when true and Custom when false. Each call returns a new map, so callers may add to it.
        val map: HashMap<String, String> = HashMap()
        // 基于锁屏状态与 flavor 决定 Style
        val style: String = if (DeviceUtils.isLockScreen(CTX.appContext)) {
            "LockScreen"
        } else {
            if (CustomApp.getFlavor().shouldShowPush(type)) {
                "System"
            } else {
                "Custom"
            }
        }
        map["Style"] = style
        return map
    }

    /**
     * 发送通知的实现。
     * 参数 [finishActivityClazz]：发送前关闭指定 Activity
     * 参数 [customMap]：自定义上报信息
     * 参数 [eventReport]：是否上报展示事件
     * 参数 [shouldCreateFolder]：是否记录本条通知，供之后的通知归入分组（文件夹）
     */
    fun sendNotification(
        context: Context,
        type: PushType,
        notification: Notification,
        finishActivityClazz: Class<out Activity>?,
        customMap: Map<String, String>?,
        eventReport: Boolean,
        shouldCreateFolder: Boolean
    ) {
        // 检查通知权限
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission nothing happens: no activity is finished and no event is
            // reported.
            return
        }

        // 如果需要关闭某个 Activity，在此统一处理
        finishActivityClazz?.let {
            // 结束指定类型的 Activity
            CtxActivityManger.finishActivity(it)
        }

        // 如果需要上报展示事件，调用工具方法
        if (eventReport) {
            // 使用统一的上报方法
            reportNotificationEvent(type, customMap)
        }

        val manager = NotificationManagerCompat.from(context)
        // Folding runs only when an active notification exists under a different id. If type 3 was
        // sent with folding (active 3000) and type 4 follows, 3000 is re-posted in
        // group_notifications on channel 100011, replacing the standalone one, the summary is
        // posted, and then 4000 is posted and becomes active.
        if(activeNotifyKey != -1 && activeNotifyKey != (type.notifyId * 1000) && activeBuilder != null) {
            // 发 summary
            pendingIds.add(activeNotifyKey)
            val channelId1 = "100011"
            // Creates the channel when missing; the flags are passed to NotificationUtils as they
            // stand.
            NotificationUtils.getOrCreateChannel(context, channelId1, "History Remind",
                NotificationManager.IMPORTANCE_DEFAULT, true, false, false, true)
            logDebugWithTag("notify 3" , "NotificationHelper")

            // 以下是发布非Summary
            activeBuilder?.apply {
                setChannelId(channelId1)
                setGroup("group_notifications")
                setGroupSummary(false)
                setAutoCancel(true)
                setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                setPriority(NotificationCompat.PRIORITY_DEFAULT)
                manager.notify(activeNotifyKey, this.build())
            }
            logDebugWithTag("notify 4" , "NotificationHelper")
            // 以下是发布Summary
            val s = CTX.appContext.getString(R.string.sleep_notify_there_are_many_notifications)
            // Only the name feeds the summary's person; the title is used only when the string
            // resource is empty.
            val data = NotificationData(
                name = s,
                title = "",
                content = "",
                icon = R.drawable.ic_sleep
            )

            val person = androidx.core.app.Person.Builder()
                .setName(if (TextUtils.isEmpty(s)) data.title else s)
                .setImportant(true)
                .build()

            // The summary has no content intent and shows the app name as its conversation title.
            val summaryNotification = NotificationCompat.Builder(context, channelId1)
                .setSmallIcon(R.drawable.ic_sleep)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setGroup("group_notifications")
                .setGroupSummary(true)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
                .setStyle(
                    NotificationCompat
                        .MessagingStyle(person)
                        .setConversationTitle(CTX.appContext.getString(R.string.app_name)) // 文件夹里显示的标题
                )
                .build()
            logDebugWithTag("notify 5" , "NotificationHelper")

            // The summary always uses id 0, so each fold replaces the previous summary and
            // cancelAll can remove it by that id.
            manager.notify(0, summaryNotification)
            logDebugWithTag("notify 6" , "NotificationHelper")
        }
        // Every post of the same type uses the same id, so it replaces that type's previous
        // notification.
        manager.notify(type.notifyId * 1000, notification)
        // Without folding, the earlier active notification stays the one folded next time. With
        // folding, the builder saved by the last buildNotification is promoted, which may not
        // belong to this notification.
        if(shouldCreateFolder) {
            activeBuilder = pendingBuilder
            activeNotifyKey = type.notifyId * 1000
        }

        logDebugWithTag("触发推送了->" + type.name, "InPushControl")
    }

    /**
     * 统一的发通知入口（自动选择 shouldCreateFolder，基于 SDK 版本）
     * join: 是否上报展示事件
     */
    fun sendNotificationWithDefaults(
        application: Application,
        type: PushType,
        notification: Notification,
        activityToClose: Class<out Activity>? = null,
        customMap: Map<String, String>? = null,
        join: Boolean = true
    ) {
        // Folding is enabled on API 29+, where buildNotification produces conversation
        // notifications.
        val shouldCreateFolder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        sendNotification(
            context = application,
            type = type,
            notification = notification,
            finishActivityClazz = activityToClose,
            customMap = customMap,
            eventReport = join,
            shouldCreateFolder = shouldCreateFolder
        )
    }

    /**
     * 统一的通知展示事件上报
     */
    fun reportNotificationEvent(type: PushType, customMap: Map<String, String>?): HashMap<String, String> {
        // Entries in customMap overwrite same-named keys, including Style, before the event is
        // reported under reportName, or under type.name when reportName is null or empty.
        val map = buildReportMap(type)
        customMap?.let { map.putAll(it) }
        com.health.sleeptracker.track.EventReport.reportPushShow(
            if (TextUtils.isEmpty(type.reportName)) type.name else type.reportName!!,
            map
        )
        return map
    }

    /**
     * 多次发送通知并上报对应数据
     *
     * 行为说明：
     * - 在每次循环中检查应用是否在前台，若在前台则跳过本次发送
     * - 第一条和最后一条使用 [contentNotification]，中间使用 [joinMessageNotification]
     * - 仅在第一次发送时上报展示事件（需 [eventReport] 为 true）
     * - 每次发送后等待 [intervalSeconds] 秒
     */
    suspend fun notify(
        application: Application,
        type: PushType,
        contentNotification: Notification,
        joinMessageNotification: Notification,
        activityToClose: Class<out Activity>? = null,
        extras: Bundle? = null,
        customMap: Map<String, String>? = null,
        eventReport: Boolean = true,
        shouldCreateFolder: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q,
        repeatCount: Int,
        intervalSeconds: Int = 1
    ) {
        // A foreground check skips an iteration without its delay, so skipped rounds take no time
        // and are not made up. If round 0 is skipped, no event is reported at all.
        for (loop in 0 until repeatCount) {
            val isInForeground = CtxActivityManger.isAppInForeground(false)
            if (isInForeground) continue

            // 第一条和最后一条使用 contentNotification，中间使用 joinMessageNotification
            val useContent = loop == 0 || loop == repeatCount - 1

            // With repeatCount 4, rounds 0 and 3 post contentNotification and rounds 1 and 2 post
            // joinMessageNotification; repeatCount 1 posts only the content one, and 0 or less
            // posts nothing.
            val notification = if (useContent) {
                contentNotification
            } else {
                joinMessageNotification
            }
            val joinMessage = eventReport && loop == 0
            sendNotification(application, type, notification, activityToClose, customMap, joinMessage, shouldCreateFolder)
            // The wait also follows the last post. Since every round uses the same id, the active
            // key already matches after the first folded round, so later rounds do not fold again.
            delay((intervalSeconds * 1000L))
        }
    }




    /**
     * Posts [first] now and again as the last of [count] posts, with [second] (the same content
     * on a quieter channel) in between, [interval] seconds apart. Only the first post is reported
     * when [eventReport] is set. See [notify].
     */
    suspend fun notifyRepeatedly(
        context: Application,
        type: PushType,
        first: Notification,
        second: Notification,
        activityToClose: Class<out Activity>? = null,
        eventReport: Boolean = true,
        count: Int = com.health.sleeptracker.notify.sleep.notify.InPushControl.notifyRepeatedlyCount,
        interval: Int = com.health.sleeptracker.notify.sleep.notify.InPushControl.repeatInterval
    ) {
        // extras, customMap and shouldCreateFolder keep notify's defaults, so no custom report
        // fields are added and folding follows the API 29+ rule.
        notify(
            context, type, first, second, activityToClose,
            eventReport = eventReport, repeatCount = count, intervalSeconds = interval
        )
    }
}
