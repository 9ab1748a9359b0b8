/*
 * MainActivity hosts the app's screens inside fragment containers driven by a shared app router,
 * and keeps the bottom navigation bar in step with that router's tabs. On creation it either
 * builds a new Navigator or keeps the router's existing one, then feeds it the snapshots stored on
 * the navigator by onSaveInstanceState. Incoming intents go through launchFromIntent, which opens
 * a tab, a deeplink, a search form or search results. Permission and activity results are passed
 * on to the permissions delegate and to the topmost fragment. References handed to the router and
 * delegates in onCreate are cleared in onDestroy.
 */
package com.calbelor

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import cyvatix.common.navigation.ModalBottomSheetNavigation
import cyvatix.common.navigation.Navigator
import cyvatix.common.navigation.OverlayNavigation
import cyvatix.common.navigation.PersistentBottomSheetNavigation
import cyvatix.common.navigation.SavableFragment
import cyvatix.common.navigation.SearchFormNavigation
import cyvatix.common.navigation.SwitchTabEvent
import cyvatix.common.navigation.Tab
import cyvatix.common.navigation.TabsNavigation
import cyvatix.common.navigation.decorView
import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.common.ui.util.DoubleClickPreventer
import cyvatix.common.ui.util.MonkeySafeClickListener

import com.google.android.instantapps.InstantApps
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.calbelor.analytics.Constants.SearchReferrerButton
import com.calbelor.analytics.app.AppAnalyticsEvent
import com.calbelor.analytics.app.di.AppAnalyticsComponent
import com.calbelor.analytics.app.di.DaggerAppAnalyticsComponent
import com.calbelor.analytics.di.BaseAnalyticsComponent
import com.calbelor.analytics.di.DaggerBaseAnalyticsComponent
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.app.di.DaggerApplicationComponent
import com.calbelor.dependencies.rootSearchFormFeatureDependencies
import com.calbelor.dependencies.searchFeatureDependencies
import com.calbelor.core.favorites.di.CoreFavoritesComponent
import com.calbelor.core.favorites.di.DaggerCoreFavoritesComponent
import com.calbelor.deeplink.DaggerDeeplinkResolverComponent
import com.calbelor.deeplink.DeeplinkResolverComponent
import com.calbelor.dependencies.rootSearchFormFeatureDependencies
import com.calbelor.dependencies.searchFeatureDependencies
import com.calbelor.sdk.di.DaggerCalbelorSdkComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.sdk.model.Search
import com.calbelor.ui.navigation.FavoritesTab
import com.calbelor.ui.navigation.HotelsTab
import com.calbelor.ui.navigation.ProfileTab
import com.calbelor.ui.screen.search.SearchFragment
import com.calbelor.ui.screen.searchform.root.RootSearchFormFragment
import com.calbelor.ui.view.hotel.isPhone
import com.calbelor.utils.di.CoreUtilsComponent
import com.calbelor.utils.di.DaggerCoreUtilsComponent
import com.calbelor.utils.kotlin.showInstallPrompt
import com.ixdelia.permissions.PermissionCheckResult
import com.ixdelia.permissions.PermissionDenied
import com.ixdelia.permissions.PermissionGranted
import com.ixdelia.utils.BuildInfo

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Implements both bottom bar listeners: selecting an item asks the router to switch tabs, and
 * reselecting it goes to the tabs navigation; setSelectedTab detaches both while it changes the
 * selection from code.
 */
class MainActivity : AppCompatActivity(),
    BottomNavigationView.OnNavigationItemSelectedListener,
    BottomNavigationView.OnNavigationItemReselectedListener {

    /**
     * Every dependency below is read at construction by casting a component instance to its
     * Dagger-generated type; if an instance is of another type, the cast throws when the activity
     * is instantiated.
     */
    private val appRouter = (ApplicationComponent.instance as DaggerApplicationComponent).appRouter()
    private val appLaunchTracker =
        (ApplicationComponent.instance as DaggerApplicationComponent).provideAppLaunchTrackerProvider.get()
    private val deviceInfo = (CoreUtilsComponent.instance as DaggerCoreUtilsComponent).deviceInfo()
    private val permissionsDelegate =
        (ApplicationComponent.instance as DaggerApplicationComponent).providePermissionsDelegateProvider.get()
    private val analyticsPreferences =
        (BaseAnalyticsComponent.instance as DaggerBaseAnalyticsComponent).analyticsPreferences()
    private val calbelorActivityDelegate =
        (CalbelorActivityDelegateComponent.instance as DaggerCalbelorActivityDelegateComponent)
            .calbelorActivityDelegateProvider.get()
    private val deeplinkResolverViewDelegate =
        (DeeplinkResolverComponent.instance as DaggerDeeplinkResolverComponent)
            .deeplinkResolverViewDelegateProvider.get()
    private val searchRepository = (CalbelorSdkComponent.instance as DaggerCalbelorSdkComponent).searchRepository()
    private val statisticsTracker =
        (BaseAnalyticsComponent.instance as DaggerBaseAnalyticsComponent).statisticsTracker()
    /**
     * Holds the subscriptions made in onCreate; it is disposed in onDestroy, and a disposed
     * CompositeDisposable also disposes anything added to it later.
     */
    private val disposables = CompositeDisposable()

    private lateinit var bottomNavigationView: BottomNavigationView

    /**
     * Set when the saved instance state is stale and has to be ignored.
     */
    private var cancelRestoreInstanceState = false

    /**
     * Ignores navigation item clicks that follow each other too quickly.
     */
    private val doubleNavigationItemSelectionPreventer = DoubleClickPreventer(300L, TimeUnit.MILLISECONDS)

    /**
     * Maps menu item ids to tabs; onNavigationItemSelected uses getValue, which throws
     * NoSuchElementException for an id missing here, so every bottom bar item must use one of
     * these three ids.
     */
    private val tabs = mapOf(
        HotelsTab.id to HotelsTab,
        FavoritesTab.id to FavoritesTab,
        ProfileTab.id to ProfileTab
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so that the restored fragments
        // and the inflated layout use it.
        setTheme(R.style.Theme_Calbelor)

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        if (isPhone()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // A bundle counts as stale when it exists while appLaunchedAsExpected is false; in this
        // class that flag is set to true only by the fragment-attach callback registered further
        // down.
        cancelRestoreInstanceState =
            if (savedInstanceState != null && !appLaunchTracker.appLaunchedAsExpected) {
                // Something wrong happened, stale saved instance state.
                true
            } else {
                false
            }

        if (cancelRestoreInstanceState) {
            // Clearing the bundle before super.onCreate keeps the framework from restoring
            // fragments out of it; the bundle stays non-null, so later checks also read
            // cancelRestoreInstanceState.
            savedInstanceState?.clear()
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.hl_activity_main)

        // Adjust overlay persistent bottom sheet
        findViewById<View>(R.id.overlay_persistent_bottom_sheet_frame)!!.apply {
            val actionBarHeight: Int
            val actionBarHeightTypedValue = TypedValue()
            val actionBarAttr = R.attr.actionBarSize
            actionBarHeight = if (theme.resolveAttribute(
                    actionBarAttr,
                    actionBarHeightTypedValue,
                    true
                )
            ) {
                TypedValue.complexToDimensionPixelSize(
                    actionBarHeightTypedValue.data,
                    resources.displayMetrics
                )
            } else {
                resources.getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material)
            }

            val bottomNavHeight = resources.getDimensionPixelSize(R.dimen.hl_bottom_nav_height)

            val statusBarHeight: Int
            // getIdentifier returns 0 when the platform defines no such dimension, and the padding
            // then falls back to 0.
            val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
            statusBarHeight = when {
                statusBarHeightId == 0 -> 0
                else -> resources.getDimensionPixelSize(statusBarHeightId)
            }

            // Only the status bar height is applied, as top padding, so the overlay sheet content
            // starts below the status bar.
            setPadding(0, statusBarHeight, 0, 0)
        }

        bottomNavigationView = findViewById(R.id.bottomNavigationView)!!

        bottomNavigationView.setOnNavigationItemSelectedListener(this)
        bottomNavigationView.setOnNavigationItemReselectedListener(this)

        findViewById<TextView>(R.id.installButton)!!.apply {
            // The install button is shown only when the app runs as an instant app.
            visibility = if (InstantApps.isInstantApp(this@MainActivity)) View.VISIBLE else View.GONE
            setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    (AppAnalyticsComponent.instance as DaggerAppAnalyticsComponent).appAnalytics()
                        .sendEvent(AppAnalyticsEvent.InstantAppInstallDialogOpened)

                    showInstallPrompt(this@MainActivity)
                }
            })
        }

        // A new Navigator, starting on the hotels tab, is built on a first launch or after stale
        // state was discarded; on an ordinary recreation the navigator already held by appRouter
        // is kept.
        if (savedInstanceState == null || cancelRestoreInstanceState) {
            appRouter.navigator = Navigator(
                TabsNavigation(HotelsTab, R.id.content_frame),
                OverlayNavigation(R.id.overlay_frame),
                SearchFormNavigation(R.id.search_form),
                ModalBottomSheetNavigation(R.id.modal_bottom_sheet),
                PersistentBottomSheetNavigation(R.id.persistent_bottom_sheet_frame),
                PersistentBottomSheetNavigation(R.id.overlay_persistent_bottom_sheet_frame)
            )
        }

        // The router holds the activity only weakly; its activity property reads through this
        // reference and is null once the reference is cleared.
        appRouter.activityRef = WeakReference(this)
        // Feeds each container the snapshots saved in onSaveInstanceState. Overlays are keyed by
        // class name, so when two overlays of the same class are open, both receive the single
        // entry written last.
        appRouter.activity?.let { activity ->
            appRouter.navigator?.run {
                tabsNavigation?.restoreSnapshots(activity, savedSnapshots)
                overlayNavigation?.run {
                    for (overlay in currentOverlays(activity)) {
                        if (overlay is SavableFragment) {
                            overlay.setInitialSnapshot(savedSnapshots[overlay.javaClass.name])
                        }
                    }
                }
                searchFormNavigation?.restoreSnapshots(activity, savedSnapshots)
                modalBottomSheetNavigation?.restoreSnapshots(activity, savedSnapshots)
                persistentBottomSheetNavigation?.restoreSnapshots(activity, savedSnapshots)
                overlayPersistentBottomSheetNavigation?.restoreSnapshots(activity, savedSnapshots)
            }
        }

        // Syncs the bar with the restored tab without calling the selection listeners.
        appRouter.navigator?.tabsNavigation?.currentTab()?.let(::setSelectedTab)

        permissionsDelegate.componentRef = WeakReference(this)
        permissionsDelegate.attachComponentStream.accept(this)
        deeplinkResolverViewDelegate.activity = this
        deeplinkResolverViewDelegate.deeplinkResolverPresenter.attachView(deeplinkResolverViewDelegate)

        // Tab switches announced by the router update the bar; setSelectedTab removes the
        // listeners first, so this does not call switchTab again.
        appRouter.observeNavigationEvents()
            .ofType(SwitchTabEvent::class.java)
            .subscribeBy {
                setSelectedTab(it.tab)
            }
            .addTo(disposables)

        // One-shot callback: the first fragment attached to this manager (child fragments are
        // ignored because recursive is false) marks the launch as expected and sends AppLaunch
        // once per activity instance.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentAttached(
                    fragmentManager: FragmentManager,
                    fragment: Fragment,
                    context: Context
                ) {
                    // unregister self
                    supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)

                    // track app launch
                    appLaunchTracker.appLaunchedAsExpected = true
                    statisticsTracker.trackEvent(StatisticsEvent.AppLaunch)
                }
            },
            false
        )

        calbelorActivityDelegate.run {
            gatesLogosPrefetcher.prefetchMainGatesLogos()
            nearestLocationsProvider.onAppUiShown()
            trackApplicationInstallIfNeeded()
            trackAnalyticsEvents()
            trackNavigationEvents()
            // The default currency and search result listening are set up only for the CALBELOR
            // app type.
            if (buildInfo.appType == BuildInfo.AppType.CALBELOR) {
                initDefaultCurrency()
                searchResultsNotifier.initSearchListening(this@MainActivity)
            }
            // urlSource is reset only when no screen is showing, that is, on a fresh start rather
            // than a recreation with screens restored.
            if (appRouter.currentScreen() == null) {
                appPreferences.urlSource.set("")
            }
            accountDataSynchronizer.startSync()
            favoritesSynchronizer.startSync()
        }

        // The launching intent is handled only when nothing is on screen, so a recreation with a
        // restored screen does not replay it.
        if (appRouter.currentScreen() == null) {
            launchFromIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // ACTION_MAIN intents are ignored here, so bringing the running app to the front leaves
        // the current screen as it is.
        intent.takeIf { it.action != Intent.ACTION_MAIN }?.let(::launchFromIntent)
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        // The self-assignment below goes through Window.setAttributes, which calls
        // onWindowAttributesChanged and so refreshes deviceInfo for the new window state.
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        // Re-apply the current window attributes
        window.attributes = window.attributes
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        deviceInfo.onConfigurationChanged(this)
    }

    /**
     * Both this callback and onConfigurationChanged refresh deviceInfo, so it also sees window
     * changes that are not configuration changes.
     */
    override fun onWindowAttributesChanged(params: WindowManager.LayoutParams?) {
        super.onWindowAttributesChanged(params)
        deviceInfo.onConfigurationChanged(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
        calbelorActivityDelegate.lastKnownLocationProvider.lastKnownLocationRequestTrigger.accept(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Fullscreen mode is saved as whether the HIDE_NAVIGATION bit is set in the decor view
        // flags; onRestoreInstanceState reads it back.
        outState.putBoolean(
            "fullscreen_mode",
            decorView().systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION != 0
        )
        // Snapshots go to the navigator's savedSnapshots rather than into outState, so they reach
        // the next onCreate only when that navigator is kept.
        appRouter.activity?.let { activity ->
            appRouter.navigator?.apply {
                val snapshots = mutableMapOf<String, Any?>()

                // The tab containers and both persistent sheets save their own entries, while
                // overlays, the search form and the modal sheet are saved here by hand, each keyed
                // by its fragment class name.
                tabsNavigation?.saveSnapshots(activity, snapshots)

                overlayNavigation?.run {
                    for (overlay in currentOverlays(activity)) {
                        if (overlay is SavableFragment) {
                            overlay.takeSnapshot().also { snapshot ->
                                snapshots[overlay.javaClass.name] = snapshot
                            }
                        }
                    }
                }

                // Only the fragment currently in the search form container is saved, and only if
                // it is a SavableFragment.
                searchFormNavigation?.run {
                    currentFragment(activity)?.let { fragment ->
                        if (fragment is SavableFragment) {
                            fragment.takeSnapshot().also { snapshot ->
                                snapshots[fragment.javaClass.name] = snapshot
                            }
                        }
                    }
                }

                modalBottomSheetNavigation?.run {
                    currentFragment(activity)?.let { fragment ->
                        if (fragment is SavableFragment) {
                            fragment.takeSnapshot().also { snapshot ->
                                snapshots[fragment.javaClass.name] = snapshot
                            }
                        }
                    }
                }

                persistentBottomSheetNavigation?.saveSnapshots(activity, snapshots)
                overlayPersistentBottomSheetNavigation?.saveSnapshots(activity, snapshots)

                savedSnapshots = snapshots
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        deeplinkResolverViewDelegate.deeplinkResolverPresenter.detachView()
        deeplinkResolverViewDelegate.activity = null
        permissionsDelegate.componentRef?.clear()
        permissionsDelegate.componentRef = null
        if (appRouter.activity == this) {
            appRouter.activityRef?.clear()
            appRouter.activityRef = null
        }
        disposables.dispose()
        calbelorActivityDelegate.disposables.clear()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // When the stale bundle was cleared, fullscreen is not restored and the flag is reset, so
        // a later recreation is judged afresh.
        if (cancelRestoreInstanceState) {
            cancelRestoreInstanceState = false
            return
        }
        savedInstanceState.let {
            // getBoolean returns false for a missing key, so a bundle without the flag leaves the
            // system UI untouched.
            if (it.getBoolean("fullscreen_mode")) {
                // Enter immersive fullscreen mode
                decorView().systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code used by the permissions delegate
        if (requestCode == 17) {
            // Each permission is paired with its grant result by index. Its subject is removed
            // from the delegate's map, so a second result for the same permission only logs an
            // error.
            permissions.forEachIndexed { index, permission ->
                val subject = permissionsDelegate.requestPermissionResultSubjects.remove(permission)
                if (subject == null) {
                    Log.e("MrButler", "Could not find result subject for $permission")
                } else {
                    // error throws IllegalStateException when the delegate's component reference
                    // is empty, as it is after onDestroy.
                    val component = permissionsDelegate.componentRef?.get() ?: error("Component not attached")
                    // A denial also records whether the system would show a rationale for this
                    // permission.
                    val result: PermissionCheckResult =
                        if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                            PermissionGranted(permission)
                        } else {
                            PermissionDenied(
                                permission,
                                ActivityCompat.shouldShowRequestPermissionRationale(component as Activity, permission)
                            )
                        }
                    subject.onSuccess(result)
                }
            }
        }
        // Checked for every request that includes ACCESS_FINE_LOCATION, whatever its request code;
        // locationRequested is set whether or not it was granted.
        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            val locationAllowed = grantResults.contains(PackageManager.PERMISSION_GRANTED)
            statisticsTracker.trackEvent(
                StatisticsEvent.LocationRequest,
                mapOf(StatisticsParam.LocationAllowed to locationAllowed)
            )
            analyticsPreferences.locationRequested.set(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result goes to the first non-null of the modal bottom sheet, the persistent bottom
        // sheet, the current overlay and the current screen; if none exists it is dropped.
        appRouter.run {
            (activity?.let { navigator?.modalBottomSheetNavigation?.currentFragment(it) }
                ?: activity?.let { navigator?.persistentBottomSheetNavigation?.currentBottomSheet(it) }
                ?: currentOverlay()
                ?: currentScreen())?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Back presses record HARDWARE as the search referrer, then the router alone handles back,
        // since super.onBackPressed is not called.
        calbelorActivityDelegate.appAnalyticsData.searchReferrerButton.let {
            it.set(it.serialize(SearchReferrerButton.HARDWARE))
        }
        appRouter.back()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // A second tap within 300 ms returns false, so the bar keeps its current selection.
        if (doubleNavigationItemSelectionPreventer.preventDoubleClick()) {
            return false
        }

        val tab = tabs.getValue(item.itemId)

        // When favorites are unavailable, returning false keeps the bar on the previous item and
        // the router is not asked to switch.
        if (tab == FavoritesTab &&
            !(CoreFavoritesComponent.instance as DaggerCoreFavoritesComponent).availability.isFavoritesAvailable()
        ) {
            return false
        }

        appRouter.switchTab(tab)
        return true
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        if (doubleNavigationItemSelectionPreventer.preventDoubleClick()) {
            return
        }
        // Reselecting the current tab is passed to the tabs navigation while the activity is still
        // attached to the router.
        appRouter.activity?.let { activity ->
            appRouter.navigator?.tabsNavigation?.reselectTab(activity)
        }
    }

    /**
     * Listeners are removed while selectedItemId is set, because setting it would otherwise call
     * onNavigationItemSelected, running the double-click check and switchTab again.
     */
    private fun setSelectedTab(tab: Tab) {
        bottomNavigationView.run {
            setOnNavigationItemSelectedListener(null)
            setOnNavigationItemReselectedListener(null)
            selectedItemId = tab.id
            setOnNavigationItemSelectedListener(this@MainActivity)
            setOnNavigationItemReselectedListener(this@MainActivity)
        }
    }

    /**
     * Checks run in a fixed order: the hotels action wins even when the intent carries data; then
     * any data URI goes to the deeplink resolver; then the favorites and tonight actions; then the
     * default. For example, an intent with a URI and an unknown action is resolved as a deeplink.
     */
    private fun launchFromIntent(intent: Intent) {
        // Launch parameters are tracked for every intent before any branch is taken.
        calbelorActivityDelegate.trackLaunchParams(this, intent)

        if (intent.action == "com.calbelor.action.LAUNCH_HOTELS_SCREEN") {
            appRouter.switchTab(HotelsTab)
            return
        }

        val data = intent.data
        if (data != null) {
            deeplinkResolverViewDelegate.dataStream.accept(data)
            return
        }

        when (intent.action) {
            "com.calbelor.action.LAUNCH_FAVORITES_SCREEN" -> {
                appRouter.launch(FavoritesTab)
                return
            }
            "com.calbelor.action.SEARCH_HOTELS_FOR_TONIGHT" -> {
                // The tonight action opens the root search form on the hotels tab, set to start
                // from the user's location.
                val dependencies = rootSearchFormFeatureDependencies()
                val fragment = RootSearchFormFragment().apply {
                    this.dependencies = dependencies
                    autoStartAction = com.calbelor.ui.screen.searchform.root.AutoStartAction.MY_LOCATION
                }
                appRouter.launch(HotelsTab, fragment)
                return
            }
        }

        // Default case: if the search stream currently holds a Search.Results value, the results
        // screen opens on the hotels tab; with no value or any other kind of search, the hotels
        // tab opens on its own.
        val search = searchRepository.searchStream

        if (search.hasValue() && search.value is Search.Results) {
            appRouter.launch(HotelsTab, SearchFragment.create(searchFeatureDependencies()))
        } else {
            appRouter.launch(HotelsTab)
        }
    }
}
