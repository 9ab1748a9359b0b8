/*
 * Turns a report container's state string into a GdprState, adding the creation time once
 * processing starts and the file id once it is processed.
 */
package com.calbelor.api.model.mapper

import com.calbelor.api.model.GdprState
import com.calbelor.api.proto.ActivityReportContainer
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

object AccountReportMapper {

    @JvmStatic
    fun map(proto: ActivityReportContainer): GdprState {
        // Matching is exact and case-sensitive, and any other state throws. The epoch-second
        // timestamp becomes a local date-time in the device's current zone, so one report shows
        // different clock times on devices set to different zones.
        return when (val state = proto.activityReport.state) {
            "waiting" -> GdprState.Initial
            "processing" -> GdprState.Progress(ZonedDateTime.ofInstant(
                Instant.ofEpochSecond(proto.activityReport.creationTimestamp),
                ZoneId.systemDefault()).toLocalDateTime())
            "processed" -> GdprState.Result(
                proto.activityReport.fileId,
                ZonedDateTime.ofInstant(
                    Instant.ofEpochSecond(proto.activityReport.creationTimestamp),
                    ZoneId.systemDefault()).toLocalDateTime())
            else -> throw IllegalArgumentException("unknown report state $state")
        }
    }
}
