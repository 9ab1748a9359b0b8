/*
 * Opens the hotel feature's secondary screens and dialogs. For each screen it builds a
 * subcomponent from hotelComponent with that screen's initial data, attaches it to a new fragment
 * and opens the fragment as an overlay through appRouter. Several methods also set a flag in
 * analyticsData or send an analytics event. The outdated-offer dialog needs the activity held by
 * baseScreenRouter, so onActivityCreated must have been called first. returnToSearchForm closes
 * the hotel overlays and rebuilds search parameters from the repository.
 */
package com.calbelor.ui.screen.hotel

import androidx.fragment.app.FragmentActivity
import cyvatix.common.navigation.AppRouter
import com.calbelor.R
import com.calbelor.api.model.HotelReview
import com.calbelor.api.model.RoomType
import com.calbelor.core.hotel.HotelExternalRouter
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.model.createDefaultSearchFormData
import com.calbelor.sdk.model.params.AdditionalData
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.ui.Dialogs
import com.calbelor.ui.dialog.OnDismissDialogListener
import com.calbelor.ui.dialog.TwoButtonDialogContent
import com.calbelor.ui.dialog.TwoButtonDialogFactory
import com.calbelor.ui.screen.hotel.reviews.isBooking
import com.calbelor.ui.fragment.AlertDialogFragment
import com.calbelor.ui.navigation.BaseScreenRouter
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsEvent
import com.calbelor.ui.screen.hotel.browser.BrowserComponent
import com.calbelor.ui.screen.hotel.browser.BrowserData
import com.calbelor.ui.screen.hotel.browser.BrowserFragment
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmComponent
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmFragment
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmInitialData
import com.calbelor.ui.screen.hotel.di.HotelComponent
import com.calbelor.ui.screen.hotel.di.dependencies.HotelFeatureExternalNavigator
import com.calbelor.ui.screen.hotel.gallery.GalleryComponent
import com.calbelor.ui.screen.hotel.gallery.GalleryFragment
import com.calbelor.ui.screen.hotel.gallery.GalleryInitialData
import com.calbelor.ui.screen.hotel.map.HotelMapComponent
import com.calbelor.ui.screen.hotel.map.HotelMapFragment
import com.calbelor.ui.screen.hotel.map.HotelMapView
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.hotel.reviews.ReviewsComponent
import com.calbelor.ui.screen.hotel.reviews.ReviewsFragment
import com.calbelor.ui.screen.hotel.reviews.ReviewsInitialData
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers

/**
 * Dependencies are injected through the constructor; every method reaches its screens through
 * hotelComponent and appRouter rather than touching fragments directly.
 */
class HotelScreenRouter(
    val analytics: HotelAnalytics,
    val analyticsData: HotelAnalyticsData,
    val appRouter: AppRouter,
    private val externalNavigator: HotelFeatureExternalNavigator,
    val externalRouter: HotelExternalRouter,
    val hotelComponent: HotelComponent,
    private val hotelOffersRepository: HotelOffersRepository,
    private val profilePreferences: ProfilePreferences,
    val rxSchedulers: RxSchedulers,
    val strings: StringProvider
) {

    /**
     * Tracks the current activity for the dialog path; it is the only source for the activity
     * property and for showOfferOutdatedAlert.
     */
    private val baseScreenRouter = BaseScreenRouter.Impl()

    /**
     * Null whenever no activity is connected, so callers must handle the absent case.
     */
    val activity: FragmentActivity?
        get() = baseScreenRouter.activity

    /**
     * With the defaults, the update button returns to the search form and the cancel button only
     * closes the dialog.
     */
    fun showOfferOutdatedAlert(
        updateListener: () -> Unit = { returnToSearchForm() },
        cancelListener: () -> Unit = {}
    ) {
        // If no activity is connected, the whole call does nothing and no dialog appears.
        baseScreenRouter.activity?.let { baseActivity ->
            val updateDialogListener = OnDismissDialogListener(updateListener)
            val cancelDialogListener = OnDismissDialogListener(cancelListener)
            val twoButtonDialogContent = TwoButtonDialogContent(
                title = R.string.hl_dialog_offer_outdated_title,
                message = R.string.hl_dialog_offer_outdated_message,
                firstBtnTxtId = R.string.hl_dialog_cancel,
                secondBtnTxtId = R.string.hl_dialog_update,
                firstBtnClickListener = cancelDialogListener,
                secondBtnClickListener = updateDialogListener
            )
            val dialog = TwoButtonDialogFactory(baseActivity).createDialog(twoButtonDialogContent)
            // The listeners get the dialog only after it exists, because the dialog is built from
            // content that already holds those same listeners.
            updateDialogListener.setDialog(dialog)
            cancelDialogListener.setDialog(dialog)
            val dialogFragment = AlertDialogFragment.create(dialog)
            // The fixed tag is passed with the fragment so this dialog can be told apart in the
            // fragment manager.
            Dialogs.show(dialogFragment, baseActivity.supportFragmentManager, OFFER_OUTDATED_ALERT_DIALOG_TAG)
        }
    }

    /**
     * The analytics event is sent before the overlay opens, so it is recorded even if opening
     * fails later.
     */
    fun confirmBooking(confirmInitialData: BookingConfirmInitialData) {
        analytics.sendEvent(HotelAnalyticsEvent.OnConfirmOpened)
        val component = hotelComponent
            .bookingConfirmComponentBuilder()
            .bookingConfirmModule(BookingConfirmComponent.BookingConfirmModule(confirmInitialData))
            .build()
        // The component is assigned inside apply, before the fragment goes to appRouter, so the
        // fragment has its dependencies when it is added.
        appRouter.openOverlay(
            BookingConfirmFragment().apply { initialComponent = component }
        )
    }

    fun onActivityCreated(activity: FragmentActivity) {
        // The latest activity replaces any earlier one, even while older screens are still
        // counted. Each onActivityCreated call must be matched by one onActivityDestroyed call.
        // Otherwise the count never reaches zero and the activity reference is never released.
        baseScreenRouter.onActivityCreated(activity)
    }

    fun onActivityDestroyed() {
        // The activity reference is released only when the last connected screen is gone
        baseScreenRouter.onActivityDestroyed()
    }

    /**
     * Also used by openReviewLink, which passes review data wrapped as BrowserData.Review.
     */
    fun openBrowser(data: BrowserData) {
        val component = hotelComponent
            .browserComponentBuilder()
            .browserDataModule(BrowserComponent.BrowserDataModule(data))
            .build()
        appRouter.openOverlay(
            BrowserFragment().apply { initialComponent = component }
        )
    }

    fun openHotelPhotoGallery() {
        // Sets the app-bar gallery flag; openRoomPhotoGallery sets a separate room flag instead.
        analyticsData.appBarGalleryOpened.set(true)
        val component = hotelComponent
            .galleryComponentBuilder()
            .galleryDataModule(GalleryComponent.GalleryDataModule(GalleryInitialData.HotelPhotos))
            .build()
        appRouter.openOverlay(
            GalleryFragment().apply { initialComponent = component }
        )
    }

    /**
     * linkParams takes precedence over the gate's own link. If both are null, nothing opens and
     * the result is null; otherwise the result is Unit. For example, a null linkParams with gate
     * link "x" opens "x".
     */
    fun openReviewLink(reviewGate: HotelReview.Gate, linkParams: String?): Unit? =
        (linkParams ?: reviewGate.link)
            ?.let { url ->
                if (reviewGate.isBooking()) {
                    // The reviews flag is set only for gates that isBooking accepts, and only when
                    // a URL exists.
                    analyticsData.bookingReviewsViewed.set(true)
                }
                openBrowser(BrowserData.Review(reviewGate.id, reviewGate.name, url))
            }

    fun openReviewsScreen(initialData: ReviewsInitialData) {
        val component = hotelComponent
            .reviewsComponentBuilder()
            .reviewsDataModule(ReviewsComponent.ReviewsDataModule(initialData))
            .build()
        appRouter.openOverlay(
            ReviewsFragment().apply { initialComponent = component }
        )
    }

    /**
     * Unlike the hotel gallery, this carries the room type, which may be null, and an explicit
     * list of photo ids.
     */
    fun openRoomPhotoGallery(type: RoomType?, roomPhotos: List<Long>) {
        val component = hotelComponent
            .galleryComponentBuilder()
            .galleryDataModule(GalleryComponent.GalleryDataModule(GalleryInitialData.RoomPhotos(type, roomPhotos)))
            .build()
        // The flag is set after the component is built but before the overlay opens.
        analyticsData.roomGalleryViewed.set(true)
        appRouter.openOverlay(
            GalleryFragment().apply { initialComponent = component }
        )
    }

    /**
     * Closes every overlay and the persistent bottom sheet first, so no hotel screen stays on top
     * of the search form.
     */
    fun returnToSearchForm() {
        appRouter.closeAllOverlays()
        appRouter.closePersistentBottomSheet()
        // Both repository reads block the calling thread. If searchParams yields null, default
        // form data built from strings is used instead.
        externalNavigator.openSearchForm(
            (hotelOffersRepository.searchParams.blockingGet()
                ?: createDefaultSearchFormData(strings))
                .let { params ->
                    val hotel = hotelOffersRepository.hotelDataWithAllOffers.blockingFirst().hotel
                    // The copy keeps all other search fields. It replaces the destination with the
                    // hotel's city but carries over metaSearchRequired from the previous
                    // destination. It also sets the profile currency and a selection holding only
                    // this hotel's id.
                    params.copy(
                        destinationData = DestinationData.City(
                            hotel.city.copy(metaSearchRequired = params.destinationData.metaSearchRequired)
                        ),
                        additionalData = AdditionalData(
                            currency = profilePreferences.currency.get(),
                            selection = listOf(hotel.id)
                        )
                    )
                },
            false
        )
    }

    /**
     * showAllPois and the selected item are both packed into the map's initial data; the
     * map-viewed flag is set before opening.
     */
    fun showFullMap(showAllPois: Boolean, selectedItem: HotelMapView.SelectedItem) {
        val component = hotelComponent.mapComponentBuilder()
            .initialDataModule(
                HotelMapComponent.InitialDataModule(HotelMapComponent.InitialData(showAllPois, selectedItem))
            )
            .build()
        analyticsData.mapViewed.set(true)
        appRouter.openOverlay(
            HotelMapFragment().apply { initialComponent = component }
        )
    }

    private companion object {
        /**
         * Used only as the fragment tag in showOfferOutdatedAlert.
         */
        private const val OFFER_OUTDATED_ALERT_DIALOG_TAG = "OFFER_OUTDATED_ALERT_DIALOG_TAG"
    }
}
