/*
 * Wraps the account service so callers get app models instead of wire types: each method forwards
 * one service call and maps its response through a mapper or mapping function. Settings
 * actualization drops the server's reply and only signals completion. Three report methods turn
 * the same container type into GdprState, while download turns the raw body into bytes.
 */
package com.calbelor.api.account

import com.calbelor.api.CreateGdprReportFunction
import com.calbelor.api.DownloadGdprReportFunction
import com.calbelor.api.GetGdprReportStateFunction
import com.calbelor.api.RestartGdprReportFunction
import com.calbelor.api.model.AccountSettings
import com.calbelor.api.model.GdprState
import com.calbelor.api.model.AccountSettingsUpdateRequest
import com.calbelor.api.model.mapper.AccountInfoMapper
import com.calbelor.api.model.mapper.AccountSettingsMapper
import com.calbelor.core.profile.model.AccountInfo
import io.reactivex.Completable
import io.reactivex.Single

class AccountApi(val service: AccountService) {
    fun accountInfo(): Single<AccountInfo> {
        return service.accountInfo().map { AccountInfoMapper.map(it) }
    }

    fun accountSettings(): Single<AccountSettings> {
        return service.accountSettings().map { AccountSettingsMapper.map(it) }
    }

    /**
     * ignoreElement discards the settings the server sends back, so reading the stored result
     * needs a separate accountSettings call.
     */
    fun actualizeAccountSettings(accountSettings: AccountSettings): Completable {
        return service.accountSettingsActualize(AccountSettingsUpdateRequest(accountSettings)).ignoreElement()
    }

    /**
     * These three share one response type but each maps it with its own function.
     */
    fun getGdprReportState(): Single<GdprState> = service.gdprReportState().map(GetGdprReportStateFunction)

    fun createGdprReport(): Single<GdprState> = service.createGdprReport().map(CreateGdprReportFunction)

    fun restartGdprReport(): Single<GdprState> = service.restartGdprReport().map(RestartGdprReportFunction)

    /**
     * The caller-supplied file id becomes a path segment of the download endpoint.
     */
    fun downloadGdprReport(fileId: String): Single<ByteArray> =
        service.downloadGdprReport(fileId).map(DownloadGdprReportFunction)
}
