/*
 * An RxJava mapping step that reads a whole ResponseBody into memory as bytes.
 */
package com.calbelor.api

import io.reactivex.functions.Function
import okhttp3.ResponseBody

object DownloadGdprReportFunction : Function<ResponseBody, ByteArray> {

    override fun apply(it: ResponseBody): ByteArray = it.bytes()
}
