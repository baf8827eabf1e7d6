/*
 * Fades one view's background between two colors as a scroll view moves, with one listener class
 * serving four screens picked by the what code. The constructor stores a range ref and a host, and
 * onScrollChange casts both to the types its branch expects, so a wrong pairing throws
 * ClassCastException on the first scroll. Each branch computes ratio = max(range − y, 0) / range,
 * which is 1 at the top and 0 once y reaches the range. It then blends two color resources by that
 * ratio and paints the host's view.
 */
package com.health.sleeptracker.business.achieve.activity

import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ui.main.me.MeBaseFragment
import com.health.sleeptracker.ui.recipe.RecipeDetailsActivity
import com.health.sleeptracker.utils.ToolbarUtils
import java.io.Serializable
import kotlin.jvm.internal.Ref
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder

class BackgroundScrollListener : View.OnScrollChangeListener {
    /**
     * Fade range in pixels: a FloatRef for WHAT_A and WHAT_T, an IntRef for the rest; the IntRef
     * branches may write into it, and a caller holding the same ref sees that value.
     */
    private val mRef:Serializable
    private val mAny:Any
    private val what:Int

    constructor(ref:Serializable,any:Any,w:Int):super(){
        mRef = ref
        mAny = any
        what = w
    }

    override fun onScrollChange(view: View?, scrollX: Int, y: Int, oldScrollX: Int, oldScrollY: Int) {
        when(what){
            WHAT_A -> {
                val mRef2 = mRef as Ref.FloatRef
                val mAny2 = mAny as AchieveAllActivity

                // Range 400f and y 100 give 300 / 400 = 0.75; y 500 clamps to 0.
                val ratio = (mRef2.element - y).coerceAtLeast(0f) / mRef2.element
                val color = ToolbarUtils.blendColor(
                    ratio,
                    2131165321.getColor(),2131166391.getColor()
                )
                mAny2.binding.iconImage.setBackgroundColor(color)
            }
            WHAT_T -> {
                val mRef2 = mRef as Ref.FloatRef
                val mAny2 = mAny as AchieveTypeActivity

                val ratio = (mRef2.element - y).coerceAtLeast(0f) / mRef2.element
                val color = ToolbarUtils.blendColor(
                    ratio,
                    2131165321.getColor(), 2131166391.getColor()
                )
                mAny2.binding.closeButton.setBackgroundColor(color)
            }
            WHAT_ME_OTHER->{
                val mRef2 = mRef as Ref.IntRef
                val mAny2 = mAny as MeBaseFragment
                // A zero range is filled with SizeUtils.dp2px(150f) on the first scroll and stored
                // back in the shared ref, so later scrolls reuse it.
                if (mRef2.element == 0) mRef2.element = SizeUtils.dp2px(150f)
                // Clamped as Int, then divided as Float: range 450 and y 90 give 360f / 450 = 0.8.
                val ratio = (mRef2.element - y).coerceAtLeast(0).toFloat() / mRef2.element
                val color = ArgbEvaluatorHolder.eval(
                    ratio,
                    mAny2.resources.getColor(2131165320),
                    mAny2.resources.getColor(2131166391)
                )
                // binding is nullable here; the safe calls skip the paint when it is null.
                mAny2.binding?.divider?.setBackgroundColor(color)
            }
            else->{
                // Runs for WHAT_RECIPE and for any other code.
                val mRef2 = mRef as Ref.IntRef
                val mAny2 = mAny as RecipeDetailsActivity
                // The first scroll takes the range from shapeImage's current height and keeps it
                // in the ref.
                if (mRef2.element == 0) {
                    mRef2.element = mAny2.binding.shapeImage.height
                }

                val ratio = (mRef2.element - y).coerceAtLeast(0).toFloat() / mRef2.element
                val color = ArgbEvaluatorHolder.eval(
                    ratio,
                    mAny2.resources.getColor(2131165321),
                    mAny2.resources.getColor(2131166391)
                )
                mAny2.binding.linearLayout.setBackgroundColor(color)
            }
        }
    }

    companion object{
        const val WHAT_A = 0 //改变AchieveAllActivity实例的相关背景
        const val WHAT_T = 1 //改变AchieveTypeActivity实例的相关背景
        const val WHAT_ME_OTHER = 2 //改变MeBaseFragment实例的相关背景
        const val WHAT_RECIPE = 3 //改变RecipeDetailsActivity实例的相关背景
    }
}
