/*
 * Three sealed variants carry an option's name; the subclass picks its colors in OptionView.
 */
package com.calbelor.ui.view.option

sealed class OptionModel(
    val optionName: String
) {
    class Positive(optionName: String) : OptionModel(optionName)
    class Negative(optionName: String) : OptionModel(optionName)
    class Highlighted(optionName: String) : OptionModel(optionName)
}
