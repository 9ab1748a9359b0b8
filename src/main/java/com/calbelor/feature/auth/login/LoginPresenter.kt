/*
 * Runs a login screen that lists social sign-in options, starts the chosen provider's login, sends
 * its result to the auth API for a token and passes that token to the auth processor. attachView
 * binds the first list and routes the view's actions to handleViewAction. An auth request stores
 * the provider in requestedNetwork so later activity results reach it. It then runs an Rx chain
 * that shows loading rows while it works and restores the list when it ends. The shared expanded
 * flag decides whether prepareNetworkList cuts the list back behind an "other" row.
 */
package com.calbelor.feature.auth.login

import com.calbelor.core.auth.processor.AuthProcessor
import com.calbelor.feature.auth.R
import com.calbelor.feature.auth.api.AuthApi
import com.calbelor.feature.auth.login.LoginMvpView.ViewAction
import com.calbelor.feature.auth.login.LoginMvpView.ViewModel
import com.calbelor.feature.auth.login.LoginMvpView.ViewModel.LoadingModel
import com.calbelor.feature.auth.login.LoginMvpView.ViewModel.TitleModel
import com.calbelor.ui.utils.auth.SocialNetworkStyle
import com.calbelor.utils.AndroidUtils
import cyvatix.common.navigation.AppRouter
import cyvatix.common.mvp.presenter.BasePresenter
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.BuildInfo.AppType
import com.ixdelia.utils.resources.ColorProvider
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import com.jetradarmobile.sociallogin.SocialAuthError
import com.jetradarmobile.sociallogin.SocialNetwork
import com.jetradarmobile.sociallogin.facebook.FacebookNetwork
import com.jetradarmobile.sociallogin.google.GoogleNetwork
import com.jetradarmobile.sociallogin.line.LineNetwork
import com.jetradarmobile.sociallogin.mailru.MailRuNetwork
import com.jetradarmobile.sociallogin.odnoklassniki.OkNetwork
import com.jetradarmobile.sociallogin.twitter.TwitterNetwork
import com.jetradarmobile.sociallogin.vkontakte.VkNetwork
import com.jetradarmobile.sociallogin.wechat.WeChatNetwork
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

class LoginPresenter @Inject constructor(
  private val appRouter: AppRouter,
  private val buildInfo: BuildInfo,
  private val rxSchedulers: RxSchedulers,
  private val api: AuthApi,
  private val authProcessor: AuthProcessor,
  private val stringProvider: StringProvider,
  private val colorProvider: ColorProvider,
  private val vkNetwork: VkNetwork,
  private val googleNetwork: GoogleNetwork,
  private val facebookNetwork: FacebookNetwork,
  private val twitterNetwork: TwitterNetwork,
  private val mailRuNetwork: MailRuNetwork,
  private val okNetwork: OkNetwork,
  private val lineNetwork: LineNetwork,
  private val weChatNetwork: WeChatNetwork
) : BasePresenter<LoginMvpView>() {

  /**
   * The when has no else branch, so any new AppType value must get its own branch here or this
   * will not compile.
   */
  private val userAgreementModel = ViewModel.RulesModel(
    eulaUrl = when (buildInfo.appType) {
      AppType.CYVATIX -> "https://ios.flights-one.example/EULA/"
      AppType.IXDELIA -> "https://ios.flights-two.example/EULA/"
      AppType.CALBELOR, AppType.SDK -> "https://stays.example/eula"
    }
  )
  /**
   * Each model's code is the value the view sends back in OnAuthRequested, and handleAuthRequested
   * maps it to a provider. Display names are resolved once, at construction.
   */
  private val googleNetworkModel = ViewModel.NetworkModel(
    code = "google",
    name = stringProvider.getString(R.string.hl_auth_google),
    style = SocialNetworkStyle.GOOGLE
  )
  private val twitterNetworkModel = ViewModel.NetworkModel(
    code = "twitter",
    name = stringProvider.getString(R.string.hl_auth_twitter),
    style = SocialNetworkStyle.TWITTER
  )
  private val vkNetworkModel = ViewModel.NetworkModel(
    code = "vk",
    name = stringProvider.getString(R.string.hl_auth_vk),
    style = SocialNetworkStyle.VK
  )
  private val facebookNetworkModel = ViewModel.NetworkModel(
    code = "facebook",
    name = stringProvider.getString(R.string.hl_auth_facebook),
    style = SocialNetworkStyle.FACEBOOK
  )
  private val okNetworkModel = ViewModel.NetworkModel(
    code = "ok",
    name = stringProvider.getString(R.string.hl_auth_ok),
    style = SocialNetworkStyle.OK
  )
  private val mailRuNetworkModel = ViewModel.NetworkModel(
    code = "mail_ru",
    name = stringProvider.getString(R.string.hl_auth_mail_ru),
    style = SocialNetworkStyle.MAIL_RU
  )
  private val lineNetworkViewModel = ViewModel.NetworkModel(
    code = "line",
    name = stringProvider.getString(R.string.hl_auth_line),
    style = SocialNetworkStyle.LINE
  )
  private val wechatNetworkViewModel = ViewModel.NetworkModel(
    code = "wechat",
    name = stringProvider.getString(R.string.hl_auth_wechat),
    style = SocialNetworkStyle.WECHAT
  )
  /**
   * "other" is not a provider: handleViewAction catches its code to toggle expansion, and
   * handleAuthRequested would throw for it.
   */
  private val otherNetworkViewModel = ViewModel.NetworkModel(
    code = "other",
    name = stringProvider.getString(R.string.hl_auth_other),
    style = SocialNetworkStyle.OTHER
  )

  /**
   * Stays null until the first auth request, so activity results that arrive before then are
   * dropped.
   */
  private var requestedNetwork: SocialNetwork? = null
  /**
   * Once expanded, prepareNetworkList no longer adds the "other" row, so nothing in this class
   * sets it back to false.
   */
  private var expanded = false

  override fun attachView(view: LoginMvpView) {
    super.attachView(view)
    // The view is bound before action handling starts, so the first action already sees a
    // populated list. Errors from the action stream are only logged.
    view.bindTo(contentModels())
    view.observeViewActions()
      .subscribeUntilDetach(
        this::handleViewAction,
        { Timber.e(it) }
      )
  }

  fun contentModels(): List<ViewModel> {
    return sequenceOf<ViewModel>(TitleModel)
      .plus(prepareNetworkList())
      .plus(userAgreementModel)
      .toList()
  }

  /**
   * The loading row is sized from the current list, so the layout keeps its height. For example, a
   * collapsed list gives LoadingModel(4).
   */
  fun loadingModels(): List<ViewModel> {
    return sequenceOf<ViewModel>(TitleModel)
      .plus(LoadingModel(prepareNetworkList().size))
      .plus(userAgreementModel)
      .toList()
  }

  fun prepareNetworkList(): List<ViewModel.NetworkModel> {
    val appType = buildInfo.appType
    val russianLanguage = AndroidUtils.isCurrentLanguageRussian()
    // listOfNotNull drops every model whose takeIf fails. For example, CALBELOR in Russian yields
    // vk, facebook, google and twitter (4), all shown. IXDELIA in another language yields 5, so
    // the collapsed list shows 3 of them plus "other". CYVATIX in Russian yields 6, which also
    // becomes 3 plus "other".
    val networks = listOfNotNull(
      vkNetworkModel.takeIf { russianLanguage },
      facebookNetworkModel,
      googleNetworkModel,
      twitterNetworkModel,
      okNetworkModel.takeIf { appType != AppType.CALBELOR && russianLanguage },
      mailRuNetworkModel.takeIf { appType != AppType.CALBELOR && russianLanguage },
      lineNetworkViewModel.takeIf { appType == AppType.IXDELIA && !russianLanguage },
      wechatNetworkViewModel.takeIf { appType == AppType.IXDELIA && !russianLanguage }
    )
    // When collapsed and there are too many networks, the tail is hidden behind the "other" item
    return if (expanded || networks.size <= MIN_NETWORK_COUNT) networks
    else networks.take(MIN_NETWORK_COUNT - 1) + otherNetworkViewModel
  }

  fun handleViewAction(action: ViewAction) {
    when (action) {
      is ViewAction.OnAuthRequested -> when (action.code) {
        otherNetworkViewModel.code -> handleExpandClicked()
        else -> handleAuthRequested(action.code)
      }
      is ViewAction.OnAuthResult -> requestedNetwork
        ?.onActivityResult(action.requestCode, action.resultCode, action.data)
    }
  }

  fun handleExpandClicked() {
    expanded = !expanded
    view?.bindTo(contentModels())
  }

  /**
   * An unknown code throws before requestedNetwork is set, so the previous provider is kept.
   */
  fun handleAuthRequested(code: String) {
    val network = when (code) {
      googleNetworkModel.code -> googleNetwork
      twitterNetworkModel.code -> twitterNetwork
      wechatNetworkViewModel.code -> weChatNetwork
      okNetworkModel.code -> okNetwork
      vkNetworkModel.code -> vkNetwork
      lineNetworkViewModel.code -> lineNetwork
      facebookNetworkModel.code -> facebookNetwork
      mailRuNetworkModel.code -> mailRuNetwork
      else -> throw IllegalArgumentException("unsupported social network $code")
    }
    requestedNetwork = network
    // Throws if no view is attached, since the login UI comes from the view.
    checkNotNull(view).requestLogin(network)
      .flatMap { api.auth(it) }
      .flatMapCompletable { response ->
        val jwt = response.jwt
        // A null or empty token becomes an error carrying the server's message, or an empty one.
        // handleAuthError then shows the generic error.
        if (jwt.isNullOrEmpty()) {
          Completable.error(IllegalStateException(response.error ?: ""))
        } else {
          authProcessor.processLogin(networkCode = network.code, jwtToken = jwt)
        }
      }
      .subscribeOn(rxSchedulers.io())
      .observeOn(rxSchedulers.ui())
      .doOnSubscribe { view?.bindTo(loadingModels()) }
      .doAfterTerminate { view?.bindTo(contentModels()) }
      .subscribeBy(
        onError = this::handleAuthError,
        onComplete = this::handleAuthSuccess
      )
  }

  fun handleAuthSuccess() {
    // Without a view the login screen has been left, and back() would close the screen under it.
    val view = view ?: return
    view.showSuccessMessage()
    appRouter.back()
  }

  /**
   * Only a cancellation reported by the social login library shows the cancelled message and skips
   * logging. Any other error shows the generic message and is logged as a warning.
   */
  fun handleAuthError(error: Throwable) {
    val socialAuthError = error as? SocialAuthError
    when (socialAuthError?.reason) {
      SocialAuthError.Reason.CANCEL -> view?.showCancelledMessage()
      else -> {
        view?.showErrorMessage()
        Timber.w(error)
      }
    }
  }

  private companion object {
    /**
     * Serves as both the largest list shown uncollapsed and the row count of the collapsed list,
     * "other" included.
     */
    const val MIN_NETWORK_COUNT = 4
  }
}
