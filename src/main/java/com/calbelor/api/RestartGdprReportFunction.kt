package com.calbelor.api

import com.calbelor.api.model.GdprState
import com.calbelor.api.model.mapper.AccountReportMapper
import com.calbelor.api.proto.ActivityReportContainer
import io.reactivex.functions.Function

/**
 * Restart shares the create mapping; callers get the same GdprState shape.
 */
object RestartGdprReportFunction : Function<ActivityReportContainer, GdprState> {

    override fun apply(it: ActivityReportContainer): GdprState = AccountReportMapper.map(it)
}
