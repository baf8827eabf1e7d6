/*
 * Shows a numeric entry dialog for height or weight and hands the entered number to onResult. It
 * picks its unit, title, upper bound and field layout from inputType and the stored unit in
 * CacheControl.company. initViews resolves the type and fills either one field or, for feet, two
 * fields split from an inch value. It wires each field through initInput to a text watcher and to
 * decrement and increment listeners. The confirm click reads the fields back and recombines feet
 * and inches into inches, and onDismissCallback runs from onDismiss whenever the dialog closes.
 */
package com.health.sleeptracker.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.DialogCommonInputBinding
import com.health.sleeptracker.ext.roundTo
import com.health.sleeptracker.ui.base.BaseDialogFragment
import com.ui.basers.setDebouncedClickListener

class CommonInputDialog<T : Number>(
    @JvmField val inputType: Int,
    @JvmField val initialValue: Float,
    @JvmField val onResult: (T) -> Unit
) : BaseDialogFragment() {

    private var binding: DialogCommonInputBinding? = null

    /**
     * Called after the base class has handled the dismissal, for close, confirm or any other way
     * the dialog goes away.
     */
    @JvmField var onDismissCallback: (() -> Unit)? = null // 外部可自定义处理逻辑

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogCommonInputBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    /**
     * 1. 初始化布局
     * 2. 初始化数据
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // Generic requests become a concrete unit type, e.g. TYPE_HEIGHT with company UNIT_CM
        // becomes HEIGHT_CM (7), otherwise HEIGHT_FT (8); TYPE_WEIGHT and WEIGHT_KG share the
        // value 2, so a WEIGHT_KG request is also resolved by the stored unit and can become
        // WEIGHT_LBS.
        var type = inputType
        if (TYPE_HEIGHT == type) type = if (CacheControl.company == UNIT_CM) HEIGHT_CM else HEIGHT_FT
        else if (TYPE_WEIGHT == type) type = if (CacheControl.company == UNIT_CM) WEIGHT_KG else WEIGHT_LBS
        binding?.apply {
            val title = when(type){
                TYPE_HEIGHT,
                HEIGHT_CM -> getString(R.string.sc_common_dataInputInIt_heightStr)

                WEIGHT_KG,
                WEIGHT_LBS -> getString(R.string.sc_common_dataInputInIt_weightStr)

                HEIGHT_FT, HEIGHT_IN -> getString(R.string.sc_common_dataInputInIt_heightStr)

                else -> getString(R.string.sc_common_dataInputInIt_weightStr)
            }

            // Bounds the first field's filter and its increment listener; the else branch covers
            // HEIGHT_CM and any unknown type, so defaultType 0 is capped at 250.
            val maxNumberF = when(type){
                WEIGHT_LBS ->  550F

                WEIGHT_KG -> 300F

                HEIGHT_FT -> 8F

                HEIGHT_IN -> 12F

                else -> 250F//厘米
            }

            // For WEIGHT_LBS and WEIGHT_KG the label follows the stored unit, not which of the two
            // the type holds.
            val unit = when(type){
                WEIGHT_LBS ,
                WEIGHT_KG -> if(CacheControl.company == UNIT_CM)"kg" else "lbs"

                HEIGHT_FT-> "ft"

                HEIGHT_IN -> "in"

                else -> "cm"
            }

            confirmButton.text = title
            counterText.visibility = View.GONE
            messageText.text = unit
            editText.filters = arrayOf(InputFilterMinMax(maxNumberF))
            // The second field only carries inches in feet mode, hence its fixed bound of 12.
            secondEditText.filters = arrayOf(InputFilterMinMax(12f))
            val value = initialValue

            // Feet mode, e.g. an initial value of 70 inches gives 5 in the first field and 10 in
            // the second.
            if (type == TYPE_HEIGHT && CacheControl.company == UNIT_FT ||
                type == HEIGHT_FT ) {
                group.visibility = View.VISIBLE
                messageText.text = "ft"
                hintText.text = "in"

                // 传入值按英寸拆成英尺、英寸两个输入框
                initInput(
                    editText,
                    clearButton,
                    leftIcon,
                    maxNumberF,
                    (value / 12).toInt().toFloat()
                )
                initInput(
                    secondEditText,
                    secondClearButton,
                    rightIcon,
                    12f,
                    (value - (value / 12).toInt() * 12).roundTo(2)
                )
            } else {
                // All branches make the same call, showing the value unchanged in the single
                // field.
                when (type) {
                    HEIGHT_CM -> initInput(
                        editText,
                        clearButton,
                        leftIcon,
                        maxNumberF,
                        value
                    )

                    HEIGHT_IN -> initInput(
                        editText,
                        clearButton,
                        leftIcon,
                        maxNumberF,
                        value
                    )

                    else -> initInput(
                        editText,
                        clearButton,
                        leftIcon,
                        maxNumberF,
                        value
                    )
                }
            }

            // 关闭
            closeButton.setDebouncedClickListener { dismiss() }
            // 确定
            errorText.setDebouncedClickListener {
                /**
                 * 输入时，去掉前后空格
                 */
                val firstValue = editText.text.toString().trim().toFloatOrNull() ?: 0f
                // The second field counts only in feet mode; empty or non-numeric text reads as 0.
                val secondValue = secondEditText.text.toString().trim().toFloatOrNull() ?: 0f
                // 英尺模式下两个输入框合成英寸
                val number: Number = if (group.visibility == View.VISIBLE) firstValue * 12 + secondValue else firstValue
                // number is a Float here and is passed on as T without any runtime check.
                onResult.invoke(number as T)
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null // 防止内存泄漏
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke() // 回调
    }

    /**
     * Places value in the field with a watcher that trims a trailing ".0", and attaches the
     * decrement and increment listeners, giving only the increment side maxValue.
     */
    private fun initInput(
        editText: AppCompatEditText,
        decrementView: AppCompatImageView,
        incrementView: AppCompatImageView,
        maxValue: Float,
        value: Float
    ) {
        // 去掉输入结尾多余的 ".0"
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                if (content.trim().isNotEmpty()) {
                    // The watcher detaches around its own setText so the rewrite does not re-enter
                    // afterTextChanged.
                    editText.removeTextChangedListener(this)
                    try {
                        // Only a wholly replaced text is trimmed, e.g. "170.0" becomes "170",
                        // while typing "1.0" key by key is left alone; if toFloat throws, the
                        // exception is swallowed and the text kept.
                        if (wholeTextReplaced && content.endsWith(".0")) {
                            editText.setText(content.toFloat().toInt().toString())
                            editText.setSelection(editText.text!!.length)
                        }
                    } catch (e: Exception) {
                    }
                    editText.addTextChangedListener(this)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // True when the whole text was set at once, as with setText, rather than typed.
            private var wholeTextReplaced = false

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                wholeTextReplaced = start == 0 && count == (s?.length ?: 0)
            }
        }
        // Attached before setText, so the initial value, such as "5.0" in feet mode, also shows
        // without ".0".
        editText.addTextChangedListener(textWatcher)
        editText.setText(value.toString())

        decrementView.setOnClickListener(
            CommonInputDecrementListener(
                this,
                editText
            )
        )
        incrementView.setOnClickListener(
            CommonInputIncrementListener(
                this,
                editText,
                maxValue
            )
        )
    }

    companion object {
        const val defaultType = 0

        /**
         * TYPE_* are the generic requests, WEIGHT_* and HEIGHT_* the resolved types, and UNIT_*
         * values are compared with CacheControl.company.
         */
        private const val TYPE_HEIGHT = 1
        private const val TYPE_WEIGHT = 2
        private const val WEIGHT_KG = 2
        private const val WEIGHT_LBS = 3
        private const val HEIGHT_CM = 7
        private const val HEIGHT_FT = 8
        private const val HEIGHT_IN = 9

        private const val UNIT_CM = 0
        private const val UNIT_FT = 1
    }
}
