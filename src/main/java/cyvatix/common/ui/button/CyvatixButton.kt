/*
 * Material button that styles the first and second text lines with separate text appearances. It
 * adds a half-alpha disabled color to single-color text and icon tints, and to background tints
 * when the button has no elevation. init reads the custom attributes and pushes each through the
 * overridden setters. Each setter that changes a span or padding re-runs setText with the current
 * text, which strips the spans added before and lays them out again; empty text also drops the
 * icon padding.
 */
package cyvatix.common.ui.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.AttributeSet
import android.widget.TextView
import cyvatix.common.ui.R.styleable
import cyvatix.common.ui.text.style.MultilineEllipsisSpan
import cyvatix.common.ui.text.style.TextAppearanceSpan
import com.google.android.material.button.MaterialButton
import com.google.android.material.theme.overlay.MaterialThemeOverlay
import com.calbelor.R
import kotlin.math.roundToInt

@Suppress("LeakingThis")
open class CyvatixButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : MaterialButton(
  MaterialThemeOverlay.wrap(context, attrs, R.attr.materialButtonStyle, R.style.ButtonStyle),
  attrs,
  R.attr.materialButtonStyle
) {

  /**
   * Padding as requested; the applied padding is 0 while text is empty, so this keeps the value to
   * restore.
   */
  private var originIconPadding = 0

  /**
   * Tint as given, before any disabled state, so setElevation can recompute the applied tint.
   */
  private var originBackgroundTintList: ColorStateList? = null

  private var firstLineTextAppearanceSpan: TextAppearanceSpan? = null
  private var secondLineTextAppearanceSpan: TextAppearanceSpan? = null

  /**
   * -1 means no appearance, which leaves the matching span null.
   */
  var firstLineTextAppearanceId: Int = -1

  var secondLineTextAppearanceId: Int = -1

  init {
    context.obtainStyledAttributes(attrs, styleable.CyvatixButton, R.attr.materialButtonStyle, R.style.ButtonStyle)
      .also { array ->
        setFirstLineTextAppearance(array.getResourceId(styleable.CyvatixButton_firstLineTextAppearance, firstLineTextAppearanceId))
        // Ids are stored before the text color below, so setTextColor rebuilds both spans with the
        // disabled-aware colors.
        setSecondLineTextAppearance(array.getResourceId(styleable.CyvatixButton_secondLineTextAppearance, secondLineTextAppearanceId))

        array.getColorStateList(styleable.CyvatixButton_android_textColor)?.let(::setTextColor)
        array.getColorStateList(styleable.CyvatixButton_buttonBackgroundTint)?.let(::setBackgroundTintList)
        array.getColorStateList(styleable.CyvatixButton_buttonIconTint)?.let(::setIconTint)
        iconPadding = array.getDimensionPixelSize(styleable.CyvatixButton_buttonIconPadding, originIconPadding)
        // Goes through setElevation, which reapplies the stored background tint; with the default
        // 0 the background gains a disabled state.
        elevation = array.getDimensionPixelSize(styleable.CyvatixButton_buttonElevation, 0).toFloat()
      }
      .recycle()
  }

  override fun setTextColor(colors: ColorStateList) {
    val updColors = addDisableState(colors)
    firstLineTextAppearanceSpan = if (firstLineTextAppearanceId != -1) {
      TextAppearanceSpan(context, firstLineTextAppearanceId, updColors)
    } else null
    secondLineTextAppearanceSpan = if (secondLineTextAppearanceId != -1) {
      TextAppearanceSpan(context, secondLineTextAppearanceId, updColors)
    } else null
    super.setTextColor(updColors)
  }

  /**
   * Routes through the ColorStateList overload so plain colors also get a disabled state and the
   * spans are rebuilt.
   */
  override fun setTextColor(color: Int) {
    val colors = ColorStateList.valueOf(color)
    setTextColor(colors)
  }

  override fun setText(text: CharSequence?, type: TextView.BufferType) {
    val clearedText = text?.let {
      val spannable = SpannableStringBuilder(it)
      // Strips spans this class added earlier, since the setters call setText(text) with the
      // already-styled text and would otherwise stack them.
      spannable.getSpans(0, spannable.length, TextAppearanceSpan::class.java).forEach(spannable::removeSpan)
      spannable.getSpans(0, spannable.length, MultilineEllipsisSpan::class.java).forEach(spannable::removeSpan)
      val cleared = SpannedString(spannable)
      val spannableBuilder = SpannableStringBuilder(cleared)
      // For "Go\nNow" the index is 2: the first span covers 0 to 2 and the second 3 to 6, ending
      // at the next separator or at the text end.
      val lineSeparatorIndex = cleared.indexOf(System.lineSeparator())
      if (lineSeparatorIndex != -1) {
        firstLineTextAppearanceSpan?.let { span ->
          spannableBuilder.setSpan(span, 0, lineSeparatorIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        secondLineTextAppearanceSpan?.let { span ->
          val secondLineLastIdx = cleared.indexOf(System.lineSeparator(), lineSeparatorIndex + 1)
            .takeIf { idx -> idx != -1 }
            ?: cleared.length
          spannableBuilder.setSpan(span, lineSeparatorIndex + 1, secondLineLastIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
      }
      // The ellipsis span covers the whole text even when there is no line break.
      spannableBuilder.setSpan(MultilineEllipsisSpan(firstLineTextAppearanceSpan), 0, cleared.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      SpannedString(spannableBuilder)
    }
    correctIconPadding(text, originIconPadding)
    super.setText(clearedText, type)
  }

  /**
   * If text is empty, .setText() with empty value will not remove the space between the icon and the text.
   * This function handle this case.
   */
  private fun correctIconPadding(text: CharSequence?, padding: Int) {
    // Calls super directly because the override would store this value and re-run setText.
    super.setIconPadding(if (text.isNullOrEmpty()) 0 else padding)
  }

  fun setFirstLineTextAppearance(id: Int) {
    firstLineTextAppearanceId = id
    firstLineTextAppearanceSpan = if (id != -1) {
      TextAppearanceSpan(context, id, textColors)
    } else null
    setText(text)
  }

  fun setSecondLineTextAppearance(id: Int) {
    secondLineTextAppearanceId = id
    secondLineTextAppearanceSpan = if (id != -1) {
      TextAppearanceSpan(context, id, textColors)
    } else null
    setText(text)
  }

  override fun setElevation(elevation: Float) {
    super.setElevation(elevation)
    setBackgroundTintList(originBackgroundTintList)
  }

  override fun setBackgroundTintList(tint: ColorStateList?) {
    originBackgroundTintList = tint
    // Only flat buttons get a disabled background; with elevation the tint is passed through
    // unchanged.
    val updTint = if (elevation == 0f) {
      tint?.let(::addDisableState)
    } else tint
    super.setBackgroundTintList(updTint)
  }

  override fun setIconTint(iconTint: ColorStateList?) {
    val updIconTint = iconTint?.let(::addDisableState)
    super.setIconTint(updIconTint)
  }

  override fun setIconPadding(iconPadding: Int) {
    originIconPadding = iconPadding
    correctIconPadding(text, originIconPadding)
    setText(text)
  }

  private fun addDisableState(tint: ColorStateList): ColorStateList {
    // Stateful or transparent tints are returned as is. For opaque 0xFF2196F3 the disabled color
    // keeps the RGB with alpha 255*0.5=127.5, rounded to 128.
    return if (!tint.isStateful && tint.defaultColor != Color.TRANSPARENT) {
      val originColor = tint.defaultColor
      val disabledColor = Color.argb(
        (Color.alpha(originColor) * 0.5).roundToInt(),
        Color.red(originColor),
        Color.green(originColor),
        Color.blue(originColor)
      )
      // ColorStateList uses the first matching state set. So enabled plus activated also gets the
      // disabled color, plain enabled gets the original, and the empty set catches every other
      // state.
      val states = arrayOf(
        intArrayOf(android.R.attr.state_enabled, android.R.attr.state_activated) to disabledColor,
        intArrayOf(android.R.attr.state_enabled) to originColor,
        // Disabled state colors
        intArrayOf() to disabledColor
      )

      // Splits the pairs into the parallel arrays the ColorStateList constructor takes.
      val (updStates, updColors) = states.unzip()
      ColorStateList(updStates.toTypedArray(), updColors.toIntArray())
    } else tint
  }
}
