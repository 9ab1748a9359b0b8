package com.calbelor.core.auth.di

import com.calbelor.core.auth.CoreAuthApi

interface CoreAuthComponent : CoreAuthApi {

    companion object {
        /**
         * Null until assigned; readers must handle the unset case.
         */
        var instance: CoreAuthComponent? = null
    }

}
