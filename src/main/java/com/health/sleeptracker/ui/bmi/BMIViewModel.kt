package com.health.sleeptracker.ui.bmi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.dp.table.WeightEntity
import com.health.sleeptracker.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.core.NativeType
import kotlin.math.roundToInt

/**
 * BMI calculator data: the profile being entered, saving it as today's weight record, the weight
 * history (for the result charts and the history list) and the BMI levels.
 */
class BMIViewModel : BaseViewModel() {
    /** Weight records by day ("yyyy-MM-dd"), oldest first. */
    val weightMapLiveData = MutableLiveData<LinkedHashMap<String, WeightEntity>>()

    /** History rows with native-ad rows between them. */
    val weightListLiveData = MutableLiveData<ArrayList<MultiItem>>()
    val dataList: MutableLiveData<ArrayList<MultiItem>> get() = weightListLiveData
    val lastWeightLiveData = MutableLiveData<WeightEntity>()

    /** The record just saved by the calculator. */
    val saveResultLiveData = MutableLiveData<WeightEntity>()

    /** The calculator's "last record" card. */
    val resultLiveData: MutableLiveData<WeightEntity> get() = lastWeightLiveData

    /** The calculator's save result, which opens the result page. */
    val stateLiveData: MutableLiveData<WeightEntity> get() = saveResultLiveData

    /** Every level, lowest first (the rows of the level table). */
    val bmiLevels: List<BMILevel> = BMILevel.values().toList()

    fun getBmiLevel(bmi: Float): BMILevel =
        BMILevel.values().firstOrNull { bmi < it.maxValue + 0.05f } ?: BMILevel.OverWeight3

    fun calculateBmi(weight: Float): Float = Companion.calculateBmi(weight)

    fun calculateBMI(weight: Float): Float = Companion.calculateBmi(weight)

    /** Reloads the last record shown on the calculator. */
    fun refreshShare() = loadLastWeight()

    fun loadWeightList() {
        viewModelScope.launch { loadWeightList(this@BMIViewModel) }
    }

    fun loadWeightAll() {
        viewModelScope.launch(Dispatchers.IO) { loadWeightAll(this@BMIViewModel) }
    }

    fun loadLastWeight() {
        viewModelScope.launch(Dispatchers.IO) { loadLastWeightRecord(this@BMIViewModel) }
    }

    fun save(calculateBean: CalculateBean) {
        viewModelScope.launch(Dispatchers.IO) { saveCalculation(calculateBean, this@BMIViewModel) }
    }

    fun delete(entity: WeightEntity) {
        viewModelScope.launch(Dispatchers.IO) { deleteWeightEntity(entity, this@BMIViewModel) }
    }

    /** The profile entered on the calculator; height in cm, weight in kg. */
    class CalculateBean {
        var gender: Int = 0
        var birthday: Long = 0L
        /** [birthday] under the name the input callbacks use. */
        var birthTime: Long
            get() = birthday
            set(value) {
                birthday = value
            }
        var height: Float = 0f
        var weight: Float = 0f
    }

    /** One history row: the record, its BMI and level. */
    class BMIBean {
        lateinit var entity: WeightEntity
        var bmi: Float = 0f
        lateinit var level: BMILevel
    }

    /** A history row ([bean]) or a native-ad row ([type], numbered by [adPos]). */
    class MultiItem(item: BMIBean? = null, val type: NativeType? = null, val adPos: Int = 0) : MultiItemEntity {
        @JvmField
        val bean: BMIBean? = item

        override val itemType: Int get() = type?.ordinal ?: ITEM_TYPE_RECORD
    }

    /** BMI ranges (kg/m²) after the WHO adult classification, lowest first. */
    enum class BMILevel(val labelRes: Int, val colorHex: String, val minValue: Float, val maxValue: Float) {
        Low3(R.string.bmi_level_severe_thinness, "#4A7BF7", 0f, 15.9f),
        Low2(R.string.bmi_level_moderate_thinness, "#3EA5FF", 16f, 16.9f),
        Low(R.string.bmi_level_mild_thinness, "#48C8F0", 17f, 18.4f),
        Normal(R.string.bmi_level_normal, "#1CC689", 18.5f, 24.9f),
        OverWeight(R.string.bmi_level_overweight, "#FFC935", 25f, 29.9f),
        OverWeight2(R.string.bmi_level_obese_1, "#FF9A3E", 30f, 34.9f),
        OverWeight3(R.string.bmi_level_obese_2, "#FF5B5B", 35f, 100f)
    }

    companion object {
        const val ITEM_TYPE_RECORD = 100

        /** BMI of [weight] kg at the saved height (cm), with one decimal; 0 without a height. */
        fun calculateBmi(weight: Float): Float {
            val heightM = CacheControl.userHeight / 100f
            if (heightM <= 0f) {
                return 0f
            }
            return (weight / (heightM * heightM) * 10).roundToInt() / 10f
        }
    }
}
