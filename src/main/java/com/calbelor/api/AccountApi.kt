package com.calbelor.api

import retrofit2.Retrofit

class AccountApi(retrofit: Retrofit) {

    @JvmField
    val service: AccountService = retrofit.create(AccountService::class.java)
}
