/*
 * Builds a plain-text debug summary for one hotel list item and shows it in this TextView. bind
 * reads the hotel's id, rank, orders and median minimum price. It converts that median from USD
 * into the search's currency and scales it by the number of nights and the current search's price
 * deviation factor. It then compares the cheapest offer against that figure. Both repositories are
 * fetched once from the SDK component when the view is built, and every bind reuses them.
 */
package com.calbelor.ui.view.hotel

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.calbelor.sdk.CurrencyRepository
import com.calbelor.sdk.SearchRepository
import com.calbelor.sdk.di.CalbelorSdkComponent
import com.calbelor.sdk.kotlin.hasValidDiscount
import com.calbelor.sdk.model.Search
import com.calbelor.ui.screen.search.list.ResultsItemModel
import kotlin.math.roundToInt

@SuppressLint("SetTextI18n")
class HotelListItemDebugView(context: Context, attrs: AttributeSet) : TextView(context, attrs) {

    private val currencyRepository = CalbelorSdkComponent.get().currencyRepository()
    private val searchRepository = CalbelorSdkComponent.get().searchRepository()

    fun bind(model: ResultsItemModel.HotelListItemModel) {
        val text = StringBuilder()

        text.appendln("id: ${model.hotel.hotel.id}")
        text.appendln("rank: ${model.hotel.hotelRank}")
        text.appendln("orders: ${model.hotel.hotel.popularity2}")
        text.appendln("median_minprice: ${model.hotel.hotel.medianMinPrice}")

        // This is null when the hotel has no median price or when either currency is unknown to
        // the repository, and then the discount and formula lines are skipped.
        val medianPrice = model.hotel.hotel.medianMinPrice?.let {
            val baseCurrency = currencyRepository.getCurrency("USD")
            val selectedCurrency = currencyRepository.getCurrency(model.searchParams.additionalData.currency)

            if (baseCurrency != null && selectedCurrency != null) {
                currencyRepository.convertPrice(it, baseCurrency, selectedCurrency)
            } else {
                null
            }
        }

        // Requires the search stream to hold Search.Results at bind time; any other state makes
        // this cast throw.
        val priceDeviationFactor = (searchRepository.searchStream.value as Search.Results).priceDeviationFactor

        medianPrice?.let {
            val nightsCount = model.searchParams.calendarData.nightsCount
            // For example, a converted median of 100 over 3 nights with a factor of 1.2 gives 360.
            val medianPriceWithFactor = it * nightsCount * priceDeviationFactor

            model.hotel.minPriceOffer?.let {
                // An offer price of 324 against an expected 360 gives 0.9, which becomes -10
                // percent below.
                val deviationFactor = it.price / medianPriceWithFactor

                // Deviation of the offer price from the expected median price, in percent
                val discountPercents = ((deviationFactor - 1) * 100).roundToInt()
                val validDiscount = it.takeIf { it.hasValidDiscount() }
                // The discount the offer itself reports, shown in parentheses; it is 0 when the
                // offer has none or it fails the validity check.
                val actualDiscount = validDiscount?.discount?.changePercentage ?: 0
                text.appendln("discount: $discountPercents($actualDiscount)%")
            }

            text.appendln("${"%.4f".format(it)} * $nightsCount * $priceDeviationFactor" +
                " = ${"%.4f".format(medianPriceWithFactor)}")
        }

        // Appended without a line break, so it ends the text as given.
        model.hotel.hotel.debugInfo?.let {
            text.append(it)
        }

        setText(text.toString())
    }
}
