/*
 * Declares what the host must supply to the developer component: the Application.
 */
package com.calbelor.core.developer.di

import android.app.Application

interface CoreDeveloperDependencies {
    fun application(): Application
}
