/*
 * Retrofit call adapter factory that wraps the RxJava2 adapter so that an error from an
 * Rx-returning service call becomes an ApiRequestError holding the request URL and body. That
 * error goes to NetworkErrorHandler before it is re-emitted. get picks the RxJava2 adapter for the
 * return type and wraps it. adapt builds the Rx stream, captures the request details and attaches
 * the error mapping that matches the stream type.
 */
package com.calbelor.api.error

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import okio.Buffer
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.Type

class ApiErrorCallAdapterFactory(
        val rxJava2AdapterFactory: RxJava2CallAdapterFactory,
        val errorHandler: NetworkErrorHandler
) : CallAdapter.Factory() {

    override fun get(
            returnType: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
    ): CallAdapter<*, *> {

        // RxJava2CallAdapterFactory returns null for return types that are not Rx, and this cast
        // then throws, so service methods behind this factory must return an RxJava type.
        val callAdapter = rxJava2AdapterFactory.get(returnType, annotations, retrofit) as CallAdapter<Any, *>
        return RxCallAdapterWrapper(callAdapter, errorHandler)
    }

    class RxCallAdapterWrapper<R>(
            val adapter: CallAdapter<R, *>,
            val errorHandler: NetworkErrorHandler
    ) : CallAdapter<R, Any> {

        @Suppress("UNCHECKED_CAST")
        override fun adapt(
                call: Call<R>
        ): Any {
            val response = adapter.adapt(call)

            val url = call.request().url
            val body = call.request().body
            // The body is serialised into a UTF-8 string once per adapt call, before any
            // subscription; requests without a body record an empty string.
            val bodyString = if (body != null) {
                Buffer().also(body::writeTo).readUtf8()
            } else {
                ""
            }

            // Wraps the failure with request details and reports it before passing it on
            val handleError: (Throwable) -> ApiRequestError = { throwable ->
                val apiError = ApiRequestError(throwable, url, bodyString)
                errorHandler.handleApiError(apiError)
                apiError
            }

            // Each error stream builds the ApiRequestError lazily through its supplier, so the
            // handler reports once per failed subscription; a response of any other type is
            // returned without error mapping.
            return when (response) {
                is Observable<*> -> {
                    (response as Observable<Any>).onErrorResumeNext { t: Throwable ->
                        Observable.error<Any> { handleError(t) }
                    }
                }
                is Flowable<*> -> {
                    (response as Flowable<Any>).onErrorResumeNext { t: Throwable ->
                        Flowable.error<Any> { handleError(t) }
                    }
                }
                is Single<*> -> {
                    (response as Single<Any>).onErrorResumeNext { t: Throwable ->
                        Single.error<Any> { handleError(t) }
                    }
                }
                is Maybe<*> -> {
                    (response as Maybe<Any>).onErrorResumeNext { t: Throwable ->
                        Maybe.error<Any> { handleError(t) }
                    }
                }
                is Completable -> {
                    response.onErrorResumeNext { t: Throwable ->
                        Completable.error { handleError(t) }
                    }
                }
                else -> response
            }
        }

        /**
         * Delegating here means Retrofit converts the response body exactly as it would for the
         * unwrapped adapter.
         */
        override fun responseType(): Type {
            return adapter.responseType()
        }
    }
}
