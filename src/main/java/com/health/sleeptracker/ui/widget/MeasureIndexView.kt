/*
 * Shows three bpm values as labels, percentages and a three-part circle, and decides whether a
 * rewarded-ad group is visible. setData works out each value's share of the total and normalises
 * those shares into fractions for circleScale. It picks an event name from the type. The group is
 * shown only to non-VIP users whose per-type flag is still true and for whom FirebaseHelper allows
 * a reward ad. The flag is stored under "MeasureIndexView_" plus the type name, and
 * SetDataAdCallback sets it to false after a reward.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.ad.ClickHandler
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.LayoutResultIndexBinding
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.track.FirebaseHelper
import com.health.sleeptracker.utils.MMKVUtils
import com.ui.basers.setDebouncedClickListener
import poly.ad.core.ADType

class MeasureIndexView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_INDEX) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: LayoutResultIndexBinding = LayoutResultIndexBinding.inflate(LayoutInflater.from(context), this, true)


    fun setData(highScaleProgressValue: Int, middleProgressValue: Int, lowScaleProgressValue: Int, type: ArticlesType) {
        binding.textLabelBottom.text = lowScaleProgressValue.toString() + " " + resources.getString(R.string.bpm)
        binding.textLabelTop.text = highScaleProgressValue.toString() + " " + resources.getString(R.string.bpm)
        binding.textLabelMiddle.text = middleProgressValue.toString() + " " + resources.getString(R.string.bpm)

        // 计算总值
        val totalValue = lowScaleProgressValue + highScaleProgressValue + middleProgressValue

        // 计算每部分的百分比占比
        val lowPercentage = (lowScaleProgressValue.toFloat() / totalValue.toFloat() * 100).toInt()
        // Percentages are truncated, so 1, 1 and 1 give 33 each, summing to 99. If all three
        // values are 0, the float division gives NaN and toInt turns it into 0.
        val highPercentage = (highScaleProgressValue.toFloat() / totalValue.toFloat() * 100).toInt()
        val middlePercentage = (middleProgressValue.toFloat() / totalValue.toFloat() * 100).toInt()

        // 设置百分比文本
        binding.boldTextQuaternary.text = resources.getString(R.string.banxueyazhong) + " " + lowPercentage + "%"
        binding.boldTextValue.text = resources.getString(R.string.hunhexing) + " " + highPercentage + "%"
        binding.boldTextSecondary.text = resources.getString(R.string.banxueyadi) + " " + middlePercentage + "%"
        // The middle text shows the raw sum of the three values, not a percentage.
        binding.textFirst.text =totalValue.toString()
        // 计算圆圈进度占比
        val percentageSum = lowPercentage + highPercentage + middlePercentage
        // Dividing by the percentage sum makes the three fractions add up to 1 despite truncation;
        // for example, 33/99 gives 0.333 each. The zero guard keeps the fractions at 0 instead of
        // NaN.
        val lowScaleProgress = if (percentageSum == 0) 0f else lowPercentage.toFloat() / percentageSum.toFloat()
        val highScaleProgress = if (percentageSum == 0) 0f else highPercentage.toFloat() / percentageSum.toFloat()
        val middleScaleProgress = if (percentageSum == 0) 0f else middlePercentage.toFloat() / percentageSum.toFloat()


        // 更新圆圈进度
        val circleScaleView = binding.circleScale
        circleScaleView.highProgress = highScaleProgress
        circleScaleView.middleProgress = middleScaleProgress
        circleScaleView.lowProgress = lowScaleProgress
        circleScaleView.invalidate()
        // Rate and Pressure have their own event names and every other type uses the BS name. The
        // same name drives both the ad check and ClickHandler.
        val eventName = when (type) {
            ArticlesType.Rate -> "HR_Result_Overview"
            ArticlesType.Pressure -> "BP_Result_Overview"
            else -> {
                "BS_Result_Overview"
            }
        }

        // The && chain stops early, so VIP users never read the stored flag or reach the Firebase
        // check.
        val shouldShowGroup =
            !UserControl.isVip() && MMKVUtils.getBooleanOrDefault(
                "MeasureIndexView_${type.name}",
                true
            ) && FirebaseHelper.canShowAd(ADType.REWARD, eventName)

        binding.group.isVisible = shouldShowGroup
        // A reward ad is refreshed only when the group is actually shown.
        if (binding.group.isVisible) {
            AdControl.refreshAd(ADType.REWARD, 2)
        }

        // Each call to setData builds a new ClickHandler that replaces the previous listener on
        // the tertiary text.
        val clickListener = ClickHandler(this, eventName, type, binding)
        binding.boldTextTertiary.setDebouncedClickListener(clickListener)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
