/*
 * Shows the user's name and avatar, read once from UserControl when the view is constructed. Later
 * login or profile changes do not appear until a new instance is built.
 */
package com.health.sleeptracker.business.achieve.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutAchieveUserInfoBinding
import com.health.sleeptracker.network.UserControl

class AchieveUserInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet ?= null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = LayoutAchieveUserInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Logged-out users get no name line and the default head, but the avatar step below still
        // runs and can replace that image.
        if (UserControl.isLogin()){
            binding.textView.visibility = VISIBLE
            val userName = UserControl.getUserName()
            binding.textView.text = userName
        }else{
            binding.textView.visibility = GONE
            binding.imageView.setImageResource(R.drawable.default_head)
        }
        val iconUrl = UserControl.getAvatarUrl()
        // An empty URL skips Glide. Otherwise the default head shows while loading and if the load
        // fails, and the loaded image is cropped to a circle.
        if (iconUrl.isEmpty()){
            binding.imageView.setImageResource(R.drawable.default_head)
        }else{
            Glide.with(context).load(iconUrl).transform(CircleCrop()).error(R.drawable.default_head)
                .placeholder(R.drawable.default_head).into(binding.imageView)
        }
    }
}
