package com.calbelor.sdk.di

/**
 * Open, so a subclass instance can be passed to the factories that take a CalbelorSdkModule.
 */
open class CalbelorSdkModule
