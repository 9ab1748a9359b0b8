/*
 * Three label kinds that carry only display text; OptionView picks the colours from the subtype
 * alone.
 */
package com.calbelor.ui.screen.hotel.offers.view.option

import com.calbelor.ui.screen.hotel.Model

sealed class OptionModel(val optionName: String) : Model() {
    class Positive(optionName: String) : OptionModel(optionName)
    class Negative(optionName: String) : OptionModel(optionName)
    class Highlighted(optionName: String) : OptionModel(optionName)
}
