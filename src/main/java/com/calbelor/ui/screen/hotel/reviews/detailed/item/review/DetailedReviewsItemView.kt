/*
 * Displays one hotel review: author name, rating, a relative or formatted date, a gate logo and
 * one view per comment. bindTo fills every part, but the date is set in a posted callback because
 * the date format is picked by the date view's width, which is only known after measurement. Logo
 * clicks go to the relay passed to create; if the view is inflated any other way that relay stays
 * null and clicks do nothing. When the item has a fixed height, onLayout limits how many lines
 * each comment view may show, and onDetachedFromWindow disposes a pending measurement
 * subscription.
 */
package com.calbelor.ui.screen.hotel.reviews.detailed.item.review

import com.calbelor.utils.kotlin.time
import android.content.Context
import android.text.SpannableString
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import cyvatix.common.ui.util.MonkeySafeClickListener
import com.facebook.drawee.backends.pipeline.Fresco
import com.calbelor.R
import com.calbelor.api.model.HotelReview.Gate
import com.calbelor.ui.dialog.afterMeasured
import com.calbelor.ui.dialog.desiredWidth
import com.calbelor.ui.screen.hotel.repo.entity.HotelReview
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsModel.ScreenAction
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.hl_hotel_review_item.view.*
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import timber.log.Timber
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.roundToInt

class DetailedReviewsItemView(context: Context, attrs: AttributeSet) :
	LinearLayout(context, attrs),
	ItemView<HotelReview> {

	/**
	 * Subscription that waits for the date view to be measured; it is disposed and cleared on
	 * detach so a detached view never formats a date.
	 */
	private var globalLayoutsDisposable: Disposable? = null
	private var screenActions: PublishRelay<ScreenAction>? = null

	init {
		inflate(context, R.layout.hl_hotel_review_item, this)
		orientation = VERTICAL

		// Sample data so the layout preview shows a filled item.
		if (isInEditMode) {
			val reviews = com.calbelor.ui.screen.hotel.repo.entity.HotelReview(
				author = "Василий Пупкин",
				url = "",
				rating = 100,
				review = listOf(
					HotelReview.Comment(
						commentType = HotelReview.CommentType.POSITIVE,
						text = "Хорошее расположение."
					),
					HotelReview.Comment(
						commentType = HotelReview.CommentType.NEGATIVE,
						text = "Пиво невкусное."
					)
				),
				date = LocalDate.now(),
				gate = Gate(0, "", ""),
				gateLogoUrl = ""
			)

			bindTo(reviews)
		}
	}

	override fun bindTo(model: com.calbelor.ui.screen.hotel.repo.entity.HotelReview) {
		nameView.text = model.author

		// Deferred so the width is read after layout has had a chance to run; when the width is
		// still 0, formatting waits until afterMeasured completes.
		post {
			val dateView: TextView = dateView

			if (dateView.width == 0) {
				globalLayoutsDisposable = dateView.afterMeasured()
					.subscribeBy(
						onError = { throwable -> Timber.w(throwable) },
						onComplete = { showDaysBeforeOrDate(dateView, model.date) }
					)
			} else {
				showDaysBeforeOrDate(dateView, model.date)
			}
		}

		ratingView.bindTo(model.rating)

		setUpLogo(model)
		setUpReview(model.review)
	}

	private fun setUpLogo(model: com.calbelor.ui.screen.hotel.repo.entity.HotelReview) {
		// With a blank URL no image is requested and any previous image and click listener are
		// cleared.
		if (!model.gateLogoUrl.isBlank()) {
			providerLogo.controller = Fresco.newDraweeControllerBuilder()
				.setUri(model.gateLogoUrl)
				.setOldController(providerLogo.controller)
				.build()

			providerLogo.setOnClickListener(object : MonkeySafeClickListener() {
				override fun onSafeClick(v: View) {
					screenActions?.accept(ScreenAction.OnLogoClick(model.gate, model.url))
				}
			})
		} else {
			providerLogo.controller = null
			providerLogo.setOnClickListener(null)
		}
	}

	private fun showDaysBeforeOrDate(view: TextView, date: LocalDate) {
		// abs makes past and future dates count alike, so a date 3 days ahead also gives 3.
		val daysAgo = abs(date.until(LocalDate.now(), ChronoUnit.DAYS).toInt())

		// Chooses the text: 0 days gives the "today" string, 1 to 30 days the plural "days ago"
		// string (for example 5 gives the quantity string for 5), and anything beyond 30 a
		// formatted calendar date.
		view.text = daysAgo
			.takeIf { it == 0 }
			?.run { view.resources.getString(R.string.hl_days_today) }
			?: daysAgo
				.takeIf { it in 1..30 }
				?.run { view.resources.getQuantityString(R.plurals.hl_days_ago, this, this) }
			?: SpannableString(
				DateUtils.formatDateTime(
					view.context,
					date.time,
					DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR
				)
			).let { shortSpannable ->
				// Longest format that fits into the available width wins
				val availableWidth = view.width - view.paddingStart - view.paddingEnd
				// Candidates run from longest to shortest: full date with year, then abbreviated
				// month with year, then the numeric date without year. The first whose desired
				// width is strictly below the padded width is used, and the numeric form is the
				// fallback even when it does not fit either.
				listOf(
					SpannableString(
						DateUtils.formatDateTime(
							view.context,
							date.time,
							DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
						)
					),
					SpannableString(
						DateUtils.formatDateTime(
							view.context,
							date.time,
							DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_ABBREV_MONTH
						)
					),
					shortSpannable
				)
					.find { it.desiredWidth(view.paint) < availableWidth }
					?.toString()
					?: shortSpannable.toString()
			}
	}

	private fun setUpReview(list: List<HotelReview.Comment>) {
		// Cleared first so rebinding a reused view does not stack comments from earlier reviews.
		textContainer.removeAllViews()

		list.forEach { comment ->
			val commentView =
				(textContainer.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
					.inflate(R.layout.hl_hotel_review_item_comment, textContainer, false) as DetailedReviewsItemCommentView
			commentView.bindTo(comment.commentType, comment.text)

			textContainer.addView(commentView)
		}
	}

	override fun onDetachedFromWindow() {
		globalLayoutsDisposable?.dispose()
		globalLayoutsDisposable = null

		super.onDetachedFromWindow()
	}

	override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
		super.onLayout(changed, l, t, r, b)

		// Lines are distributed between comments only when the item height is fixed
		if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
			return
		}

		with(textContainer) {
			when (textContainer.childCount) {
				1 -> {
					val commentView = textContainer.getChildAt(0) as DetailedReviewsItemCommentView
					// Lines are the container height divided by the comment's lineSpacing, rounded
					// down; for example a height of 300 with a spacing of 40 gives 7.
					commentView.maxLines =
						floor(textContainer.height / commentView.lineSpacing).toInt()
				}

				// Child 0 is treated as the positive comment and child 1 as the negative one, in
				// the order setUpReview added them.
				2 -> {
					val positiveView = textContainer.getChildAt(0) as DetailedReviewsItemCommentView
					val negativeView = textContainer.getChildAt(1) as DetailedReviewsItemCommentView

					val totalLinesCount = textContainer.run {
						// The container's divider drawable height is subtracted before dividing,
						// so the divider's space is not counted as lines.
						floor(
							(height - dividerDrawable.intrinsicHeight) / positiveView.lineSpacing
						)
					}.toInt()

					// The split is 65/35; for example 10 total lines give 6.5, which rounds to 7,
					// leaving 3.
					val biggerCount = (totalLinesCount * 0.65).roundToInt()
					val lowerCount = totalLinesCount - biggerCount

					// The longer comment takes whatever the shorter one leaves. With 10 lines, a
					// 2-line positive and a 12-line negative give 2 and 8, while a 12-line
					// positive and a 2-line negative give 8 and 2.
					val (positiveLinesCount, negativeLinesCount) =
						if (positiveView.lineCount > negativeView.lineCount) {
							val negativeCount = min(lowerCount, negativeView.lineCount)
							totalLinesCount - negativeCount to negativeCount
						} else {
							val positiveCount = min(biggerCount, positiveView.lineCount)
							positiveCount to totalLinesCount - positiveCount
						}

					positiveView.maxLines = positiveLinesCount
					negativeView.maxLines = negativeLinesCount
				}

				else -> Unit
			}
		}
	}

	companion object {

		/**
		 * The inflated root is cast to this class, so the item layout's root must be a
		 * DetailedReviewsItemView; the relay is stored for logo clicks.
		 */
		fun create(
			parent: ViewGroup,
			screenActions: PublishRelay<ScreenAction>?
		): DetailedReviewsItemView {
			return (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
				.inflate(R.layout.hl_adapter_item_review, parent, false)
				.let { it as DetailedReviewsItemView }
				.also { it.screenActions = screenActions }
		}
	}
}
