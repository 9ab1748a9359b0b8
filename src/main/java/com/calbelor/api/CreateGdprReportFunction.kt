/*
 * An RxJava mapping step that turns an ActivityReportContainer response into a GdprState.
 */
package com.calbelor.api

import com.calbelor.api.model.GdprState
import com.calbelor.api.model.mapper.AccountReportMapper
import com.calbelor.api.proto.ActivityReportContainer
import io.reactivex.functions.Function

/**
 * Holds no state, so this one instance can serve every stream.
 */
object CreateGdprReportFunction : Function<ActivityReportContainer, GdprState> {

    override fun apply(it: ActivityReportContainer): GdprState = AccountReportMapper.map(it)
}
