/*
 * Lets the user edit body height and weight in metric or imperial units, and saves the values when
 * the screen pauses. The activity keeps one shared state: weightKg in kilograms and heightCm in
 * centimetres, plus feet and inches derived from the height. Each input field's TextWatcher
 * converts its text back into that state. refreshUnitViews uses CacheControl.company to pick which
 * set of fields is visible, then writes the current state into those fields. onPause clamps the
 * state to its ranges and writes it to CacheControl and MMKV.
 */
package com.health.sleeptracker.ui.walk

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.applovin.impl.AppHelpers
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityBodyBinding
import com.health.sleeptracker.ext.convertCmInch
import com.health.sleeptracker.ext.convertKgLb
import com.health.sleeptracker.ext.roundTo
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.walk.adapter.StepTargetAdapter
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import com.ui.basers.widget.BoldTextView

/**
 * Raises the number in an EditText by fit, capped at max, and writes it back rounded to two
 * places. Nothing is written when value is already at or above max. For example, value 304.0 with
 * max 304.8 and fit 1 gives 305.0, which exceeds max, so "304.8" is set.
 */
fun stepUp(text: EditText, value: Float, max: Float, fit: Int) {
    if (value >= max) return
    val newValue = value + fit
    text.setText((if (newValue > max) max else newValue).roundTo(2).toString())
}

/**
 * Lowers the number by fit without going below zero, rounded to two places. A value at or below
 * zero leaves the text untouched. For example, value 0.4 with fit 1 gives -0.6, so "0.0" is set.
 */
fun stepDown(text: EditText, value: Float, fit: Int) {
    if (value <= 0) return
    val newValue = value - fit
    text.setText((if (newValue < 0) 0f else newValue).roundTo(2).toString())
}
class BodyActivity : BaseActivity<BaseViewModel>() {
    /**
     * Assigned only in createContentView, so initView and refreshUnitViews depend on that having
     * run first; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBodyBinding

    /**
     * Returns true unconditionally for the BaseActivity hook.
     */
    override fun isAnimalRank(): Boolean {
        return true
    }

    companion object {
        /**
         * Launches this screen from any Context through AppHelpers.startActivity.
         */
        fun start(context: Context) {
            AppHelpers.startActivity(context, BodyActivity::class.java)
        }
    }

    /**
     * 304.8 cm equals 120 inches, which matches the imperial cap of maxFeet 9 plus maxInches 12
     * used by the feet and inches field filters.
     */
    val maxHeightCm = 304.8f
    val maxFeet = 9
    val maxInches = 12f
    val stepAmount = 1
    /**
     * heightCm and weightKg are the values onPause saves. The field watchers overwrite them as the
     * user types, so every field is a view over these two numbers.
     */
    var heightCm = CacheControl.userHeight
    /**
     * The conversion result is treated as a total in inches: dividing by 12 and truncating gives
     * whole feet, and the remainder, rounded to two places, becomes inches. If it returns 70.87,
     * feet is 5 and inches is 10.87.
     */
    var feet = (convertCmInch(heightCm, 0, 1) / 12f).toInt()
    var inches = (convertCmInch(heightCm, 0, 1) - feet * 12).roundTo(2)
    /**
     * Captured once when the activity is constructed, so clearing the centimetre field restores
     * the height cached at that moment, not the last typed value.
     */
    val defaultHeightCm = CacheControl.userHeight

    val maxWeightKg: Float = 500f
    val feetCarryLimit = 10
    var weightKg: Float = CacheControl.userWeight
    /**
     * Captured at construction in the same way, and used when either weight field is cleared.
     */
    val defaultWeightKg = CacheControl.userWeight

    override fun onContentReady() {
        // Fired from the onContentReady callback, separately from the "Sum_StepSetting_Show" event
        // that initView reports.
        EventReport.reportEventToAll("Steps_Setting_Show")
    }


    override fun initView(savedInstanceState: Bundle?) {
        binding.body_title_bar.setTitle(getString(R.string.body_title))
        EventReport.reportEventToAll("Sum_StepSetting_Show")
        NewBarUtils.fitSystemBarWithMargin(0, binding.body_title_bar)
        // The adapter receives a fixed list of nine step targets, from 2000 to 18000 in steps of
        // 2000.
        val adapter =
            StepTargetAdapter(arrayListOf(2000, 4000, 6000, 8000, 10000, 12000, 14000, 16000, 18000))
        binding.body_familyRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.body_familyRecyclerView.adapter = adapter
        // Runs before any TextWatcher below is attached, so its startup setText calls fill the
        // fields without feeding back into weightKg or heightCm.
        refreshUnitViews()
        // Each clickable view gets its own BodyClickHandler bound to this activity, with a
        // distinct integer code from 0 through 16.
        binding.saveText.setDebouncedClickListener(
            BodyClickHandler(
                this,
                0
            )
        )
        binding.deleteText.setDebouncedClickListener(
            BodyClickHandler(
                this,
                15
            )
        )
        binding.yaowuLayout5.setDebouncedClickListener(
            BodyClickHandler(
                this,
                16
            )
        )
        binding.yaowuLayout4.setDebouncedClickListener(
            BodyClickHandler(
                this,
                1
            )
        )
        binding.zhongdushiwangEt.setDebouncedClickListener(
            BodyClickHandler(
                this,
                2
            )
        )
        binding.zhongduyouhuanmieEt.setDebouncedClickListener(
            BodyClickHandler(
                this,
                3
            )
        )
        binding.youwuhuanmieEt.setDebouncedClickListener(
            BodyClickHandler(
                this,
                4
            )
        )
        binding.zhongdushiheEt.setDebouncedClickListener(
            BodyClickHandler(
                this,
                5
            )
        )
        val secondEditText: EditText = binding.weightEt
        val maxWeightKgKg = maxWeightKg
        val maxWeightKgLb = convertKgLb(maxWeightKg, 0, 1)
        // The kilogram field accepts 0 to 500 through DecimalRangeFilter; the pound field below
        // gets the same limits converted to pounds.
        secondEditText.filters =
            arrayOf<InputFilter>(DecimalRangeFilter(this, 0f, maxWeightKgKg))
        secondEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Clearing the field falls back to the weight cached at construction instead of
                // zero.
                if (s.toString().isEmpty()) {
                    weightKg = defaultWeightKg
                } else {
                    var value = s.toString()

                    // 如果以 "." 开头，则对小数点添加前缀 0
                    if (value.startsWith(".")) {
                        value = "0$value"
                    }

                    // 如果以 "." 结尾，则对小数点添加后缀 0
                    if (value.endsWith(".")) {
                        value += "0"
                    }
                    weightKg = (value.toFloat())
                    // Moving the cursor to the end keeps further typing appended after the text is
                    // updated.
                    secondEditText.setSelection(secondEditText.text.length)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        secondEditText.onFocusChangeListener =
            RangeFocusListener(secondEditText, this, 0, 0f, maxWeightKgKg)


        // The lower bound is 0 kg expressed in pounds, so both weight fields cover one range.
        val minWeightLb = convertKgLb(0f, 0, 1)
        val firstEditText: EditText = binding.broodSuagrEt
        firstEditText.filters =
            arrayOf<InputFilter>(DecimalRangeFilter(this, minWeightLb, maxWeightKgLb))
        firstEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    weightKg = defaultWeightKg
                } else {
                    var value = s.toString()

                    // 如果以 "." 开头，则对小数点添加前缀 0
                    if (value.startsWith(".")) {
                        value = "0$value"
                    }

                    // 如果以 "." 结尾，则对小数点添加后缀 0
                    if (value.endsWith(".")) {
                        value += "0"
                    }
                    // Pound input is converted back to kilograms, so weightKg stays in kg
                    // whichever field the user edits; the field edited last wins.
                    weightKg = convertKgLb(value.toFloat(), 1, 0)

                    firstEditText.setSelection(firstEditText.text.length)
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Uses the same listener type as the kilogram field, but with flag 1 instead of 0 and with
        // the pound bounds.
        firstEditText.onFocusChangeListener =
            RangeFocusListener(
                firstEditText,
                this,
                1,
                minWeightLb,
                maxWeightKgLb
            )
        binding.yaowuLayout2.setDebouncedClickListener(
            BodyClickHandler(
                this,
                6
            )
        )
        binding.yaowuLayout1.setDebouncedClickListener(
            BodyClickHandler(
                this,
                7
            )
        )
        binding.yaowuLayout3.setDebouncedClickListener(
            BodyClickHandler(
                this,
                8
            )
        )
        binding.xueyangEt.setDebouncedClickListener(
            BodyClickHandler(
                this,
                9
            )
        )
        binding.xueyaBt.setDebouncedClickListener(
            BodyClickHandler(
                this,
                10
            )
        )
        binding.xiaoliangEt.setDebouncedClickListener(
            BodyClickHandler(
                this,
                11
            )
        )
        binding.xueliangEt.setDebouncedClickListener(
            BodyClickHandler(
                this,
                12
            )
        )
        binding.xueyaEt.setDebouncedClickListener(
            BodyClickHandler(
                this,
                13
            )
        )
        binding.younuohuanmieEt.setDebouncedClickListener(
            BodyClickHandler(
                this,
                14
            )
        )
        val thirdEditText: EditText = binding.heightEt
        thirdEditText.filters = arrayOf<InputFilter>(
            DecimalRangeFilter(
                this,
                0f,
                maxHeightCm
            )
        )
        thirdEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // An empty field falls back to the default height; feet and inches keep their
                // previous values on this path.
                if (s.toString().isEmpty()) {
                    heightCm = defaultHeightCm
                } else {
                    var value = s.toString()

                    // 如果以 "." 开头，则对小数点添加前缀 0
                    if (value.startsWith(".")) {
                        value = "0$value"
                    }

                    // 如果以 "." 结尾，则对小数点添加后缀 0
                    if (value.endsWith(".")) {
                        value += "0"
                    }
                    heightCm = (value.toFloat())
                    // Feet and inches are recomputed from the new centimetre value so a later
                    // switch to imperial shows this height. The formula is the same as in the
                    // field initializers.
                    feet = (convertCmInch(heightCm, 0, 1) / 12f).toInt()
                    inches = (convertCmInch(heightCm, 0, 1) - feet * 12).roundTo(2)
                    thirdEditText.setSelection(thirdEditText.text.length)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        thirdEditText.onFocusChangeListener =
            BodyFocusListener(thirdEditText, this, maxHeightCm, 1)
        val feetControl: EditText = binding.ageEt
        feetControl.filters =
            arrayOf<InputFilter>(DecimalRangeFilter(this, 0f, maxFeet.toFloat()))
        feetControl.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isEmpty()) {
                        // An empty feet field counts as zero feet, leaving the height derived from
                        // the inches alone; for example, inches 10.5 gives a total of 10.5 inches.
                        feet = 0
                        heightCm = convertCmInch(0 * 12 + inches, 1, 0).roundTo(2)
                    } else {
                        var value = s.toString()

                        // 如果以 "." 开头，则对小数点添加前缀 0
                        if (value.startsWith(".")) {
                            value = "0$value"
                        }

                        // 如果以 "." 结尾，则对小数点添加后缀 0
                        if (value.endsWith(".")) {
                            value += "0"
                        }
                        // Parsing through Float and then truncating accepts a decimal entry, so
                        // "5.9" becomes 5 feet.
                        feet = (value.toFloat().toInt())

                        // Height is rebuilt from total inches and rounded to two places; for
                        // example, 5 feet and 10 inches gives 70 inches before conversion to
                        // centimetres.
                        heightCm = convertCmInch(feet * 12 + inches, 1, 0).roundTo(2)
                        feetControl.setSelection(feetControl.text.length)
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

        feetControl.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            // Leaving an empty feet field fills in 0, as the inches field does.
            if (!hasFocus && feetControl.text.isNullOrEmpty()) feetControl.setText("0")
        }
        val inControl: EditText = binding.broodPressureEt
        inControl.filters =
            arrayOf<InputFilter>(DecimalRangeFilter(this, 0f, maxInches))
        inControl.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isEmpty()) {
                        heightCm = defaultHeightCm
                        inches = 0f
                        // Empty inches means zero inches. The default assigned two lines up is
                        // replaced at once by the feet-only height; for example, feet 6 gives 72
                        // inches converted to centimetres.
                        heightCm = convertCmInch(feet * 12 + 0f, 1, 0).roundTo(2)
                    } else {
                        var value = s.toString()

                        // 如果以 "." 开头，则对小数点添加前缀 0
                        if (value.startsWith(".")) {
                            value = "0$value"
                        }

                        // 如果以 "." 结尾，则对小数点添加后缀 0
                        if (value.endsWith(".")) {
                            value += "0"
                        }
                        inches = (value.toFloat())
                        // Same rebuild as in the feet watcher, using the feet value last set by
                        // either the feet field or the centimetre field.
                        heightCm = convertCmInch(feet * 12 + inches, 1, 0).roundTo(2)
                        inControl.setSelection(inControl.text.length)
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        // The inches field caps at maxInches with flag 0, while the centimetre field passes
        // maxHeightCm with flag 1.
        inControl.onFocusChangeListener =
            BodyFocusListener(inControl, this, maxInches, 0)
        // Shows a banner inside addBloodPressureLayout under the placement name "Walk_Setting".
        AdControl.showDefaultBanner(binding.addBloodPressureLayout, "Walk_Setting")
    }

    /**
     * Switches the form between the two unit modes chosen by CacheControl.company. A value of 0
     * highlights saveText and fills weight in kg and height in cm; any other value highlights
     * deleteText and fills pounds, feet and inches. Layouts made visible in one branch are hidden
     * in the other. The highlighted button gets the selected background, 1 dp elevation and dark
     * text, while the other gets the unselected background, no elevation and light text.
     */
    fun refreshUnitViews() {
        val company: Int = CacheControl.company
        val secondEditText: TextView = binding.heightEt
        val linearLayout4 = binding.yinjjiuLayout
        val linearLayout3 = binding.yanwuLayout
        val linearLayout = binding.drugsLayout
        val linearLayout5 = binding.zhenjiuLaye
        val linearLayout2 = binding.sexLinearlayout
        val boldTextView1: BoldTextView = binding.deleteText
        val boldTextView2: BoldTextView = binding.saveText
        if (company == 0) {
            boldTextView2.setBackgroundResource(R.drawable.bg_btn_selected)
            boldTextView2.elevation = SizeUtils.dp2px(1f).toFloat()
            boldTextView2.setTextColor(getColor(R.color.c121212))
            linearLayout2.visibility = View.VISIBLE
            linearLayout5.visibility = View.VISIBLE
            boldTextView1.setBackgroundResource(R.drawable.bg_btn_un_select)
            boldTextView1.elevation = 0f
            boldTextView1.setTextColor(getColor(R.color.cCDCDCD))
            linearLayout.visibility = View.GONE
            linearLayout3.visibility = View.GONE
            linearLayout4.visibility = View.GONE

            binding.weightEt.setText(weightKg.toString())
            // Both branches write heightEt, so the centimetre text stays current even while
            // imperial fields are shown.
            secondEditText.setText(heightCm.toString())
        } else {
            boldTextView2.setBackgroundResource(R.drawable.bg_btn_un_select)
            boldTextView2.elevation = 0f
            boldTextView2.setTextColor(getColor(R.color.cCDCDCD))
            linearLayout2.visibility = View.GONE
            linearLayout5.visibility = View.GONE
            boldTextView1.setBackgroundResource(R.drawable.bg_btn_selected)
            boldTextView1.elevation = SizeUtils.dp2px(1f).toFloat()
            boldTextView1.setTextColor(getColor(R.color.c121212))
            linearLayout.visibility = View.VISIBLE
            linearLayout3.visibility = View.VISIBLE
            linearLayout4.visibility = View.VISIBLE
            binding.broodSuagrEt.setText(convertKgLb(weightKg, 0, 1).toString())
            secondEditText.text = heightCm.toString()
            // A height at the 304.8 cm cap converts to 120 inches, which splits into 10 feet and 0
            // inches. Because 10 exceeds the feet filter's maximum of 9, it is shown as 9 feet 12
            // inches, the same total.
            if (feet == 10) {
                feet = 9
                inches = 12f
            }
            binding.ageEt.setText(
                feet.toString())
            binding.broodPressureEt.setText(inches.toString())
        }
    }

    override fun createContentView(): View {
        binding = ActivityBodyBinding.inflate(layoutInflater)
        return binding.getRoot()
    }

    /**
     * Clamps and saves on every pause, so edits persist however the user leaves the screen.
     */
    override fun onPause() {
        super.onPause()
        // Weight is clamped to 0..500 kg before storage, so a typed 612 is stored as 500.
        if (weightKg < 0) {
            weightKg = 0f
        } else if (weightKg > maxWeightKg) {
            weightKg = maxWeightKg
        }
        CacheControl.userWeightValue = weightKg
        // Write failures are printed and swallowed, so the height save below still runs if this
        // write throws. Weight goes to getMMKV(true), while height goes to getMMKV(false).
        try {
            MMKVUtils.getMMKV(true).encode("key_user_weight", weightKg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Height is clamped to 0..304.8 cm in the same way, so 350 is stored as 304.8.
        if (heightCm < 0) {
            heightCm = 0f
        } else if (heightCm > maxHeightCm) {
            heightCm = maxHeightCm
        }
        CacheControl.userHeight = heightCm
        try {
            MMKVUtils.getMMKV(false).encode("KEY_USER_HEIGHT", heightCm)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
