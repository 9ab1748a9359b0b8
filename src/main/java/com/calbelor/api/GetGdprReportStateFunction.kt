/*
 * An RxJava mapping step that converts an ActivityReportContainer into a GdprState.
 */
package com.calbelor.api

import com.calbelor.api.model.GdprState
import com.calbelor.api.model.mapper.AccountReportMapper
import com.calbelor.api.proto.ActivityReportContainer
import io.reactivex.functions.Function

object GetGdprReportStateFunction : Function<ActivityReportContainer, GdprState> {

    /**
     * Uses the same mapper as the create step, so both yield one GdprState shape.
     */
    override fun apply(it: ActivityReportContainer): GdprState = AccountReportMapper.map(it)
}
