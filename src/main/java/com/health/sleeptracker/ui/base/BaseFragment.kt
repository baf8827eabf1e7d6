package com.health.sleeptracker.ui.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.facebook.bolts.PostedRunnable
import com.health.sleeptracker.R
import com.health.sleeptracker.ui.main.home.HomeFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import java.lang.reflect.ParameterizedType

/**
 * The view setup order is fixed: view model, initView, initListeners, then observeData.
 */
abstract class BaseFragment<VM : ViewModel> : Fragment() {
    internal var canLoad = true
    private val handler = Handler(Looper.getMainLooper())
    open var loadingPopup : LoadingPopupView? = null

    private var _activity: AppCompatActivity? = null
    /**
     * This throws until onAttach runs. The shown code never clears it afterwards.
     */
    val mActivity: AppCompatActivity
        get() = _activity
            ?: throw UninitializedPropertyAccessException("lateinit property mActivity has not been initialized")

    private var _viewModel: VM? = null
    val mViewModel: VM
        get() = _viewModel
            ?: throw UninitializedPropertyAccessException("lateinit property mViewModel has not been initialized")

    /** The fragment's view model; the same object as [mViewModel]. */
    val viewModel: VM
        get() = mViewModel

    /** The hosting activity; throws before the fragment is attached. */
    fun requireAppActivity(): AppCompatActivity = mActivity

    fun getAppCompatActivity(): AppCompatActivity = mActivity

    /** Context of the hosting activity, for code that builds views or list data. */
    fun getHostContext(): Context = requireContext()

    /** Registers event observers once the views exist; runs after [observeData]. */
    open fun createObserver() {}

    /** Loads data once per view, 300 ms after its first resume. */
    open fun initData() {}

    open val isHomeFragment: Boolean
        get() = this is HomeFragment
    abstract fun initView(savedInstanceState: Bundle?)
    protected open fun initListeners() {}
    open fun observeData() {}

    protected abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View?

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an AppCompatActivity.
        _activity = context as AppCompatActivity
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return createContentView(inflater, container)
    }

    // Instantiates the VM type argument declared by the concrete subclass
    open fun createViewModel(): VM {
        val type = this.javaClass.genericSuperclass
        val clazz = (type as ParameterizedType).actualTypeArguments[0] as Class<VM>
        return ViewModelProvider(this).get(clazz)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // canLoad is reset for each new view, so the delayed task runs once per view.
        canLoad = true
        // For the home fragment _viewModel stays null, so reading mViewModel there throws.
        if (!isHomeFragment) _viewModel = createViewModel()
        initView(savedInstanceState)
        initListeners()
        // The collectors start before observeData's first load, so a result emitted to a flow without
        // replay is not lost.
        createObserver()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // During onResume the fragment's lifecycle still reports STARTED, because ON_RESUME is
        // dispatched after this method returns.
        if (lifecycle.currentState == Lifecycle.State.STARTED) {
            if (canLoad) {
                canLoad = false
                // Runs 300 ms after the first resume of each view. Pending posts are removed in
                // onDestroy.
                handler.postDelayed(
                    PostedRunnable(this, 7),
                    300L
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    fun dismissLoading() {
        loadingPopup?.dismiss()
    }

    /**
     * Each call replaces loadingPopup, so dismissLoading closes only the latest popup. Needs
     * mActivity, so the fragment must be attached.
     */
    fun showLoading(message: String) {
        loadingPopup = XPopup.Builder(mActivity)
            .asLoading(message, R.layout.layout_loading_popup)
            .setTitle(message)
            .apply { show() }
    }
}
