package cyvatix.common.ui.radiobutton

import android.content.Context
import android.util.AttributeSet

import cyvatix.common.ui.R.styleable

import androidx.core.view.updatePaddingRelative
import com.calbelor.R
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.theme.overlay.MaterialThemeOverlay

/**
 * The context is wrapped with the default style's theme overlay, so that overlay also applies to
 * this view.
 */
open class CyvatixRadioButton(
    context: Context,
    attrs: AttributeSet?,
) : MaterialRadioButton(
    MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, com.calbelor.R.style.Widget_Cyvatix_RadioButton),
    attrs,
    R.attr.radioButtonStyle,
) {

    /**
     * Start padding between the button and its text. It drops to zero while text is null or empty, so a
     * button without text has no gap.
     */
    open var radioButtonPadding: Int = 0
        set(value) {
            field = value

            updatePaddingRelative(
                start = if (text.isNullOrEmpty()) 0 else field,
                end = paddingEnd,
            )
        }

    /**
     * Reassigning isEnabled runs setEnabled again, so a new alpha shows at once.
     */
    open var disabledAlpha: Float = 0.4f
        set(value) {
            field = value

            isEnabled = isEnabled
        }

    init {
        context
            .obtainStyledAttributes(
                attrs,
                styleable.CyvatixRadioButton,
                R.attr.radioButtonStyle,
                com.calbelor.R.style.Widget_Cyvatix_RadioButton,
            )
            .apply {
                radioButtonPadding = getDimensionPixelSize(
                    styleable.CyvatixRadioButton_radioButtonPadding,
                    radioButtonPadding,
                )

                disabledAlpha = getFloat(styleable.CyvatixRadioButton_disabledAlpha, disabledAlpha)
                // Enabled is applied after disabledAlpha is read, so setEnabled sets alpha from
                // the styled value.
                isEnabled = getBoolean(styleable.CyvatixRadioButton_android_enabled, isEnabled)

                recycle()
            }
    }

    override fun setEnabled(enabled: Boolean) {
        alpha = if (enabled) 1f else disabledAlpha
        super.setEnabled(enabled)
    }

    override fun setText(text: CharSequence?, type: BufferType) {
        super.setText(text, type)
        // Self-assignment runs the padding setter again, so start padding follows whether text is
        // null or empty.
        radioButtonPadding = radioButtonPadding
    }
}
