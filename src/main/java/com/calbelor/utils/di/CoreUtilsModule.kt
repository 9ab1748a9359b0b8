package com.calbelor.utils.di

import dagger.Module

/**
 * Its factories build each utility straight from the application and its resources.
 */
@Module
class CoreUtilsModule
