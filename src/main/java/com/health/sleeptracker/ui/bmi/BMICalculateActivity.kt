/*
 * A BMI input screen that shows and edits the user's gender, age, height, weight and weight unit.
 * calculateBean is filled from CacheControl when the activity is constructed. initView then binds
 * the displayed values and wires each tappable view to a BMICalculateCallback or BMIInputCallback,
 * chosen by an integer index. updateSelectionStyle redraws the unit toggle for
 * CacheControl.company and rewrites the height and weight text from calculateBean. The view
 * model's two LiveData streams are observed in observeNetworkState. Pressing back requests an
 * interstitial ad and finishes the activity from its callback.
 */
package com.health.sleeptracker.ui.bmi

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityBmiCalculateBinding
import com.health.sleeptracker.network.entity.UserInfoManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import poly.ad.callback.SimpleAdShowCallBack
import java.util.Calendar

class BMICalculateActivity : BaseActivity<BMIViewModel>() {
    /**
     * Filled once at construction from cached values; the profile edits on this screen are held in
     * this object.
     */
    val calculateBean = BMIViewModel.CalculateBean()

    /** The profile being edited (gender, birth time, height, weight): [calculateBean]. */
    val userInfo: BMIViewModel.CalculateBean get() = calculateBean

    lateinit var binding: ActivityBmiCalculateBinding
    override fun isAnimalRank(): Boolean = true

    /**
     * Runs during construction, before onCreate, so the cache is read only once and later cache
     * changes do not reach calculateBean.
     */
    init {
        CacheControl.run {
            calculateBean.apply {
                this.gender = userGender
                birthday = birthTime
                height = userHeight
                weight = userWeight
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        EventReport.reportEventToAll("Sum_BMI_Show")

        EventReport.reportEvent(emptyArray(), "BMI", true)

        binding.apply {
            NewBarUtils.fitSystemBarWithMargin(0, toolbar)
            setDebouncedClickListener(thirdLayout, BMICalculateCallback(this@BMICalculateActivity,0))
            toolbar.setNavigationOnClickListener(BMINavigationClickListener(this@BMICalculateActivity, 0))

            // Age and gender come from UserInfoManager, while height and weight below come from
            // CacheControl.
            UserInfoManager.run {
                thinValue.text = getUserAge().toString()
                thinLabel.setText(getGender().title)
            }
            CacheControl.run {
                val height = formatHeight(userHeight)
                boldValue.text = height

                // When company is 0 the weight gets a "kg" suffix; any other value, including 1,
                // gets "lbs".
                val weight = if (company == 0) "${formatWeightValue(userWeight)}kg" else "${
                    formatWeightValue(
                        userWeight
                    )
                }lbs"
                boldStatus.text = weight

                // The same company value picks the selected toggle: 1 selects boldLabel, and any
                // other value selects boldUnit, matching the kg case above.
                boldLabel.isSelected = company == 1
                boldUnit.isSelected = company != 1

            }
            // Runs after the texts above are set and overwrites boldValue and boldStatus with
            // calculateBean's values, formatted by formatHeight and formatWeight.
            updateSelectionStyle()
            setDebouncedClickListener(boldUnit, BMICalculateCallback(this@BMICalculateActivity,2))
            setDebouncedClickListener(boldLabel, BMICalculateCallback(this@BMICalculateActivity,3))
            setDebouncedClickListener(boldValue, BMIInputCallback(this@BMICalculateActivity,binding,3))
            setDebouncedClickListener(fourthLayout, BMIInputCallback(this@BMICalculateActivity,binding,4))

            // Without a stored birth time, estimate it from the user's age
            if (calculateBean.birthday == 0L) {
                val now = Calendar.getInstance()
                // Example: an age of 30 moves the current time back 30 years, giving today's date
                // and time 30 years earlier.
                now.add(Calendar.YEAR, UserInfoManager.getUserAge() * -1)
                calculateBean.birthday = now.timeInMillis
            }

            setDebouncedClickListener(firstLayout, BMIInputCallback(this@BMICalculateActivity,binding,5))
            setDebouncedClickListener(secondLayout, BMIInputCallback(this@BMICalculateActivity,binding,6))
            setDebouncedClickListener(titleText, BMICalculateCallback(this@BMICalculateActivity,4))
            AdControl.showDefaultBanner(
                bannerView = relativeLayout, from = "BMI"
            )
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateSelectionStyle() {
        binding.apply {
            // The selected side gets the selected background and a 1dp elevation; the other side
            // goes back to the single-item background with no elevation.
            if (CacheControl.company == 1) {
                boldLabel.setBackgroundResource(R.drawable.bmi_selectbg)
                boldLabel.elevation = SizeUtils.dp2px(1f).toFloat()
                boldLabel.setTextColor(getColor(2131165327))
                boldUnit.setBackgroundResource(R.drawable.bmi_item_single_bg)
                boldUnit.elevation = 0f
                boldUnit.setTextColor(getColor(2131166382))
            } else {
                boldUnit.setBackgroundResource(R.drawable.bmi_selectbg)
                boldUnit.elevation = SizeUtils.dp2px(1f).toFloat()
                boldUnit.setTextColor(getColor(2131165327))
                boldLabel.setBackgroundResource(R.drawable.bmi_item_single_bg)
                boldLabel.elevation = 0f
                boldLabel.setTextColor(getColor(2131166382))
            }
            calculateBean.let { bean ->
                val heightText = CacheControl.formatHeight(bean.height)
                boldValue.text = heightText

                val weightText = CacheControl.formatWeight(bean.weight)
                boldStatus.text = weightText
            }

        }
    }

    /**
     * super is not called, so the activity closes only from the ad callback, either when an ad
     * starts showing or when the request reports its result.
     */
    override fun onBackPressed() {
        AdControl.requestInter(
            this@BMICalculateActivity,
            subTag = "BMI_Back",
            callBack = object : SimpleAdShowCallBack() {
                override fun onShowStart() {
                    finish()
                }

                override fun onResult(isLoadSuccess: Boolean) {
                    finish()
                }
            })
    }

    override fun createContentView(): View {
        binding = ActivityBmiCalculateBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The view model refreshes every time the screen resumes, including on return from another
        // screen.
        mViewModel.refreshShare()
    }

    override fun observeNetworkState() {
        super.observeNetworkState()
        // Each observer gets its own state index and callback index, which pick the handler that
        // runs when the LiveData changes.
        mViewModel.resultLiveData.observe(
            this, SimpleStateChangeObserver(
                0, BMICalculateCallback(this@BMICalculateActivity,5)
            )
        )

        mViewModel.stateLiveData.observe(
            this, SimpleStateChangeObserver(
                1, BMICalculateCallback(this@BMICalculateActivity,1)
            )
        )
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
