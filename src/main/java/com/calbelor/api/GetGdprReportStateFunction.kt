package com.calbelor.api

import com.calbelor.api.model.mapper.AccountReportMapper
import com.calbelor.api.proto.ActivityReportContainer
import io.reactivex.functions.Function

/**
 * Same mapping as creating a report, so both yield identical shapes.
 */
object GetGdprReportStateFunction : Function<ActivityReportContainer, AccountReport> {

    override fun apply(it: ActivityReportContainer): AccountReport = AccountReportMapper.map(it)
}
