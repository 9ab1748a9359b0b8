/*
 * Shows a circular profile photo, a name and a small social-network badge at one of two layout
 * scales. Construction inflates the child views and reads the scale from XML. onFinishInflate then
 * multiplies the base photo, badge, padding, border and text dimensions by that scale, and bindTo
 * fills in content from a ProfileAvatarViewModel. Sizes are applied only in onFinishInflate, so
 * setting layoutType afterwards does not resize anything.
 */
package com.calbelor.ui.view.avatar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cyvatix.common.navigation.getColor
import cyvatix.common.navigation.getSize
import com.facebook.drawee.generic.RoundingParams
import com.calbelor.R
import com.calbelor.ui.view.R.styleable
import com.calbelor.ui.view.RoundedImageView
import kotlinx.android.synthetic.main.hl_view_profile_avatar.view.*

class ProfileAvatarView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView = inflater.inflate(R.layout.hl_view_profile_avatar, this, true) as ConstraintLayout

        context.theme.obtainStyledAttributes(
            attrs,
            styleable.ProfileAvatarView,
            0,
            0
        ).let {
            // The attribute is an index into LayoutType and defaults to COLLAPSED; any value other
            // than 0 or 1 throws when indexing the array.
            layoutType = LayoutType.values()[it.getInt(styleable.ProfileAvatarView_layoutType, 0)]
            it.recycle()
        }
    }

    lateinit var layoutType: LayoutType

    fun bindTo(viewModel: ProfileAvatarViewModel) {
        nameView.text = viewModel.name
        photoView.setImageURI(viewModel.photoUrl)
        socialNetworkIconView.setImageResource(viewModel.socialNetworkStyle.icon)
        // The style supplies a color resource id, which is resolved here before it is used as the
        // badge background.
        socialNetworkIconView.setBackgroundColor(getColor(viewModel.socialNetworkStyle.backgroundColor))
    }

    // This runs after XML inflation, by which time layoutType is set; for EXPANDED, each size
    // below is double the default dimension.
    override fun onFinishInflate() {
        super.onFinishInflate()

        val photoLayoutParams = photoView.layoutParams
        photoLayoutParams.width = getSize(R.dimen.hl_profile_avatar_default_photo_size) * layoutType.scaleFactor
        photoLayoutParams.height = getSize(R.dimen.hl_profile_avatar_default_photo_size) * layoutType.scaleFactor
        photoView.layoutParams = photoLayoutParams
        val roundingParams = RoundingParams.asCircle()
        photoView.hierarchy.roundingParams = roundingParams

        val snIconLayoutParams = socialNetworkIconView.layoutParams as ConstraintLayout.LayoutParams
        snIconLayoutParams.width =
            getSize(R.dimen.hl_profile_avatar_default_social_network_icon_size) * layoutType.scaleFactor
        snIconLayoutParams.height =
            getSize(R.dimen.hl_profile_avatar_default_social_network_icon_size) * layoutType.scaleFactor
        // The radius is half the photo size, truncated by integer division before scaling, so a
        // 41px photo gives 20px collapsed and 40px expanded.
        snIconLayoutParams.circleRadius = layoutType.scaleFactor * (getSize(R.dimen.hl_profile_avatar_default_photo_size) / 2)
        socialNetworkIconView.layoutParams = snIconLayoutParams
        val padding = layoutType.scaleFactor * getSize(R.dimen.hl_profile_avatar_default_social_network_icon_padding)
        socialNetworkIconView.setPadding(padding, padding, padding, padding)
        socialNetworkIconView.setBorderColor(Color.WHITE)
        socialNetworkIconView.setBorderWidth(layoutType.scaleFactor * getSize(R.dimen.hl_profile_avatar_default_social_network_icon_border_width))

        nameView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            getSize(R.dimen.hl_profile_avatar_default_name_text_size) * layoutType.scaleFactor.toFloat()
        )
    }

    enum class LayoutType(val scaleFactor: Int) {
        COLLAPSED(1),
        EXPANDED(2)
    }
}
