/*
 * Wraps a target object and an integer selector as a one-argument Kotlin function. For the chosen
 * actionId, invoke casts target, and in some cases the argument t, to the types that case needs.
 * Cases dismiss dialogs with event reports, hide chart tips, request or open the
 * activity-recognition permission, and toggle text expansion. Others relay ad and payment results,
 * forward Room or SQLite work to LibraryInternals.call or a DAO helper, and start or finish
 * screens. Cases 9, 10 and 26 require t to be a Boolean, and ids outside 0 to 28 reach the final
 * branch, which expects an ArticlesPagerView.
 */
package app.action

import androidx.lifecycle.findViewTreeLifecycleOwner
import android.Manifest
import androidx.core.view.isVisible
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import com.health.sleeptracker.R
import com.health.sleeptracker.business.animal.dialog.LastAnimalRankDialog
import com.health.sleeptracker.business.breath.ui.BreatheGoActivity
import com.health.sleeptracker.business.breath.ui.BreatheGoAction
import com.health.sleeptracker.business.meditation.widget.MeditationView
import com.health.sleeptracker.business.sleepact.widget.SleepActView
import com.health.sleeptracker.databinding.ActivityMeditationDetailsBinding
import com.health.sleeptracker.databinding.DialogSleepMusicUnSingleCycleTipBinding
import com.health.sleeptracker.dp.table.TorviMexConversationDao_Impl
import com.health.sleeptracker.network.manager.NetState
import com.health.sleeptracker.pay.PayUtil
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.dialog.CommonInputDialog
import com.health.sleeptracker.ui.dialog.CommonTipsDialog
import com.health.sleeptracker.ui.dialog.NotifyConfirmGuideDialog
import com.health.sleeptracker.ui.dialog.SleepMusicUnSingleCycleTipDialog
import com.health.sleeptracker.ui.dream.DreamActivity
import com.health.sleeptracker.ui.dream.DreamView
import com.health.sleeptracker.ui.glucose.GlucoseTrackerActivity
import com.health.sleeptracker.ui.glucose.record.widget.BarChartView
import com.health.sleeptracker.ui.main.articles.widget.ArticlesGridView
import com.health.sleeptracker.ui.main.articles.widget.ArticlesPagerView
import com.health.sleeptracker.ui.sleep.monitor.dialog.SleepPermissionGuideDialog
import com.health.sleeptracker.ui.sleep.monitor.dialog.SleepPermissionGuideCallback
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainCategory
import com.health.sleeptracker.ui.sleep.music.activity.MusicPageLocation
import com.health.sleeptracker.utils.logDebug
import com.health.sleeptracker.utils.MMKVUtils
import com.hjq.permissions.XXPermissions
import app.callback.LibraryInternals
import app.action3.ActionDispatcher
import java.util.Locale
import java.util.concurrent.Callable
import poly.ad.callback.AdShowCallBack

/** One-argument callback whose behaviour is selected by [actionId]. */
class ActionFunction1(@JvmField val target: Any?, @JvmField val actionId: Int) : Function1<Any?, Any?> {
    
    /**
     * Only the cases that cast t use it. For all other cases it may be anything, null included.
     */
    override fun invoke(t:Any?): Any? {
         return when(actionId) {
             // Reports the close click before dismissing the dialog.
             0 -> {  (target as LastAnimalRankDialog).run {
                                    EventReport.reportEventToAll("LastStarAnimal_Close_Click")
                                    dismiss()}}
             // Cases 1 to 3 hide the tip layout of the glucose, pressure and rate bar charts
             // respectively.
             1 -> {  (target as BarChartView).run {
                         binding.tipLayout.isVisible = false}
             }
             2 -> {  (target as com.health.sleeptracker.ui.pressure.record.widget.BarChartView).run {
                         binding.tipLayout.isVisible = false}
             }
             3 -> {  (target as com.health.sleeptracker.ui.rate.record.widget.BarChartView).run {
                         binding.tipLayout.isVisible = false}
             }
             // If the ACTIVITY_RECOGNITION_NEVER flag is stored as true, the permission settings
             // page opens instead of asking again. Otherwise a normal request is made, and its
             // result goes to a SleepPermissionGuideCallback holding this dialog.
             4 -> {  (target as SleepPermissionGuideDialog).run {
                      if (MMKVUtils.getBoolean("ACTIVITY_RECOGNITION_NEVER")) {
                          XXPermissions.startPermissionActivity(
                              context,
                              Manifest.permission.ACTIVITY_RECOGNITION
                          )
                      } else {
                          XXPermissions
                              .with(context)
                              .permission(Manifest.permission.ACTIVITY_RECOGNITION)
                              .request(SleepPermissionGuideCallback(this))
                      }
                  }
                 }
             // Cases 5 to 8 forward to LibraryInternals.call with a class name, a member name,
             // null, the target and the argument. Both are cast first, so a mismatch throws before
             // the call; only case 6 leaves the target uncast.
             5 -> {   LibraryInternals.call("androidx.room.CoroutinesRoom\$Companion", "a", null, target as Callable<*>, t as SQLiteConnection)}
             6 -> {   LibraryInternals.call("androidx.room.RoomConnectionManager", "a", null, target, t as SupportSQLiteDatabase)}
             7 -> {   LibraryInternals.call("androidx.room.RoomSQLiteQuery", "a", null, target as RoomSQLiteQuery, t as SQLiteStatement)}
             8 -> {   LibraryInternals.call("androidx.room.support.AutoClosingRoomOpenHelper\$AutoClosingSupportSQLiteDatabase", "e", null, target as Locale, t as SupportSQLiteDatabase)}
             // Here the target is another ActionFunction1. t must be a non-null Boolean and is
             // passed on to that instance's invoke, whose result is replaced by Unit.
             9 -> {  (target as ActionFunction1).run {
                 this(t as Boolean)
                 Unit}
             }
             // true calls onAdResult(true) and false calls onAdFailed(). A null callback turns
             // both branches into no-ops, and the case yields Unit.
             10 -> {   (t as Boolean).run {
                 val callBack = target as AdShowCallBack?
                 if (this) {
                     callBack?.onAdResult(true)
                 } else {
                     callBack?.onAdFailed()
                 }
                 Unit}
             }
             11 -> {  (target as BreatheGoActivity).run {
                 // Shows a stop confirmation whose continue and leave buttons run BreatheGoAction
                 // with selectors 1 and 2. It then marks the exercise paused and reports which
                 // phase was quit.
                 val dialog = CommonTipsDialog(getString(R.string.com_stop), getString(R.string.progress_stop_msg))
                 dialog.setConfirmButton(getString(R.string.com_continue), BreatheGoAction(target, 1))
                 dialog.setCancelButton(getString(R.string.com_goaway), BreatheGoAction(target, 2))
                 dialog.showDialog(supportFragmentManager)
                 EventReport.reportEventToAll("Breathe_Retain_Show")
                 target.isPaused = true
                 target.binding.run {
                     // The phase is found by comparing the on-screen label with the countdown
                     // string. A match means the countdown was still showing; any other text
                     // counts as practicing.
                     if (boldTextView2.text.toString() == getString(R.string.breathe_countdown)) {
                         EventReport.reportEventToAll("Breathe_Countdown_Quit_Click")
                     } else {
                         EventReport.reportEventToAll("Breathe_Practicing_Quit_Click")
                     }
                 }
                 }
             }
             12 -> {  (target as ActivityMeditationDetailsBinding).run {
                                    // Toggles the intro between collapsed and expanded based on
                                    // the current maxLines. Exactly 3 expands to 100 and sets
                                    // durationText to the sleepact_close_more string. Any other
                                    // value, such as 100, collapses back to 3 and restores the
                                    // com_more label.
                                    val maxLine = subtitleText.maxLines
                 val moreView = durationText
                 val subtitleText = this.subtitleText
                 if (maxLine == 3) {
                     EventReport.reportEventToAll("Meditation_Course_IntroMore_Click")
                     moreView.setText(R.string.sleepact_close_more)
                     subtitleText.maxLines = 100
                     subtitleText.requestLayout()
                 } else {
                     EventReport.reportEventToAll("Meditation_Course_IntroClose_Click")
                     moreView.setText(R.string.com_more)
                     subtitleText.maxLines = 3
                     subtitleText.requestLayout()
                 }
                 }
             }
             13 -> {  (target as MeditationView).run {
                 updatePlayingState(true)
                 }
             }
             14 -> {  (target as SleepActView).run {
                                         refreshRedDot()
                 }
             }
             // Runs the DAO's query helper on the given connection. t must be an SQLiteConnection.
             15 -> {   TorviMexConversationDao_Impl.queryOnConnection(target as TorviMexConversationDao_Impl, t as SQLiteConnection)}
             // Logs on every call but invokes onRestored only for a non-null listener, yielding
             // Unit or null.
             16 -> {  (target as PayUtil.RestoreListener?).run {
                                                logDebug("PayUtil=================payVerify=onSuccess")
                     this?.let {
                         it.onRestored()
                         Unit
                     }
                 }
             }
             // Reports the payment as cancelled; the argument is ignored.
             17 -> {  (target as PayUtil.PayCallback).run {
                 onCancel()
                 Unit
                 }
             }
             // The non-null assertion is the only effect. A null NetState throws
             // NullPointerException; otherwise nothing happens and Unit is returned.
             18 -> {  (target as BaseActivity<*>).run {
                 (t as NetState?)!!
                 Unit}
             }
             19 -> {  (target as BaseFragment<*>).run {
                 // The state is asserted non-null only while canLoad is false. When canLoad is
                 // true, a null state passes without error.
                 val state = t as NetState?
                 if (!canLoad) {
                     state!!
                 }
                 Unit
                 }
             }
             20 -> {  (target as CommonInputDialog<*>).run {
                 dismiss()}
             }
             21 -> {  (target as NotifyConfirmGuideDialog).run {
                 // The callback is invoked once with true and cleared before the dialog is
                 // dismissed, so a later run of this case finds null and skips it.
                 callback?.invoke(true)
                 callback = null
                 dismiss()}
             }
             22 -> {  (target as SleepMusicUnSingleCycleTipDialog).run {
                 dismiss()
                 }
             }
             23 -> {  (target as DialogSleepMusicUnSingleCycleTipBinding).run {
                 // Flips the close image's selected state on each call, so two calls restore the
                 // original state.
                 closeImage.run { this.isSelected = !this.isSelected }
                 }
             }
             24 -> {  (target as DreamActivity).run {
                                        finish()
                 }
             }
             25 -> {  (target as DreamView).run {
                                        EventReport.reportEventToAll("Home_DreamList_More_Click")
                     // The music screen is started only when a lifecycle owner is found for this
                     // view's tree. Otherwise the click is still reported but nothing opens.
                     if (findViewTreeLifecycleOwner() != null) {
                         MusicMainActivity.Companion.start(
                             context, MusicPageLocation(
                                 MusicMainCategory.DREAM, "Home"
                             )
                         )
                     }
                 }
             }
             // t is cast to Boolean, so it must be a non-null Boolean, but its value is never
             // read; the dispatcher runs either way.
             26 -> {   (t as Boolean).run {
                                            (target as ActionDispatcher).invoke()
                                            Unit}
             }
             27 -> {  (target as GlucoseTrackerActivity).run {
                                                    finish()
                 }
             }
             // Asks the listener, if one is set, for more articles; the case yields Unit either
             // way.
             28 -> {  (target as ArticlesGridView).run {
                 onArticlesViewListener?.onLoadMore()
                 Unit
                 }
             }
            else -> {  (target as ArticlesPagerView).run {
                 // Every unmatched actionId lands here and casts the target to ArticlesPagerView.
                 // An unexpected id with a target of another type therefore throws
                 // ClassCastException.
                 onArticlesViewListener?.onArticlesAction()
                 Unit
                 }
             }
        }
    }
}
