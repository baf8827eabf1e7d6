/*
 * Wraps four kinds of callback in one Function1, and the integer probe fixed at construction
 * decides which one invoke runs. The stored target, position and data values are cast to different
 * types in each branch, so each probe value needs matching argument types or invoke throws
 * ClassCastException. Branches 0 and 1 pass an item click, with its position and news bean, to an
 * adapter's listener. Branch 2 inserts a row into the database given as the argument. Every other
 * value shows a confirmation dialog for deleting a sleep tag.
 */
package app.click2

import android.content.ContentValues
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.sqlite.db.SupportSQLiteDatabase
import com.health.sleeptracker.CTX
import com.health.sleeptracker.data.NewsData
import com.health.sleeptracker.ui.dialog.CommonTipDialog
import com.health.sleeptracker.ui.news.adapter.NewsAdapter
import com.health.sleeptracker.ui.news.adapter.NewsRecommendAdapter
import com.health.sleeptracker.ui.sleep.monitor.sleeprecord.DeleteTagLaunchAction
import com.health.sleeptracker.ui.sleep.monitor.sleeprecord.SleepTagDeleteActivity

/**
 * One callback class for several actions; [probe] selects which one [invoke] runs:
 * 0 = news item click, 1 = recommended news item click, 2 = database insert,
 * 3 = confirm deleting a sleep tag.
 */
class ItemClickAction(
    @JvmField val target: Any?,
    @JvmField val position: Int,
    @JvmField val data: Any?,
    @JvmField val probe: Int
) : Function1<Any?, Any?> {

    /**
     * Builds a probe-0 callback in which the news adapter becomes target and the bean becomes
     * data.
     */
    constructor(adapter: NewsAdapter, position: Int, extra: Int, data: NewsData.NewsLocalBean) :
        this(adapter, position, data, 0)

    /**
     * Builds the delete callback with the holder as target, which supplies the view context, and
     * the adapter as data, so both casts in the final branch succeed.
     */
    constructor(
        holder: SleepTagDeleteActivity.DeleteTagAdapter.TagViewHolder,
        adapter: SleepTagDeleteActivity.DeleteTagAdapter,
        position: Int
    ) : this(holder, position, adapter, 3)

    override fun invoke(arg: Any?): Any? {
        return when (this.probe) {
            0 -> {
                val view = arg as View
                val itemChildClickListener = (this.target as NewsAdapter).itemChildClickListener
                // The safe call skips the click without error when no listener is set, and the
                // clicked view is not passed on.
                itemChildClickListener?.onItemChildClick(
                    this.position,
                    this.data as NewsData.NewsLocalBean
                )
                Unit
            }
            1 -> {
                val view2 = arg as View
                val onItemChildClickListener = (this.target as NewsRecommendAdapter).onItemChildClickListener
                onItemChildClickListener?.onItemChildClick(
                    this.position,
                    this.data as NewsData.NewsLocalBean
                )
                Unit
            }
            2 -> {
                val values = this.data as ContentValues
                val database = arg as SupportSQLiteDatabase
                // Room's auto-closing database insert: table, conflict algorithm, values
                database.insert(
                    this.target as String,
                    this.position,
                    values
                )
            }
            else -> {
                // Runs for probe 3 and for any other value not matched above.
                val it: View = arg as View
                val dialog = CommonTipDialog.Builder(
                    CTX.appContext.getString(com.health.sleeptracker.R.string.text_yes),
                    "",
                    null
                )
                // The confirm callback receives the adapter together with the position of the tag
                // being deleted.
                val callback = DeleteTagLaunchAction(
                    this.data as SleepTagDeleteActivity.DeleteTagAdapter,
                    this.position
                )
                dialog.confirmText =
                    CTX.appContext.getString(com.health.sleeptracker.R.string.text_delete)
                dialog.confirmCallback = callback
                CommonTipDialog.Builder.setTextRes(dialog, 2130772939)
                val context =
                    (this.target as SleepTagDeleteActivity.DeleteTagAdapter.TagViewHolder).itemView.context
                // The cast assumes the holder's view belongs to an AppCompatActivity, whose
                // fragment manager hosts the dialog.
                val supportFragmentManager = (context as AppCompatActivity).supportFragmentManager
                dialog.build().show(
                    supportFragmentManager,
                    ""
                )
                Unit
            }
        }
    }
}
