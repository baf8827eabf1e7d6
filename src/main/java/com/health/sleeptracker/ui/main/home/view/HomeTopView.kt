/*
 * Custom header view for the home screen that cycles through sleep animal images, keeps rotation
 * animators by id and reacts to app events. bindLifecycle must run first: it stores the owner
 * whose scope the carousel and setSleepMain launch into, and it registers the event bus observers.
 * startCarousel loads the animal list off the main thread and calls switchAnimal every four
 * seconds, which cross-fades two stacked images; window visibility starts and stops that loop.
 * Rotation animators go through AnimatorSetImpl, with a local map mirroring them so they can be
 * paused and resumed by id.
 */
package com.health.sleeptracker.ui.main.home.view

import android.widget.ImageView
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.sleeptracker.business.animal.SleepAnimalRepository
import com.health.sleeptracker.business.sleepact.widget.SleepActView
import com.health.sleeptracker.databinding.LayoutHomeHeadBinding
import com.health.sleeptracker.dp.table.SleepAnimalEntity
import com.health.sleeptracker.event.AccountChange
import com.health.sleeptracker.event.AlarmTimeChange
import com.health.sleeptracker.event.DataSyncSuccess
import com.health.sleeptracker.event.LocationRefreshTypeEvent
import com.health.sleeptracker.event.SleepEvent
import com.health.sleeptracker.ext.dpToPx
import com.health.sleeptracker.ui.main.health.DispatchRunnable
import com.health.sleeptracker.ui.sleep.mymusic.delegate.AnimatorSetImpl
import com.health.sleeptracker.ui.sleep.mymusic.delegate.IDownloadAnimatorSet
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmOverloads

class HomeTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IDownloadAnimatorSet {
    private val animatorSet = AnimatorSetImpl()

    /** The running rotations by id, for [setAnimatorPause] / [setAnimatorResume]. */
    private val animators = hashMapOf<Int, ObjectAnimator>()

    /**
     * Delegates to the shared animator set and records the returned animator under id, replacing
     * any earlier one with the same id.
     */
    override fun startRotation(imgView: ImageView, id: Int): ObjectAnimator =
        animatorSet.startRotation(imgView, id).also { animators[id] = it }

    override fun setAnimatorCancel(id: Int?) {
        animatorSet.setAnimatorCancel(id)
        // A null id is still forwarded to the animator set but leaves the map unchanged.
        if (id != null) animators.remove(id)
    }

    /** Shows the next animal of the carousel ([Companion.switchAnimal]). */
    fun switchAnimal() = Companion.switchAnimal(this)

    var animalList: List<SleepAnimalEntity>? = null
    /**
     * Random per instance; these ids key the two animal rotations in both the animator set and the
     * map.
     */
    val animalAnimatorId1 = Random.nextInt()
    val animalAnimatorId2 = Random.nextInt()

    /**
     * Index into animalList of the next animal to show; switchAnimal wraps it to 0 once it passes
     * the end.
     */
    var curAnimalPos: Int = 0

    var carouselJob: Job? = null
    var sleepAnimal: SleepAnimalEntity? = null
    var lifecycleOwner: LifecycleOwner? = null
    val binding = LayoutHomeHeadBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        NewBarUtils.fitSystemBarWithMargin(0, binding.spacer)
        // Seven columns per row, with each item padded 3.5 dp on the left and right, so
        // neighbouring cells sit 7 dp apart.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 7)
        // The guard keeps a second decoration from stacking if one is already attached.
        if (binding.recyclerView.itemDecorationCount <= 0) {
            val d = dpToPx(3.5F).roundToInt()
            binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Clearing first zeroes top and bottom, so only the horizontal gaps remain.
                    outRect.setEmpty()
                    outRect.right = d
                    outRect.left = d
                }
            })
        }
        binding.subtitleText.setDebouncedClickListener(HomeTopViewAnimalClickHandler(this,context))
        binding.headerLayout.setDebouncedClickListener(HomeTopViewAnimalClickHandler(context,this))
        binding.contentLayout.setDebouncedClickListener(HomeHeadClickHandler(binding, 0))
        binding.thirdIconImage.setDebouncedClickListener(HomeHeadClickHandler(binding, 1))
        binding.shimmerLayout.setDebouncedClickListener(
            HomeFourMenuClickAction(context, 7)
        )
        if (context is AppCompatActivity) {
            binding.sleepActView.bind(
                context,
                SleepActView.Source.Home
            )
        }

        (context as? AppCompatActivity)?.lifecycleScope?.launch(
            Dispatchers.Main.immediate
        ) {
            // This runs only when the view sits in an AppCompatActivity, whose lifecycle scope
            // cancels it once that activity is destroyed.
            withContext(Dispatchers.Main.immediate) {
                setSleepAnimatorUI(this@HomeTopView)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stopping both animal rotations on detach also removes them from the map.
        setAnimatorCancel(animalAnimatorId1)
        setAnimatorCancel(animalAnimatorId2)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Becoming visible restarts the carousel without reloading the cached list; any other
        // visibility only cancels the running loop.
        if (visibility == View.VISIBLE) {
            startCarousel(false)
        } else {
            carouselJob?.cancel()
        }
    }


    /**
     * Does nothing for an id that was never started here or was already cancelled.
     */
    fun setAnimatorPause(id: Int) {
        val map = animators
        if (map.containsKey(id)) {
            val a = map[id]
            (a as? ObjectAnimator)?.pause()
        }
    }

    fun setAnimatorResume(id: Int) {
        val map = animators
        // Resumes only an animator that is paused.
        if (map.containsKey(id) && ((map[id] as? ObjectAnimator)?.isPaused == true)) {
            val a = map[id]
            (a as? ObjectAnimator)?.resume()
        }
    }


    /**
     * Until this runs, lifecycleOwner is null, so startCarousel and setSleepMain launch nothing.
     */
    fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner

        ApplicationScopeViewModelProvider.eventBus.observeEvent(
            lifecycleOwner,
            LocationRefreshTypeEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false,
            HomeTopViewLocationObserver(this, lifecycleOwner)
        )
        ApplicationScopeViewModelProvider.eventBus.observeEvent(
            lifecycleOwner,
            SleepEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false,
            HomeTopViewEventObserver(this, 1)
        )
        ApplicationScopeViewModelProvider.eventBus.observeEvent(
            lifecycleOwner,
            AlarmTimeChange::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false,
            HomeTopViewEventObserver(this, 2)
        )
        ApplicationScopeViewModelProvider.eventBus.observeEvent(
            lifecycleOwner,
            DataSyncSuccess::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false,
            HomeTopViewEventObserver(this, 3)
        )
        ApplicationScopeViewModelProvider.eventBus.observeEvent(
            lifecycleOwner,
            AccountChange::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false,
            HomeTopViewLocationObserver(lifecycleOwner, this)
        )
        // The weather view gets the same system bar margin as the spacer and runs its work in the
        // owner's scope.
        binding.weatherView.apply {
            NewBarUtils.fitSystemBarWithMargin(0, this)
            setup(lifecycleOwner.lifecycleScope)
        }
    }


    /**
     * Set while setSleepMain is fetching, so repeated calls do not start overlapping loads.
     */
    var loading : Boolean = false

    fun startCarousel(newData: Boolean) {
        var reload = newData
        val sleepAnimalV = sleepAnimal
        // Example: dataType 0 with realSize 5 still runs the carousel. dataType 0 with realSize 7
        // returns here, before the cancel below, so a loop already running keeps going.
        val sleep = sleepAnimalV != null && sleepAnimalV.dataType == 0
        // The carousel only runs unless the current animal has data type 0 with at least 7 records
        val isTrend = sleepAnimalV == null || !sleep || sleepAnimalV.realSize < 7
        if (!isTrend) {
            return
        }

        carouselJob?.cancel()
        // The IO dispatcher serves the repository load; each switch hops to Main because it
        // touches views.
        carouselJob = lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
            while (this.isActive) {
                // reload can be true only on the first pass, so a refresh request reads the
                // repository once and later passes reuse the list.
                if (animalList == null || reload) {
                    reload = false
                    animalList = SleepAnimalRepository.loadSleepAnimal()
                }
                // A null or empty result ends the loop, leaving carouselJob completed until
                // startCarousel runs again.
                if (animalList.isNullOrEmpty()) {
                    break
                }
                withContext(Dispatchers.Main) {
                    switchAnimal(this@HomeTopView)
                }
                delay(4 * 1000L)
            }
        }
    }

    fun setSleepMain(sleepMain: Boolean) {
        if (loading) return
        loading = true
        lifecycleOwner?.lifecycleScope?.launch {
            // Fetches the animal for today from the current time, then redraws the sleep animation
            // UI on the main thread.
            sleepAnimal = SleepAnimalRepository.findDataByTargetDay(
                System.currentTimeMillis(), true, true
            )
            withContext(Dispatchers.Main.immediate) {
                setSleepAnimatorUI(this@HomeTopView)
            }
            // Cleared only after the UI update, so a call made during that update is still
            // ignored.
            loading = false
        }
    }

    internal companion object {
        internal const val DEFAULT_INDEX = 0


        fun switchAnimal(view: HomeTopView) {
            // Switches only while the owner is resumed and the hosting activity is neither
            // finishing nor destroyed.
            if (view.lifecycleOwner?.lifecycle?.currentState != Lifecycle.State.RESUMED)  return
            if ((view.context as? AppCompatActivity)?.isFinishing == true || (view.context as? AppCompatActivity)?.isDestroyed == true) return
            val animals =
                view.animalList?.let { ArrayList(it) }
            if (animals.isNullOrEmpty()) return
            val bindingV = view.binding
            val avatarImageView = bindingV.avatarImage
            val badgeImageView = bindingV.badgeImage
            // Of the two stacked images, the hidden one fades in and the visible one fades out
            val isBadge = avatarImageView.visibility == View.VISIBLE
            // iv is the hidden image that receives the new animal; badgeIv is the visible one that
            // fades out.
            val iv = if (isBadge) badgeImageView else avatarImageView
            val badgeIv = if (avatarImageView.visibility == View.VISIBLE) avatarImageView else badgeImageView

            // Example with three animals: position 3 wraps to 0, shows animals[0] and prepares
            // animals[1]; position 2 shows animals[2] and prepares animals[0].
            if (view.curAnimalPos > animals.size - 1) view.curAnimalPos =
                DEFAULT_INDEX
            val image = animals[view.curAnimalPos].iconUrl2
            view.curAnimalPos++
            val nextImage =
                if (view.curAnimalPos > animals.size - 1) animals[DEFAULT_INDEX].iconUrl2 else animals[view.curAnimalPos].iconUrl2
            // The new image fades in over two seconds while the old one fades out in half a
            // second, after which DispatchRunnable gets the old view together with nextImage.
            Glide.with(view.context).load(image).into(iv)
            iv.visibility = View.VISIBLE
            iv.animate()?.setDuration(2 * 1000L)?.alpha(1f)
            badgeIv.animate()?.setDuration(500L)?.alpha(0f)?.withEndAction(
                DispatchRunnable(badgeIv, view, 1, nextImage)
            )
        }
    }
}
