package com.health.sleeptracker.business.meditation.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.appbar.AppBarLayout
import com.health.sleeptracker.databinding.ActivityMeditationDetailsBinding
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlViewNew

// MeditationDetailsActivity reads its views under the names below; they are the binding's views.

/** The course cover. */
internal val ActivityMeditationDetailsBinding.ivIcon: ImageView get() = thumbnailImage
/** The cover loaded blurred, copied into [ivBg]. */
internal val ActivityMeditationDetailsBinding.ivBlur: ImageView get() = coverImage
/** The header background, fading in as the header collapses. */
internal val ActivityMeditationDetailsBinding.ivBg get() = cropImage
internal val ActivityMeditationDetailsBinding.abl: AppBarLayout get() = appBarLayout
/** The title in the collapsed bar. */
internal val ActivityMeditationDetailsBinding.ftvTitleBar: AppCompatTextView get() = titleText
/** The title in the header. */
internal val ActivityMeditationDetailsBinding.ftvTitle: AppCompatTextView get() = nameText
internal val ActivityMeditationDetailsBinding.ftvDesc: AppCompatTextView get() = descriptionText
/** The introduction, collapsed to a few lines. */
internal val ActivityMeditationDetailsBinding.tvDesc: AppCompatTextView get() = subtitleText
/** The "more" toggle of the introduction. */
internal val ActivityMeditationDetailsBinding.tvMore: AppCompatTextView get() = durationText
internal val ActivityMeditationDetailsBinding.ivBack: ImageView get() = backImage
/** The favorite icon and its tap area. */
internal val ActivityMeditationDetailsBinding.ivFavorite: ImageView get() = shareImage
internal val ActivityMeditationDetailsBinding.flFavorite: View get() = actionLayout
/** The native ad slot. */
internal val ActivityMeditationDetailsBinding.splash: ViewGroup get() = infoLayout
/** The playing bar. */
internal val ActivityMeditationDetailsBinding.nViewBar: View get() = playerContainer
/** The music control head. */
internal val ActivityMeditationDetailsBinding.mBaseHead: MusicPlayControlViewNew get() = musicPlayControl

/** Attaches the control to the page (the global playing view for [from]). */
internal fun MusicPlayControlViewNew.setup(activity: AppCompatActivity, from: OpenFrom) =
    initMainGlobalView(activity, from)

/** Keeps the control placed under the collapsing header. */
internal fun MusicPlayControlViewNew.updatePosition() = updateViewPosition()
