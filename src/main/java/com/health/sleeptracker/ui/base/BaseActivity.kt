package com.health.sleeptracker.ui.base

import com.health.sleeptracker.CustomApp

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ProcessUtils
import androidx.core.view.WindowCompat
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.ext.setFullScreen
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import poly.ad.callback.SimpleAdShowCallBack
import java.lang.reflect.ParameterizedType

/**
 * Base of the app's screens. onCreate runs in a fixed order: view model (unless [needsViewModel]
 * is false), content view from [createContentView], [initView], [createObserver],
 * [observeNetworkState], [initData], then [onContentReady].
 *
 * Subclasses keep their own view binding; the view model comes from the type argument.
 */
abstract class BaseActivity<VM : ViewModel> : AppCompatActivity() {

    private var _viewModel: VM? = null

    /** The screen's view model; throws when read before onCreate or when [needsViewModel] is false. */
    val viewModel: VM
        get() = _viewModel
            ?: throw UninitializedPropertyAccessException("viewModel has not been initialized")

    val mViewModel: VM
        get() = viewModel

    var loadingPopup: LoadingPopupView? = null

    abstract fun createContentView(): View?

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initData() {}

    open fun createObserver() {}

    /** Registers the screen's event observers; subclasses call super first. */
    open fun observeNetworkState() {}

    /** Runs last in onCreate, once the views, observers and data loads are in place. */
    open fun onContentReady() {}

    /** False for screens that have no view model of their own (the type argument is ignored). */
    open fun needsViewModel(): Boolean = true

    /** Lets the flavor attach to this activity before its views are set up; always passes. */
    fun isFlavorCheckPassed(): Boolean {
        CustomApp.flavor.attachActivity(this)
        return true
    }

    /** True: the status bar is transparent and the content is laid out under it. */
    open fun isAnimalRank(): Boolean = false

    /** True: the status bar uses dark icons, for screens with a light top area. */
    open fun isAnimalRankMode(): Boolean = false

    /** True on screens of the first-run guide, which resume-time flavor checks leave alone. */
    open val isFlavorTaskPassOnResume: Boolean
        get() = false

    /** Whether closing an interstitial on this screen may lead to the remove-ads offer. */
    open fun shouldShowRemoveAdGuide(): Boolean = true

    open fun isImmersiveStatusBar(): Boolean = false

    /** False: the content is laid out under the system bars (edge to edge). */
    open fun fitsSystemWindows(): Boolean = true

    /** For screens that must run in the app's main process: closes this one elsewhere. */
    fun checkMustOnMainProcess() {
        if (!ProcessUtils.isMainProcess()) finish()
    }

    /**
     * Makes the status bar transparent with the content drawn under it; [light] selects dark
     * status bar icons (for a light top area).
     */
    fun hideStatusBar(light: Boolean) {
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, light)
    }

    /** [hideStatusBar]. */
    fun applyImmersiveBar(light: Boolean) = hideStatusBar(light)

    open fun isImmersiveMode(): Boolean = false

    open fun isFullScreen(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (needsViewModel()) {
            _viewModel = createViewModel()
        }
        applyWindowStyle()
        createContentView()?.let { setContentView(it) }
        initView(savedInstanceState)
        createObserver()
        observeNetworkState()
        initData()
        onContentReady()
    }

    /** The resumed screen is the app's top activity ([CtxActivityManger.topActivity]) until another resumes. */
    override fun onResume() {
        super.onResume()
        CtxActivityManger.topActivity = this
    }

    override fun onDestroy() {
        if (CtxActivityManger.topActivity === this) CtxActivityManger.topActivity = null
        super.onDestroy()
    }

    // Instantiates the VM type argument declared by the concrete subclass (or its nearest
    // generic parent).
    @Suppress("UNCHECKED_CAST")
    open fun createViewModel(): VM {
        var type = javaClass.genericSuperclass
        var cls: Class<*>? = javaClass
        while (type !is ParameterizedType && cls != null) {
            cls = cls.superclass
            type = cls?.genericSuperclass
        }
        val arg = (type as ParameterizedType).actualTypeArguments[0]
        val clazz = (if (arg is ParameterizedType) arg.rawType else arg) as Class<VM>
        return ViewModelProvider(this).get(clazz)
    }

    private fun applyWindowStyle() {
        when {
            isFullScreen() -> window.setFullScreen(true, true)
            isImmersiveMode() -> window.setFullScreen(true, false)
            isAnimalRank() || isImmersiveStatusBar() -> BarUtils.transparentStatusBar(this)
        }
        if (isAnimalRankMode()) {
            BarUtils.setStatusBarLightMode(this, true)
        }
        getNavigationColor()?.let { window.navigationBarColor = it }
        if (!fitsSystemWindows()) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
    }

    /** Colour of the navigation bar on this screen; null keeps the theme's. */
    open fun getNavigationColor(): Int? = null

    fun showLoading(message: String = getString(R.string.loading)) {
        loadingPopup = XPopup.Builder(this)
            .asLoading(message, R.layout.layout_loading_popup)
            .setTitle(message)
            .apply { show() }
    }

    fun dismissLoading() {
        loadingPopup?.dismiss()
    }

    /**
     * Shows the interstitial for [place] when one may be shown, then runs [onDone] once the ad
     * closed, failed or was skipped.
     */
    fun showInterstitial(place: String, onDone: () -> Any?) {
        var done = false
        AdControl.showInter(this, place, object : SimpleAdShowCallBack() {
            // onShowStart is the no-ad end: nothing was ready to show.
            override fun onShowStart() = onResult(false)

            override fun onResult(isOk: Boolean) {
                if (!done) {
                    done = true
                    onDone()
                }
            }
        })
    }
}
