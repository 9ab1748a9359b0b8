/*
 * Hosts an in-app browser screen: a presenter pushes BrowserViewModel states into bindTo, which
 * switches between a placeholder (offer price or gate logo) and a hosted BrowserWebView, while
 * button clicks, back presses and web view events all flow back through one PublishRelay exposed
 * as eventStream. The component and the last bound model sit in a BrowserScreenSnapshot held
 * through NonConfigurationInstanceLazy, so onViewCreated can replay the last state when the view
 * is rebuilt. The web view is created on first bind, restored from the Bundle captured in
 * onCreate, and detached and destroyed in onDestroyView together with the router link, sharing
 * subscription and waiting dialog. initialComponent has to be assigned before the snapshot is
 * first read.
 */
package com.calbelor.ui.screen.hotel.browser

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import cyvatix.common.navigation.OnBackPressHandler
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import com.facebook.drawee.backends.pipeline.Fresco
import com.calbelor.R
import com.calbelor.analytics.Constants
import com.calbelor.api.ImageUrlProvider
import com.calbelor.ui.Dialogs
import com.calbelor.ui.dialog.isRtl
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.screen.hotel.browser.view.placeholder.PlaceHolderViewModel
import com.calbelor.ui.screen.hotel.browser.view.webview.BrowserWebView
import com.calbelor.ui.screen.hotel.browser.view.webview.WebViewModel
import com.calbelor.ui.screen.hotel.main.sharing.SharingDelegate
import com.calbelor.ui.screen.hotel.main.sharing.SharingViewModel
import com.calbelor.ui.view.hotel.isLandscape
import com.calbelor.utils.kotlin.showInstallPrompt
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.android.synthetic.main.hl_fragment_browser.*
import timber.log.Timber

class BrowserFragment : BaseMvpFragment(), BrowserView, OnBackPressHandler {

    override fun getLayoutId(): Int = R.layout.hl_fragment_browser

    /**
     * The factory reads initialComponent, so that lateinit property must be set before the
     * snapshot is first created, or the read throws UninitializedPropertyAccessException; the
     * model starts as null until the first bindTo.
     */
    private val nonConfigurationInstanceDelegate = NonConfigurationInstanceLazy(
        { BrowserScreenSnapshot(initialComponent, null) },
        viewModels<NonConfigurationInstanceHolder>()
    )

    private val retainedSnapshot by nonConfigurationInstanceDelegate

    override fun restoreStateFromSnapshot(snapshot: Any) {
        // Overrides the lazily built snapshot with one handed back by the base class; the cast
        // throws ClassCastException if the object is not a BrowserScreenSnapshot.
        nonConfigurationInstanceDelegate.forcedValue = snapshot as BrowserScreenSnapshot
    }

    override fun takeSnapshot(): Any = retainedSnapshot

    override fun createPresenter() = component.presenter()

    override val eventStream: Observable<Any> get() = eventRelay

    /**
     * A PublishRelay does not replay, so events accepted before the presenter subscribes to
     * eventStream are dropped.
     */
    private val eventRelay = PublishRelay.create<Any>()

    lateinit var initialComponent: BrowserComponent

    private val gateLogoWidth by lazy {
        resources.getDimensionPixelSize(R.dimen.hl_browser_gate_logo_width)
    }

    private val gateLogoHeight by lazy {
        resources.getDimensionPixelSize(R.dimen.hl_browser_gate_logo_height)
    }

    /**
     * Read from the snapshot rather than initialComponent, so after a restore the retained
     * component is the one used for presenter, router and sharing.
     */
    val component: BrowserComponent get() = retainedSnapshot.component

    override fun bindTo(model: BrowserViewModel) {
        // Stored before rendering so onViewCreated can replay it; because Error is stored too, a
        // rebuilt view shows the toast again and emits OnErrorShown a second time.
        retainedSnapshot.browserViewModel = model
        when (model) {
            is BrowserViewModel.DeeplinkLoading -> {
                browserAppBar.bindTo(model.appBarModel)
                bindPlaceholder(model.placeHolderViewModel)
            }
            is BrowserViewModel.ContentLoading -> {
                browserAppBar.bindTo(model.appBarModel)
                bindPlaceholder(model.placeHolderViewModel)
                // The web view is attached here while bindPlaceholder keeps its container hidden,
                // so the page loads behind the placeholder until Content arrives.
                bindWebView(model.webViewModel)
            }
            is BrowserViewModel.Content -> {
                browserAppBar.bindTo(model.appBarModel)
                bindWebView(model.webViewModel)
                // Content is the only state that reveals the container hidden by bindPlaceholder.
                offerPlaceHolderGroup.isVisible = false
                simpleGateLogoPlaceHolderGroup.isVisible = false
                webViewContainer.isVisible = true
            }
            is BrowserViewModel.Error -> {
                val context = requireContext()
                Toast.makeText(
                    context.applicationContext,
                    context.getString(R.string.hl_error_deeplink_loading),
                    Toast.LENGTH_SHORT
                ).show()
                eventRelay.accept(BrowserEvent.OnErrorShown)
            }
        }
    }

    private var webView: BrowserWebView? = null
    private var webViewSavedState: Bundle? = null

    private fun bindWebView(webViewModel: WebViewModel) {
        // An attached web view makes later binds no-ops, so repeated ContentLoading and Content
        // states neither re-add the view nor duplicate the subscriptions below; a newer
        // webViewModel is ignored.
        if (webView?.parent != null) return
        // Reuses a detached instance if one is kept, otherwise builds one from the current
        // context.
        val webView = webView ?: context?.let { BrowserWebView(it, webViewModel) }
        (webViewSavedState)?.let { webView?.restoreState(it) }
        this.webView = webView
        webViewContainer.addView(
            webView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // Every web view event reaches the presenter; the two subscriptions below are extra
        // filtered views of the same stream for local UI updates.
        webView?.eventStream
            ?.subscribe(eventRelay::accept, Timber::w)
            ?.keepUntilDestroy()
        webView?.eventStream
            ?.filter { it is BrowserWebView.LoadingProgressEvent }
            ?.map { it as BrowserWebView.LoadingProgressEvent }
            ?.subscribe(
                { event ->
                    // Run the extra scripts once the page has fully loaded
                    if (event.progress == 100) {
                        webViewModel.additionalJs?.forEach {
                            webView?.evaluateJavascript(it, null)
                        }
                    }
                    browserAppBar.updateLoadingProgress(event.progress)
                },
                Timber::w
            )
            ?.keepUntilDestroy()
        webView?.eventStream
            ?.filter { it is BrowserWebView.PageLoadingEvent }
            ?.map { it as BrowserWebView.PageLoadingEvent }
            ?.subscribe(
                {
                    // Re-evaluated on each page loading event; this.webView is the field, not the
                    // local captured above.
                    menuBack.isEnabled = this.webView?.canGoBack() ?: false
                    menuForward.isEnabled = this.webView?.canGoForward() ?: false
                },
                Timber::w
            )
            ?.keepUntilDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The WebView writes its history into outState, which onCreate later keeps for bindWebView
        // to restore.
        webView?.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with onActivityDestroyed in onDestroyView, so the router holds the activity only
        // while the view exists.
        component.router()
            .onActivityCreated(requireActivity())
        sharingDelegate = component.sharingDelegate()
        // Replays the retained model so a recreated view shows the same state without waiting for
        // the presenter.
        retainedSnapshot.browserViewModel?.let { bindTo(it) }
        // In right-to-left layouts the arrow icons are swapped so back still points toward the
        // reading start.
        view.isRtl().let {
            menuBack.setImageResource((if (!it) R.drawable.hl_ic_back else R.drawable.hl_ic_forward))
            menuForward.setImageResource((if (!it) R.drawable.hl_ic_forward else R.drawable.hl_ic_back))
        }
        menuBack.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                webView?.goBack()
            }
        })
        menuForward.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                webView?.goForward()
            }
        })
        menuRefresh.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                webView?.reload()
            }
        })
        menuShare.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                eventRelay.accept(BrowserEvent.OnShareClicked)
            }
        })
        menuHelp.setOnClickListener(object : MonkeySafeClickListener() {
            override fun onSafeClick(v: View) {
                eventRelay.accept(BrowserEvent.OnHelpClicked)
            }
        })
        // Anything smaller than a large screen counts as a phone
        val isPhone = getContext()?.let {
            // For example a normal-size layout maps to a phone and a large or xlarge layout does
            // not; a null context counts as not a phone.
            when (it.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
                Configuration.SCREENLAYOUT_SIZE_LARGE, Configuration.SCREENLAYOUT_SIZE_XLARGE -> false
                else -> true
            }
        } ?: false
        if (isPhone && getContext()?.isLandscape() == true) {
            // Phones in landscape: hide the gate logo and pin the offer placeholder below the app bar
            gateLogoView.isVisible = false
            // clone copies the layout's current constraints, connect pins the offer placeholder
            // top to the app bar bottom, and applyTo writes them back; the cast throws if the root
            // view is not a ConstraintLayout.
            ConstraintSet().apply {
                (view as ConstraintLayout).let {
                    clone(it)

                    connect(
                        R.id.offerPlaceHolder,
                        ConstraintSet.TOP,
                        R.id.browserAppBar,
                        ConstraintSet.BOTTOM
                    )
                    applyTo(it)
                }
            }
        }
        // A missing connectivity service, no active network or a disconnected one all count as
        // offline; the toast is only a notice and setup carries on.
        if ((requireContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
                .let { it?.activeNetworkInfo?.isConnected } != true
        ) {
            val context = requireContext()
            Toast.makeText(
                context.applicationContext,
                context.getString(R.string.hl_error_message_network, *emptyArray<Any>()),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private var waitingDialog: DialogFragment? = null

    override fun setHelpVisible(visible: Boolean) {
        menuHelp.isVisible = visible
    }

    override fun setShareVisible(visible: Boolean) {
        menuShare.isVisible = visible
    }

    override fun onBackPressedHandled(): Boolean {
        eventRelay.accept(BrowserEvent.OnBackPressed)
        return false
    }

    override fun onDestroyView() {
        // Cancels any sharing work still running so it cannot call back into a destroyed view.
        sharingDelegate.disposable?.dispose()
        sharingDelegate.disposable = null
        waitingDialog?.dismiss()
        component.router().onActivityDestroyed()
        webView?.let {
            (it.parent as ViewGroup).removeView(it)
            it.destroy()
        }
        // Clearing the field lets the next bindWebView build a fresh view for the new container.
        webView = null
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept until bindWebView runs, which may be well after onCreate once a ContentLoading or
        // Content state arrives.
        webViewSavedState = savedInstanceState
    }

    override fun showInstantAppInstallPrompt() {
        showInstallPrompt(requireActivity())
    }

    private lateinit var sharingDelegate: SharingDelegate

    override fun showShareChooser(model: SharingViewModel) =
        sharingDelegate.showSharing(
            context = requireActivity(),
            referrer = Constants.ShareReferrer.BROWSER,
            model = model
        )

    override fun showShareError() {
        val context = requireContext()
        Toast.makeText(
            context.applicationContext,
            context.getString(R.string.hl_error_toast_while_sharing),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun showShareLoading(isLoading: Boolean) {
        if (isLoading) {
            // Keeping the dialog lets a later false call or onDestroyView dismiss it.
            waitingDialog = Dialogs.showShareWaitingDialog(requireActivity())
        } else {
            waitingDialog?.dismiss()
        }
    }

    /**
     * The mutable model field is what bindTo updates and onViewCreated replays.
     */
    data class BrowserScreenSnapshot(
        val component: BrowserComponent,
        var browserViewModel: BrowserViewModel?
    )

    private fun bindPlaceholder(model: PlaceHolderViewModel) {
        /**
         * Offer shows the priced placeholder, Review and RoomSelect show only the gate logo, and
         * the web view container stays hidden in every case.
         */
        offerPlaceHolderGroup.isVisible = model is PlaceHolderViewModel.Offer
        simpleGateLogoPlaceHolderGroup.isVisible =
            model is PlaceHolderViewModel.Review || model is PlaceHolderViewModel.RoomSelect
        webViewContainer.isVisible = false

        when (model) {
            is PlaceHolderViewModel.Offer -> {
                priceView.text = model.offerPrice
                titleView.text = getString(R.string.hl_browser_place_holder_tip)
                val nights = model.nights
                // nights both picks the plural form and fills it, so 3 yields the quantity form
                // for 3 with 3 inserted.
                nightsCount.text =
                    resources.getQuantityString(R.plurals.hl_price_for_nights, nights, nights)
                // Passing the old controller lets Fresco reuse it rather than build a new pipeline
                // for every bind.
                gateLogoView.setController(
                    Fresco.newDraweeControllerBuilder()
                        .setUri(gateLogoUrl(model.gateId))
                        .setOldController(gateLogoView?.controller)
                        .build()
                )
            }
            is PlaceHolderViewModel.RoomSelect -> bindSimpleGateLogoPlaceholder(model.gateId)
            is PlaceHolderViewModel.Review -> bindSimpleGateLogoPlaceholder(model.gateId)
        }
    }

    private fun bindSimpleGateLogoPlaceholder(gateId: Int) {
        simpleGateLogoView.setController(
            Fresco.newDraweeControllerBuilder()
                .setUri(gateLogoUrl(gateId))
                .setOldController(simpleGateLogoView?.controller)
                .build()
        )
    }

    private fun gateLogoUrl(gateId: Int): String {
        val width = gateLogoWidth
        val height = gateLogoHeight
        val gravity = ImageUrlProvider.Gravity.CENTER
        // Masks uiMode to its night bits, so only an explicit night setting selects the night
        // image folder.
        val isNightMode = (requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        // With width 120, height 60, gateId 42 in day mode the path segments are hl_gates, 120, 60
        // and 42--center.png, sized by the same dimensions that gateLogoWidth and gateLogoHeight
        // load.
        return Uri.Builder()
            .scheme("https")
            .authority("images.cdn.example")
            .appendPath(if (isNightMode) "hl_gates_night" else "hl_gates")
            .appendPath(width.toString())
            .appendPath(height.toString())
            .appendPath("$gateId--${gravity.name.toLowerCase()}.png")
            .toString()
    }
}
