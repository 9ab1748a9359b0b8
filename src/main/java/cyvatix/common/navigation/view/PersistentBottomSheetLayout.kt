/*
 * Before its first draw, adds the window's top system inset plus a fixed offset dimension to its
 * existing top padding, only once, so later inset changes are not applied.
 */
package cyvatix.common.navigation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.updatePadding
import cyvatix.common.navigation.getCompatSystemWindowInsets
import com.calbelor.R

class PersistentBottomSheetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    init {
        OneShotPreDrawListener.add(this) {
            val topOffset = resources.getDimensionPixelOffset(R.dimen.bottom_sheet_top_offset)
            // Example: padding 8, inset 24 and offset 16 give 48.
            updatePadding(top = paddingTop + (rootWindowInsets.getCompatSystemWindowInsets().top + topOffset))
        }
    }
}
