/*
 * Presents a hotel details screen: on attach it binds each emitted screen model to the view,
 * forwards analytics events, turns search errors into a message plus a return to the root screen,
 * and routes every view action to the router or to the interactors. Subscriptions are made through
 * subscribeUntilDetach, and screen-duration tracking starts in attachView and ends in detachView
 * or on close. A feature flag together with an A/B test state decides whether a floating main
 * action button is set up, what type it has, and when it is hidden. View actions only reach the
 * presenter once attachView has subscribed to them.
 */
package com.calbelor.ui.screen.hotel.main

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.R
import com.calbelor.analytics.Constants
import com.calbelor.analytics.app.AppAnalytics
import com.calbelor.analytics.app.AppAnalyticsData
import com.calbelor.analytics.app.AppAnalyticsEvent
import com.calbelor.api.error.ApiRequestError
import com.calbelor.core.hotel.HotelScreenInitialData
import com.calbelor.core.hotel.HotelSource
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsEvent
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsInteractor
import com.calbelor.ui.screen.hotel.browser.BrowserData
import com.calbelor.ui.screen.hotel.browser.BrowserSource
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmInitialData
import com.calbelor.ui.screen.hotel.di.dependencies.HotelFeatureExternalNavigator
import com.calbelor.ui.screen.hotel.main.adapter.HotelModelAdapterDelegates
import com.calbelor.ui.screen.hotel.main.auth.SwitchFavoriteStateAuthProcessor
import com.calbelor.ui.screen.hotel.main.model.HotelScreenInteractor
import com.calbelor.ui.screen.hotel.main.model.HotelScreenModel
import com.calbelor.ui.screen.hotel.main.model.MainActionType
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferView
import com.calbelor.ui.screen.hotel.main.segment.hotelbanner.HotelBannerView
import com.calbelor.ui.screen.hotel.main.segment.location.HotelLocationView
import com.calbelor.ui.screen.hotel.main.segment.reviews.ReviewsView
import com.calbelor.ui.screen.hotel.main.segment.suggestions.SuggestionsView
import com.calbelor.ui.screen.hotel.main.sharing.SharingInteractor
import com.calbelor.ui.screen.hotel.map.HotelMapView
import com.calbelor.ui.screen.hotel.offers.OffersComponent
import com.calbelor.ui.screen.hotel.offers.OffersConfirmInitialData
import com.calbelor.ui.screen.hotel.offers.OffersFragment
import com.calbelor.ui.screen.hotel.offers.view.upsale.UpsaleModel
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.hotel.reviews.ReviewsInitialData
import com.calbelor.ui.screen.hotel.streetview.HotelPanoramaViewFragment
import com.calbelor.ui.view.hotel.HotelListItemViewAction
import com.calbelor.ui.view.image.HotelPhotoViewAction
import com.calbelor.utils.kotlin.isOutdated
import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.abtests.HotelNavigation
import ru.cyvatix.abtests.HotelNavigation.HotelNavigationState
import timber.log.Timber

/**
 * Every collaborator comes in through the constructor, and the presenter drives a HotelScreenView
 * through BasePresenter.
 */
class HotelScreenPresenter(
    private val analytics: HotelAnalytics,
    private val application: Application,
    private val appAnalytics: AppAnalytics,
    private val appAnalyticsData: AppAnalyticsData,
    private val buildInfo: BuildInfo,
    private val deviceInfo: DeviceInfo,
    private val hotelAnalytics: HotelAnalytics,
    private val hotelAnalyticsData: HotelAnalyticsData,
    private val hotelAnalyticsInteractor: HotelAnalyticsInteractor,
    private val hotelFeatureExternalNavigator: HotelFeatureExternalNavigator,
    private val hotelOffersRepository: HotelOffersRepository,
    private val hotelScreenInteractor: HotelScreenInteractor,
    private val initialData: HotelScreenInitialData,
    private val profilePreferences: ProfilePreferences,
    private val router: HotelScreenRouter,
    private val rxSchedulers: RxSchedulers,
    private val searchRepository: SearchRepository,
    private val sharingInteractor: SharingInteractor,
    private val stringProvider: StringProvider,
    switchFavoriteStateAuthProcessor: SwitchFavoriteStateAuthProcessor,
    private val featureFlagsRepository: FeatureFlagsRepository,
    private val flagrAbTestRepository: AbTestRepository
) : BasePresenter<HotelScreenView>() {

    /**
     * The flag is read again on every access with no caching, so each check below sees its current
     * value.
     */
    val isHotelNavExpEnabled: Boolean
        get() = featureFlagsRepository.isEnabled(
            FeatureFlag.MONETIZATION_HOTEL_NAVIGATION_EXPERIMENT
        )

    /**
     * The A/B state is fetched again on each access, so several reads during one action may each
     * query the repository.
     */
    val hotelNavExpState: HotelNavigationState
        get() = flagrAbTestRepository.getTestState(HotelNavigation)

    /**
     * super.attachView runs first so the view is set before anything is bound or subscribed.
     */
    override fun attachView(view: HotelScreenView) {
        super.attachView(view)

        // This gives the button its initial type before any model arrives, and only while the
        // experiment flag is on.
        if (isHotelNavExpEnabled) {
            view.setupMainActionButton(hotelNavExpState.toMainActionType())
        }

        // This is paired with trackEnd in detachView and in the close actions handled by
        // handleViewActions.
        hotelAnalyticsData.screenDuration.trackStart()
        // doOnNext fills best-offer analytics on the emitting thread before the switch to the UI
        // scheduler. Only BasicContent and FullContent carry a bestOfferModel, and every other
        // model is passed through untouched.
        hotelScreenInteractor.hotelScreenModel
            .doOnNext { screenModel ->
                when (screenModel) {
                    is HotelScreenModel.BasicContent ->
                        hotelAnalyticsInteractor.fillBestOfferData(screenModel.bestOfferModel)
                    is HotelScreenModel.FullContent ->
                        hotelAnalyticsInteractor.fillBestOfferData(screenModel.bestOfferModel)
                    else -> Unit
                }
            }
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach({ model ->
                view.bindTo(model)
                // After each bind the main button is refreshed with the latest best offer, but
                // only for the two content variants and only while the flag is on.
                if (isHotelNavExpEnabled && (model is HotelScreenModel.BasicContent || model is HotelScreenModel.FullContent)) {
                    val type = hotelNavExpState.toMainActionType()
                    // The branches repeat because bestOfferModel is reached through a separate
                    // smart cast for each subclass.
                    when (model) {
                        is HotelScreenModel.BasicContent -> view.updateMainActionButton(
                            type,
                            model.bestOfferModel
                        )
                        is HotelScreenModel.FullContent -> view.updateMainActionButton(
                            type,
                            model.bestOfferModel
                        )
                        else -> Unit
                    }
                }
            })
        // doOnSubscribe starts the interactor's event observation at the moment this subscriber
        // attaches, and each event is then sent through analytics.sendEvent.
        hotelAnalyticsInteractor.analyticsEventsStream
            .doOnSubscribe { hotelAnalyticsInteractor.observeAnalyticsEvents() }
            .subscribeUntilDetach(analytics::sendEvent)
        // Only Search.Error values pass the filter. Failures of the stream itself are logged as
        // Timber warnings rather than shown.
        searchRepository.searchStream
            .ofType(Search.Error::class.java)
            .subscribeOn(rxSchedulers.io())
            .observeOn(rxSchedulers.ui())
            .subscribeUntilDetach(
                { error -> handleSearchError(error) },
                Timber::w
            )
        // All view actions arrive untyped and are dispatched by class in handleViewActions.
        view.observeViewActions().subscribeUntilDetach(::handleViewActions)
        // The open event is sent on every attach, including a re-attach of the same presenter.
        hotelAnalytics.sendEvent(HotelAnalyticsEvent.OnHotelOpen(initialData.hotelId))
    }

    /**
     * Duration tracking ends before super.detachView, while the presenter is still attached.
     */
    override fun detachView() {
        hotelAnalyticsData.screenDuration.trackEnd()
        super.detachView()
    }

    /**
     * The when is used as an expression, so the compiler requires a branch for every
     * HotelNavigationState. A new state cannot compile until it is mapped here.
     */
    private fun HotelNavigationState.toMainActionType(): MainActionType {
        return when (this) {
            HotelNavigationState.FLOATING_BUTTON_BOOKING -> MainActionType.CALL_TO_BOOK_BTN
            HotelNavigationState.FLOATING_BUTTON_ROOM_SELECT -> MainActionType.ROOM_SELECT_BTN
            HotelNavigationState.FLOATING_BUTTON_ROOM_SELECT_BOOKING_COM -> MainActionType.CHOOSE_ROOM_BTN
            HotelNavigationState.DEFAULT_FLOW -> MainActionType.NONE
        }
    }

    /**
     * When the device is offline the interactor is never called and the network message is shown.
     * Online, only failures reach the view, as the favorites error message, and success relies on
     * the screen model stream to reflect the change.
     */
    fun switchFavoriteState() {
        if (application.hasNetwork()) {
            hotelScreenInteractor.switchFavoriteState()
                .observeOn(rxSchedulers.ui())
                .subscribeUntilDetach(onError = {
                    view?.showError(stringProvider.getString(R.string.hl_favorites_switch_error))
                })
        } else {
            view?.showError(stringProvider.getString(R.string.hl_error_message_network))
        }
    }

    /**
     * Only an ApiRequestError of kind NETWORK produces the network message. Any other kind, or an
     * error of another type, produces the server message.
     */
    private fun handleSearchError(error: Search.Error) {
        val navigationError = error.error as? ApiRequestError
        view?.showError(
            stringProvider.getString(
                if (navigationError != null && navigationError.kind == ApiRequestError.Kind.NETWORK) {
                    R.string.hl_error_message_network
                } else {
                    R.string.hl_error_message_server
                }
            )
        )
        // Overlays and the persistent bottom sheet are closed before backToRoot, so none of them
        // stays on top of the root screen.
        router.appRouter.closeAllOverlays()
        router.appRouter.closePersistentBottomSheet()
        router.appRouter.backToRoot(true)
    }

    /**
     * The referrer is recorded as OTHER before routing, so the search form sees it when it opens.
     */
    private fun returnToSearchForm() {
        val searchReferrerButton = appAnalyticsData.searchReferrerButton
        searchReferrerButton.set(searchReferrerButton.serialize(Constants.SearchReferrerButton.OTHER))
        router.returnToSearchForm()
    }

    /**
     * Two when blocks run one after the other. The first uses boolean conditions and performs side
     * effects for a few actions, and the second is a type dispatch. OnOutdatedOfferClicked and
     * OnCloseClick match in both: for OnCloseClick, for example, the subscriptions are torn down
     * first and then handleHotelBackPressed runs.
     */
    private fun handleViewActions(viewAction: Any) {
        // The same browser source is passed to both the direct booking path and the room-select
        // browser path.
        val browserSource = BrowserSource.HOTEL
        when {
            // Outdated-offer details and the event are recorded here, and the alert itself is
            // shown by the second when.
            viewAction is BestOfferView.Actions.OnOutdatedOfferClicked -> {
                with(viewAction) {
                    hotelAnalyticsInteractor.fillOutdateOfferData(
                        roomId, gateId, searchTimeStamp, expirationTimeout, true
                    )
                }
                analytics.sendEvent(HotelAnalyticsEvent.OnOutOfDateBooking)
            }
            // Closing ends duration tracking, records whether the hotel is a favorite at that
            // moment, and sends the close event before any subscription is cleared.
            viewAction is HotelScreenActions.OnCloseWithBackPressed || viewAction is HotelScreenActions.OnCloseClick -> {
                hotelAnalyticsInteractor.apply {
                    analyticsData.screenDuration.trackEnd()
                    analyticsData.actualInFavorites
                        .set(favoritesRepository.isFavorite(initialData.hotelId))
                }
                analytics.sendEvent(HotelAnalyticsEvent.OnCloseHotelScreen)
                // This clears the subscriptions of each segment interactor and of the offers
                // repository. Subscriptions the presenter made with subscribeUntilDetach are not
                // touched here.
                with(hotelScreenInteractor) {
                    composite.clear()
                    hotelScreenPhaseInteractor.disposable?.dispose()
                    bestOfferInteractor.disposables.clear()
                    hotelLocationInteractor.resetCompositeDisposable()
                    hotelCardInteractor.resetCompositeDisposable()
                    hotelAppBarInteractor.resetCompositeDisposable()
                    favoriteInteractor.resetCompositeDisposable()
                    ratingsSegmentInteractor.resetCompositeDisposable()
                    reviewsInteractor.resetCompositeDisposable()
                    hotelInfoInteractor.resetCompositeDisposable()
                    hotelBannerInteractor.resetCompositeDisposable()
                    hotelAmenitiesInteractor.resetCompositeDisposable()
                    roomAmenitiesInteractor.resetCompositeDisposable()
                    suggestionsInteractor.resetCompositeDisposable()
                    hotelOffersRepository.disposables.clear()
                }
            }
        }
        when (viewAction) {
            is HotelScreenActions.OnRetryAfterError -> {
                // The hotel info observable is rebuilt first, so the segments re-observed
                // afterwards subscribe to the fresh stream. Each segment is reset before it
                // observes again, which drops the previous subscription before a new one is made.
                with(hotelScreenInteractor) {
                    hotelInfoRepository.hotelInfo = hotelInfoRepository.initHotelInfoObservable()
                    hotelInfoInteractor.resetCompositeDisposable()
                    hotelInfoInteractor.observeHotelInfo()
                    hotelBannerInteractor.resetCompositeDisposable()
                    hotelBannerInteractor.observeHotelBanner()
                    roomAmenitiesInteractor.resetCompositeDisposable()
                    roomAmenitiesInteractor.observeHotelAmenities()
                    hotelAmenitiesInteractor.resetCompositeDisposable()
                    hotelAmenitiesInteractor.observeHotelAmenities()
                    ratingsSegmentInteractor.resetCompositeDisposable()
                    ratingsSegmentInteractor.observeRatingData()
                    retryReviewsSearch()
                    suggestionsInteractor.resetCompositeDisposable()
                    suggestionsInteractor.observeSuggestions()
                    hotelScreenPhaseInteractor.observePhaseModel()
                }
                // Analytics observation is restarted the same way, with a reset followed by a new
                // observe call.
                with(hotelAnalyticsInteractor) {
                    resetCompositeDisposable()
                    observeAnalyticsEvents()
                }
            }
            is HotelScreenActions.OnShareClick -> {
                // Instant builds show an install prompt instead of sharing.
                if (buildInfo.isInstant) {
                    view?.showInstantAppInstallPrompt()
                } else {
                    // The waiting indicator turns on at subscription and off after success or
                    // error. A failure shows the share error and is logged.
                    sharingInteractor.share()
                        .subscribeOn(rxSchedulers.io())
                        .observeOn(rxSchedulers.ui())
                        .doOnSubscribe { view?.showWaiting(true) }
                        .doAfterTerminate { view?.showWaiting(false) }
                        .subscribeUntilDetach(
                            { view?.showShareChooser(it) },
                            {
                                view?.showShareError()
                                Timber.e(it)
                            }
                        )
                }
            }
            is HotelScreenActions.OnFavoriteClick -> {
                // Instant builds log the dialog opening and prompt for install. Phones, or a hotel
                // opened from results, toggle the favorite at once. Any other case asks for
                // confirmation first, and the confirmation is handled by
                // OnRemoveFromFavoritesConfirm.
                if (buildInfo.isInstant) {
                    appAnalytics.sendEvent(AppAnalyticsEvent.InstantAppInstallDialogOpened)
                    view?.showInstantAppInstallPrompt()
                } else if (deviceInfo.isPhone || initialData.source is HotelSource.Results) {
                    switchFavoriteState()
                } else {
                    // blockingFirst waits on the calling thread until hotelDataWithAllOffers emits
                    // its first value.
                    val hotel = hotelOffersRepository.hotelDataWithAllOffers.blockingFirst().hotel
                    view?.showDeleteFromFavoritesDialog(name = hotel.name)
                }
            }
            is HotelScreenActions.OnRemoveFromFavoritesConfirm -> {
                switchFavoriteState()
            }
            is HotelScreenActions.OnCloseClick -> {
                // This runs after the subscription teardown done in the first when.
                router.externalRouter.handleHotelBackPressed()
            }
            is HotelPhotoViewAction.PhotoClicked -> {
                router.openHotelPhotoGallery()
            }
            is HotelPhotoViewAction.PhotoViewed -> {
                // The swipe counter receives the id of each photo viewed.
                hotelAnalyticsData.appBarGallerySwipeCount.addData(viewAction.id)
            }
            is BestOfferView.Actions.OnRetryOffersSearch -> {
                returnToSearchForm()
            }
            is BestOfferView.Actions.OnShowPhotos -> {
                // Room photos are preferred, and an empty list falls back to the hotel gallery.
                if (viewAction.roomPhotos.isNotEmpty()) {
                    router.openRoomPhotoGallery(viewAction.roomType, viewAction.roomPhotos)
                } else {
                    router.openHotelPhotoGallery()
                }
            }
            is BestOfferView.Actions.OnBook -> {
                val offer = viewAction.offer
                val referrer = viewAction.referrer
                // uniqueOfferId combines the gate id and the room id: for gate id 3 and room id 10
                // it is 3 * 37 + 10 = 121. Booking confirmation opens only after fillBrowserData
                // succeeds, and a failure is only logged.
                hotelAnalyticsInteractor.fillBrowserData(
                    source = browserSource,
                    uniqueOfferId = offer.gate.id * 37 + offer.roomId
                )
                    .subscribeOn(rxSchedulers.io())
                    .observeOn(rxSchedulers.ui())
                    .subscribeUntilDetach(
                        { router.confirmBooking(BookingConfirmInitialData(offer, browserSource, referrer)) },
                        Timber::w
                    )
            }
            is BestOfferView.Actions.OnBookLoading -> {
                view?.showUnableBookOfferMessage()
            }
            is BestOfferView.Actions.OnUpdateOffers, is BestOfferView.Actions.OnChangeSearchParams -> {
                returnToSearchForm()
            }
            is BestOfferView.Actions.OnOutdatedOfferClicked -> {
                router.showOfferOutdatedAlert()
            }
            is BestOfferView.Actions.OnShowOffers -> {
                // This check reads the A/B state directly, without consulting
                // isHotelNavExpEnabled. Every state other than the booking-com room select takes
                // the offers-overlay path.
                if (hotelNavExpState != HotelNavigationState.FLOATING_BUTTON_ROOM_SELECT_BOOKING_COM) {
                    val isFinal = viewAction.isFinal
                    val referrer = viewAction.referrer
                    // A final search opens the offers overlay, while a search still running only
                    // shows the live-offers message.
                    if (isFinal) {
                        val offersInitialData = OffersConfirmInitialData(referrer)
                        // Analytics are marked before the overlay opens: offers viewed, the
                        // room-select referrer, then the open event.
                        router.analyticsData.offersViewed.set(true)
                        router.analyticsData.roomSelectReferrer.setData(offersInitialData.referrer)
                        router.analytics.sendEvent(HotelAnalyticsEvent.OnHotelRoomSelectOpened)
                        // The offers component is built with this screen's confirm data and handed
                        // to the fragment before the fragment is opened.
                        val offersComponent = router.hotelComponent.offersComponentBuilder()
                            .offersConfirmModule(OffersComponent.OffersConfirmModule(offersInitialData))
                            .build()
                        router.appRouter.openOverlay(OffersFragment().apply { initialComponent = offersComponent })
                    } else {
                        view?.showAllOffersLiveMessage()
                    }
                } else {
                    val isFinal = viewAction.isFinal
                    val offer = viewAction.offer
                    val referrer = viewAction.referrer
                    // The press is ignored unless the current search value is Search.Results.
                    val searchInfo = (searchRepository.searchStream.value as? Search.Results)?.searchInfo ?: return
                    // A browser can be opened only when the search is final and an offer is
                    // present, and otherwise the live-offers message is shown.
                    if (isFinal && offer != null) {
                        // For an outdated offer, the alert's callback returns the user to the
                        // search form.
                        if (offer.isOutdated(searchInfo)) {
                            router.showOfferOutdatedAlert({ returnToSearchForm() })
                        } else {
                            // When offline, the browser step is skipped and the network message is
                            // shown.
                            if (!application.hasNetwork()) {
                                view?.showError(stringProvider.getString(R.string.hl_error_message_network))
                            } else {
                                // Browser data is filled first, and then the first filtered hotel
                                // data is taken. If that stream completes without emitting,
                                // firstOrError makes the chain fail and the failure is only
                                // logged.
                                hotelAnalyticsInteractor.fillBrowserData(
                                    source = browserSource,
                                    uniqueOfferId = offer.gate.id * 37 + offer.roomId
                                )
                                    .subscribeOn(rxSchedulers.io())
                                    .flatMap {
                                        hotelOffersRepository.hotelDataWithFilteredOffers.firstOrError()
                                    }
                                    .observeOn(rxSchedulers.ui())
                                    .subscribeUntilDetach(
                                        { hotelDto ->
                                            val roomSelect = BrowserData.RoomSelect(
                                                offer.gate.id,
                                                if (offer.options.hotelWebsite) hotelDto.hotel.name else offer.gate.name,
                                                offer.roomId
                                            )
                                            // Analytics are recorded before openBrowser: browser
                                            // viewed, frame opened, referrer, and the room-select
                                            // event.
                                            router.analyticsData.browserViewed.set(true)
                                            router.analytics.sendEvent(HotelAnalyticsEvent.OnFrameOpened)
                                            val roomSelectReferrer = router.analyticsData.roomSelectReferrer
                                            roomSelectReferrer.set(roomSelectReferrer.serialize(referrer))
                                            router.analytics.sendEvent(HotelAnalyticsEvent.OnHotelBookingRoomSelect)
                                            router.openBrowser(roomSelect)
                                        },
                                        Timber::w
                                    )
                            }
                        }
                    } else {
                        view?.showAllOffersLiveMessage()
                    }
                }
            }
            is BestOfferView.Actions.OnUpsaleChecked -> {
                // Upsale usage is marked for any upsale model, even a type that changes neither
                // flag.
                hotelAnalyticsInteractor.analyticsData.upsaleUsage.set(true)
                with(hotelScreenInteractor.bestOfferInteractor) {
                    val upsaleModel = viewAction.model
                    if (upsaleModel is UpsaleModel.MealTypeUpsaleModel) {
                        // Only the flag matching the model type is inverted, so a meal upsale
                        // leaves the bed flag as it was.
                        isMealTypeUpsaleEnabled = !isMealTypeUpsaleEnabled
                    } else if (upsaleModel is UpsaleModel.BedTypeUpsaleModel) {
                        isBedTypeUpsaleEnabled = !isBedTypeUpsaleEnabled
                    }
                    // The old best-offer subscriptions are cleared before re-observing, so the
                    // best offer is recomputed with the new flags.
                    disposables.clear()
                    observeBestOfferModel()
                }
            }
            is ReviewsView.Actions.OnRetryAfterError -> {
                hotelScreenInteractor.retryReviewsSearch()
            }
            is ReviewsView.Actions.OnShowAllReviews -> {
                router.openReviewsScreen(ReviewsInitialData.FromAllReviewsButton)
            }
            is ReviewsView.Actions.OnReviewClick -> {
                router.openReviewsScreen(ReviewsInitialData.FromReview(viewAction.review))
            }
            is ReviewsView.Actions.OnReviewHighlightClick -> {
                router.openReviewsScreen(ReviewsInitialData.FromReviewHighlight(viewAction.review))
            }
            is ReviewsView.Actions.OnReviewsSwipe -> {
                // Position 0 is the starting card and is never counted as a swipe.
                if (viewAction.position > 0) {
                    hotelAnalyticsData.reviewsSwipeCount.addData(viewAction.position)
                }
            }
            is SuggestionsView.Actions.OnRetryAfterError -> {
                // Only the suggestions segment is reset and observed again, and the other segments
                // are left running.
                with(hotelScreenInteractor.suggestionsInteractor) {
                    resetCompositeDisposable()
                    observeSuggestions()
                }
            }
            is HotelListItemViewAction.Clicked -> {
                // The clicked suggestion opens as a new hotel screen with the Suggestions source,
                // keeping its list position and filtered state.
                router.externalRouter.openHotel(
                    HotelScreenInitialData(
                        hotelId = viewAction.model.hotel.hotel.id,
                        source = HotelSource.Results.Suggestions,
                        position = viewAction.model.positionInList,
                        isFiltered = viewAction.model.isFiltered
                    )
                )
            }
            is HotelLocationView.Action.OnMapClick -> {
                // Both map actions open the full map with nothing selected, and they differ only
                // in whether every POI is shown.
                router.showFullMap(showAllPois = false, HotelMapView.SelectedItem.None)
            }
            is HotelLocationView.Action.OnMorePoisClick -> {
                router.showFullMap(showAllPois = true, HotelMapView.SelectedItem.None)
            }
            is HotelLocationView.Action.OnStreetViewClick -> {
                router.appRouter.openOverlay(HotelPanoramaViewFragment.create(viewAction.hotelLocation, viewAction.hotelName))
            }
            is HotelLocationView.Action.OnDistancesShown -> {
                hotelAnalyticsData.hotelDistanceViewed.set(true)
            }
            is HotelLocationView.Action.OnAddressClick -> {
                view?.copyHotelAddressToClipboardAndShowToast(viewAction.address)
            }
            is HotelBannerView.Action.BannerClicked -> {
                // Nothing happens when the router has no activity.
                router.activity?.let { activity ->
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(viewAction.bannerUrl))
                    // Open the banner link only if some app can handle it
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(intent)
                    }
                }
            }
            is HotelModelAdapterDelegates.BestOfferDelegate.Actions.OnBestOfferAppear -> {
                // While the best-offer block is on screen the floating button is hidden, and it is
                // shown again when the block leaves. Both happen only when the flag is on and the
                // state is not DEFAULT_FLOW.
                if (isHotelNavExpEnabled && hotelNavExpState != HotelNavigationState.DEFAULT_FLOW) {
                    view?.showMainActionButton(false)
                }
            }
            is HotelModelAdapterDelegates.BestOfferDelegate.Actions.OnBestOfferDisappear -> {
                if (isHotelNavExpEnabled && hotelNavExpState != HotelNavigationState.DEFAULT_FLOW) {
                    view?.showMainActionButton(true)
                }
            }
        }
    }
}

/**
 * This returns false when the service is not a ConnectivityManager, when there is no active
 * network, or when that network is not connected.
 */
private fun Context.hasNetwork(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    return manager?.activeNetworkInfo?.isConnected == true
}
