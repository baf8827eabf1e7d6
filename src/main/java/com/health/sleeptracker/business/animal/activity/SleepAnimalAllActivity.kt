/*
 * Lists every sleep animal with native ads mixed in. onContentReady first fills the list with five
 * EMPTY placeholder rows. initView starts a coroutine that loads the animals from
 * SleepAnimalRepository, builds ListData rows with an ad row after some entries, and swaps in a
 * new adapter that also loads the ads. The inner adapter binds animal rows with a name, a cover
 * image and an expandable description, and gives ad rows fixed margins.
 */
package com.health.sleeptracker.business.animal.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.applovin.impl.AppHelpers
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.business.animal.SleepAnimalRepository
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.databinding.ActivitySleepAnimalAllBinding
import com.health.sleeptracker.ext.applyStatusBarColor
import com.health.sleeptracker.ext.dpToPx
import com.health.sleeptracker.ext.getResColor
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.adapter.BaseDataAdapter.DataType
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.widget.ellipsis.ShowExpandTextView
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.core.ADType

class SleepAnimalAllActivity : BaseActivity<BaseViewModel>() {
    lateinit var mViewBind: ActivitySleepAnimalAllBinding
    companion object {
        @JvmStatic
        fun start(context: Context) {
            AppHelpers.startActivity(context, SleepAnimalAllActivity::class.java)
        }
    }

    override fun createContentView(): View {
        mViewBind = ActivitySleepAnimalAllBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.imageView.setDebouncedClickListener {
            finish()
        }
        window.applyStatusBarColor(getResColor(R.color.white_10))
        EventReport.reportEventToAll("SleepAnimals_AnimalList_Show")
        // Runs in lifecycleScope, so it stops when the activity is destroyed. Dispatched, it starts
        // once onCreate is done, after onContentReady's placeholders, even when the load needs no
        // wait. A null or empty result leaves the current list in place.
        lifecycleScope.launch(Dispatchers.Main) {
            val list = SleepAnimalRepository.loadSleepAnimal()

            if (!list.isNullOrEmpty()) {
                val dataList = ArrayList<ListData>()
                // Counts the ads placed so far, so labels run 1, 2, 3 with no gaps even when
                // canShowAd, which is asked again at every index, turns a slot down. For 13
                // animals with ads allowed, ads follow indexes 0, 6 and 12 and are labelled
                // Sleeping_Animals_All_1, _2 and _3.
                var adIndex = 0
                list.forEachIndexed { index, entity ->
                    dataList.add(ListData(DataType.DATA, entity))
                    // Native ad after the entries at index 0, 6, 12, ...
                    if (AdControl.canShowAd(ADType.NATIVE, "Sleeping_Animals_All_") && (index == 0 || index % 6 == 0)) {
                        adIndex++
                        dataList.add(ListData(DataType.ADBIG1, text = "Sleeping_Animals_All_$adIndex"))
                    }
                }
                // The new adapter replaces the placeholder one only after setList,
                // attachRecyclerView and loadAds have run; its item click handler does nothing.
                RvAdapter().apply {
                    setList(dataList)
                    attachRecyclerView(mViewBind.recyclerView)
                    setItemClick { _, _, _ -> }
                    loadAds()
                    mViewBind.recyclerView.adapter = this
                }
            }
        }

    }

    /**
     * Five EMPTY rows fill the list at once; they get only the base binding, because convert's
     * else branch adds nothing.
     */
    override fun onContentReady() {
        val list = mutableListOf<ListData>()
        for (i in 0 until 5) {
            list.add(ListData(DataType.EMPTY))
        }
        val rvAdapter = RvAdapter()
        rvAdapter.setList(list)
        mViewBind.recyclerView.adapter = rvAdapter
    }

    /**
     * Registers layouts for item types 500 and 20005 on top of any the base class adds, and routes
     * clicks on item_sleep_animal_all_header to the child-click listener.
     */
    inner class RvAdapter : BaseDataAdapter<ListData, BaseViewHolder>() {
        init {
            addItemType(500, R.layout.item_animal_paragraph)
            addItemType(20005, R.layout.ad_animal_native)
            addChildClickViewIds(R.id.item_sleep_animal_all_header)
        }

        override fun keyOf(entity: MultiItemEntity): String {
            // Animal and placeholder rows all key as the empty text, while each ad row keys by its
            // numbered label, so ad rows stay distinct.
            return (entity as ListData).text
        }

        override fun convert(holder: BaseViewHolder, entity: ListData) {
            super.convert(holder, entity)
            when (entity.type) {
                DataType.DATA -> {
                    entity.entity?.let {
                        holder.setText(R.id.nameText, it.name)
                        val textView = holder.getView<ShowExpandTextView>(R.id.descText)
                        val imageView = holder.getView<ImageView>(R.id.animalIcon)
                        // Tying Glide to the activity makes its requests follow the activity's
                        // lifecycle.
                        Glide.with(this@SleepAnimalAllActivity)
                            .load(it.coverUrl)
                            .into(imageView)

                        // The cut-off callback goes to CutOffTextSetter with this entity, and the
                        // expand callback goes to ActionDispatcher, whose result is cast to
                        // Boolean; both are built anew on each call.
                        textView.setContent(
                            it.articleDesc,
                            it.cutOffText,
                            it.contentExpand,
                            { text -> CutOffTextSetter(it, 0).invoke(text) },
                            { expand -> app.action.ActionDispatcher(entity, this@SleepAnimalAllActivity, 6).invoke(expand) as Boolean }
                        )
                    }
                }

                DataType.ADBIG1 -> {
                    val container = holder.getView<View>(R.id.ad_container)
                    // The cast needs the container's parent to use MarginLayoutParams. The
                    // margins, 18 dp at the sides and 12 dp on top, are set again on every bind,
                    // and assigning layoutParams back applies them.
                    val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.marginStart = 18.dpToPx().toInt()
                    layoutParams.marginEnd = 18.dpToPx().toInt()
                    layoutParams.topMargin = 12.dpToPx().toInt()
                    container.layoutParams = layoutParams
                }

                else -> {}
            }
        }
    }
}
