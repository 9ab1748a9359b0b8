/*
 * Gives the core utils component its Application and Resources from outside.
 */
package com.calbelor.utils.di

import android.app.Application
import android.content.res.Resources

interface CoreUtilsDependencies {
    fun application(): Application
    fun resources(): Resources
}
