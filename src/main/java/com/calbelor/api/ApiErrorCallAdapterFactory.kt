/*
 * Makes every Retrofit call built through the RxJava2 call adapter factory report its failures.
 * The factory asks the RxJava2 factory for an adapter and wraps it. The wrapper captures the
 * request URL and body text when a call is adapted. When the resulting stream errors, the error is
 * replaced by an ApiRequestError, which is first handed to the callback.
 */
package com.calbelor.api

import com.calbelor.api.error.ApiRequestError
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Type
import okhttp3.HttpUrl
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class ApiErrorCallAdapterFactory(
    private val rxJava2AdapterFactory: RxJava2CallAdapterFactory,
    private val errorCallback: (ApiRequestError) -> Unit
) : CallAdapter.Factory() {

    /**
     * Always returns a wrapper rather than null; the delegate decides how each return type is
     * adapted.
     */
    override fun get(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *> {
        val adapter = rxJava2AdapterFactory.get(type, annotations, retrofit) as CallAdapter<Any, *>
        return RxCallAdapterWrapper(adapter, errorCallback)
    }

    class RxCallAdapterWrapper<R>(
        private val adapter: CallAdapter<R, *>,
        private val errorCallback: (ApiRequestError) -> Unit
    ) : CallAdapter<R, Any> {

        /**
         * Forwarded unchanged so Retrofit picks the same response converter the delegate would
         * have used.
         */
        override fun responseType(): Type = adapter.responseType()

        override fun adapt(call: Call<R>): Any {
            // The delegate builds the Rx stream first. URL and body are then read from the not yet
            // executed call's request, once per adapt, so every error from this stream reports
            // those same values.
            val adaptedValue = adapter.adapt(call)
            val url = call.request().url()
            val body = call.request().body()
            // A request without a body, such as a GET, reports an empty string.
            val bodyString = if (body == null) "" else string(body)
            // Errors of every Rx type are wrapped together with the request URL and body and reported
            return when (adaptedValue) {
                is Observable<*> -> adaptedValue.onErrorResumeNext { error: Throwable ->
                    Observable.error<Any> {
                        // The error source takes a supplier, so handleError and the callback run
                        // only when this replacement source is subscribed, which happens once for
                        // each upstream failure.
                        handleError(error, url, bodyString)
                    }
                }
                is Flowable<*> -> adaptedValue.onErrorResumeNext { error: Throwable ->
                    Flowable.error<Any> {
                        handleError(error, url, bodyString)
                    }
                }
                is Single<*> -> adaptedValue.onErrorResumeNext { error: Throwable ->
                    Single.error<Any> {
                        handleError(error, url, bodyString)
                    }
                }
                is Maybe<*> -> adaptedValue.onErrorResumeNext { error: Throwable ->
                    Maybe.error<Any> {
                        handleError(error, url, bodyString)
                    }
                }
                is Completable -> adaptedValue.onErrorResumeNext { error: Throwable ->
                    Completable.error { handleError(error, url, bodyString) }
                }
                else -> adaptedValue
            }
        }

        /**
         * Serialises the body into an in-memory buffer and decodes it as UTF-8.
         */
        private fun string(body: RequestBody): String {
            val buffer = Buffer()
            body.writeTo(buffer)
            return buffer.readUtf8()
        }

        /**
         * Builds the error from the original throwable, URL and body text, reports it, and returns
         * it so the stream terminates with it.
         */
        fun handleError(
            error: Throwable,
            url: HttpUrl,
            bodyString: String
        ): ApiRequestError {
            val apiRequestError = ApiRequestError(error, url, bodyString)
            errorCallback(apiRequestError)
            return apiRequestError
        }
    }
}
