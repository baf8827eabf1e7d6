/*
 * Shows a one-screen guide for new users, with three animated APNG images from assets and a native
 * banner ad. On the first visit only, initView reports the show event and queues RetainGender
 * retention data. It then clears both first-visit flags, so later visits skip that step. The
 * banner callback restyles the placeholder when the ad comes back as a real banner, and tapping
 * the title closes the screen. The companion start method copies any given Bundle into the intent
 * extras.
 */
package com.health.sleeptracker.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityNewUserGuideBinding
import com.health.sleeptracker.notify.RetentionControl
import com.health.sleeptracker.notify.model.PushType
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class NewUserGuideActivity: BaseActivity<BaseViewModel>() {
    override val isFlavorTaskPassOnResume: Boolean
        get() = true

    override fun shouldShowRemoveAdGuide(): Boolean {
        return false
    }

    private lateinit var binding: ActivityNewUserGuideBinding
    override fun initView(savedInstanceState: Bundle?) {
        // The flag has to be read before the next line clears it. If the two were swapped, the
        // event and the retention data would never be sent.
        if (CacheControl.isFirstShowNewUserGuide) {
            EventReport.reportEventToAll("NewUserGuide_Function_Show")
            RetentionControl.addRetention(RetentionControl.Data(PushType.RetainGender, null))
        }
        CacheControl.isFirstShowNewUserGuide = false
        MMKVUtils.putBoolean("key_new_user_guide", false, true)
        NewBarUtils.fitSystemBarWithMargin(34, binding.descriptionText)
        // Each APNGDrawable decodes its asset through its own AssetStreamLoader, so the .png files
        // play as animated PNGs rather than as still bitmaps.
        val Loader = AssetStreamLoader(this,"guide/snoring.png")
        val apngDrawble = APNGDrawable(Loader)
        binding.imageViewOne.setImageDrawable(apngDrawble)

        val talkLoader = AssetStreamLoader(this,"guide/talk.png")
        val talkDrawble = APNGDrawable(talkLoader)
        binding.imageViewTwo.setImageDrawable(talkDrawble)


        val teethLoader = AssetStreamLoader(this,"guide/molar.png")
        val teethDrawable = APNGDrawable(teethLoader)
        binding.imageViewThree.setImageDrawable(teethDrawable)

        AdControl.showNative(
            binding.nativeBannerPlaceholder.infoLayout,
            NativeType.NativeBanner,
            "NewUser_Guid",
            {
                binding.nativeBannerPlaceholder.root.visibility = View.GONE
            },
            object : SimpleAdShowCallBack(){
                override fun onShown(
                    platform: Platform?,
                    adId: String?,
                    revenue: Double,
                    isPreload: Boolean,
                    adType: ADType?
                ) {
                    binding.nativeBannerPlaceholder.contentLayout.visibility = View.GONE
                    // Only for a BANNER ad, the header turns pink and the root's bottom, start and
                    // end margins are set to zero. Assigning layoutParams back makes the view lay
                    // out again with the new margins.
                    if (adType == ADType.BANNER){
                        binding.nativeBannerPlaceholder.headerLayout.setBackgroundColor(getColor(R.color.pink))
                        binding.nativeBannerPlaceholder.root.apply {
                            val params = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                                bottomMargin = 0
                                marginStart = 0
                                marginEnd = 0
                            }
                            layoutParams = params
                        }
                    }
                }
            }
        )
        // The title acts as the close control.
        binding.titleText.setDebouncedClickListener{
            finish()
        }
    }

    override fun createContentView(): View {
        binding = ActivityNewUserGuideBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        /**
         * A null bundle leaves the intent with no extras.
         */
        fun start(context: Context, bundle: Bundle? = null) {
            val intent = Intent(context, NewUserGuideActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            context.startActivity(intent)
        }
    }

}
