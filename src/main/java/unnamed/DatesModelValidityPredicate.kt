/*
 * RxJava predicates over date-picker models: variant 0 passes every model not equal to
 * INVALID_DATES_MODEL, and variant 1 passes only models equal to it, so the two split a stream
 * into complementary halves.
 */
package unnamed

import com.calbelor.ui.screen.searchform.nested.calendar.DatesPickerView

import io.reactivex.functions.Predicate

class DatesModelValidityPredicate(private val variant: Int) : Predicate<Any> {

    companion object {

        val instance0 = DatesModelValidityPredicate(0)

        val instance1 = DatesModelValidityPredicate(1)
    }

    /**
     * An input that is not a DatesModel fails the cast with ClassCastException, and any other
     * variant throws NullPointerException.
     */
    override fun test(model: Any) = when (variant) {

        0 -> {
            model as DatesPickerView.DatesModel
            model != DatesPickerView.INVALID_DATES_MODEL
        }

        1 -> {
            model as DatesPickerView.DatesModel
            model == DatesPickerView.INVALID_DATES_MODEL
        }

        else -> throw NullPointerException()
    }
}
