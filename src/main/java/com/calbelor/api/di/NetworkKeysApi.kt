/*
 * Exposes the resolved API token and host string from NetworkKeysComponent.
 */
package com.calbelor.api.di

interface NetworkKeysApi {
    fun token(): String
    fun host(): String
}
