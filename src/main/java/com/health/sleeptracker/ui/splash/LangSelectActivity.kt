/*
 * Lets the user pick an app language from a list that puts the language in use first, and shows a
 * native ad below it. initView reads the launch source from the intent extra, styles the header
 * and status bar, fills LanAdapter and wires the confirm image to LangSelectAction. LanAdapter and
 * the confirm step share currentLanguage. Tapping a row only rewrites that field and redraws the
 * list, so nothing else happens until the confirm image is tapped. The companion start method
 * builds the launching intent with KEY_FROM_ME or KEY_FROM_SPLASH as the source.
 */
package com.health.sleeptracker.ui.splash

import com.blankj.utilcode.util.BarUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.databinding.ActivityLanSelectBinding
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.notify.RetentionControl
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.widget.VerticalDivideLineItemDecoration
import com.health.sleeptracker.utils.LanguageUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.health.sleeptracker.utils.logDebug
import com.ui.basers.setDebouncedClickListener
import com.ui.basers.util.DisplayUtil
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class LangSelectActivity: BaseActivity<BaseViewModel>() {

    /**
     * Assigned in createContentView, and initView dereferences it, so initView has to run after
     * that method.
     */
    lateinit var binding: ActivityLanSelectBinding

    /**
     * Holds the highlighted row's language code. It starts at the language in use and changes when
     * a row is tapped or when selectLanguage is set.
     */
    var currentLanguage: String = LanguageUtils.currentLanguage()

    /** The pending selection ([currentLanguage]). */
    var selectLanguage: String
        get() = currentLanguage
        set(value) {
            currentLanguage = value
        }

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.reportEventToAll("Language_Select_Show")
        // A missing extra counts as the splash route. Only the exact value "Me" shows the back
        // arrow, turns the title black and drops its 18dp start padding.
        val from = intent.getStringExtra(KEY_FROM) ?: KEY_FROM_SPLASH
        val isMeFrom = from == KEY_FROM_ME
        val imgBack = binding.imageBack
        val titleTextView = binding.titleText
        if (isMeFrom) {
            imgBack.visibility = View.VISIBLE
            titleTextView.setTextColor(getColor(com.health.sleeptracker.R.color.black))
            titleTextView.setPaddingRelative(0, 0, DisplayUtil.dpToPx(10f), 0)
            imgBack.setDebouncedClickListener {
                finish()
            }
        }else{
            titleTextView.setPaddingRelative(DisplayUtil.dpToPx(18f), 0, DisplayUtil.dpToPx(10f), 0)
            imgBack.visibility = View.GONE
        }
        // Queues RetainSplash retention data only while CtxActivityManger reports a MainActivity
        // instance.
        if (CtxActivityManger.hasActivity(MainActivity::class.java.name)){
            RetentionControl.addRetention(RetentionControl.Data(PushType.RetainSplash, null))
        }
        // 由窗口绘制状态栏背景
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // 状态栏背景色
        window.statusBarColor = 0xFFF6F7FA.toInt()
        // Light mode asks for dark status bar icons, which stay readable on the light background
        // set just above.
        BarUtils.setStatusBarLightMode(this, true)
        NewBarUtils.fitSystemBarWithMargin(0, titleTextView)
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            val divideLineItemDecoration = VerticalDivideLineItemDecoration(this@LangSelectActivity, com.health.sleeptracker.utils.DisplayUtil.dp2px(14f), 0)
            addItemDecoration(divideLineItemDecoration)
        }
        val adapter = LanAdapter()
        val footerView = View(this)
        // A blank footer 20dp tall, appended at the end of the list (index -1), keeps space below
        // the last language row.
        footerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(20f))
        adapter.addFooterView(footerView, -1, 1)

        binding.recyclerView.adapter = adapter


        val current = LanguageUtils.currentLanguage()

        val list = mutableListOf<LanguageUtils.LanBean>()
        // Works on a copy without nulls, so the removals below leave LanguageUtils.lanBeans
        // untouched.
        val originList = ArrayList<LanguageUtils.LanBean>(LanguageUtils.lanBeans.filterNotNull())
        logDebug("getLanguageList current:${current}")
        var chineseBean: LanguageUtils.LanBean? = null
        var currentBean: LanguageUtils.LanBean? = null
        originList.forEach { bean ->
            if (bean.language == current) {
                currentBean = bean
            }
            if (bean.language == "zh_CN") {
                chineseBean = bean
            }
        }
        // zh_CN is dropped, then the current bean is moved to the front; remove(null) does nothing
        // when either bean is missing. Example: beans en, zh_CN, fr, de with current fr give fr,
        // en, de. If current is zh_CN, it is removed here, so the next remove finds nothing, but
        // the bean is still added first. Chinese therefore appears only when it is the language in
        // use.
        originList.remove(chineseBean)
        currentBean?.apply {
            originList.remove(this)
            list.add(this)
        }
        list.addAll(originList)
        adapter.setList(list)
        // The lambda hides the whole placeholder. Once an ad is shown, its contentLayout is
        // hidden, and onClose makes the placeholder root visible again.
        AdControl.showNative(binding.nativeAdPlaceholder.infoLayout,NativeType.NativeBig1,"Language", {
            binding.nativeAdPlaceholder.root.visibility = View.GONE
        }, object : SimpleAdShowCallBack(){
            override fun onClose() {
                binding.nativeAdPlaceholder.root.visibility = View.VISIBLE
            }

            override fun onShown(
                platform: Platform?,
                adId: String?,
                revenue: Double,
                isPreload: Boolean,
                adType: ADType?
            ) {
                binding.nativeAdPlaceholder.contentLayout.visibility = View.GONE
            }
        })
        binding.imageView.setDebouncedClickListener {
            // Saves the highlighted language, applies it and moves on.
            LangSelectAction(this, 1).invoke()
        }

    }

    override fun shouldShowRemoveAdGuide(): Boolean {
        return false
    }

    override fun createContentView(): View {
        binding = ActivityLanSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Each row shows item.name. isSelected is recomputed on every bind from currentLanguage, so
     * notifyDataSetChanged after a tap clears the old highlight and sets the new one in a single
     * pass.
     */
    inner class LanAdapter : BaseQuickAdapter<LanguageUtils.LanBean, BaseViewHolder>(R.layout.item_lang_item, null) {
        override fun convert(holder: BaseViewHolder, item: LanguageUtils.LanBean) {
            holder.setText(R.id.text_view, item.name)
            holder.itemView.isSelected = currentLanguage == item.language
            holder.itemView.setDebouncedClickListener {
                logDebug("选择语言：  ${item.name}  ${item.language}")
                currentLanguage = item.language
                notifyDataSetChanged()
            }
        }
    }

    companion object {

        val KEY_FROM = "from"
        val KEY_FROM_ME = "Me"
        val KEY_FROM_SPLASH = "splash"

        /**
         * Stores from under KEY_FROM. initView compares it with KEY_FROM_ME, so any other value
         * gets the splash styling.
         */
        fun start(context: Context, from: String) {
            val intent = Intent(context, LangSelectActivity::class.java)
            intent.putExtra(KEY_FROM, from)
            context.startActivity(intent)
        }
    }
}
