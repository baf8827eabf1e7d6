/*
 * A process-wide ViewModelStoreOwner. It holds a single ViewModelStore and a lazily made
 * ViewModelProvider with NewInstanceFactory. The first request for a view model class creates it
 * through its no-argument constructor, and every later request for that class returns the stored
 * instance. All the EventBusCore getters go through that one provider, so each of them returns the
 * same bus.
 */
package com.common.android.flowbus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Holds view models that live as long as the application (above all the [EventBusCore]).
 * The many getters are the names the app's callers use for the same bus.
 */
object ApplicationScopeViewModelProvider : ViewModelStoreOwner {

    /**
     * Owned by this object instead of an activity or fragment, so the view models in it outlive
     * any screen and its configuration changes.
     */
    private val eventViewModelStore = ViewModelStore()

    override val viewModelStore: ViewModelStore
        get() = eventViewModelStore

    /**
     * NewInstanceFactory needs a public no-argument constructor; a ViewModel class without one
     * makes the lookup throw.
     */
    private val applicationProvider: ViewModelProvider by lazy {
        ViewModelProvider(eventViewModelStore, ViewModelProvider.NewInstanceFactory())
    }

    /**
     * provider[modelClass] keys the store by the class, so the first call creates the instance and
     * later calls return it.
     */
    @JvmStatic
    fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T = applicationProvider[modelClass]

    /** The application-wide event bus. */
    @JvmStatic
    fun getApplicationScopeViewModel(): EventBusCore = getApplicationScopeViewModel(EventBusCore::class.java)

    /**
     * The unused Unit parameter gives this overload a signature distinct from the no-argument
     * EventBusCore getter.
     */
    @JvmStatic
    @JvmName("getApplicationScopeViewModelTyped")
    inline fun <reified T : ViewModel> getApplicationScopeViewModel(unused: Unit = Unit): T =
        getApplicationScopeViewModel(T::class.java)

    @JvmStatic
    fun getEventBusCore(): EventBusCore = getApplicationScopeViewModel()

    @JvmStatic
    fun getEventBus(): EventBusCore = getApplicationScopeViewModel()

    @JvmStatic
    fun getViewModel(): EventBusCore = getApplicationScopeViewModel()

    @JvmStatic
    fun getApplicationViewModel(): EventBusCore = getApplicationScopeViewModel()

    @JvmStatic
    fun getEventBusViewModel(): EventBusCore = getApplicationScopeViewModel()

    @JvmStatic
    fun getScopeViewModel(): EventBusCore = getApplicationScopeViewModel()

    @JvmStatic
    fun getApplicationScope(): EventBusCore = getApplicationScopeViewModel()

    @JvmStatic
    fun instance(): EventBusCore = getApplicationScopeViewModel()

    @JvmStatic
    fun eventBus(): EventBusCore = getApplicationScopeViewModel()

    /**
     * Without the JvmName, this property's getter would be named getEventBus and clash with the
     * getEventBus() function.
     */
    val eventBus: EventBusCore
        @JvmName("eventBusProperty") get() = getApplicationScopeViewModel()

    val eventViewModel: EventBusCore
        get() = getApplicationScopeViewModel()
}
