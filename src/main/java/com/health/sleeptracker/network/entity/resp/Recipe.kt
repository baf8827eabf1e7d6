/*
 * Recipe is a Gson-mapped recipe model that computes nutrient totals from its foods. Each total
 * sums food.value times a per-unit nutrient figure times a multiplier, which multiplier() finds by
 * matching the food's unitIndex against its foodItems' units. The percentage methods divide one
 * macronutrient total by the combined protein, fat and carbohydrate total from allValue().
 * nutritionalCompositions builds rounded totals, keeps only positive ones and sorts them in
 * descending order. imageBmp holds a bitmap cached on the instance that Gson and Room do not map.
 */
package com.health.sleeptracker.network.entity.resp

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.roundTo
import com.health.sleeptracker.utils.logDebug
import java.lang.ref.SoftReference

/**
 * Because this is a data class, equals, hashCode, toString and copy cover only the constructor
 * properties, so imageBmp is never compared and is not carried over by copy().
 */
data class Recipe(
    @SerializedName("type_label")
    var typeLabels: ArrayList<String>,
    @SerializedName("diet_label")
    var dietLabels: ArrayList<String>,
    @SerializedName("id")
    var id: Long,
    @SerializedName("custom_id")
    var customId: Long, //自定义的食谱
    @SerializedName("foods")
    var foods: ArrayList<Food>,
    @SerializedName("units")
    var units: ArrayList<Units>,
    @SerializedName("name")
    var name: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("icon_url")
    var iconUrl: String,
    @SerializedName("icon_width")
    var iconWidth: Int,
    @SerializedName("icon_height")
    var iconHeight: Int,
    @SerializedName("nutrition_label")
    var nutritionLabel: ArrayList<String>,
    @SerializedName("person_count")
    var personCount: String,
    @SerializedName("time")
    var time: String,
    @SerializedName("calorie")
    var calories: Float,
    @SerializedName("steps")
    var steps: ArrayList<Step>,
    @SerializedName("difficulty")
    var difficulty: Int,
) {

    @Transient
    @Ignore
    var imageBmp: SoftReference<Bitmap>? = null

    /**
     * Sums carbohydrates, fat and protein for every food, each scaled by value and multiplier, and
     * rounds once at the end. For example, one food with value 2, multiplier 1.5 and 3 g of each
     * macro gives 27. With an empty foods list it returns 0, and each *Prop method then computes
     * 0f/0f, which is NaN before roundTo.
     */
    private fun allValue(): Float {
        var all = 0f
        for (item in foods) {
            val mul = multiplier(item)
            all += item.value * item.foodItems.nutritionalContents.carbohydrates * mul
            all += item.value * item.foodItems.nutritionalContents.fat * mul
            all += item.value * item.foodItems.nutritionalContents.protein * mul
        }
        return all.roundTo(1)
    }

    /**
     * Returns 1 when the food has no unit list. Otherwise it keeps every unit whose index equals
     * food.unitIndex and uses the first match. For example, unitIndex 2 against indices [1, 2, 2]
     * with multipliers [1, 0.5, 0.8] gives 0.5.
     */
    private fun multiplier(food: Food): Float {
        val units1 = food.foodItems.units ?: return 1f
        val array = ArrayList<Units>()
        for (item in units1) {
            if (food.unitIndex == item.index) {
                array.add(item)
            }
        }
        // If no unit index matches, the factor falls back to 1, so value is applied to the
        // per-unit figures unscaled.
        return if (array.isEmpty()) {
            1f
        } else {
            array.first().nutritionMultiplier
        }
    }

    /**
     * 蛋白质 计算百分比使用
     */
    fun proteinAllValue(): Float {
        // This uses the same value × protein × multiplier term that allValue() adds in. The
        // difference is that this total is rounded on its own.
        var all = 0F
        for (item in foods) {
            val mul = multiplier(item)
            all += item.value * item.foodItems.nutritionalContents.protein * mul //g
        }
        return all.roundTo(1)
    }

    /**
     * For example, 10 g of protein out of a 40 g macro total gives 25.0. The three macro totals
     * are rounded separately from allValue(), so the three percentages need not add up to exactly
     * 100.
     */
    fun proteinProp(): Float {
        return (proteinAllValue() / allValue() * 100).roundTo(2)
    }

    /**
     * 碳水化合物
     */
    fun carbohydratesAllValue(): Float {
        // This is the carbohydrate term from allValue(), summed alone and rounded to one decimal.
        var all = 0F
        for (item in foods) {
            val mul = multiplier(item)
            all += item.value * item.foodItems.nutritionalContents.carbohydrates * mul //g
        }
        return all.roundTo(1)
    }

    /**
     * For example, 30 g of carbohydrates out of 40 g gives 75.0.
     */
    fun carbohydratesProp(): Float {
        return (carbohydratesAllValue() / allValue() * 100).roundTo(2)
    }

    /**
     * 脂肪
     */
    fun fatAllValue(): Float {
        // This is the fat term from allValue(), summed alone and rounded to one decimal.
        var all = 0F
        for (item in foods) {
            val mul = multiplier(item)
            all += item.value * item.foodItems.nutritionalContents.fat * mul //g
        }
        return all.roundTo(1)
    }

    /**
     * For example, 0 g of fat gives 0.0, and nutritionalCompositions would drop that fat row.
     */
    fun fatProp(): Float {
        return (fatAllValue() / allValue() * 100).roundTo(2)
    }

    // 营养成分 按降序排序后的营养成分集合
    val nutritionalCompositions: ArrayList<NutritionalComposition>
        get() {
            // Every access rebuilds the list from foods and returns a new ArrayList, so repeated
            // reads repeat all the arithmetic and logging.
            val datas = ArrayList<NutritionalComposition>()
            // unit1 ends up holding the energy unit of the first food that has a non-empty one.
            // Energy from later foods is added to all7 whatever unit those foods report.
            var unit1 = ""
            var all1 = 0F
            var all2 = 0F
            var all3 = 0F
            var all4 = 0F
            var all5 = 0F
            var all6 = 0F
            var all7 = 0F
            var all8 = 0F
            var all9 = 0F
            var all10 = 0F
            var all11 = 0F
            var all12 = 0F
            var all13 = 0F
            var all14 = 0F
            var all15 = 0F
            var all16 = 0F
            var all17 = 0F
            // The vitamin accumulator sums several vitamins into one figure, and that figure
            // becomes the single vitamin row.
            var vitamin = 0F
            //compute
            for (item in foods) {
                val mul = multiplier(item)
                all1 += item.value * item.foodItems.nutritionalContents.fiber * mul //膳食纤维
                all2 += item.value * item.foodItems.nutritionalContents.sugar * mul //糖
                all3 += item.value * item.foodItems.nutritionalContents.protein * mul //蛋白质
                all4 += item.value * item.foodItems.nutritionalContents.fat * mul //脂肪
                all5 += item.value * item.foodItems.nutritionalContents.carbohydrates * mul //总碳水化合物
                all6 += item.value * item.foodItems.nutritionalContents.cholesterol * mul
                all7 += item.value * item.foodItems.nutritionalContents.energy.value * mul
                // This logs one line per food each time the getter runs.
                logDebug("getNutritionalCompositions energy: " +
                        "${item.value * item.foodItems.nutritionalContents.energy.value * mul} ")

                // TextUtils.isEmpty is true for both null and "", so a food whose energy unit is
                // empty leaves unit1 open for the next food.
                if (TextUtils.isEmpty(unit1)) {
                    unit1 = item.foodItems.nutritionalContents.energy.unit
                }
                all8 += item.value * item.foodItems.nutritionalContents.sodium * mul
                all9 += item.value * item.foodItems.nutritionalContents.potassium * mul
                all10 += item.value * item.foodItems.nutritionalContents.calcium * mul
                all11 += item.value * item.foodItems.nutritionalContents.iron * mul
                all12 += item.value * item.foodItems.nutritionalContents.zinc * mul
                all13 += item.value * item.foodItems.nutritionalContents.phosphorus * mul
                all14 += item.value * item.foodItems.nutritionalContents.manganese * mul
                all15 += item.value * item.foodItems.nutritionalContents.copper * mul
                all16 += item.value * item.foodItems.nutritionalContents.selenium * mul
                all17 += item.value * item.foodItems.nutritionalContents.magnesium * mul
                // the vitamin total is divided by 1000 again when added to the list
                vitamin += item.value * item.foodItems.nutritionalContents.vitamin_a * mul
                // b1, b11, b12, b2, c, e, b3, b5 and b6 are multiplied by 1000 here, while a, d
                // and k are added as they are. After the final division, value 2 with vitamin_c
                // 0.05 adds 0.1, but vitamin_a 300 adds 0.3.
                vitamin += item.value * item.foodItems.nutritionalContents.vitamin_b1 * 1000 * mul
                vitamin += item.value * item.foodItems.nutritionalContents.vitamin_b11 * 1000 * mul
                vitamin += item.value * item.foodItems.nutritionalContents.vitamin_b12 * 1000 * mul
                vitamin += item.value * item.foodItems.nutritionalContents.vitamin_b2 * 1000 * mul
                vitamin += item.value * item.foodItems.nutritionalContents.vitamin_c * 1000 * mul
                vitamin += item.value * item.foodItems.nutritionalContents.vitamin_d * mul
                vitamin += item.value * item.foodItems.nutritionalContents.vitamin_e * 1000 * mul
                vitamin += item.value * item.foodItems.nutritionalContents.vitamin_b3 * 1000 * mul
                vitamin += item.value * item.foodItems.nutritionalContents.vitamin_b5 * 1000 * mul
                vitamin += item.value * item.foodItems.nutritionalContents.vitamin_b6 * 1000 * mul
                vitamin += item.value * item.foodItems.nutritionalContents.vitamin_k * mul
            }
            // Rows are added in a fixed order. That order only matters for ties, because the sort
            // below is stable.
            datas.add(
                NutritionalComposition(
                    title = R.string.nutrition_composition_dietaryFiber,
                    value = all1.roundTo(1), unit = "g"
                )
            )
            datas.add(
                NutritionalComposition(
                    title = R.string.nutrition_composition_sugar,
                    value = all2.roundTo(1), unit = "g"
                )
            )
            datas.add(
                NutritionalComposition(
                    title = R.string.nutrition_composition_protein,
                    value = all3.roundTo(1), unit = "g"
                )
            )
            datas.add(
                NutritionalComposition(
                    title = R.string.nutrition_composition_fat,
                    value = all4.roundTo(1), unit = "g"
                )
            )
            datas.add(
                NutritionalComposition(
                    title = R.string.nutrition_composition_carbohydrates,
                    value = all5.roundTo(1),
                    unit = "g"
                )
            )
            // Cholesterol is labelled "g" and rounded to one decimal, the same as the
            // macronutrient rows.
            datas.add(
                NutritionalComposition(
                    title = R.string.nutrition_composition_cholesterol,
                    value = all6.roundTo(1), unit = "g"
                )
            )
            // If no food had a non-empty energy unit, this row's unit stays "".
            datas.add(
                NutritionalComposition(
                    title = R.string.nutrition_composition_energy,
                    value = all7.roundTo(1), unit = unit1
                )
            )
            datas.add(
                NutritionalComposition(
                    title = R.string.nutrition_composition_sodium,
                    value = all8.roundTo(1), unit = "mg"
                )
            )
            datas.add(
                NutritionalComposition(
                    title = R.string.nutrition_composition_potassium,
                    value = all9.roundTo(1), unit = "mg"
                )
            )
            datas.add(
                NutritionalComposition(
                    title = R.string.nutrition_composition_calcium,
                    value = all10.roundTo(1), unit = "mg"
                )
            )
            datas.add(
                NutritionalComposition(
                    title = R.string.nutrition_composition_iron,
                    value = all11.roundTo(1), unit = "mg"
                )
            )
            datas.add(
                NutritionalComposition(
                    title = R.string.nutrition_composition_zinc,
                    value = all12.roundTo(1), unit = "mg"
                )
            )
            datas.add(
                NutritionalComposition(
                    title = R.string.nutrition_composition_phosphorus,
                    value = all13.roundTo(1), unit = "mg"
                )
            )
            datas.add(
                NutritionalComposition(
                    title = R.string.nutrition_composition_manganese,
                    value = all14.roundTo(1), unit = "mg"
                )
            )
            datas.add(
                NutritionalComposition(
                    title = R.string.nutrition_composition_copper,
                    value = all15.roundTo(1), unit = "mg"
                )
            )
            // Selenium keeps three decimals and is labelled "µg", unlike the other minerals, which
            // are labelled "mg" with one decimal.
            datas.add(
                NutritionalComposition(
                    title = R.string.nutrition_composition_selenium,
                    value = all16.roundTo(3), unit = "µg"
                )
            )
            datas.add(
                NutritionalComposition(
                    title = R.string.nutrition_composition_magnesium,
                    value = all17.roundTo(1), unit = "mg"
                )
            )
            // Dividing by 1000 turns the scaled vitamin sum back into the figure shown as mg,
            // rounded to three decimals.
            datas.add(
                NutritionalComposition(
                    title = R.string.nutrition_composition_vitamin,
                    value = (vitamin / 1000).roundTo(3), unit = "mg"
                )
            )
            val values = ArrayList<NutritionalComposition>() //移除所有0值项
            for (value in datas) {
                // Entries are kept only if their rounded value is strictly greater than zero. That
                // drops negative totals, amounts that round to 0.0, and NaN, since NaN > 0 is
                // false.
                if (value.value > 0) {
                    values.add(value)
                }
            }
            // This compares raw numbers across rows in g, mg and µg, so the order reflects
            // magnitude rather than comparable amounts. Kotlin's sort is stable, so equal values
            // keep the insertion order from above.
            values.sortByDescending { it.value }
            return values
        }


}
