package com.health.sleeptracker.business.sleepact.ui

import android.widget.ImageView
import android.widget.TextView
import com.health.sleeptracker.databinding.LayoutAnimalActHeaderBinding
import com.health.sleeptracker.databinding.LayoutAnimalActTopBinding

// The animal ranking's top-three header under the names AnimalActFragmentCallback uses.
internal val LayoutAnimalActHeaderBinding.first: LayoutAnimalActTopBinding get() = firstTop
internal val LayoutAnimalActHeaderBinding.second: LayoutAnimalActTopBinding get() = secondTop
internal val LayoutAnimalActHeaderBinding.third: LayoutAnimalActTopBinding get() = thirdTop

/** The animal's picture. */
internal val LayoutAnimalActTopBinding.avatar: ImageView get() = photo
/** The animal's name. */
internal val LayoutAnimalActTopBinding.nameText: TextView get() = titleText
/** How many users sleep with it. */
internal val LayoutAnimalActTopBinding.countText: TextView get() = subtitleText
/** Its place (the prize label). */
internal val LayoutAnimalActTopBinding.rankText: TextView get() = label
