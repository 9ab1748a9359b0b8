package com.calbelor.api

import com.calbelor.api.model.mapper.AccountReportMapper
import com.calbelor.api.proto.ActivityReportContainer
import io.reactivex.functions.Function

/**
 * Restart shares the create mapping; callers get the same AccountReport shape.
 */
object RestartGdprReportFunction : Function<ActivityReportContainer, AccountReport> {

    override fun apply(it: ActivityReportContainer): AccountReport = AccountReportMapper.map(it)
}
