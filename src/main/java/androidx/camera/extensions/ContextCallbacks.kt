/*
 * Groups three unrelated callbacks around one Context: a future resolver that hands its completer
 * to ExtensionsManager.a, a SQLite open-helper factory that rebuilds the incoming configuration,
 * and a list item click that opens the plan screen. Each method uses only the stored context and
 * its own arguments, so the three share no other state.
 */
package androidx.camera.extensions

import android.content.Context
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.sleeptracker.business.plan.entity.PlanTabType
import com.health.sleeptracker.business.plan.ui.PlanActivity

class ContextCallbacks(val context: Context) :
    CallbackToFutureAdapter.Resolver<Any?>, SupportSQLiteOpenHelper.Factory, OnItemClickListener {
    /**
     * The value returned here becomes the resolver's tag for the future that
     * CallbackToFutureAdapter builds.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return ExtensionsManager.a(
            context, completer
        )
    }

    /**
     * Only the name and callback are taken from the incoming configuration; its context is
     * replaced by the stored one, and the other settings come from the builder.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // WorkManager's WorkDatabase open-helper factory: same name and callback, no-backup
        // directory, data loss allowed on recovery, on the framework SQLite helper.
        return FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(configuration.name)
                .callback(configuration.callback)
                .noBackupDirectory(true)
                .allowDataLossOnRecovery(true)
                .build()
        )
    }

    /**
     * Adapter, view and position are ignored, so every item opens the same daily-plan tab.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        PlanActivity.start(context, PlanTabType.DailyPlan)
    }
}
