/*
 * Holds the statistics tracker the rate-us presenter reports to.
 */
package com.calbelor.rateus.analytics

import cyvatix.common.statistics.api.StatisticsTracker

class RateUsAnalytics(
    val statisticsTracker: StatisticsTracker
)
