package com.calbelor.analytics

/**
 * The base of the events that the analytics classes send.
 */
abstract class AnalyticsEvent
