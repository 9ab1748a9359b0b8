/*
 * Creates the AccountService Retrofit client once, when this wrapper is constructed.
 */
package com.calbelor.api

import com.calbelor.api.account.AccountService

import retrofit2.Retrofit

class AccountApi(retrofit: Retrofit) {

    @JvmField
    val service: AccountService = retrofit.create(AccountService::class.java)
}
