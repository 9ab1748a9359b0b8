package cyvatix.common.ui.text.style

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.text.TextPaint
import android.text.style.TextAppearanceSpan as ResourcesTextAppearanceSpan

/**
 * Use this version of [android.text.style.TextAppearanceSpan] that updates the given [ColorStateList] instead of TextAttr-referenced.
 * If the [ColorStateList] is null, the default text color of the text appearance is used.
 */
class TextAppearanceSpan(context: Context, appearance: Int, colorList: ColorStateList) : ResourcesTextAppearanceSpan(context, appearance) {

    /**
     * When set, this list replaces the appearance's own colour in getTextColor and
     * updateDrawState.
     */
    private var textColorStateList: ColorStateList? = colorList

    override fun getTextColor(): ColorStateList {
        return textColorStateList ?: super.getTextColor()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Super runs first so the colour set below overrides the appearance's.
        super.updateDrawState(ds)

        // If no state matches, 0 is used.
        textColorStateList?.let { textColorStateList ->
            ds.color = textColorStateList.getColorForState(ds.drawableState, 0)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        textColorStateList?.let {
            // A 1 or 0 presence flag follows super's fields and precedes the list, so readers must
            // keep that order.
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }
}
