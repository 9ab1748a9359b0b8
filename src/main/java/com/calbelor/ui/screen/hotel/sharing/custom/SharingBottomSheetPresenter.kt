/*
 * Presenter for the custom sharing bottom sheet. On attach it lists the activities that can handle
 * the image share intent, keeps only approved packages, sorts them by label and binds them to the
 * view. It then handles view actions until detach: an app click, copy to clipboard, or "more".
 * Each action records a share type and a custom-menu flag in the analytics data, sends the share
 * event and closes the bottom sheet.
 */
package com.calbelor.ui.screen.hotel.sharing.custom

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import cyvatix.common.mvp.presenter.BasePresenter
import com.calbelor.R
import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsEvent
import com.calbelor.ui.screen.hotel.sharing.SharingData
import com.calbelor.ui.screen.hotel.sharing.SharingIntents
import com.ixdelia.utils.resources.StringProvider
import timber.log.Timber
import java.util.Comparator

class SharingBottomSheetPresenter(
  val application: Application,
  val router: HotelScreenRouter,
  val intents: SharingIntents,
  val analyticsData: HotelAnalyticsData,
  val analytics: HotelAnalytics,
  val stringProvider: StringProvider
) : BasePresenter<SharingBottomSheetMvpView>() {

  override fun attachView(view: SharingBottomSheetMvpView) {
    super.attachView(view)

    val packageManager = application.packageManager
    // Flags 0 means no extra resolve options. Labels are loaded once by the comparator while
    // sorting and again in the map step.
    val apps = packageManager.queryIntentActivities(intents.imageIntent, 0)
        .asSequence()
        .filter { resolveInfo -> SharingData.APPROVED_APPS.contains(resolveInfo.activityInfo.packageName) }
        .sortedWith(ResolveInfoByLabelComparator(packageManager))
        .map { resolvedInfo ->
          val packageName = resolvedInfo.activityInfo.packageName
          val icon = resolvedInfo.loadIcon(packageManager)
          val name = resolvedInfo.loadLabel(packageManager)
          SharingBottomSheetMvpView.AppInfo(packageName, icon, name)
        }
        .toList()
    view.bindTo(apps)

    view.viewActions
        .subscribeUntilDetach({ viewAction ->
          when (viewAction) {
            is SharingBottomSheetMvpView.ViewAction.AppClicked -> {
              // The analytics values are set before sendEvent so that the share event carries
              // them.
              analyticsData.shareTypeValue.set(viewAction.app)
              analyticsData.shareCustomMenuValue.set(true)
              analytics.sendEvent(HotelAnalyticsEvent.OnHotelShare)

              router.appRouter.closeModalBottomSheet()
              // setPackage returns the same Intent, restricted to the clicked package. The safe
              // call skips startActivity when the router has no activity.
              val intent = intents.imageIntent.setPackage(viewAction.app)
              router.activity?.startActivity(intent)
            }
            is SharingBottomSheetMvpView.ViewAction.CopyToClipboardClicked -> {
              val clipboardManager: ClipboardManager =
                application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
              // The plain-text clip is labelled "Hotel" and holds the sharing URL, not the image.
              val clipData = ClipData.newPlainText("Hotel", intents.sharingUrl)
              clipboardManager.setPrimaryClip(clipData)
              // this.view is the presenter's current view; when it is null the toast is skipped.
              this.view?.showHotelLinkCopiedToClipboardToast()

              analyticsData.shareTypeValue.set("clipboard")
              analyticsData.shareCustomMenuValue.set(true)
              analytics.sendEvent(HotelAnalyticsEvent.OnHotelShare)

              router.appRouter.closeModalBottomSheet()
            }
            is SharingBottomSheetMvpView.ViewAction.MoreClicked -> {
              // The system chooser picks the target outside this presenter, so the type stays
              // "unknown" and the custom-menu flag is false.
              analyticsData.shareTypeValue.set("unknown")
              analyticsData.shareCustomMenuValue.set(false)
              analytics.sendEvent(HotelAnalyticsEvent.OnHotelShare)

              router.appRouter.closeModalBottomSheet()
              val chooserTitle =
                  stringProvider.getString(R.string.hl_hotel_sharing_chooser_title)
              val intent = Intent.createChooser(intents.textIntent, chooserTitle)
              router.activity?.startActivity(intent)
            }
          }
        }, { error -> Timber.w(error) })
  }

  class ResolveInfoByLabelComparator(
    val packageManager: PackageManager
  ) : Comparator<ResolveInfo> {
    /**
     * Labels are compared as plain strings, which is case-sensitive, so "Zoom" sorts before
     * "apple".
     */
    override fun compare(l: ResolveInfo, r: ResolveInfo): Int {
      return l.loadLabel(packageManager).toString()
          .compareTo(r.loadLabel(packageManager).toString())
    }
  }
}
