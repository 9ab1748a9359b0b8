/*
 * Turns slider and label input into new UserLanguageFilter params and maps each item of the
 * filter's stream into a UserLanguageFilterViewModel for the row. Both writers copy the current
 * params and replace only the state, so the user language is kept. Params must be non-null, or
 * checkNotNull throws IllegalStateException.
 */
package com.calbelor.ui.screen.filters.userlanguage

import com.calbelor.R
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.filter.UserLanguageFilter
import com.calbelor.core.filters.filter.UserLanguageFilter.Params
import com.ixdelia.utils.resources.StringProvider
import io.reactivex.Observable

class UserLanguageFilterInteractor(
    filters: Filters,
    private val strings: StringProvider
) : UserLanguageFilterContract.Interactor {

    private val userLanguageFilter: UserLanguageFilter = filters.userLanguageFilter

    override fun changeSliderValue(sliderValue: Double) {
        // Slider steps 1.0 and 3.0 map to LESS and MORE by exact equality. Any other value,
        // including the middle step 2.0, gives NEUTRAL, so 3.0 becomes MORE and 2.5 becomes
        // NEUTRAL.
        userLanguageFilter.params = checkNotNull(userLanguageFilter.params).copy(
            state = when (sliderValue) {
                1.0 -> Params.State.LESS
                3.0 -> Params.State.MORE
                else -> Params.State.NEUTRAL
            }
        )
    }

    override fun changeState(state: Params.State) {
        userLanguageFilter.params = checkNotNull(userLanguageFilter.params).copy(state = state)
    }

    override fun viewModel(): Observable<UserLanguageFilterViewModel> {
        return userLanguageFilter.stream
            .map {
                val state = checkNotNull(it.params).state
                // The language is read from the filter's current params, not from the emitted
                // item. A code outside the list throws IllegalArgumentException inside map, which
                // ends the stream with an error.
                val guest = checkNotNull(userLanguageFilter.params).userLanguage.let { language ->
                    when (language) {
                        "de" -> R.string.hl_de_guests
                        "es" -> R.string.hl_es_guests
                        "fr" -> R.string.hl_fr_guests
                        "it" -> R.string.hl_it_guests
                        "ja" -> R.string.hl_ja_guests
                        "ko" -> R.string.hl_ko_guests
                        "pt" -> R.string.hl_pt_guests
                        "ru" -> R.string.hl_ru_guests
                        "th" -> R.string.hl_th_guests
                        "zh" -> R.string.hl_zh_guests
                        else -> throw IllegalArgumentException("Unsupported language: $language")
                    }
                }

                // capitalize upper-cases only the first character of the resolved string.
                val title = strings.getString(guest).capitalize()
                val lessLabelChecked = state == Params.State.LESS
                val moreLabelChecked = state == Params.State.MORE
                // This is the inverse of changeSliderValue, so a state written from the slider
                // puts the thumb back on the same step, for example MORE gives 3.0.
                val sliderValue = when (state) {
                    Params.State.LESS -> 1.0
                    Params.State.NEUTRAL -> 2.0
                    Params.State.MORE -> 3.0
                }

                UserLanguageFilterViewModel(title, lessLabelChecked, moreLabelChecked, sliderValue)
            }
    }
}
