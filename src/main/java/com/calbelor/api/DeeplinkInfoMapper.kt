/*
 * Copies a click response's deeplink, gate name, official website field, price and webview script
 * list, in that order, into DeeplinkInfoResponse.
 */
package com.calbelor.api

import com.calbelor.api.model.DeeplinkInfoResponse
import com.calbelor.api.proto.ClickResponse
import io.reactivex.functions.Function

internal object DeeplinkInfoMapper : Function<ClickResponse, DeeplinkInfoResponse> {
    override fun apply(deeplinkInfoProto: ClickResponse): DeeplinkInfoResponse = DeeplinkInfoResponse(
        deeplinkInfoProto.deeplink,
        deeplinkInfoProto.gateName,
        deeplinkInfoProto.officialWebsite,
        deeplinkInfoProto.price,
        deeplinkInfoProto.webviewjsList
    )
}
