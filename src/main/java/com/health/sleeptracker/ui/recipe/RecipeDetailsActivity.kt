/*
 * Displays one recipe that arrives as a JSON intent extra. A lifecycle-scoped coroutine parses it
 * with Gson, records its id as read in memory and in MMKV, and then fills the header image, name,
 * calories, a macro ratio bar and four vertical lists: energy, materials, steps and nutrition. Two
 * native ad slots are filled lazily by checkShowNative and checkShowNative2 whenever their
 * placeholders are on screen. Each slot uses its root layout's tag as a flag so that one stretch
 * of visibility triggers one request. Back press goes through an interstitial request whose
 * callbacks finish the activity.
 */
package com.health.sleeptracker.ui.recipe

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.gson.reflect.TypeToken
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.business.achieve.activity.BackgroundScrollListener
import com.health.sleeptracker.data.RecipeData
import com.health.sleeptracker.databinding.ActivityRecipeDetailsBinding
import com.health.sleeptracker.ext.floatToTrimmedString
import com.health.sleeptracker.ext.roundTo
import com.health.sleeptracker.network.entity.resp.Recipe
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.articles.widget.DispatchingLambda
import com.health.sleeptracker.ui.recipe.adapter.EnergyAdapter
import com.health.sleeptracker.ui.recipe.adapter.MaterialAdapter
import com.health.sleeptracker.ui.recipe.adapter.NutritionAdapter
import com.health.sleeptracker.ui.recipe.model.EnergyInfo
import com.health.sleeptracker.ui.walk.adapter.StepAdapter
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class RecipeDetailsActivity : BaseActivity<BaseViewModel>() {

    companion object {
        /**
         * The recipe is serialized under the recipeJson key, which initView reads back, so the two
         * key strings must match.
         */
        fun start(activity: AppCompatActivity, recipe: Recipe) {
            val intent = Intent(activity, RecipeDetailsActivity::class.java).apply {
                putExtra("recipeJson", GsonUtils.toJson(recipe))
            }
            activity.startActivity(intent)
        }
    }

    lateinit var binding: ActivityRecipeDetailsBinding

    override fun createContentView(): View {
        binding = ActivityRecipeDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnimalRank(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBar(0, binding.linearLayout)

        binding.imageView.setDebouncedClickListener(DispatchingLambda(this, 13))

        binding.sourceInfoView.setup("https://blog.myfitnesspal.com/recipes/")

        lifecycleScope.launch {
            val json = intent.getStringExtra("recipeJson")
            // With no recipe to show, the screen closes straight away instead of rendering empty
            // views.
            if (json.isNullOrEmpty()) {
                finish()
                return@launch
            }
            val item: Recipe
            try {
                item = GsonUtils.fromJson(
                    json,
                    object : TypeToken<Recipe>() {}.type
                )
                // Remember the recipe as read, both in memory and in storage
                val readIds = ArrayList(RecipeData.readIds)
                readIds.add(item.id)
                RecipeData.readIds = readIds
                // This storage write sits inside the try, so a failure here also ends up in the
                // catch and closes the screen.
                MMKVUtils.putList("RecipeData_Read_ids", readIds, true)
            } catch (e: Exception) {
                e.printStackTrace()
                finish()
                return@launch
            }

            item.let {
                Glide.with(this@RecipeDetailsActivity)
                    .load(it.iconUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.shapeImage)

                binding.boldTextView2.text = it.name

                val calories = it.calories.roundTo(1)
                binding.boldTextView1.text = calories.floatToTrimmedString()

                val pP = it.proteinProp()
                val pF = it.fatProp()
                val pCb = it.carbohydratesProp()

                // Each segment gets zero width and its proportion as the layout weight, so the row
                // splits by ratio. For example, weights 20, 30 and 50 give protein, fat and
                // carbohydrate 20%, 30% and 50% of the width. Protein goes to viewThree and
                // carbohydrate to viewOne.
                binding.viewThree.layoutParams =
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, pP)
                binding.viewTwo.layoutParams =
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, pF)
                binding.viewOne.layoutParams =
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, pCb)

                // The rows follow the bar's order of protein, fat and carbohydrate. Each row pairs
                // a fixed color with the same proportion shown as a percent and the total grams
                // for that macro.
                val energyData = ArrayList<EnergyInfo>()
                energyData.add(
                    EnergyInfo(
                        getString(R.string.recipe_pro),
                        Color.parseColor("#3F60FF"),
                        "${pP.floatToTrimmedString()}%",
                        "${it.proteinAllValue()}g"
                    )
                )
                energyData.add(
                    EnergyInfo(
                        getString(R.string.recipe_fat),
                        Color.parseColor("#00C682"), "${pF.floatToTrimmedString()}%",
                        "${it.fatAllValue()}g"
                    )
                )
                energyData.add(
                    EnergyInfo(
                        getString(R.string.recipe_carbohydrate),
                        Color.parseColor("#F84810"),
                        "${pCb.floatToTrimmedString()}%",
                        "${it.carbohydratesAllValue()}g"
                    )
                )
                EnergyAdapter().apply {
                    items = energyData

                    val energyLayoutManager =
                        LinearLayoutManager(
                            this@RecipeDetailsActivity,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                    binding.recyclerViewOne.run {
                        layoutManager = energyLayoutManager
                        adapter = this@apply
                    }
                }

                // TextUtils.isEmpty is also true for null, so a missing description hides the view
                // as well.
                if(TextUtils.isEmpty(it.description)) {
                    binding.thinTextView1.visibility =View.GONE
                } else {
                    binding.thinTextView1.visibility =View.VISIBLE
                    binding.thinTextView1.text = it.description
                }

                val persionCount = it.personCount
                val per = getString(R.string.recipe_serving_per_person,
                    if (persionCount.toString().endsWith(".0")) {
                        persionCount.toString().replace(".0", "")
                    } else {
                        persionCount.toString()
                    }
                )
                binding.thinTextView2.text = per

                val materialAdapter = MaterialAdapter().apply {
                    items = it.foods
                }
                LinearLayoutManager(
                    this@RecipeDetailsActivity,
                    LinearLayoutManager.VERTICAL,
                    false
                ).run {
                    binding.recyclerViewTwo.setLayoutManager(this)
                    binding.recyclerViewTwo.adapter = materialAdapter
                }

                // The steps list gets its layout manager here and its adapter a few steps further
                // down.
                LinearLayoutManager(
                    this@RecipeDetailsActivity,
                    LinearLayoutManager.VERTICAL,
                    false
                ).run {
                    binding.recyclerViewFour.layoutManager = this
                }

                val stepAdapter = item.steps

                val stepAdapter2 = StepAdapter().apply {
                    steps = stepAdapter
                }

                binding.recyclerViewFour.run {
                    adapter = stepAdapter2
                }

                // The nutrition list is set up like the energy list: the adapter is filled first
                // and then attached along with a vertical layout manager.
                NutritionAdapter().apply {
                    items = it.nutritionalCompositions

                    val compositionLayoutManager =
                        LinearLayoutManager(
                            this@RecipeDetailsActivity,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                    binding.recyclerViewThree.run {
                        layoutManager = compositionLayoutManager
                        adapter = this@apply
                    }
                }

            }

            // Posting waits until layout has run, so the visible-rect checks see measured
            // placeholders, and slots already on screen are filled without needing a scroll.
            binding.root.post {
                checkShowNative()
                checkShowNative2()
            }

            // Both slots are checked again on every scroll change, so a slot is filled as soon as
            // it scrolls into view.
            binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                checkShowNative()
                checkShowNative2()
            })
        }

        val times = Ref.IntRef()
        binding.scrollView.setOnScrollChangeListener(BackgroundScrollListener(times, this, 3))
    }

    // Shows the first native ad once its placeholder scrolls into view
    private fun checkShowNative() {
        // Only the boolean from getLocalVisibleRect is used: it is true when any part of the
        // slot's root layout is on screen.
        var rect = Rect()
        binding.scrollView.getHitRect(rect)


        binding.placeholderOne.rootLayout.getLocalVisibleRect(rect).let {
            if (it) {
                // A request is made only while the placeholder is still visible or a native ad is
                // already loaded.
                if (binding.placeholderOne.placeholderView.visibility == View.VISIBLE ||
                    AdControl.isAdReady(ADType.NATIVE)
                ) {
                    // The tag is set before the request, so further scroll events during the same
                    // visibility do not request again. It is cleared once the slot leaves the
                    // screen, so the slot can be requested again when it comes back.
                    if (binding.placeholderOne.rootLayout.tag != true) {
                        binding.placeholderOne.rootLayout.tag = true
                        AdControl.showNative(
                            binding.placeholderOne.adContainer,
                            NativeType.Native5,
                            "Recipe_Detail_1",
                            HideDetailViewsAction(binding, 1),
                            object : SimpleAdShowCallBack() {
                                // Once the ad is shown the placeholder is hidden, so later checks
                                // pass on readiness alone and not on placeholder visibility.
                                override fun onShown(body: Platform,name: String,value: Double,isAdmob: Boolean, adType: ADType) {
                                    binding.placeholderOne.placeholderView.visibility = View.GONE
                                }

                                override fun onClose() {
                                    binding.placeholderOne.rootLayout.visibility = View.VISIBLE
                                }

                            }
                        )
                    }
                }
            } else {
                // Resetting the tag here lets the next time this slot becomes visible trigger a
                // new request.
                binding.placeholderOne.rootLayout.tag = false
            }
        }
    }

    // Shows the second native ad once its placeholder scrolls into view
    private fun checkShowNative2() {
        // Mirrors checkShowNative for the second slot, with its own placement name, its own tag
        // flag and a different HideDetailViewsAction argument.
        var rect = Rect()
        binding.scrollView.getHitRect(rect)

        binding.placeholderTwo.rootLayout.getLocalVisibleRect(rect).let {
            if (it) {
                if (binding.placeholderTwo.placeholderView.visibility == View.VISIBLE ||
                    AdControl.isAdReady(ADType.NATIVE)
                    ) {
                    if (binding.placeholderTwo.rootLayout.tag != true) {
                        binding.placeholderTwo.rootLayout.tag = true
                        AdControl.showNative(
                            binding.placeholderTwo.adContainer,
                            NativeType.Native5,
                            "Recipe_Detail_2",
                            HideDetailViewsAction(binding, 0),
                            object : SimpleAdShowCallBack() {
                                override fun onShown(body: Platform,name: String,value: Double,isAdmob: Boolean, adType: ADType) {
                                    binding.placeholderTwo.placeholderView.visibility = View.GONE
                                }

                                override fun onClose() {
                                    binding.placeholderTwo.rootLayout.visibility = View.VISIBLE
                                }

                            }
                        )
                    }
                }
            } else {
                binding.placeholderTwo.rootLayout.tag = false
            }
        }
    }


    /**
     * Back does not finish directly. Both the show-start and the result callbacks call finish, so
     * the screen closes whether or not the interstitial is shown.
     */
    override fun onBackPressed() {
        AdControl.requestInter(this, "ArticleDetails_Back_Recipe", object : SimpleAdShowCallBack() {
            override fun onShowStart() {
                finish()
            }

            override fun onResult(isSuccess: Boolean) {
                finish()
            }
        })
    }
}
