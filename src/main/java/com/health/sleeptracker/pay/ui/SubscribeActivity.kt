/*
 * Runs the subscription screen, where the layout depends on whether any goods loaded and on the
 * user's membership state. After the content view is inflated, two IO coroutines start side by
 * side: one loads the goods, and the other falls back to the empty state if nothing has arrived
 * within 5 seconds. The dataLoaded flag tells the delayed job to leave the list alone.
 * GoodsAdapter holds the offers and a selected index, and the selected item writes its price label
 * into the activity's titleText. refreshSubscriptionState switches between the lifetime-member and
 * regular layouts; it runs at setup and again after a type-2 purchase succeeds.
 */
package com.health.sleeptracker.pay.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.ActivitySubscribeBinding
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.network.entity.resp.ProductGoods
import com.health.sleeptracker.pay.PayUtil
import com.health.sleeptracker.pay.viewmodel.PayViewModel
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("NotifyDataSetChanged")
class SubscribeActivity : BaseActivity<PayViewModel>() {
    companion object {
        /**
         * Intent extra key that holds an OpenFrom name; initView reads it back into from.
         */
        val FROM = "from"

        /**
         * from defaults to OpenFrom.Home, so callers that pass nothing are reported as "Home".
         */
        public fun start(context: Context, from: OpenFrom = OpenFrom.Home) {
            val intent = Intent(context, SubscribeActivity::class.java)
            intent.putExtra(FROM, from.name)
            context.startActivity(intent)
        }


    }
    val goodsAdapter: Lazy<GoodsAdapter> = lazy {
        // Built and put on the offers list (two columns) by SubscribeActionHandler.
        SubscribeActionHandler(this, 0).invoke() as GoodsAdapter
    }

    lateinit var binding: ActivitySubscribeBinding
    var isPaying = false
    /** Set once a goods result has arrived; DelayedEmptyStateJob then leaves the list alone. */
    var dataLoaded = false
    /**
     * Stays "Home" until initView reads the extra. Every EventReport call on this screen, and in
     * DoPayCallback, sends it as "from".
     */
    var from:String = "Home"

    /**
     * The two launches are separate coroutines, so the 5-second empty-state wait and the goods
     * load run at the same time and neither waits for the other.
     */
    override fun onContentReady() {
        lifecycleScope.launch(Dispatchers.IO) {
            loadInitData()
        }

        lifecycleScope.launch(Dispatchers.IO){
            loadGoodsList()
        }
    }

    //初始化界面
    override fun initView(bundle: Bundle?) {
        NewBarUtils.fitSystemBarWithMargin(0, binding.firstRelative)
        this.from = intent.getStringExtra(FROM)?:"Home"
        // The callback returned by the dispatcher is also handed to ViewActionCallback for the
        // close image.
        val backCallback = onBackPressedDispatcher.addCallback(onBackPressed = SubscribeClickHandler(this, 3))
        binding.closeImage.setDebouncedClickListener(ViewActionCallback(backCallback, 1))
        binding.footerText.setDebouncedClickListener(SubscribeClickHandler(this, 0))
        binding.titleText.setDebouncedClickListener(SubscribeClickHandler(this, 4))
        isFlavorCheckPassed()
        // This hides backImage, but refreshSubscriptionState two lines later makes it visible
        // again for anyone who is not a lifetime member.
        binding.backImage.visibility = GONE
        binding.actionText.setDebouncedClickListener(SubscribeClickHandler(this, 1))
        refreshSubscriptionState()
        val imageLayoutParams = binding.backImage.layoutParams
        imageLayoutParams.width = ScreenUtils.getScreenWidth()
        // Multiplying before dividing keeps integer precision. For example, a width of 720 gives
        // 720 * 1140 / 1080 = 760.
        imageLayoutParams.height = imageLayoutParams.width * 1140 / 1080  //图片高宽比
        binding.backImage.requestLayout()
    }


    /**
     * A null list counts as empty: firstLayout is shown and the list and title are hidden. Any
     * non-empty list reverses all three.
     */
    fun updateEmptyState(goodsList: List<ProductGoods>?) {
        binding.firstLayout.visibility = if(goodsList.isNullOrEmpty()) { VISIBLE
        } else { GONE }
        binding.recyclerView.visibility = if(goodsList.isNullOrEmpty()) {GONE
        } else { VISIBLE }

        binding.titleText.visibility = if(goodsList.isNullOrEmpty()) {GONE
        } else { VISIBLE }
    }

    /**
     * The footer depends only on isSubscribed. Every call reports a show event, so a refresh after
     * a purchase reports a second show event for the same visit.
     */
    fun refreshSubscriptionState() {
        binding.footerText.visibility = if (UserControl.isSubscribed()) GONE else VISIBLE
        if (UserControl.isLifetimeMember()) {
            EventReport.reportEvent(
                arrayOf(Pair("from", from)),
                "SubscriptionPage_LifetimeMember_Show", false
            )
            binding.secondRelative.visibility = VISIBLE
            binding.backImage.visibility = GONE
            binding.secondLayout.visibility = GONE
            binding.headerLayout.visibility = GONE
            binding.priceText.visibility = VISIBLE
            binding.descText.visibility = GONE
        } else {
            EventReport.reportEvent(
                arrayOf(Pair("from", from)),
                "SubscriptionPage_Show", false
            )
            binding.secondRelative.visibility = GONE
            binding.backImage.visibility = VISIBLE
            binding.secondLayout.visibility = VISIBLE
            binding.headerLayout.visibility = VISIBLE
            binding.priceText.visibility = GONE
            binding.descText.visibility = VISIBLE
        }
    }

    /** Shows the empty state if no goods have arrived after 5 s. */
    suspend fun loadInitData() = DelayedEmptyStateJob(this).run()

    /** Loads the goods; the result comes back through SubscribeClickHandler kind 2. */
    suspend fun loadGoodsList() = GoodsLoadJob(this).run()

    /**
     * The PayUtil cache is cleared before super.onDestroy runs.
     */
    override fun onDestroy() {
        PayUtil.clearCache()
        super.onDestroy()
    }

    override fun shouldShowRemoveAdGuide()=false
    override fun isAnimalRank()=true
    /**
     * binding is lateinit, so any access to it before this assignment throws
     * UninitializedPropertyAccessException.
     */
    override fun createContentView(): View {
        binding = ActivitySubscribeBinding.inflate(layoutInflater)
        return binding.rootScrollView
    }

    /**
     * Binds each ProductGoods to a row, and lets the selected row set the activity's title label
     * through clickListener.
     */
    class GoodsAdapter :
        RecyclerView.Adapter<GoodsAdapter.ItemViewHolder>() {
        val goods = ArrayList<ProductGoods>()
        /** The name GoodsUpdateTask fills the list by. */
        val items: ArrayList<ProductGoods> get() = goods
        /**
         * Only its activity is used. While it is null, selecting a row still highlights it but
         * leaves titleText unchanged.
         */
        var clickListener: OnItemClickListener? = null

        interface OnItemClickListener {
            val activity: SubscribeActivity
        }

        /**
         * Starts at 0, so the first item is selected by default whenever the list is non-empty.
         */
        var selectedIndex = 0 //选中项索引

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = goods[position]
            holder.priceText.text = item.price
            holder.nameText.text = item.name
            // Type 2 shows "price/name". Otherwise monthType 0 adds the week string, 1 adds the
            // month string, and any other value adds the year string. For example, "4.99" with
            // monthType 1 shows "4.99/" followed by the month string.
            if (selectedIndex == position) {
                holder.backgroundView.setBackgroundResource(R.drawable.drawable_corners_8dp_solid_243cb1_stroke_1dp_243cb1)
                holder.selectionGroup.visibility = View.VISIBLE
                clickListener?.let { click ->
                    if (item.productType == 2) {
                        click.activity.binding.titleText.text =
                            "${item.price}/${item.name}"
                    } else {
                        when (item.monthType) {
                            0 -> {
                                click.activity.binding.titleText.text =
                                    "${item.price}/${click.activity.resources.getString(R.string.sleeping_week)}"
                            }

                            1 -> {
                                click.activity.binding.titleText.text =
                                    "${item.price}/${click.activity.resources.getString(R.string.sleeping_month)}"
                            }

                            else -> {
                                click.activity.binding.titleText.text =
                                    "${item.price}/${click.activity.resources.getString(R.string.sleeping_year)}"
                            }
                        }
                    }
                }
            } else {
                holder.backgroundView.setBackgroundResource(R.drawable.drawable_corners_34dp_solid_ffffff_stroke_1dp_e0e1e2)
                holder.selectionGroup.visibility = View.GONE
            }

            // The click stores the position bound at this moment. notifyDataSetChanged then
            // rebinds every row, which clears the old highlight, updates titleText and re-attaches
            // listeners with current positions.
            holder.itemView.setDebouncedClickListener {
                selectedIndex = position
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_subscribe_goods, parent, false)
            )
        }

        override fun getItemCount() = goods.size

        /**
         * Looks each view up once per holder, so binding reuses the same references.
         */
        class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val nameText: TextView = itemView.findViewById(R.id.nameText)
            val priceText: TextView = itemView.findViewById(R.id.priceText)
            val backgroundView: ImageView = itemView.findViewById(R.id.backgroundView)
            val selectionGroup: Group = itemView.findViewById(R.id.selectionGroup)
        }
    }
}
