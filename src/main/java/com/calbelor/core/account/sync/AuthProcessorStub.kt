package com.calbelor.core.account.sync

import com.calbelor.core.auth.processor.AuthProcessor

import io.reactivex.Completable

class AuthProcessorStub : AuthProcessor {

    /**
     * Both calls complete at once without using networkCode or jwtToken or doing any work.
     */
    override fun processLogin(networkCode: String, jwtToken: String): Completable = Completable.complete()

    override fun processLogout(networkCode: String): Completable = Completable.complete()

}
