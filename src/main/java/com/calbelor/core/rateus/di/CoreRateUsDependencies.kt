/*
 * Declares that the rate-us module needs only the Android Application from outside.
 */
package com.calbelor.core.rateus.di

import android.app.Application

interface CoreRateUsDependencies {
    fun application(): Application
}
