/*
 * Shows one analysis string from a list and moves to the next entry each time setData is called
 * for the same type and value. The last shown index is stored in MMKV under a key built from the
 * type name and the value. setData reads that index, advances it modulo the list size, shows that
 * string and saves the new index. Text longer than four lines is cut before drawing and ends with
 * a coloured suffix. A tap opens ArticalActivity with the full string.
 */
package com.health.sleeptracker.ui.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import com.health.sleeptracker.R
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.LayoutResultAnalysisBinding
import com.health.sleeptracker.ui.article.ArticalActivity
import com.health.sleeptracker.utils.MMKVUtils
import com.ui.basers.setDebouncedClickListener
import kotlin.math.min

class MeasureResultAnalysisView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {


    val binding = LayoutResultAnalysisBinding.inflate(LayoutInflater.from(context), this, true)


    fun setData(type: ArticlesType, value: Int, array: ArrayList<Int>) {

        // The default of -1 makes the first call show index 0. For a list of 3 with 2 stored, (2 +
        // 1) % 3 gives 0, so it wraps. The list must not be empty, since an Int modulo by 0
        // throws.
        val index = (MMKVUtils.getIntWithDefault(-1, "MeasureResultAnalysisView_" + type.name + "_$value",false) + 1) % array.size
        val resid = array[index]
        binding.analysisText.setText(resid)
        // 获取文本内容
        binding.analysisText.doOnPreDraw {
            // This runs once just before the next draw, when the layout has measured the text, and
            // only if the text takes more than four lines.
            if (binding.analysisText.layout.lineCount > 4) {
                val start = binding.analysisText.layout.getLineStart(0)
                // The cut ends at the end of line index 3, which keeps the first four lines.
                val end = binding.analysisText.layout.getLineEnd(min(3, binding.analysisText.layout.lineCount - 1))
                val tmpText = binding.analysisText.layout.text.subSequence(start, end).toString()
                val check = resources.getString(R.string.additional_information)
                // The tail is replaced by "..." plus the additional_information text, so newText
                // keeps tmpText's length. For example, 200 characters with a 4-character suffix
                // gives the first 193 characters, then "...", then the suffix.
                val newText = tmpText.substring(0, tmpText.length - "...".length - check.length) + "..." + check

                // 使用SpannableStringBuilder创建一个可变格式文本
                val sp = SpannableStringBuilder(newText)

                // 设置"More"部分的颜色
                val moreColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.purple_80))
                // Because newText has the same length as tmpText, this range covers exactly the
                // appended suffix text.
                sp.setSpan(moreColor, tmpText.length - check.length, tmpText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // 更新TextView的内容和样式
                binding.analysisText.text = sp
                binding.analysisText.maxLines = 100
            }
        }

        binding.analysisText.setDebouncedClickListener{
            // The title is taken from the full string: the text before the first blank line, after
            // its first ". ". resid is captured, so the click opens the string that was shown.
            val article=resources.getString(resid).substringBefore("\n\n").substringAfter(". ")
            ArticalActivity.start(resources.getString(R.string.vs_recently),article,resources.getString(resid))
        }

        // The index is saved after display, so the next call with the same type and value advances
        // to the following entry.
        MMKVUtils.putInt(index, "MeasureResultAnalysisView_" + type.name + "_$value", false)
    }

}
