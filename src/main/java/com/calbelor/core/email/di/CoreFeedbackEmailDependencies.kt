/*
 * Lists what the host must supply: the application, build info and a token string.
 */
package com.calbelor.core.email.di

import android.app.Application
import com.ixdelia.utils.BuildInfo

interface CoreFeedbackEmailDependencies {

    fun application(): Application

    fun buildInfo(): BuildInfo

    fun token(): String
}
