/*
 * Builds the flat list of result screen entries from the latest hotels and serves as the combining
 * function for the interactor's combineLatest. It reads search state through the interactor's
 * processor. In a hotel search it groups the searched hotel, the suggestions and the other hotels,
 * each under a title. Otherwise it lists the hotels, with a custom selection first when one
 * applies. It then may add a closable distance card and a footer card, and on phones it may put
 * one filter card at the top. The trigger value carries no data and only forces a rebuild.
 */
package com.calbelor.ui.screen.search.list.interactor

import cyvatix.common.filters.base.Filter

import com.calbelor.common.search.isActiveSortOrFilterReviewsCount
import com.calbelor.core.filters.Sort
import com.calbelor.sdk.model.GodHotel
import com.calbelor.sdk.model.params.DestinationData
import com.calbelor.ui.screen.search.list.ResultsItemModel
import com.calbelor.ui.view.hotel.HotelListItemViewModel
import com.ixdelia.utils.BuildInfo

import io.reactivex.functions.BiFunction

import java.util.ArrayList

internal class StartObservingCombineLatestFunction<T1, T2, R>(
    private val interactor: ResultsListInteractor
) : BiFunction<T1, T2, R> {

    /**
     * The casts are unchecked. They hold because the interactor passes the hotel list and the Unit
     * trigger, and R is the item list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2): R {
        val hotels = t1 as List<GodHotel>
        val startEvent = t2 as Unit

        val processor = interactor.processor
        // Inside run and apply, add, addAll and size act on the list being built, and the other
        // unqualified names resolve against the processor.
        val items = processor.run {
            // The capacity leaves room for titles and cards on top of one entry per hotel.
            ArrayList<Any>(hotels.size + 10).apply {
                if (checkDefaultHotelSearch()) {
                    val targetHotelId = searchParams.destinationData.hotelId
                    val modelTargetHotel = hotels.asSequence()
                        .firstOrNull { it.hotel.id == targetHotelId }
                        ?.let { godHotel ->
                            HotelListItemViewModel(
                                godHotel,
                                buildInfo.appType == BuildInfo.AppType.CALBELOR && !buildInfo.isInstant,
                                favoritesRepository.isFavorite(godHotel.hotel.id),
                                profilePreferences.currency.get(),
                                searchParams,
                                profilePreferences.totalPricePerNight.get(),
                                unitSystem = profilePreferences.unitSystem.get(),
                                showReviewsCountBadge = filtersRepository.isActiveSortOrFilterReviewsCount(),
                                isFiltered = isFiltered(godHotel),
                            )
                        }
                    // When the searched hotel is missing from the results, neither it nor its
                    // group title is added.
                    if (modelTargetHotel != null) {
                        ResultsItemModel.GroupTitle(
                            stringProvider.getString(com.calbelor.R.string.hl_results_title_hotel_search)
                        ).let(::add)
                        modelTargetHotel.let(::add)
                    }
                    val suggestions = suggestions(searchRepository)
                    // This is null when there are no suggestion ids or none of them is in the
                    // results. Suggested hotels keep the order of the hotel list, not the order of
                    // the ids.
                    val modelSuggestions = if (suggestions.isNotEmpty()) {
                        hotels.asSequence()
                            .filter { suggestions.contains(it.hotel.id) }
                            .takeIf { it.any() }
                            ?.let { it.toItemModels(offsetCount = 1) }
                    } else {
                        null
                    }
                    if (modelSuggestions != null) {
                        ResultsItemModel.GroupTitle(
                            stringProvider.getString(com.calbelor.R.string.hl_results_title_hotel_search_suggestions)
                        ).let(::add)
                        addAll(modelSuggestions)
                    }
                    val otherTargetHotelId = searchParams.destinationData.hotelId
                    val otherSuggestions = suggestions(searchRepository)
                    // Other hotels exclude the searched hotel and every suggested id. The offset
                    // is the count of entries already added. For example, a title, the target, a
                    // title and two suggestions give 5.
                    val modelOthers = sequenceOf<HotelListItemViewModel>() +
                        hotels
                            .asSequence()
                            .filter { it.hotel.id != otherTargetHotelId && !otherSuggestions.contains(it.hotel.id) }
                            .toItemModels(offsetCount = size)
                    if (modelOthers.any()) {
                        ResultsItemModel.GroupTitle(
                            stringProvider.getString(com.calbelor.R.string.hl_results_title_hotel_search_other)
                        ).let(::add)
                        // In a hotel search the closable card sits right after the others title
                        // and before those hotels.
                        if (checkClosableDistanceFilterCard(hotels)) {
                            add(ResultsItemModel.ClosableDistanceFilter)
                        }
                        addAll(modelOthers)
                    }
                } else {
                    // A custom selection applies only to destinations that are not hotels, that
                    // have a selection and whose sort is still in its initial state. A null sort
                    // counts as not initial.
                    val customSelection = (searchParams.destinationData !is DestinationData.Hotel &&
                        searchParams.additionalData.selection != null) &&
                        (filtersRepository.sort?.inInitialState() ?: false)

                    if (customSelection) {
                        // This cannot throw, since customSelection already required a non-null
                        // selection.
                        val selection = checkNotNull(searchParams.additionalData.selection)
                        // Selected hotels go first, in the order of the selection
                        addAll(
                            selection.asSequence()
                                .mapNotNull { hotelId -> hotels.find { it.hotel.id == hotelId } }
                                .toItemModels(offsetCount = 0)
                        )
                        // The remaining hotels keep list order. Selected ids absent from the
                        // results were skipped, so 3 ids with 2 found give an offset of 2.
                        addAll(
                            hotels
                                .asSequence()
                                .filter { !selection.contains(it.hotel.id) }
                                .toItemModels(offsetCount = this.size)
                        )
                    } else {
                        addAll(hotels.asSequence().toItemModels(offsetCount = 0))
                    }
                }
                // Outside hotel search the closable card goes in at index 5, after the first five
                // entries. A top card added later shifts it to index 6.
                if (!checkDefaultHotelSearch() && checkClosableDistanceFilterCard(hotels)) {
                    add(5, ResultsItemModel.ClosableDistanceFilter)
                }

                // AdjustFilters is appended when hotels exist and filters are enabled, and
                // ToughFilters when there are no hotels. Nothing is added when hotels exist but
                // filters are off or absent.
                if (hotels.isNotEmpty() && filtersRepository.filters?.isEnabled == true) {
                    this.add(this.size, ResultsItemModel.AdjustFilters)
                } else if (hotels.isEmpty()) {
                    this.add(this.size, ResultsItemModel.ToughFilters)
                }

                // At most one card goes in at index 0, and it is added last so that it stays
                // first. The first match wins: the distance card, then the rating filter, then the
                // price filter. A null sort counts as not by price. With a price sort, all ratings
                // at 0 and the price filter available, no card is added.
                if (!deviceInfo.isTablet && !checkDefaultHotelSearch()) {
                    if (checkTopDistanceCard()) {
                        add(0, ResultsItemModel.DistanceFilter)
                    } else {
                        val showRatingFilter = filtersRepository.sort?.type == Sort.Type.ByPrice &&
                            hotels.any { it.hotel.rating > 0 }
                        if (showRatingFilter) {
                            add(0, ResultsItemModel.RatingFilter)
                        } else {
                            val showPriceFilter =
                                filtersRepository.sort?.type != Sort.Type.ByPrice &&
                                    filtersRepository.filters?.priceFilter?.state !=
                                    Filter.State.NOT_AVAILABLE
                            if (showPriceFilter) {
                                add(0, ResultsItemModel.PriceFilter)
                            }
                        }
                    }
                }
            }
        }

        // The unchecked cast back to R holds because R is List<Any> at the call site.
        return items as R
    }
}
