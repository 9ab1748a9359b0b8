/*
 * Copies the fields of a click response into the app's deeplink info, including its list of
 * webview scripts.
 */
package com.calbelor.api.model.mapper

import com.calbelor.api.model.DeeplinkInfoResponse
import com.calbelor.api.proto.ClickResponse

object DeeplinkInfoMapper {
    fun map(proto: ClickResponse) = DeeplinkInfoResponse(
        deeplink = proto.deeplink,
        gateName = proto.gateName,
        officialWebsite = proto.officialWebsite,
        price = proto.price,
        webViewJs = proto.webviewjsList
    )
}
