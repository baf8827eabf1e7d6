/*
 * Shows one item of the aid kind named by the "type" argument (music, white noise, story or
 * meditation). The page shows a title, a cover and a blurred copy of that cover, and the play
 * methods hand the chosen item to a task class. setData runs from both initView and onResume. Each
 * run reads repositories on the IO dispatcher under pickLock and stores a random pick in the
 * activity-scoped FuncViewModel. Later runs find that pick and only repaint it. The view is
 * reached only through the nullable binding, because onDestroyView clears it.
 */
package com.health.sleeptracker.ui.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.health.sleeptracker.R
import com.health.sleeptracker.business.meditation.MeditationRepository
import com.health.sleeptracker.business.story.StoryRepository
import com.health.sleeptracker.databinding.FragmentFuncAidsBinding
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.network.entity.resp.MeditationEntity
import com.health.sleeptracker.network.entity.resp.StoryEntity
import com.health.sleeptracker.network.entity.resp.MusicData
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.exit.viewmodel.FuncViewModel
import com.health.sleeptracker.ui.sleep.music.MusicRepository
import com.health.sleeptracker.ui.sleep.noise.NoiseRepository
import com.ui.basers.setDebouncedClickListener
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class FuncAidsFragment : BaseFragment<FuncViewModel>(), GoFuncMainAction {

	companion object {
		/**
		 * type is kept in the arguments, so a fragment the framework recreates shows the same aid.
		 * callback is set after construction and stays null in a recreated fragment.
		 */
		fun newInstance(type: String, callback: () -> Unit): FuncAidsFragment {
			return FuncAidsFragment().apply {
				arguments = Bundle().apply { putString("type", type) }
				this.callback = callback
			}
		}
	}

	/**
	 * Falls back to "Music" when there are no arguments or no "type" key; any other unmatched
	 * value gets no title and no load branch in setData.
	 */
	val type: String get() = arguments?.getString("type") ?: "Music"

	/**
	 * Set in createContentView and cleared in onDestroyView, so it is non-null only while the view
	 * exists; the image tasks read it and return early when it is null.
	 */
	var binding: FragmentFuncAidsBinding? = null

	var callback: (() -> Unit)? = null

	/** Lets one load at a time pick the item (initView and onResume both load). */
	private val pickLock = Mutex()

	/** Closes the feature dialog that hosts this page (the callback given to newInstance). */
	val closeAction: () -> Unit
		get() = { callback?.invoke() }

	/** Plays the chosen track once its lock allows; [onDone] queues it (see MusicPlayTask). */
	internal suspend fun playMusic(music: MusicData, onDone: PlayAction) {
		MusicPlayTask(this, music, onDone).run()
	}

	/** Plays the chosen noise mix once its lock allows (see WhiteNoisePlayTask). */
	internal suspend fun playWhiteNoise() {
		WhiteNoisePlayTask(this).run()
	}

	/** Opens the chosen story once its lock allows (see StoryPlayTask). */
	internal suspend fun playStory(story: StoryEntity) {
		StoryPlayTask(this, story).run()
	}

	/** Opens the chosen meditation once its lock allows (see MeditationPlayTask). */
	internal suspend fun playMeditation(meditation: MeditationEntity, category: MeditationRepository.MeditationCategory) {
		MeditationPlayTask(this, meditation, category).run()
	}

	/**
	 * Scoped to the activity rather than the fragment, so the stored pick outlives this fragment's
	 * view and is reused by a recreated fragment in the same activity.
	 */
	override fun createViewModel(): FuncViewModel =
		ViewModelProvider(requireActivity())[FuncViewModel::class.java]

	override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
		binding = FragmentFuncAidsBinding.inflate(inflater, container, false)
		// The force unwrap holds because binding was assigned on the line above.
		return binding!!.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Clearing the reference after the view is gone makes every later binding?. block,
		// including those of pending loads, skip the UI work.
		binding = null
	}

	override fun onResume() {
		super.onResume()
		// Runs after initView's call as well, so two loads start on first display; pickLock orders
		// them and the second finds the stored pick.
		setData()
	}

	override fun initView(savedInstanceState: Bundle?) {
		binding?.run {
			// The whole content area is the tap target, routed to FuncActionHandler with this
			// fragment.
			contentLayout.setDebouncedClickListener(FuncActionHandler(this@FuncAidsFragment, 0))
		}
		setData()
	}

	private fun setData() {
		// The title is set at once on the calling thread, before any repository work starts.
		binding?.run {
			when (type) {
				"Music" -> titleText.text = getStringRes(R.string.biz_hw_ui_func_aids_music)
				"WhiteNoise" -> titleText.text =
					getStringRes(R.string.biz_hw_ui_func_aids_noise)

				"Story" -> titleText.text = getStringRes(R.string.biz_hw_ui_func_aids_stories)
				"Meditate" -> titleText.text = getStringRes(R.string.biz_hw_ui_func_aids_meditation)
			}
		}
		// Repository reads run on IO; every view change below switches to Main first.
		lifecycleScope.launch(Dispatchers.IO) {
			// Local helper used only by the Music branch; it force-unwraps viewModel.music, so it
			// is called only after music is set.
			suspend fun setUIData() = withContext(Dispatchers.Main) {
				binding?.apply {
					emptyState.root.visibility = View.GONE
					run {
						// secondImage gets the plain icon while firstImage gets the same URL
						// blurred (radius 60, sampling 1) and cross-faded in.
						Glide.with(secondImage).load(viewModel.music!!.iconUrl)
							.into(secondImage)
						Glide.with(requireActivity()).load(viewModel.music!!.iconUrl).apply(
							RequestOptions.bitmapTransform(
								BlurTransformation(60, 1)
							)
						).transition(
							DrawableTransitionOptions.withCrossFade()
						).into(firstImage)
					}
					subtitleText.text = viewModel.music!!.name
					subtitleText.visibility = View.VISIBLE
				}
			}
			// The two loads queue here: the first stores a pick and the second sees it and
			// repaints. The early returns inside still release the mutex, because withLock unlocks
			// in a finally block.
			pickLock.withLock {
				when (type) {
					"Music" -> {
						// A track is already stored, so it is repainted instead of being picked
						// again.
						if (viewModel.music != null) {
							setUIData()
							return@launch
						}
						val data = MusicRepository.getList(null)
						withContext(Dispatchers.Main) {
							// On a null or empty list setUIData is skipped, so the empty state and
							// subtitle stay as they were and music stays null.
							if (data == null || data.isEmpty()) return@withContext
							if (data.isNotEmpty()) {
								// The random choice is made once and kept in the view model for
								// every later load.
								viewModel.music = data.random()
							}
							setUIData()
						}
					}

					"WhiteNoise" -> {
						// The same launcher paints an already stored mix or one picked after the
						// list arrives.
						val setDataUI = SetDataUiLauncher(this@FuncAidsFragment, 0)
						if (viewModel.noise != null) {
							setDataUI.invoke()
							return@launch
						}
						// The list returned now goes to onNoiseList, and the lambda sends any list
						// it receives later to the same handler, then returns a mutable copy of
						// it.
						val onNoiseList = FuncResultHandler(this@FuncAidsFragment, setDataUI, 1)
						onNoiseList.invoke(
							NoiseRepository.getMixedNoiseList(false) { list ->
								// A refreshed list reaches the same handler (FuncActionHandler 4).
								FuncActionHandler(onNoiseList, 4).invoke(list)
								list.toMutableList()
							}
						)
					}

					"Story" -> {
						// Same pattern as white noise: repaint a stored story or hand the sorted
						// list to onStoryList.
						val setDataUI = SetDataUiLauncher(this@FuncAidsFragment, 1)
						if (viewModel.story != null) {
							setDataUI.invoke()
							return@launch
						}
						// The listener passed to the repository wraps onStoryList, so later story
						// lists reach the same handler.
						val onStoryList = FuncResultHandler(this@FuncAidsFragment, setDataUI, 2)
						onStoryList.invoke(
							StoryRepository.getSortStoryList(false, listener = FuncActionHandler(onStoryList, 5))
						)
					}

					"Meditate" -> {
						val setDataUI = SetDataUiLauncher(this@FuncAidsFragment, 2)
						if (viewModel.meditation != null) {
							setDataUI.invoke()
							return@launch
						}
						// Both categories are loaded and merged, guide first and then sleep, so
						// the pick is uniform over the union; with 3 guide and 5 sleep items, each
						// has a 1 in 8 chance.
						val guide = MeditationRepository.getSortMeditationListOrDefault(
							MeditationRepository.MeditationCategory.GUIDE_MEDITATION,
							false
						)
						val sleep = MeditationRepository.getSortMeditationListOrDefault(
							MeditationRepository.MeditationCategory.SLEEP_MEDITATION,
							false
						)
						val all = ArrayList<MeditationEntity>()
						all.addAll(guide)
						all.addAll(sleep)
						// If both lists are empty, meditation stays null and setDataUI is still
						// invoked.
						if (all.isNotEmpty()) {
							viewModel.meditation = all.random()
						}
						setDataUI.invoke()
					}
				}
			}
		}
	}
}
