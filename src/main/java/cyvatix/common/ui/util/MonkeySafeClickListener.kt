package cyvatix.common.ui.util

import android.view.View
import java.util.concurrent.TimeUnit

/**
 * This click listener is used for preventing double click events: clicks that follow the previous one
 * within 300 ms are ignored.
 */
abstract class MonkeySafeClickListener : View.OnClickListener {

    /**
     * Each listener has its own timer, so clicks on different views are not throttled together.
     */
    private val doubleClickPreventer: DoubleClickPreventer = DoubleClickPreventer(300, TimeUnit.MILLISECONDS)

    override fun onClick(v: View) {
        if (doubleClickPreventer.preventDoubleClick()) {
            return
        }

        onSafeClick(v)
    }

    abstract fun onSafeClick(v: View)
}

/**
 * Sets a click listener that ignores repeated clicks within 300 ms.
 */
fun View.onSafeClick(listener: (View) -> Unit) {
    setOnClickListener(object : MonkeySafeClickListener() {
        override fun onSafeClick(v: View) = listener(v)
    })
}
