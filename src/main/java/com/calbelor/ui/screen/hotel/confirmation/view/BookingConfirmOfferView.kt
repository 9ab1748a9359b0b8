/*
 * Binds one offer row on the booking confirmation screen: gate name and logo, guest count, room
 * name, option chips, room photo preview and an optional hint. create inflates the layout and sets
 * viewActions, which the photo click later feeds. The full bindTo casts the item to OfferViewModel
 * and stores it in offerViewModel before getLogoUrl reads the gate, RTL flag and night mode from
 * it. The logo reloads only when the gate id changes, then cross-fades in over the text name.
 */
package com.calbelor.ui.screen.hotel.confirmation.view

import android.animation.Animator
import android.view.ViewGroup
import android.view.LayoutInflater
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.flexbox.FlexboxLayout
import com.calbelor.R
import com.calbelor.api.ImageUrlProvider.Gravity
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmView.Action
import com.calbelor.ui.screen.hotel.confirmation.BookingConfirmViewModel.OfferViewModel
import com.calbelor.ui.screen.hotel.offers.view.offer.GuestCountView
import com.calbelor.ui.screen.hotel.offers.view.offer.RoomPhotoModel
import com.calbelor.ui.screen.hotel.offers.view.offer.RoomPreviewPhotoView
import com.calbelor.ui.view.hotel.bindTo
import com.calbelor.ui.view.option.OptionView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay

class BookingConfirmOfferView(
  context: Context,
  attrs: AttributeSet?,
) : ConstraintLayout(
  context,
  attrs
), ItemView<Any> {

  companion object {
    /**
     * Inflates the row; its actions go into the screen's relay.
     */
    fun create(parent: ViewGroup, viewActions: PublishRelay<Action>): BookingConfirmOfferView =
      (LayoutInflater.from(parent.context).inflate(R.layout.hl_booking_confirm_offer_view, parent, false) as BookingConfirmOfferView)
        .also { it.viewActions = viewActions }
  }

  /**
   * Set by create; the photo click handler sends OnShowPhotos into it, so a row built without
   * create has nothing to send to.
   */
  lateinit var viewActions: PublishRelay<Action>
  /**
   * Last bound item. bindTo reads it for the previous gate id before replacing it, and getLogoUrl
   * needs it assigned first.
   */
  lateinit var offerViewModel: OfferViewModel

  /**
   * Pixel sizes read once, on the first logo request; they become path segments of the logo URL.
   */
  private val gateLogoWidth by lazy {
    resources.getDimensionPixelSize(R.dimen.hl_offer_gate_logo_width)
  }
  private val gateLogoHeight by lazy {
    resources.getDimensionPixelSize(R.dimen.hl_offer_gate_logo_height)
  }

  /**
   * Assembles the path bucket/width/height/id--gravity.png. For gate id 12, left-to-right, day
   * mode and a 100×40 size it gives hl_gates/100/40/12--west.png.
   */
  private fun getLogoUrl(): String {
    val logo = offerViewModel.offer.gate
    val gateId = logo.id
    val width = gateLogoWidth
    val height = gateLogoHeight
    // Right-to-left layouts ask for the east-aligned logo file; the enum name is lowercased into
    // the file name.
    val gravity = if (offerViewModel.isRtl) Gravity.EAST else Gravity.WEST
    // Masks uiMode down to its night bits; night mode reads logos from a separate bucket.
    val isNightMode = context.resources.configuration.uiMode
      .and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    val bucket = if (isNightMode) "hl_gates_night" else "hl_gates"
    val path = "$gateId--${gravity.name.lowercase()}.png"
    return Uri.Builder()
      .scheme("https")
      .authority("pics.avs.io")
      .appendPath(bucket)
      .appendPath(width.toString())
      .appendPath(height.toString())
      .appendPath(path)
      .toString()
  }

  override fun bindTo(item: Any) {
    item as OfferViewModel

    // Rows are reused, so old option chips are removed before the loop below adds new ones.
    findViewById<FlexboxLayout>(R.id.offerOptionsContainer).removeAllViews()

    // Read before offerViewModel is overwritten; 0 stands in when nothing has been bound yet.
    val previousGateId = if (::offerViewModel.isInitialized) offerViewModel.offer.gate.id else 0
    offerViewModel = item

    findViewById<TextView>(R.id.gateName).text = item.offer.gate.name
    // With the same gate on rebind, the logo and name keep their current alpha and visibility and
    // no new request is made.
    if (item.offer.gate.id != previousGateId) {
      findViewById<TextView>(R.id.gateName).apply {
        alpha = 1f
        visibility = View.VISIBLE
      }
      // The logo stays transparent until its image arrives, leaving the gate name as the visible
      // text.
      findViewById<SimpleDraweeView>(R.id.gateLogo).alpha = 0f
      val fadeDuration = 300L
      findViewById<SimpleDraweeView>(R.id.gateLogo).controller =
        Fresco.newDraweeControllerBuilder()
          .setUri(getLogoUrl())
          .setOldController(findViewById<SimpleDraweeView>(R.id.gateLogo).controller)
          .setControllerListener(object : BaseControllerListener<Any?>() {
            // Fires only when the final image is set, so if loading fails the gate name stays
            // shown.
            override fun onFinalImageSet(
              id: String?,
              imageInfo: Any?,
              animatable: Animatable?,
            ) {
              val fadeInView = findViewById<SimpleDraweeView>(R.id.gateLogo)
              val fadeOutView = findViewById<TextView>(R.id.gateName)
              ValueAnimator.ofFloat(0f, 1f).apply {
                duration = fadeDuration
                // Logo fades in while the gate name fades out
                addUpdateListener { animator ->
                  val progress = animator.animatedValue as Float
                  fadeInView.alpha = progress
                  fadeOutView.alpha = 1f - progress
                }
                addListener(object : AnimatorListenerAdapter() {
                  override fun onAnimationStart(animation: Animator) {
                    // The logo is made visible at the start so the fade is seen from alpha 0.
                    fadeInView.visibility = View.VISIBLE
                  }

                  override fun onAnimationEnd(animation: Animator) {
                    // The name becomes INVISIBLE, not GONE, so it still takes up its layout space.
                    fadeOutView.visibility = View.INVISIBLE
                  }
                })
              }.start()
            }
          })
          .build()
    }

    findViewById<GuestCountView>(R.id.guests).bindTo(
      item.guestsData.adults,
      item.guestsData.kids.size,
    )
    // measure(0, 0) passes UNSPECIFIED for both dimensions, giving a content-based measuredWidth
    // before layout for the indent below.
    findViewById<GuestCountView>(R.id.guests).measure(0, 0)
    // With more than one room, the plural count string for numRooms is added in parentheses after
    // the offer name.
    val roomName = if (item.offer.numRooms > 1) {
      "${item.offer.name} (${
        context.resources.getQuantityString(
          R.plurals.hl_offer_num_rooms,
          item.offer.numRooms,
          item.offer.numRooms,
        )
      })"
    } else {
      item.offer.name
    }
    // Indent the room name so it starts after the guest count view
    findViewById<TextView>(R.id.roomName).text = SpannableString(roomName).apply {
      // Only the first line is indented, by the guest view width; wrapped lines use a margin of 0.
      setSpan(
        LeadingMarginSpan.Standard(
          findViewById<GuestCountView>(R.id.guests).measuredWidth,
          0,
        ),
        0,
        length,
        0,
      )
    }

    item.options.forEach {
      findViewById<FlexboxLayout>(R.id.offerOptionsContainer)
        .addView(OptionView.create(findViewById<FlexboxLayout>(R.id.offerOptionsContainer)).apply {
          bindTo(it)
        })
    }

    // Replaced on each bind so the click sends the photos of the item bound now.
    findViewById<RoomPreviewPhotoView>(R.id.roomPreviewPhoto).setOnClickListener(object : MonkeySafeClickListener() {
      override fun onSafeClick(v: View) {
        viewActions.accept(Action.OnShowPhotos(item.offer.roomType, item.photos))
      }
    })

    findViewById<RoomPreviewPhotoView>(R.id.roomPreviewPhoto).bindTo(
      when {
        // Content is chosen when there is a hotel photo id or at least one room photo. It carries
        // the first photo, or null, and the photo count.
        item.hotelPhotoId != null || item.photos.isNotEmpty() -> RoomPhotoModel.Content(
          item.hotelPropertyType,
          item.hotelPhotoId,
          item.photos.getOrNull(0),
          item.photos.size,
        )
        else -> RoomPhotoModel.Empty
      }
    )

    // Hidden first so a reused row without a hint drops the previous one.
    findViewById<View>(R.id.offerHintLayout).visibility = View.GONE
    item.offerHint?.let {
      findViewById<View>(R.id.offerHintLayout).apply {
        findViewById<TextView>(R.id.hintDescription).text = it
      }.visibility = View.VISIBLE
    }
  }

  /**
   * Payload binds go to the imported bindTo helper instead of the full rebind above.
   */
  override fun bindTo(item: Any, payloads: List<Any>) {
    bindTo(this, item as OfferViewModel, payloads)
  }
}
