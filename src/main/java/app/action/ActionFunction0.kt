/*
 * Packs a target object and an integer selector into one zero-argument Kotlin function, so callers
 * can hand out a Function0 whose work depends on the case invoke picks. Each call to invoke casts
 * target to the type its actionId case expects and runs that case once. A target of another type
 * throws ClassCastException at the cast. Cases build and attach adapters, read fragment arguments,
 * hide placeholder views, mute notifiers, report payment failure, close activities or forward to
 * LibraryInternals.call. Any actionId outside 0 to 28 falls to the last branch, which expects an
 * ActivityWaterHistoryBinding.
 */
package app.action

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.RoomDatabase
import app.callback.LibraryInternals
import androidx.room.SharedSQLiteStatement
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.business.animal.dialog.LastAnimalRankDialog
import com.health.sleeptracker.business.breath.ui.BreatheGoAction
import com.health.sleeptracker.business.breath.ui.BreatheIntroductionActivity
import com.health.sleeptracker.business.breath.ui.BreatheReadyActivity
import com.health.sleeptracker.business.plan.ui.PlanReportFragment
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.DialogExitHintBinding
import com.health.sleeptracker.databinding.ActivityGlucoseResultBinding
import com.health.sleeptracker.databinding.ActivityWaterHistoryBinding
import com.health.sleeptracker.databinding.FragmentGlucoseRecordBinding
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.notify.sleep.notify.impl.HeartRateImpl
import com.health.sleeptracker.notify.sleep.notify.impl.PressureImpl
import com.health.sleeptracker.notify.sleep.notify.impl.SleepAbortImpl
import com.health.sleeptracker.notify.sleep.notify.impl.SugarImpl
import com.health.sleeptracker.pay.PayUtil
import com.health.sleeptracker.player.CallbackRouter
import com.health.sleeptracker.ui.dialog.PermissionDialog
import com.health.sleeptracker.ui.glucose.GlucoseHistoryActivity
import com.health.sleeptracker.ui.glucose.GlucoseHistoryAdapter
import com.health.sleeptracker.ui.glucose.record.widget.BarChartView
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.main.drinkwater.WaterCompleteActivity
import com.health.sleeptracker.ui.main.info.InfoSubFragment
import com.health.sleeptracker.ui.rate.analyzer.RateAnalyzer
import com.health.sleeptracker.utils.logDebug
import app.action3.ActionDispatcher
import java.util.concurrent.Callable

/** Zero-argument callback whose behaviour is selected by [actionId]. */
class ActionFunction0(@JvmField val target: Any?, @JvmField val actionId: Int) : Function0<Any?> {
    
    /**
     * Returns whatever the chosen case's last expression yields: an adapter, an ArticlesType, an
     * Int, Unit, null, or the result of LibraryInternals.call. Callers must therefore know what
     * their actionId returns.
     */
    override fun invoke(): Any? {
         return when(actionId) {
             // Creates the rank adapter. If the dialog's binding and its rankList exist, the list
             // gets a vertical LinearLayoutManager before the adapter is set. The adapter is
             // returned even when binding is null and nothing was attached.
             0 -> {  (target as LastAnimalRankDialog).run {
                 val adapter = RvAdapter().also {binding?.rankList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                     binding?.rankList?.adapter = it;}
                 (adapter)}
             }
             // The new BarAdapter gets a click listener built from this chart and the adapter
             // itself, and the adapter is returned. Cases 3 and 5 do the same for the pressure and
             // rate charts, each with its own listener type.
             1 -> {  (target as BarChartView).run {
                 BarAdapter().apply{
                     barClickListener = com.health.sleeptracker.ui.glucose.record.widget.BarClickListener(target, this)
                 }}
             }
             // Because of the safe call and the safe cast, this yields null when the fragment has
             // no arguments or when key_Type is missing or not an ArticlesType.
             2 -> {  (target as InfoSubFragment).run {
                 arguments?.getSerializable("key_Type") as? ArticlesType}
             }
             3 -> {  (target as com.health.sleeptracker.ui.pressure.record.widget.BarChartView).run {
                 BarAdapter().apply{
                     onBarClickListener = com.health.sleeptracker.ui.pressure.record.widget.BarClickListener(target, this)
                 }}
             }
             // Passes the current heartRate to the listener's onEnd and yields Unit. With no
             // listener, let is skipped and the result is null.
             4 -> {  (target as RateAnalyzer).run {
                     listener?.let {
                        it.onEnd(heartRate)
                        Unit
                 }}
             }
             5 -> {  (target as com.health.sleeptracker.ui.rate.record.widget.BarChartView).run {
                 BarAdapter().apply{
                     clickListener = com.health.sleeptracker.ui.rate.record.widget.BarClickHandler(target, this)
                 }}
             }
             // Cases 6 to 10 call LibraryInternals.call with a class name, a member name, null and
             // the target. Cases 6 to 8 cast the target first, so a wrong type fails here rather
             // than inside the call. Cases 9 and 10 pass it on uncast.
             6 -> {   LibraryInternals.call("androidx.room.RoomDatabase", "d", null, target as Runnable)}
             7 -> {   LibraryInternals.call("androidx.room.RoomDatabase", "b", null, target as Callable<*>)}
             8 -> {   LibraryInternals.call("androidx.room.SharedSQLiteStatement", "a", null, target as SharedSQLiteStatement)}
             9 -> {   LibraryInternals.call("androidx.room.coroutines.AndroidSQLiteDriverConnectionPool", "a", null, target)}
             10 -> {   LibraryInternals.call("androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper", "a", null, target)}
             // Finishes this activity first, then every activity held in
             // CtxActivityManger.activityStack.
             11 -> {  (target as MainActivity).run {
                     finish()
                     // Finish every tracked activity, then forget them
                     CtxActivityManger.activityStack.run {
                         forEach {
                             it.finish()
                         }
                         // The stack is cleared only after every entry has been finished, so the
                         // loop sees all of them; afterwards the stack is empty.
                         clear()
                     }
                 }
             }
             // Runs the BreatheGoAction itself and drops its result, returning Unit.
             12 -> {  (target as BreatheGoAction).run{
                 invoke()
                 Unit}
             }
             13 -> {  (target as BreatheIntroductionActivity).run {
                                     finish()
                 }
             }
             14 -> {  (target as BreatheReadyActivity).run {
                 // Hides the native placeholder's root layout. Cases 22 and 26 to 28 and the final
                 // branch do the same on other bindings.
                 binding.nativePlaceholder.rootLayout.isVisible = false
                 }
             }
             15 -> {  (target as PlanReportFragment).run {
                                      // Yields the week index argument. It yields 1 both when the
                                      // key is absent and when the fragment has no arguments at
                                      // all. For example, arguments holding KeyToWeekIndex = 3
                                      // give 3.
                                      this.arguments?.getInt("KeyToWeekIndex", 1) ?: 1
                 }
             }
             // Cases 16 to 19 each call setSuppleMute(true) on a different notifier
             // implementation.
             16 -> {  (target as HeartRateImpl).run {
                     this.setSuppleMute(true) }
             }
             17 -> {  (target as PressureImpl).run {
                                    this.setSuppleMute(true)
                 }
             }
             18 -> {  (target as SleepAbortImpl).run {
                                    this.setSuppleMute(true)
                 }
             }
             19 -> {  (target as SugarImpl).run {
                                    this.setSuppleMute(true)
                 }
             }
             // The listener may be null. The log line is written on every call, but onNoAuth runs
             // only for a non-null listener, so the result is Unit or null.
             20 -> {  (target as PayUtil.RestoreListener?).run {
                     logDebug("PayUtil=================payVerify=onFail")
                     this?.let {
                         it.onNoAuth()
                         Unit
                     }
                 }
             }
             21 -> {  (target as PayUtil.PayCallback).run {
                                  // Reports the payment as failed with code -1 and returns Unit.
                                  onFailed(-1)
                                  Unit
                 }
             }
             22 -> {  (target as DialogExitHintBinding).run {
                                    nativePlaceholder.rootLayout.isVisible = false
                 }
             }
             23 -> {  (target as PermissionDialog).run {
                                     refreshState()
                 }
             }
             // Runs the dispatcher and drops its result.
             24 -> {   (target as ActionDispatcher).invoke()
                 Unit}
             25 -> {  (target as GlucoseHistoryActivity).run {
                 // Builds and returns the history adapter. A blank View created on this activity
                 // is added as its footer, and item clicks are routed through a CallbackRouter
                 // with selector 3.
                 GlucoseHistoryAdapter().apply {
                     this.addFooterView(View(target).apply {
                         // The spacer is full width and has a fixed height. It is passed to addFooterView with
                         // -1 and 1.
                         layoutParams = android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(120f))
                     }, -1, 1)
                     this.setOnItemClickListener(CallbackRouter(target, this, 3))
                 }
                 }
             }
             26 -> {  (target as ActivityGlucoseResultBinding).run {
                 placeholder.root.isVisible = false
                 }
             }
             27 -> {  (target as FragmentGlucoseRecordBinding).run {
                 placeholderBinding.rootLayout.isVisible = false
                 }
             }
             28 -> {  (target as WaterCompleteActivity).run {
                                                                             binding.nativeAdPlaceholder.rootLayout.isVisible = false
                 }
             }
            else -> {  (target as ActivityWaterHistoryBinding).run {
                                   // Every actionId not matched above lands here, negatives
                                   // included. An unexpected id with a target of another type
                                   // therefore throws ClassCastException.
                                   nativeAdPlaceholder.rootLayout.isVisible = false
                 }
             }
        }
    }
}
