/*
 * Wraps a statistics tracker and exposes it unchanged, adding no behaviour.
 */
package com.calbelor.feature.profile.analytics

import cyvatix.common.statistics.api.StatisticsTracker

class ProfileAnalytics(val statisticsTracker: StatisticsTracker)
