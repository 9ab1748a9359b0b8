/*
 * Shows the hotel details screen as the view side of an MVP presenter taken from a Dagger
 * component. The component is built once and kept in a retained snapshot, together with the last
 * bound model, the app bar expanded flag and the main action button visibility, so they survive
 * configuration changes. Buttons, the adapter, the app bar and the photo pager push user actions
 * into one relay that the presenter reads through observeViewActions. The presenter calls back
 * into bindTo, the main action methods, dialogs and toasts. create() must set initialData and
 * externalRouter before the snapshot factory first runs.
 */
package com.calbelor.ui.screen.hotel.main

import android.animation.ArgbEvaluator
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.navigation.OnBackPressHandler
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.NonConfigurationInstanceHolder
import cyvatix.common.ui.util.NonConfigurationInstanceLazy
import cyvatix.common.ui.util.statusbar.StatusBarDecorator
import cyvatix.common.ui.util.statusbar.StatusBarDecoratorProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calbelor.R
import com.calbelor.analytics.Constants
import com.calbelor.analytics.app.di.AppAnalyticsComponent
import com.calbelor.analytics.di.BaseAnalyticsComponent
import com.calbelor.analytics.search.di.SearchAnalyticsComponent
import com.calbelor.api.di.NetworkComponent
import com.calbelor.api.di.NetworkKeysComponent
import com.calbelor.app.di.ApplicationComponent
import com.calbelor.core.account.sync.di.CoreAccountDataSyncComponent
import com.calbelor.core.developer.di.CoreDeveloperComponent
import com.calbelor.core.email.di.CoreFeedbackEmailComponent
import com.calbelor.core.favorites.di.CoreFavoritesComponent
import com.calbelor.core.filters.di.CoreFiltersComponent
import com.calbelor.core.hotel.HotelExternalRouter
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.core.location.di.CoreLocationComponent
import com.calbelor.core.profile.di.CoreProfileComponent
import com.calbelor.core.search.di.CoreSearchComponent
import com.calbelor.dependencies.impl.DaggerHotelFeatureDependenciesComponent
import com.calbelor.dependencies.navigator.FeatureNavigatorComponent
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.ui.Dialogs
import com.calbelor.ui.dialog.OnDismissDialogListener
import com.calbelor.ui.dialog.addBottomPadding
import com.calbelor.ui.fragment.AlertDialogFragment
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.ui.kotlin.DialogBuilder
import com.calbelor.ui.kotlin.DialogButtonBuilder
import com.calbelor.ui.screen.hotel.HotelScreenModule
import com.calbelor.ui.screen.hotel.analytics.RoomSelectReferrer
import com.calbelor.ui.screen.hotel.di.DaggerHotelComponent
import com.calbelor.ui.screen.hotel.di.HotelComponent
import com.calbelor.ui.screen.hotel.main.adapter.HotelDividerDecoration
import com.calbelor.ui.screen.hotel.main.adapter.HotelScreenAdapter
import com.calbelor.ui.screen.hotel.main.adapter.HotelScreenOffsetDecoration
import com.calbelor.ui.screen.hotel.main.model.HotelScreenModel
import com.calbelor.ui.screen.hotel.main.model.MainActionType
import com.calbelor.ui.screen.hotel.main.segment.appbar.HotelAppBarView
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferModel
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferView
import com.calbelor.ui.screen.hotel.main.segment.suggestions.SuggestionsModel
import com.calbelor.ui.screen.hotel.main.sharing.SharingDelegate
import com.calbelor.ui.screen.hotel.main.sharing.SharingViewModel
import com.calbelor.ui.view.hotel.HotelListItemViewAction
import com.calbelor.ui.view.hotel.isInMultiWindowMode
import com.calbelor.ui.view.hotel.isPhone
import com.calbelor.ui.view.hotel.isPortrait
import com.calbelor.ui.view.hotel.isTablet
import com.calbelor.ui.view.image.ImageRecyclerView
import com.calbelor.ui.view.recycler.animator.BaseListItemAnimator
import com.calbelor.utils.di.CoreUtilsComponent
import com.calbelor.utils.kotlin.showInstallPrompt
import com.jakewharton.rxrelay2.PublishRelay
import com.ixdelia.utils.BuildInfo
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.hl_fragment_hotel.*
import timber.log.Timber

class HotelFragment : BaseMvpFragment(), HotelScreenView, OnBackPressHandler {

    /**
     * Assigned only by create(); the snapshot factory reads both, so a read before create() sets
     * them throws UninitializedPropertyAccessException.
     */
    private lateinit var initialData: HotelScreenInitialData
    private lateinit var externalRouter: HotelExternalRouter

    private lateinit var sharingDelegate: SharingDelegate
    /**
     * Taken from the hosting activity in onActivityCreated and set back to null in onDetach; it
     * stays null when that activity is not a StatusBarDecoratorProvider.
     */
    private var statusBarDecorator: StatusBarDecorator? = null
    /**
     * Created by setupMainActionButton and dropped in onDestroyView after its visibility flag is
     * copied into the snapshot; while it is null, showMainActionButton and updateMainActionButton
     * do nothing.
     */
    private var mainActionDelegate: MainActionDelegate? = null

    /**
     * Holds only the dialog from the latest showWaiting(true) call; showWaiting(false) and
     * onDestroyView dismiss that one.
     */
    private var waitingDialog: DialogFragment? = null

    /**
     * The factory lambda builds the feature dependencies and then the hotel component, and wraps
     * them in a fresh snapshot. The holder comes from viewModels(), so it lives in this fragment's
     * ViewModelStore and outlives configuration changes.
     */
    private val nonConfigurationInstanceDelegate =
        NonConfigurationInstanceLazy<HotelScreenSnapshot>(
            {
                // Every dependency is read from a static instance, so all of these components must
                // already be set up when the snapshot is first built.
                val hotelFeatureDependencies = DaggerHotelFeatureDependenciesComponent.builder()
                    .appAnalyticsComponent(AppAnalyticsComponent.instance)
                    .applicationComponent(ApplicationComponent.instance)
                    .baseAnalyticsComponent(BaseAnalyticsComponent.instance)
                    .coreAccountDataSyncComponent(CoreAccountDataSyncComponent.instance)
                    .coreDeveloperComponent(CoreDeveloperComponent.instance)
                    .coreFavoritesComponent(CoreFavoritesComponent.instance)
                    .coreFeedbackEmailComponent(CoreFeedbackEmailComponent.instance)
                    .coreFiltersComponent(CoreFiltersComponent.instance)
                    .coreLocationComponent(CoreLocationComponent.instance)
                    .coreProfileComponent(CoreProfileComponent.instance)
                    .coreSearchComponent(CoreSearchComponent.instance)
                    .coreUtilsComponent(CoreUtilsComponent.instance)
                    .featureNavigatorComponent(FeatureNavigatorComponent.instance)
                    .calbelorSdkComponent(CalbelorSdkComponent.instance)
                    .networkComponent(NetworkComponent.instance)
                    .networkKeysComponent(NetworkKeysComponent.instance)
                    .searchAnalyticsComponent(SearchAnalyticsComponent.instance)
                    .build()
                // A new snapshot starts in Loading with appBarExpanded false; mainActionSavedState
                // keeps its null default, so the first setupMainActionButton has nothing to
                // restore.
                HotelScreenSnapshot(
                    DaggerHotelComponent.builder()
                        .hotelScreenModule(HotelScreenModule())
                        .hotelFeatureDependencies(hotelFeatureDependencies)
                        .initialData(initialData)
                        .externalRouter(externalRouter)
                        .build(),
                    HotelScreenModel.Loading,
                    false
                )
            },
            viewModels<NonConfigurationInstanceHolder>()
        )
    /**
     * Every read goes through the delegate, and restoreStateFromSnapshot can replace the value
     * through forcedValue.
     */
    private val retainedSnapshot by nonConfigurationInstanceDelegate

    /**
     * The first read builds the whole component graph through the factory above, so it depends on
     * create() having run.
     */
    val component: HotelComponent get() = retainedSnapshot.component

    /**
     * Only phones use the support action bar.
     */
    override fun hasSupportActionBar() = context.isPhone()

    /**
     * PublishRelay never terminates and emits only to its current subscribers, so actions pushed
     * before the presenter subscribes are lost. The relay is shared by the adapter, the buttons,
     * the merged app bar and photo streams, the main action delegate and the fragment's own
     * listener.
     */
    private val screenActions = PublishRelay.create<Any>()
    override fun observeViewActions(): Observable<Any> = screenActions
    /**
     * Lazy because requireContext() fails before attach; this is the start colour for
     * ArgbEvaluator, reached at collapsing progress 0.
     */
    private val iconColorExpanded by lazy {
        ContextCompat.getColor(requireContext(), android.R.color.white)
    }
    /**
     * End colour of the icon blend, reached at collapsing progress 1.
     */
    private val iconColorCollapsed by lazy {
        ContextCompat.getColor(requireContext(), R.color.text_primary)
    }
    private val colorEvaluator = ArgbEvaluator()

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.hl_fragment_hotel

    /**
     * Built with the fragment, so the same adapter is reattached each time the view is recreated.
     */
    private val hotelScreenAdapter = HotelScreenAdapter(screenActions)

    /**
     * The presenter comes from the retained component, so this is often the first read that runs
     * the snapshot factory.
     */
    override fun createPresenter(): MvpPresenter<HotelScreenView> =
        component.hotelPresenter()

    /**
     * The loop unwraps ContextWrapper layers until it finds an Activity. A context that is not a
     * ContextWrapper ends the loop and reaches the exception, which names that last context.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Walk up the context wrappers to the hosting activity
        var context = requireContext()
        while (context is ContextWrapper) {
            if (context is Activity) {
                statusBarDecorator = (context as? StatusBarDecoratorProvider)?.statusBarDecorator
                return
            }
            context = context.baseContext
        }
        throw IllegalArgumentException("Can not extract activity from context $context")
    }

    /**
     * Dropping the reference means the detached fragment no longer points at the activity's
     * decorator.
     */
    override fun onDetach() {
        statusBarDecorator = null

        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetched again on each view creation; onDestroyView disposes its subscription and clears
        // it.
        sharingDelegate = component.sharingDelegate()

        // Set restored state for views
        (snapshot as HotelScreenSnapshot?)?.let { restoredSnapshot ->
            val expanded = restoredSnapshot.appBarExpanded
            // The app bar is restored without animation; collapsingLayout takes a collapsed flag,
            // hence the negation. Binding the stored model shows the last content straight away.
            appBarLayout.setExpanded(expanded, false)
            collapsingLayout.updateCollapsingState(!expanded, false)
            bindTo(restoredSnapshot.model)
        }

        // The offset decoration is added before the divider decoration.
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = BaseListItemAnimator()
            adapter = hotelScreenAdapter

            addItemDecoration(HotelScreenOffsetDecoration(resources))
            addItemDecoration(HotelDividerDecoration(context))
        }

        // Both favorites buttons are shown only when the app type is CALBELOR; in any other build
        // they stay gone whatever the collapsing progress.
        val buildInfo = ApplicationComponent.instance.buildInfo()
        // Favorite controls exist only in the CALBELOR app type.
        favoritesBtn.isVisible = buildInfo.appType == BuildInfo.AppType.CALBELOR

        addToFavoritesBtn.apply {
            isVisible = buildInfo.appType == BuildInfo.AppType.CALBELOR

            // Each accepted click emits OnFavoriteClick into the shared relay.
            setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    screenActions.accept(HotelScreenActions.OnFavoriteClick)
                }
            })
        }

        // Paired with onActivityDestroyed in onDestroyView, so the router holds the activity only
        // while this view exists.
        component.hotelScreenRouter().onActivityCreated(requireActivity())

        (appBar as HotelAppBarView).setNavigationMode(
            if (context.isPhone()) {
                // Phones pass 1 and every other device passes 0.
                1
            } else {
                0
            }
        )
        closeHotelBtn.apply {
            // Visible only when both checks hold: on a tablet, with the screen opened from
            // HotelSource.Results. On a phone it is gone whatever the source.
            isGone = !(this@HotelFragment.context.isTablet() && component.initialData().source is HotelSource.Results)

            setOnClickListener(object : MonkeySafeClickListener() {
                override fun onSafeClick(v: View) {
                    screenActions.accept(HotelScreenActions.OnCloseClick)
                }
            })
        }

        // An offset of 0 means fully expanded; any scroll away records false, and the snapshot
        // keeps the value for the next view.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            retainedSnapshot.appBarExpanded = verticalOffset == 0
        })

        // App bar and photo pager actions are forwarded into the same relay. An error is logged
        // with Timber.w and ends this merged subscription.
        Observable.merge(
            (appBar as HotelAppBarView).appBarActions,
            hotelCardView.findViewById<ImageRecyclerView>(R.id.photoPagerView).viewActions
        ).subscribeBy(
            onError = Timber::w,
            onNext = screenActions::accept
        ).keepUntilDestroy()

        // At progress 0 the icons get iconColorExpanded and at 1 iconColorCollapsed; at 0.5
        // ArgbEvaluator returns the colour halfway between them. The shadow alpha follows progress
        // directly.
        collapsingLayout.collapsingProgressStream.subscribeBy(
            onError = Timber::w,
            onNext = { progress ->
                (appBar as HotelAppBarView).setCollapsingProgress(progress)
                val iconColor =
                    colorEvaluator.evaluate(progress, iconColorExpanded, iconColorCollapsed) as Int
                shareHotelBtn.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)
                closeHotelBtn.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)
                appBar?.navigationIcon?.setColorFilter(
                    iconColor,
                    PorterDuff.Mode.SRC_ATOP
                )
                favoritesBtn.apply {
                    // favoritesBtn grows in as the bar collapses: at progress 0.25 its alpha and
                    // scale are 0.25.
                    alpha = progress
                    scaleX = progress
                    scaleY = progress
                }
                appBarShadow?.alpha = progress
                addToFavoritesBtn.apply {
                    // addToFavoritesBtn does the reverse: at progress 0.25 its alpha and scale are
                    // 0.75.
                    alpha = 1 - progress
                    scaleX = 1 - progress
                    scaleY = 1 - progress
                    // At exactly 1 the button is hidden as well as scaled to zero; it still needs
                    // the CALBELOR app type, as in onViewCreated.
                    isVisible =
                        progress != 1f && ApplicationComponent.instance.buildInfo().appType == BuildInfo.AppType.CALBELOR
                }
            }
        ).keepUntilDestroy()

        // Orientation and split-view state are recorded each time the view is created, so a
        // rotation updates them.
        AppAnalyticsComponent.instance.appAnalyticsData().screenOrientation.data =
            activity.isPortrait()
        AppAnalyticsComponent.instance.appAnalyticsData().splitView.set(isInMultiWindowMode(activity))

        // The fragment listens to its own relay. A click on a hotel list item while the model is
        // FullContent with loaded suggestions writes that hotel's id into the suggestions model.
        // That object sits in the retained snapshot, so the change persists there.
        screenActions.subscribeBy(
            onError = Timber::w,
            onNext = { viewAction ->
                if (viewAction is HotelListItemViewAction.Clicked) {
                    (retainedSnapshot.model as? HotelScreenModel.FullContent)
                        ?.suggestionsModel?.let { suggestionsModel ->
                            if (suggestionsModel is SuggestionsModel.SuggestionsLoaded) {
                                suggestionsModel.lastOpenedHotel = viewAction.model.hotel.hotel.id
                            }
                        }
                }
            }
        ).keepUntilDestroy()
    }

    /**
     * The main action visibility is saved into the snapshot before the delegate is nulled. If its
     * relay holds no value yet, the saved state becomes null and nothing is restored later.
     */
    override fun onDestroyView() {
        sharingDelegate.disposable?.dispose()
        sharingDelegate.disposable = null
        // Ends the router's activity link set up in onViewCreated.
        component.hotelScreenRouter().onActivityDestroyed()
        waitingDialog?.dismiss()
        retainedSnapshot.mainActionSavedState = mainActionDelegate?.let { delegate ->
            delegate.shouldShowMainAction.value?.let(MainActionDelegate::SavedState)
        }
        mainActionDelegate?.showHideDisposable?.dispose()
        mainActionDelegate = null
        super.onDestroyView()
    }

    /**
     * The model is stored first, so the snapshot always holds the last bound state, including
     * Loading.
     */
    override fun bindTo(model: HotelScreenModel) {
        retainedSnapshot.model = model
        when (model) {
            is HotelScreenModel.Loading -> {
                // Loading only hides the list; the card and app bar keep whatever they showed
                // before.
                recyclerView.isGone = true
            }

            is HotelScreenModel.BasicContent -> {
                // BasicContent and FullContent bind the same views in the same way.
                recyclerView.isVisible = true
                hotelScreenAdapter.setData(model)
                hotelCardView.bindTo(model.hotelCardModel)
                addToFavoritesBtn.isSelected = model.favoriteModel.isInFavorites
                (appBar as HotelAppBarView).bindTo(model.appBarModel)
            }

            is HotelScreenModel.FullContent -> {
                recyclerView.isVisible = true
                hotelScreenAdapter.setData(model)
                hotelCardView.bindTo(model.hotelCardModel)
                addToFavoritesBtn.isSelected = model.favoriteModel.isInFavorites
                (appBar as HotelAppBarView).bindTo(model.appBarModel)
            }
        }
    }

    /**
     * Returns the live snapshot object itself, whose fields keep changing while the fragment runs.
     */
    override fun takeSnapshot(): Any = retainedSnapshot

    override fun restoreStateFromSnapshot(snapshot: Any) {
        // Any other snapshot type fails this cast with ClassCastException.
        nonConfigurationInstanceDelegate.forcedValue = snapshot as HotelScreenSnapshot
    }

    /**
     * The close action is emitted first and false is returned afterwards, so the back press is
     * reported as not handled here.
     */
    override fun onBackPressedHandled() =
        false.also { screenActions.accept(HotelScreenActions.OnCloseWithBackPressed) }

    override fun showError(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }

    override fun showInstantAppInstallPrompt() {
        showInstallPrompt(requireActivity())
    }

    /**
     * Nothing happens when the fragment has no activity. The message resource is used as a format
     * string with hotelName as its argument. The first button is Cancel with no listener; the
     * second emits OnRemoveFromFavoritesConfirm.
     */
    override fun showDeleteFromFavoritesDialog(hotelName: String) {
        activity?.let { activity ->
            val builder = DialogBuilder(MaterialAlertDialogBuilder(activity)).apply {
                title = baseBuilder.context.getString(R.string.hl_favorites_remove_hotel_dialog_title)
                message = getString(R.string.hl_favorites_remove_hotel_dialog_message).format(hotelName)
                firstButtonBuilder = DialogButtonBuilder(context.resources).apply {
                    buttonText = resources.getString(R.string.hl_dialog_cancel)
                }
                secondButtonBuilder = DialogButtonBuilder(context.resources).apply {
                    buttonText = resources.getString(R.string.hl_dialog_remove)
                    buttonListener = {
                        screenActions.accept(HotelScreenActions.OnRemoveFromFavoritesConfirm)
                    }
                }
            }
            // When a title is set, a custom title view inflated from hl_dialog_title replaces the
            // builder's default title.
            if (builder.title != null) {
                val titleInflater =
                    builder.baseBuilder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val titleView = titleInflater.inflate(R.layout.hl_dialog_title, null) as TextView
                titleView.text = builder.title
                builder.baseBuilder.setCustomTitle(titleView)
            }
            // One dismiss listener serves both buttons; it can receive the dialog only after
            // create() produces it below.
            val listener = OnDismissDialogListener()
            val inflater = builder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogView = inflater.inflate(R.layout.hl_dialog_twobutton, null)
            dialogView.findViewById<TextView>(R.id.message).text = builder.message
            builder.createButton(dialogView, R.id.first_btn, listener, builder.firstButtonBuilder)
            builder.createButton(dialogView, R.id.second_btn, listener, builder.secondButtonBuilder)
            builder.baseBuilder.setView(dialogView)
            val dialog = builder.baseBuilder.create()
            listener.setDialog(dialog)
            // The dialog is wrapped in AlertDialogFragment and committed immediately, allowing
            // state loss. An exception is only logged at debug level and the dialog simply does
            // not appear; with no fragmentManager nothing is shown.
            val dialogFragment = AlertDialogFragment.create(dialog, null)
            fragmentManager?.let { manager ->
                val transaction = manager.beginTransaction()
                transaction.add(dialogFragment, null)
                try {
                    transaction.commitNowAllowingStateLoss()
                } catch (e: Exception) {
                    Timber.d("Cant open dialog %s", AlertDialogFragment::class.java.simpleName)
                }
            }
        }
    }

    /**
     * The toast uses the application context rather than the fragment's context.
     */
    override fun showShareError() {
        val context = requireContext()
        Toast.makeText(
            context.applicationContext,
            context.getString(R.string.hl_error_toast_while_sharing),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Each true call stores a new dialog over the old field value.
     */
    override fun showWaiting(isWaiting: Boolean) {
        if (isWaiting) {
            waitingDialog = Dialogs.showShareWaitingDialog(requireActivity())
        } else {
            waitingDialog?.dismiss()
        }
    }

    override fun showShareChooser(model: SharingViewModel) {
        // The HOTEL referrer is passed along with the sharing model.
        sharingDelegate.showSharing(requireActivity(), Constants.ShareReferrer.HOTEL, model)
    }

    override fun showMainActionButton(show: Boolean) {
        // Pushes the wanted visibility into the delegate's relay; it is dropped while no delegate
        // exists.
        mainActionDelegate?.shouldShowMainAction?.accept(show)
    }

    /**
     * Each call builds a new delegate, and any visibility saved in the snapshot by onDestroyView
     * is replayed into it first. For the three button types the list gets bottom padding equal to
     * the standard offset plus the button height, so the last item is not hidden under the button.
     * For example, an offset of 16px and a height of 48px give 64px. Only these types subscribe to
     * show/hide.
     */
    override fun setupMainActionButton(buttonType: MainActionType) {
        mainActionDelegate = MainActionDelegate(
            screenActions = screenActions,
            button = mainActionBtn,
            recyclerView = recyclerView
        ).also { mainActionDelegate ->
            retainedSnapshot.mainActionSavedState?.run {
                mainActionDelegate.shouldShowMainAction.accept(shouldShowMainAction)
            }
            when (buttonType) {
                MainActionType.NONE -> {
                    // NONE resets the bottom padding to 0 and never subscribes to show/hide.
                    recyclerView.addBottomPadding(0)
                }

                MainActionType.CALL_TO_BOOK_BTN,
                MainActionType.ROOM_SELECT_BTN,
                MainActionType.CHOOSE_ROOM_BTN -> {
                    val standardOffset = recyclerView.resources.getDimensionPixelSize(R.dimen.hl_standard_offset)
                    val buttonSize = recyclerView.resources.getDimensionPixelSize(R.dimen.hl_button_height)
                    recyclerView.addBottomPadding(standardOffset + buttonSize)

                    mainActionDelegate.subscribeForShowHide()
                }
            }
        }
    }

    /**
     * The visibility flag is read once at the start; it is true only when the relay holds exactly
     * true, so no value counts as hidden.
     */
    override fun updateMainActionButton(buttonType: MainActionType, bestOfferModel: BestOfferModel) {
        mainActionDelegate?.run {
            val isMainActionButtonShowing = shouldShowMainAction.value == true

            when (buttonType) {
                MainActionType.NONE -> {
                    //no-op
                }

                // For the call-to-book button, the Initial state shows a loading action with its
                // price. Live books the live offer. Final books the offer unless it has expired,
                // and then reports the outdated offer instead. None of these three cases changes
                // the button's visibility.
                MainActionType.CALL_TO_BOOK_BTN -> {
                    when (bestOfferModel) {
                        is BestOfferModel.BestOfferInitial -> {
                            updateBookButtonState(
                                price = bestOfferModel.price,
                                actions = BestOfferView.Actions.OnBookLoading
                            )
                        }

                        is BestOfferModel.BestOfferLive -> {
                            updateBookButtonState(
                                price = bestOfferModel.offerModel.price,
                                actions = BestOfferView.Actions.OnBook(
                                    offer = bestOfferModel.offer,
                                    referrer = RoomSelectReferrer.FLOATING_BUTTON
                                )
                            )
                        }

                        is BestOfferModel.BestOfferFinal -> {
                            val offerModel = bestOfferModel.offerModel

                            updateBookButtonState(
                                price = bestOfferModel.offerModel.price,
                                actions = when {
                                    // The outdated action carries the room, gate, search timestamp
                                    // and expiration timeout, so the presenter can handle the
                                    // stale offer.
                                    offerModel.isOutdated() -> BestOfferView.Actions.OnOutdatedOfferClicked(
                                        offerModel.roomId,
                                        offerModel.gateId,
                                        bestOfferModel.searchTimestamp,
                                        offerModel.expirationTimeout
                                    )

                                    else -> BestOfferView.Actions.OnBook(
                                        offer = bestOfferModel.offer,
                                        referrer = RoomSelectReferrer.FLOATING_BUTTON
                                    )
                                }
                            )
                        }

                        is BestOfferModel.BestOfferNotAvailable -> {
                            // NotAvailable shows its reason, and the button's visibility follows
                            // the current show flag.
                            updateNotAvailableButton(bestOfferModel.reason)
                            button.isVisible = isMainActionButtonShowing
                        }

                        is BestOfferModel.Error -> {
                            // An Error marks the action as unconfigured and removes the button
                            // from layout in all three button types.
                            isMainActionConfigured = false
                            button.isGone = true
                        }
                    }
                }

                // Room select never passes an offer; only the final flag changes, and visibility
                // always follows the current show flag.
                MainActionType.ROOM_SELECT_BTN -> {
                    when (bestOfferModel) {
                        is BestOfferModel.BestOfferInitial -> {
                            updateRoomSelectButton(isBestOfferFinal = false, offerModel = null)
                            button.isVisible = isMainActionButtonShowing
                        }
                        is BestOfferModel.BestOfferLive -> {
                            updateRoomSelectButton(isBestOfferFinal = false, offerModel = null)
                            button.isVisible = isMainActionButtonShowing
                        }
                        is BestOfferModel.BestOfferFinal -> {
                            updateRoomSelectButton(isBestOfferFinal = true, offerModel = null)
                            button.isVisible = isMainActionButtonShowing
                        }
                        is BestOfferModel.BestOfferNotAvailable -> {
                            updateNotAvailableButton(bestOfferModel.reason)
                            button.isVisible = isMainActionButtonShowing
                        }
                        BestOfferModel.Error -> {
                            isMainActionConfigured = false
                            button.isGone = true
                        }
                    }
                }

                // Choose room forces the button visible for Initial, Live and Final, whatever the
                // show flag. It passes the offer for Live and Final, and null for Initial.
                MainActionType.CHOOSE_ROOM_BTN -> {
                    when (bestOfferModel) {
                        is BestOfferModel.BestOfferInitial -> {
                            updateRoomSelectButton(isBestOfferFinal = false, offerModel = null)
                            button.apply {
                                isVisible = true
                            }
                        }

                        is BestOfferModel.BestOfferFinal -> {
                            updateRoomSelectButton(isBestOfferFinal = true, offerModel = bestOfferModel.offer)
                            button.isVisible = true
                        }
                        is BestOfferModel.BestOfferLive -> {
                            updateRoomSelectButton(isBestOfferFinal = false, offerModel = bestOfferModel.offer)
                            button.isVisible = true
                        }
                        is BestOfferModel.BestOfferNotAvailable -> {
                            // Only NotAvailable respects the show flag for this button type.
                            updateNotAvailableButton(bestOfferModel.reason)
                            button.apply {
                                isVisible = isMainActionButtonShowing
                            }
                        }
                        BestOfferModel.Error -> {
                            isMainActionConfigured = false
                            button.isGone = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Short toast centred on screen, built on the application context.
     */
    override fun showAllOffersLiveMessage() {
        val context = requireContext()
        Toast.makeText(
            context.applicationContext,
            context.getString(R.string.hl_all_offers_live_message),
            Toast.LENGTH_SHORT
        ).apply {
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }

    /**
     * Same centred short toast as showAllOffersLiveMessage, with the initial-offer message.
     */
    override fun showUnableBookOfferMessage() {
        val context = requireContext()
        Toast.makeText(
            context.applicationContext,
            context.getString(R.string.hl_book_offer_initial_message),
            Toast.LENGTH_SHORT
        ).apply {
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }

    /**
     * The clip is plain text labelled "Address"; the confirmation toast is shown after the clip is
     * set.
     */
    override fun copyHotelAddressToClipboardAndShowToast(address: String) {
        val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Address", address))

        val context = requireContext()
        Toast.makeText(
            context.applicationContext,
            context.getString(R.string.hl_address_copied_to_clipboard),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * One mutable instance is shared by the lazy delegate, takeSnapshot and the view callbacks, so
     * writes to its fields are seen everywhere. The component field is the only one fixed at
     * construction.
     */
    private data class HotelScreenSnapshot(
        val component: HotelComponent,
        var model: HotelScreenModel,
        var appBarExpanded: Boolean,
        var mainActionSavedState: MainActionDelegate.SavedState? = null
    )

    companion object {
        /**
         * Only this factory sets the two lateinit fields that the snapshot factory needs to build
         * the component.
         */
        fun create(
            initialData: HotelScreenInitialData,
            externalRouter: HotelExternalRouter
        ) = HotelFragment().apply {
            this.initialData = initialData
            this.externalRouter = externalRouter
        }
    }

}
