/*
 * Declares the app's Room database: the entity classes that make up its schema, version 16,
 * automatic migrations for each step from 10 to 16, and one abstract accessor per DAO that Room
 * implements. A companion object keeps a single lazily built instance, created from the
 * Application returned by Utils.getApp() and stored in the sleep_tracker.db file. Callers reach it
 * through getInstance() or the instance property, then call a DAO accessor or one of the alias
 * accessors, which forward to the same abstract methods. The property's getter carries the JVM
 * name instance because its default name, getInstance, would clash with the function of that name.
 * Main-thread queries are enabled on the builder.
 */
package com.health.sleeptracker.dp

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.health.sleeptracker.dp.table.ArticlesContentDao
import com.health.sleeptracker.dp.table.ArticlesContentEntity
import com.health.sleeptracker.dp.table.BloodGlucoseDao
import com.health.sleeptracker.dp.table.BloodGlucoseEntity
import com.health.sleeptracker.dp.table.DreamDao
import com.health.sleeptracker.dp.table.DreamEntity
import com.health.sleeptracker.dp.table.HeartRateDao
import com.health.sleeptracker.dp.table.HeartRateEntity
import com.health.sleeptracker.dp.table.MoodDao
import com.health.sleeptracker.dp.table.MoodIconEntity
import com.health.sleeptracker.dp.table.MoodTagEntity
import com.health.sleeptracker.dp.table.MusicDownloadDao
import com.health.sleeptracker.dp.table.MusicDownloadEntity
import com.health.sleeptracker.dp.table.MusicListenDao
import com.health.sleeptracker.dp.table.MusicListenEntity
import com.health.sleeptracker.dp.table.NewsDao
import com.health.sleeptracker.dp.table.NewsEntity
import com.health.sleeptracker.dp.table.NewsPushDao
import com.health.sleeptracker.dp.table.NewsPushEntity
import com.health.sleeptracker.dp.table.NewsSourceDao
import com.health.sleeptracker.dp.table.NewsSourceEntity
import com.health.sleeptracker.dp.table.PressureDao
import com.health.sleeptracker.dp.table.PressureEntity
import com.health.sleeptracker.dp.table.RecordMoodDao
import com.health.sleeptracker.dp.table.RecordMoodEntity
import com.health.sleeptracker.dp.table.ReportAchieveDao
import com.health.sleeptracker.dp.table.ReportAchieveEntity
import com.health.sleeptracker.dp.table.SleepAnimalDao
import com.health.sleeptracker.dp.table.SleepAnimalEntity
import com.health.sleeptracker.dp.table.SleepClassifyEventEntity
import com.health.sleeptracker.dp.table.SleepDao
import com.health.sleeptracker.dp.table.SleepDbSyncDao
import com.health.sleeptracker.dp.table.SleepDbSyncEntity
import com.health.sleeptracker.dp.table.SleepEntity
import com.health.sleeptracker.dp.table.SleepMaterialDao
import com.health.sleeptracker.dp.table.SleepMaterialEntity
import com.health.sleeptracker.dp.table.SleepNewTagDao
import com.health.sleeptracker.dp.table.SleepNewTagEntity
import com.health.sleeptracker.dp.table.SleepNewTagRecordDao
import com.health.sleeptracker.dp.table.SleepNewTagRecordEntity
import com.health.sleeptracker.dp.table.SleepPlanDao
import com.health.sleeptracker.dp.table.SleepPlanEntity
import com.health.sleeptracker.dp.table.SleepSeeMobileDao
import com.health.sleeptracker.dp.table.SleepSeeMobileEntity
import com.health.sleeptracker.dp.table.SleepSoundDao
import com.health.sleeptracker.dp.table.SleepSoundEntity
import com.health.sleeptracker.dp.table.SleepSoundFileEntity
import com.health.sleeptracker.dp.table.SleepSoundVolumeEntity
import com.health.sleeptracker.dp.table.SleepSyncClassifyEventEntity
import com.health.sleeptracker.dp.table.SleepSyncDao
import com.health.sleeptracker.dp.table.SleepSyncEntity
import com.health.sleeptracker.dp.table.SleepSyncSoundDao
import com.health.sleeptracker.dp.table.SleepSyncSoundEntity
import com.health.sleeptracker.dp.table.SleepSyncSoundFileEntity
import com.health.sleeptracker.dp.table.SleepSyncSoundVolumeEntity
import com.health.sleeptracker.dp.table.SleepSyncUnDetectEntity
import com.health.sleeptracker.dp.table.SleepUnDetectEntity
import com.health.sleeptracker.dp.table.SnoreLabelDao
import com.health.sleeptracker.dp.table.SnoreLabelEntity
import com.health.sleeptracker.dp.table.SnoreModelDao
import com.health.sleeptracker.dp.table.SnoreModelEntity
import com.health.sleeptracker.dp.table.SoundFileSliceDao
import com.health.sleeptracker.dp.table.SoundFileSliceEntity
import com.health.sleeptracker.dp.table.TorviMexConversationDao
import com.health.sleeptracker.dp.table.TorviMexFaqDao
import com.health.sleeptracker.dp.table.TorviMexFaqEntity
import com.health.sleeptracker.dp.table.TorviMexMessageDao
import com.health.sleeptracker.dp.table.TorviMexMessageEntity
import com.health.sleeptracker.dp.table.WalkDao
import com.health.sleeptracker.dp.table.WalkEntity
import com.health.sleeptracker.dp.table.WaterDao
import com.health.sleeptracker.dp.table.WaterEntity
import com.health.sleeptracker.dp.table.WeightDao
import com.health.sleeptracker.dp.table.WeightEntity

/**
 * The app's one Room database. Its schema is written out by hand in [SQLDatabase_Impl] (there is
 * no annotation processor in this build); the annotation below names the same tables and the
 * automatic migrations 10 to 16 whose classes sit beside this file.
 */
@Database(
    entities = [
        ArticlesContentEntity::class, BloodGlucoseEntity::class, DreamEntity::class,
        HeartRateEntity::class, MoodIconEntity::class, MoodTagEntity::class,
        MusicDownloadEntity::class, MusicListenEntity::class, NewsEntity::class,
        NewsPushEntity::class, NewsSourceEntity::class, PressureEntity::class,
        RecordMoodEntity::class, ReportAchieveEntity::class, SleepAnimalEntity::class,
        SleepClassifyEventEntity::class, SleepDbSyncEntity::class, SleepEntity::class,
        SleepMaterialEntity::class, SleepNewTagEntity::class, SleepNewTagRecordEntity::class,
        SleepPlanEntity::class, SleepSeeMobileEntity::class, SleepSoundEntity::class,
        SleepSoundFileEntity::class, SleepSoundVolumeEntity::class,
        SleepSyncClassifyEventEntity::class, SleepSyncEntity::class, SleepSyncSoundEntity::class,
        SleepSyncSoundFileEntity::class, SleepSyncSoundVolumeEntity::class,
        SleepSyncUnDetectEntity::class, SleepUnDetectEntity::class, SnoreLabelEntity::class,
        SnoreModelEntity::class, SoundFileSliceEntity::class, WalkEntity::class,
        WaterEntity::class, WeightEntity::class, TorviMexFaqEntity::class,
        TorviMexMessageEntity::class,
    ],
    version = SQLDatabase.DB_VERSION,
    autoMigrations = [
        AutoMigration(from = 10, to = 11), AutoMigration(from = 11, to = 12),
        AutoMigration(from = 12, to = 13), AutoMigration(from = 13, to = 14),
        AutoMigration(from = 14, to = 15), AutoMigration(from = 15, to = 16),
    ],
)
/**
 * Abstract so that Room's generated subclass supplies every DAO; instances come from the builder
 * call in the companion.
 */
abstract class SQLDatabase : RoomDatabase() {
    // Room's generated subclass implements each accessor and returns a DAO that runs its queries
    // against this database instance.
    abstract fun articlesContentDao(): ArticlesContentDao
    abstract fun bloodGlucoseDao(): BloodGlucoseDao
    abstract fun dreamDao(): DreamDao
    abstract fun heartRateDao(): HeartRateDao
    abstract fun moodDao(): MoodDao
    abstract fun musicDownloadDao(): MusicDownloadDao
    abstract fun musicListenDao(): MusicListenDao
    abstract fun newsDao(): NewsDao
    abstract fun newsPushDao(): NewsPushDao
    abstract fun newsSourceDao(): NewsSourceDao
    abstract fun pressureDao(): PressureDao
    abstract fun recordMoodDao(): RecordMoodDao
    abstract fun reportAchieveDao(): ReportAchieveDao
    abstract fun sleepAnimalDao(): SleepAnimalDao
    abstract fun sleepDao(): SleepDao
    abstract fun sleepDbSyncDao(): SleepDbSyncDao
    // Declared as a property, unlike its neighbours. Kotlin callers write sleepMaterialDao without
    // parentheses, and Java callers call getSleepMaterialDao().
    abstract val sleepMaterialDao: SleepMaterialDao
    abstract fun sleepNewTagDao(): SleepNewTagDao
    abstract fun sleepNewTagRecordDao(): SleepNewTagRecordDao
    abstract fun sleepPlanDao(): SleepPlanDao
    abstract fun sleepSeeMobileDao(): SleepSeeMobileDao
    abstract fun sleepSoundDao(): SleepSoundDao
    abstract fun sleepSyncDao(): SleepSyncDao
    abstract fun sleepSyncSoundDao(): SleepSyncSoundDao
    abstract fun snoreLabelDao(): SnoreLabelDao
    abstract fun snoreModelDao(): SnoreModelDao
    abstract fun soundFileSliceDao(): SoundFileSliceDao
    abstract fun walkDao(): WalkDao
    abstract fun waterDao(): WaterDao
    abstract fun weightDao(): WeightDao

    /** The AI doctor's FAQ cache. */
    abstract fun torviMexDao(): TorviMexFaqDao
    // torviMexDao, despite its general name, returns the FAQ DAO, so message access goes through
    // this separate accessor.
    abstract fun torviMexMessageDao(): TorviMexMessageDao
    abstract fun torviMexConversationDao(): TorviMexConversationDao

    // Other names callers use for the same DAOs.
    fun achieveDao(): ReportAchieveDao = reportAchieveDao()
    // recordDao and tagRecordDao are two names for one accessor: each call forwards to
    // sleepNewTagRecordDao and keeps no state of its own.
    fun recordDao(): SleepNewTagRecordDao = sleepNewTagRecordDao()
    fun tagRecordDao(): SleepNewTagRecordDao = sleepNewTagRecordDao()
    fun tagDao(): SleepNewTagDao = sleepNewTagDao()
    fun soundDao(): SleepSoundDao = sleepSoundDao()
    fun seeMobileDao(): SleepSeeMobileDao = sleepSeeMobileDao()
    // In Kotlin a property and a function may share the name moodDao because they live in separate
    // namespaces. The property's getter, getMoodDao() from Java, just calls the function, and the
    // three properties below follow the same pattern.
    val moodDao: MoodDao get() = moodDao()
    val recordMoodDao: RecordMoodDao get() = recordMoodDao()
    val sleepSoundDao: SleepSoundDao get() = sleepSoundDao()
    val snoreLabelDao: SnoreLabelDao get() = snoreLabelDao()

    companion object {
        // Room compares this with the version stored in the file. With a stored version of 12, for
        // example, it applies the 12 to 13, 13 to 14, 14 to 15 and 15 to 16 automatic migrations
        // in turn. Raising this number needs a migration from 16 to the new number, and automatic
        // migrations also need the exported schema of each version they span.
        const val DB_VERSION = 16
        // The file name passed to Room's builder; the database lives under this name in the app's
        // databases directory.
        private const val DB_NAME = "sleep_tracker.db"

        // Volatile so that a thread taking the fast path outside the lock sees the instance only
        // after it has been fully built and assigned.
        @Volatile
        private var sInstance: SQLDatabase? = null

        /** Opened on first use with the application context; every later call gets the same one. */
        @JvmStatic
        fun getInstance(): SQLDatabase {
            // Double-checked: the first read avoids locking once the database exists. The second
            // read, inside the lock on the companion, stops two threads that both saw null from
            // each building a database. The first caller builds it and stores it through also, and
            // the second then finds it set.
            return sInstance ?: synchronized(this) {
                // Utils.getApp() supplies the Application context, so no caller has to pass one;
                // create still takes applicationContext from it.
                sInstance ?: create(Utils.getApp()).also { sInstance = it }
            }
        }

        /** Property form of [getInstance], used from Kotlin as `SQLDatabase.instance`. */
        @get:JvmName("instance")
        val instance: SQLDatabase
            get() = getInstance()

        // Builds on applicationContext so the database holds no reference to a shorter-lived
        // context. The builder adds no hand-written migrations and no destructive fallback, so a
        // stored version that the automatic migrations do not cover makes Room throw when it opens
        // the file.
        private fun create(context: Context): SQLDatabase {
            // Several DAO methods are blocking (not suspend) and are called from the main thread,
            // e.g. the step sensor callback and report views, so main-thread queries are allowed.
            return Room.databaseBuilder(context.applicationContext, SQLDatabase::class.java, DB_NAME)
                .allowMainThreadQueries()
                .build()
        }
    }
}
