/*
 * Declares a memberless module class that the app analytics factory receives.
 */
package com.calbelor.analytics.app.di

class AppAnalyticsModule
