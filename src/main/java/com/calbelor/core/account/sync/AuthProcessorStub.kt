package com.calbelor.core.account.sync

import com.calbelor.core.auth.processor.AuthProcessor

import io.reactivex.Completable

class AuthProcessorStub : AuthProcessor {

    /**
     * Completes at once without using networkCode or doing any work.
     */
    override fun processLogout(networkCode: String): Completable = Completable.complete()

}
