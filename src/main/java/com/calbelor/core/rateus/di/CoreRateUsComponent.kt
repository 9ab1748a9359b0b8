package com.calbelor.core.rateus.di

import com.calbelor.core.rateus.CoreRateUsApi

interface CoreRateUsComponent : CoreRateUsApi {

    companion object {
        /**
         * Must be assigned before first use; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: CoreRateUsApi
    }
}
